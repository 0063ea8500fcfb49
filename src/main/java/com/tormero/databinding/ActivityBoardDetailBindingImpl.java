/*
 * Keeps the board-detail screen's views in step with a view model by observing eight of its
 * LiveData values and pushing their current values into views through binding adapters. Setters
 * and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock and refreshes only the views whose masks overlap
 * them. Clicks and swipe-to-refresh come back through numbered callback objects into
 * _internalCallbackOnClick and _internalCallbackInvoke, which forward to whichever view model is
 * set at that moment. Function0Impl carries the load-more action into the items list adapter.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing both listener interfaces lets the callback objects built in the constructor route
 * events back here, tagged with the source id each was given: 1 for swipe, 2 for share, 3 for find
 * item.
 */
public class ActivityBoardDetailBindingImpl extends ActivityBoardDetailBinding implements com.tormero.generated.callback.OnClickListener.Listener, com.tormero.generated.callback.Function0.Listener {

    /**
     * Stays null, so layout mapping looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to their slots in the bindings
        // array, so mapBindings can place them for the superclass constructor; slots 9, 10 and 11
        // are read there as the progress bar, barrier and empty-state container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormero.R.id.screen_progress_bar, 9);
        sViewsWithIds.put(com.tormero.R.id.dividerBarrier, 10);
        sViewsWithIds.put(com.tormero.R.id.empty_state_container, 11);
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    /**
     * The ScrollView at slot 7 is held here because its visibility follows emptyStateVisible.
     */
    @NonNull
    private final android.widget.ScrollView mboundView7;
    // variables
    private Function0Impl mBoardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Swipe callback with source id 1; when fired it runs _internalCallbackInvoke.
     */
    private final kotlin.jvm.functions.Function0 mCallback106;
    /**
     * Click callback with source id 2, which _internalCallbackOnClick sends to onShareClicked;
     * mCallback108 uses id 3, which goes to onFindItemClicked.
     */
    private final android.view.View.OnClickListener mCallback107;
    // dirty flags
    private long mDirtyFlags;

    public ActivityBoardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 12 views, tagged views by
        // their tag and the rest through sViewsWithIds; the private constructor then hands them
        // out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBoardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the superclass how many LiveData sources this binding observes, and it must
        // match the local field ids 0 to 7 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.tormero.android.views.TormeRoProgressBar) bindings[9]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[4]
            );
        this.mDirtyFlags = -1L;
        // Fails at construction when no binding component supplies these adapters, instead of
        // later inside executeBindings, where mBindingComponent.getConstructedBindingAdapters() is
        // called.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clearing the tags removes the markers mapBindings used to find these views, since they
        // are no longer needed once the views are assigned.
        this.boardItemsRecyclerView.setTag(null);
        this.collaboratorRecyclerView.setTag(null);
        this.divider.setTag(null);
        this.findItem.setTag(null);
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.numOfItems.setTag(null);
        this.numOfItemsLabel.setTag(null);
        this.shareButton.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback108 = new com.tormero.generated.callback.OnClickListener(this, 3);
        // The callbacks are built after every view is assigned and before invalidateAll, because
        // the first binding pass hands them to the views.
        mCallback106 = new com.tormero.generated.callback.Function0(this, 1);
        mCallback107 = new com.tormero.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass with only the invalidate-all bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags after construction goes through this lock, so a bit set
        // while a rebind is running is not lost.
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x200 is part of every mask in
                // executeBindings except the 0x400 one, which depends on a bit set during the
                // pass, so this one value refreshes everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is still waiting for executeBindings, which resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7, the board detail view model, is accepted. Any other id returns
        // false, so callers can tell that this layout does not declare it.
        if (7 == variableId) {
            setBoardDetailViewModel((com.tormero.android.boards.boarddetail.BoardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardDetailViewModel(@Nullable com.tormero.android.boards.boarddetail.BoardDetailViewModel BoardDetailViewModel) {
        this.mBoardDetailViewModel = BoardDetailViewModel;
        synchronized(this) {
            // Bit 0x100 is in every per-value mask, so a new view model makes the next pass
            // re-read and re-register all eight LiveData sources.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own property 7 before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, from
        // 0 for bindableItems to 7 for shareVisible. Each case sets the matching bit from 0x1 to
        // 0x80, and returning true makes the superclass request a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBoardDetailViewModelBindableItems((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 1 :
                return onChangeBoardDetailViewModelItemsState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 2 :
                return onChangeBoardDetailViewModelBoardItemCount((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBoardDetailViewModelEmptyStateVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBoardDetailViewModelBoardDataState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 5 :
                return onChangeBoardDetailViewModelVisibleCollaborators((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 6 :
                return onChangeBoardDetailViewModelShareDataState((androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 7 :
                return onChangeBoardDetailViewModelShareVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoardDetailViewModelBindableItems(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> BoardDetailViewModelBindableItems, int fieldId) {
        // Only field id 0 marks the value dirty. Any other id returns false and leaves the flags
        // untouched, so no rebind follows; the seven handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardDetailViewModelItemsState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> BoardDetailViewModelItemsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the count text and its plural label through mask 0x304.
     */
    private boolean onChangeBoardDetailViewModelBoardItemCount(androidx.lifecycle.MediatorLiveData<java.lang.Integer> BoardDetailViewModelBoardItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardDetailViewModelEmptyStateVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> BoardDetailViewModelEmptyStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in three masks: 0x313 and 0x311 for the item list and its size, and 0x310 for
     * the refresh progress binding, because data readiness also decides whether the count views
     * show.
     */
    private boolean onChangeBoardDetailViewModelBoardDataState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> BoardDetailViewModelBoardDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the collaborator list, through mask 0x320.
     */
    private boolean onChangeBoardDetailViewModelVisibleCollaborators(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> BoardDetailViewModelVisibleCollaborators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardDetailViewModelShareDataState(androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> BoardDetailViewModelShareDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only mask 0x380, which sets the share button's visibility.
     */
    private boolean onChangeBoardDetailViewModelShareVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> BoardDetailViewModelShareVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands while the
        // views are being updated sets fresh bits and triggers another pass, instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view update below runs under a mask no wider than that of the block that fills its
        // locals, so a view is never set from a default left by a skipped block. With a null view
        // model, the defaults null, false and 0 are what the views receive.
        boolean boardDetailViewModelBindableItemsSizeGreaterThanZero = false;
        java.lang.String StringValueOfBoardDetailViewModelBoardItemCountGetValue = null;
        java.lang.Integer boardDetailViewModelBoardItemCountGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxBoardDetailViewModelBoardItemCountGetValue = 0;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> boardDetailViewModelItemsState = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> boardDetailViewModelBoardItemCount = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot boardDetailViewModelBoardDataStateGetValue = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> boardDetailViewModelBoardDataState = null;
        java.lang.Boolean boardDetailViewModelEmptyStateVisibleGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> boardDetailViewModelEmptyStateVisible = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot boardDetailViewModelShareDataStateGetValue =  null;
        androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> boardDetailViewModelShareDataState = null;
        java.lang.Boolean boardDetailViewModelShareVisibleGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> boardDetailViewModelShareVisible = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> boardDetailViewModelVisibleCollaboratorsGetValue =  null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> boardDetailViewModelVisibleCollaborators = null;
        com.tormero.android.boards.boarddetail.BoardDetailViewModel boardDetailViewModel = mBoardDetailViewModel;
        boolean boardDetailViewModelBoardDataStateIsReady = false;
        boolean boardItemsVisible = false;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> boardDetailViewModelBindableItems = null;
        java.lang.String numOfItemsLabelAndroidStringQuantityStringBoardDetailViewModelBoardItemCountGetValue2 = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> boardDetailViewModelBindableItemsGetValue =  null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot boardDetailViewModelItemsStateGetValue = null;
        Function0Impl boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0 = null;

        // Mask 0x3ff covers bits 0 to 9: the eight LiveData bits plus the view-model and
        // invalidate-all bits. In this method, 0x400 and 0x800 are set only in the local copy.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The list value is also read when only itemsState (0x2) changes, because the items
            // RecyclerView receives the list and the state together. The size check below leaves
            // that case out, since visibility does not depend on itemsState.
            if (((dirtyFlags & 0x313L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.bindableItems
                        boardDetailViewModelBindableItems = boardDetailViewModel.getBindableItems();
                    }
                    // Registering under slot 0 observes this LiveData and drops any earlier one
                    // held in that slot, so later value changes arrive in onFieldChange as
                    // localFieldId 0.
                    updateLiveDataRegistration(0, boardDetailViewModelBindableItems);


                    if (boardDetailViewModelBindableItems != null) {
                        // read boardDetailViewModel.bindableItems.getValue()
                        boardDetailViewModelBindableItemsGetValue = boardDetailViewModelBindableItems.getValue();
                    }
                if ((dirtyFlags & 0x311L) != 0) {
                        // read sizeOrDefault(boardDetailViewModel.bindableItems.getValue()) > 0
                        boardDetailViewModelBindableItemsSizeGreaterThanZero = com.tormero.android.binding.DataBindingUtils.sizeOrDefault(boardDetailViewModelBindableItemsGetValue) > 0;
                    if((dirtyFlags & 0x311L) != 0) {
                        // An empty list sets 0x400 so that the block reading
                        // boardDataState.isReady runs. A non-empty list skips that read because
                        // visibility is already true. Example: with 0 items and a ready board this
                        // is false, 0x400 is set, isReady is true, and the count views show.
                        if(boardDetailViewModelBindableItemsSizeGreaterThanZero) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
            }


            // Builds the items-list inputs: the itemsState snapshot and the load-more wrapper.
            if (((dirtyFlags & 0x303L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.itemsState
                        boardDetailViewModelItemsState = boardDetailViewModel.getItemsState();
                    //read
                    boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0 = mBoardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0;
                    //set
                        if (boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0 == null) {
                            // The first pass that has a view model creates the wrapper and caches
                            // it in the field. Later passes reuse it and only point it at the
                            // current view model, so the adapter keeps getting the same object.
                            boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0 = new Function0Impl();
                            mBoardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0 = boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0;
                        }
                        // setValue returns the wrapper itself for a non-null view model, which
                        // this branch guarantees. When the view model is null, the local stays
                        // null and the adapter gets no load-more action.
                        boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0 = boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0.setValue(boardDetailViewModel);
                    }
                    updateLiveDataRegistration(1, boardDetailViewModelItemsState);


                    if (boardDetailViewModelItemsState != null) {
                        // read boardDetailViewModel.itemsState.getValue()
                        boardDetailViewModelItemsStateGetValue = boardDetailViewModelItemsState.getValue();
                    }
            }


            // The count text and its label are both built from the same unboxed int.
            if (((dirtyFlags & 0x304L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.boardItemCount
                        boardDetailViewModelBoardItemCount = boardDetailViewModel.getBoardItemCount();
                    }
                    updateLiveDataRegistration(2, boardDetailViewModelBoardItemCount);


                    // A null LiveData or value leaves the Integer null, which safeUnbox turns into
                    // 0. A count of 3 gives the text "3" and the R.plurals.item string for
                    // quantity 3; a null count gives "0" and the quantity-0 string.
                    if (boardDetailViewModelBoardItemCount != null) {
                        // read boardDetailViewModel.boardItemCount.getValue()
                        boardDetailViewModelBoardItemCountGetValue = boardDetailViewModelBoardItemCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(boardDetailViewModel.boardItemCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxBoardDetailViewModelBoardItemCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boardDetailViewModelBoardItemCountGetValue);
                    // read @plurals/item for the item count
                    numOfItemsLabelAndroidStringQuantityStringBoardDetailViewModelBoardItemCountGetValue2 = this.numOfItemsLabel.getResources().getQuantityString(com.tormero.R.plurals.item, androidxDatabindingViewDataBindingSafeUnboxBoardDetailViewModelBoardItemCountGetValue);
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(boardDetailViewModel.boardItemCount.getValue()))
                    StringValueOfBoardDetailViewModelBoardItemCountGetValue = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxBoardDetailViewModelBoardItemCountGetValue);
            }

            if (((dirtyFlags & 0x308L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.emptyStateVisible
                        boardDetailViewModelEmptyStateVisible = boardDetailViewModel.getEmptyStateVisible();
                    }
                    updateLiveDataRegistration(3, boardDetailViewModelEmptyStateVisible);


                    if (boardDetailViewModelEmptyStateVisible != null) {
                        // read boardDetailViewModel.emptyStateVisible.getValue()
                        boardDetailViewModelEmptyStateVisibleGetValue = boardDetailViewModelEmptyStateVisible.getValue();
                    }
            }

            if (((dirtyFlags & 0x310L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.boardDataState
                        boardDetailViewModelBoardDataState = boardDetailViewModel.getBoardDataState();
                    }
                    // The 0x400 block below registers the same LiveData under the same slot 4, so
                    // both paths share one observer.
                    updateLiveDataRegistration(4, boardDetailViewModelBoardDataState);


                    if (boardDetailViewModelBoardDataState != null) {
                        // read boardDetailViewModel.boardDataState.getValue()
                        boardDetailViewModelBoardDataStateGetValue = boardDetailViewModelBoardDataState.getValue();
                    }
            }


            // The collaborator list feeds only the second RecyclerView.
            if (((dirtyFlags & 0x320L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.visibleCollaborators
                        boardDetailViewModelVisibleCollaborators = boardDetailViewModel.getVisibleCollaborators();
                    }
                    updateLiveDataRegistration(5, boardDetailViewModelVisibleCollaborators);


                    if (boardDetailViewModelVisibleCollaborators != null) {
                        // read boardDetailViewModel.visibleCollaborators.getValue()
                        boardDetailViewModelVisibleCollaboratorsGetValue = boardDetailViewModelVisibleCollaborators.getValue();
                    }
            }


            // The share snapshot is read only for the status dialogs binding.
            if (((dirtyFlags & 0x340L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.shareDataState
                        boardDetailViewModelShareDataState = boardDetailViewModel.getShareDataState();
                    }
                    updateLiveDataRegistration(6, boardDetailViewModelShareDataState);


                    if (boardDetailViewModelShareDataState != null) {
                        // read boardDetailViewModel.shareDataState.getValue()
                        boardDetailViewModelShareDataStateGetValue = boardDetailViewModelShareDataState.getValue();
                    }
            }


            if (((dirtyFlags & 0x380L) != 0)) {
                    if (boardDetailViewModel != null) {
                        // read boardDetailViewModel.shareVisible
                        boardDetailViewModelShareVisible = boardDetailViewModel.getShareVisible();
                    }
                    updateLiveDataRegistration(7, boardDetailViewModelShareVisible);


                    if (boardDetailViewModelShareVisible != null) {
                        // read boardDetailViewModel.shareVisible.getValue()
                        boardDetailViewModelShareVisibleGetValue = boardDetailViewModelShareVisible.getValue();
                    }
            }
        }

        // Runs only when this pass found the items list empty. boardDataState is then read for
        // readiness even when its own bit is clear, for example when only bindableItems changed.
        if ((dirtyFlags & 0x400) != 0) {


            // read boardDataState.isReady
            if (boardDetailViewModel != null) {
                // read boardDetailViewModel.boardDataState
                boardDetailViewModelBoardDataState = boardDetailViewModel.getBoardDataState();
            }
            updateLiveDataRegistration(4, boardDetailViewModelBoardDataState);


            if (boardDetailViewModelBoardDataState != null) {
                // read boardDetailViewModel.boardDataState.getValue()
                boardDetailViewModelBoardDataStateGetValue = boardDetailViewModelBoardDataState.getValue();
            }


            // A null snapshot keeps isReady false, so an empty list with no board data hides the
            // count views.
            if (boardDetailViewModelBoardDataStateGetValue != null) {
                // read boardDetailViewModel.boardDataState.getValue().isReady
                boardDetailViewModelBoardDataStateIsReady = boardDetailViewModelBoardDataStateGetValue.isReady();
            }

        }

        // The mask matches the size check, so isReady keeps its false default only when the list
        // was non-empty, where the OR is already true.
        if ((dirtyFlags & 0x311) != 0) {


            // the item count views show once the board has items or its data is ready
            boardItemsVisible = boardDetailViewModelBindableItemsSizeGreaterThanZero || boardDetailViewModelBoardDataStateIsReady;
        }
        if ((dirtyFlags & 0x303L) != 0) {

            // The list, its itemsState snapshot and the cached load-more wrapper go in one call,
            // so a change to either value rebinds with the other's current value. The remaining
            // arguments are fixed.
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.boardItemsRecyclerView, boardDetailViewModelBindableItemsGetValue, boardDetailViewModelItemsStateGetValue, (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>) null, (com.tormero.android.adapters.bindabledata.BindableData) null, boardDetailViewModelFetchMoreBoardItemsKotlinJvmFunctionsFunction0, 6, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The collaborators get only their list. The state, callback and refresh-layout
            // arguments are null.
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.collaboratorRecyclerView, boardDetailViewModelVisibleCollaboratorsGetValue, (com.tormero.android.binding.boundobjects.DataStatusSnapshot) null, (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>) null, (com.tormero.android.adapters.bindabledata.BindableData) null, (kotlin.jvm.functions.Function0) null, (java.lang.Integer) null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x311) != 0) {

            // The divider and both count views share one visibility value, so they appear and hide
            // together.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.divider, boardItemsVisible, (java.lang.Boolean) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.numOfItems, boardItemsVisible, (java.lang.Boolean) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.numOfItemsLabel, boardItemsVisible, (java.lang.Boolean) null);
        }
        // Listeners are attached only on a full invalidation, not when the view model changes,
        // because each callback reads mBoardDetailViewModel at the moment it fires.
        if ((dirtyFlags & 0x200) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.findItem, this.mCallback108, 0L);
            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.configureSwipeToRefresh(this.mboundView0, this.mCallback106);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.shareButton, this.mCallback107, 0L);
        }
        if ((dirtyFlags & 0x340) != 0) {

            // The share data snapshot goes to displayDataStatusDialogs together with the root
            // view.
            mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, boardDetailViewModelShareDataStateGetValue);
        }
        if ((dirtyFlags & 0x310) != 0) {

            // The board data snapshot is passed with both the swipe layout and the screen progress
            // bar in a single call.
            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.bindSwipeToRefreshProgress(this.mboundView0, boardDetailViewModelBoardDataStateGetValue, this.screenProgressBar);
        }
        if ((dirtyFlags & 0x308) != 0) {

            // The ScrollView follows emptyStateVisible, and a null Boolean is passed through as it
            // is.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.mboundView7, boardDetailViewModelEmptyStateVisibleGetValue, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x304) != 0) {

            // Both texts change only with boardItemCount (mask 0x304), not with the item list.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfItems, StringValueOfBoardDetailViewModelBoardItemCountGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfItemsLabel, numOfItemsLabelAndroidStringQuantityStringBoardDetailViewModelBoardItemCountGetValue2);
        }
        if ((dirtyFlags & 0x380) != 0) {

            // The share button's visibility follows shareVisible, null included.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.shareButton, boardDetailViewModelShareVisibleGetValue, (java.lang.Boolean) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // boardDetailViewModel
        com.tormero.android.boards.boarddetail.BoardDetailViewModel boardDetailViewModel = mBoardDetailViewModel;
        // boardDetailViewModel != null
        boolean boardDetailViewModelJavaLangObjectNull = false;



        // The view model is read once into a local when the event fires, so a setter call cannot
        // swap it between the null check and the call. A null view model makes the click do
        // nothing, and source ids other than 2 and 3 fall through with no action.
        switch(sourceId) {
            case 3: {
                // boardDetailViewModel != null
                boardDetailViewModelJavaLangObjectNull = (boardDetailViewModel) != (null);
                if (boardDetailViewModelJavaLangObjectNull) {



                    boardDetailViewModel.onFindItemClicked();
                }
                break;
            }
            case 2: {
                // boardDetailViewModel != null
                boardDetailViewModelJavaLangObjectNull = (boardDetailViewModel) != (null);
                if (boardDetailViewModelJavaLangObjectNull) {



                    boardDetailViewModel.onShareClicked();
                }
                break;
            }
        }
    }
    /**
     * Only the swipe callback (source id 1) comes through this path, so sourceId is not checked.
     * The method calls onSwipeToRefresh when a view model is set and returns null as the Unit
     * result.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // boardDetailViewModel
        com.tormero.android.boards.boarddetail.BoardDetailViewModel boardDetailViewModel = mBoardDetailViewModel;
        // boardDetailViewModel != null
        boolean boardDetailViewModelJavaLangObjectNull = false;



        // boardDetailViewModel != null
        boardDetailViewModelJavaLangObjectNull = (boardDetailViewModel) != (null);
        if (boardDetailViewModelJavaLangObjectNull) {


            boardDetailViewModel.onSwipeToRefresh();
        }
        return null;
    }
    // Function wrapper functions
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose fetchMoreBoardItems runs when the items list asks for more.
         */
        private com.tormero.android.boards.boarddetail.BoardDetailViewModel value;
        /**
         * Returning null for a null view model lets callers pass no callback at all, rather than a
         * wrapper with no target.
         */
        public Function0Impl setValue(com.tormero.android.boards.boarddetail.BoardDetailViewModel newvalue) {
            value = newvalue;
            return (value == null) ? null : this;
        }
        /**
         * Calls fetchMoreBoardItems on the view model last given to setValue and returns null as
         * the Unit result.
         */
        @Override
        public kotlin.Unit invoke() {
            value.fetchMoreBoardItems();
            return null;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): boardDetailViewModel.bindableItems
//   flag 1 (0x2L): boardDetailViewModel.itemsState
//   flag 2 (0x4L): boardDetailViewModel.boardItemCount
//   flag 3 (0x8L): boardDetailViewModel.emptyStateVisible
//   flag 4 (0x10L): boardDetailViewModel.boardDataState
//   flag 5 (0x20L): boardDetailViewModel.visibleCollaborators
//   flag 6 (0x40L): boardDetailViewModel.shareDataState
//   flag 7 (0x80L): boardDetailViewModel.shareVisible
//   flag 8 (0x100L): boardDetailViewModel
//   flag 9 (0x200L): invalidate all
//   flag 10 (0x400L): bindable items empty
//   flag 11 (0x800L): bindable items not empty
//  flag mapping end

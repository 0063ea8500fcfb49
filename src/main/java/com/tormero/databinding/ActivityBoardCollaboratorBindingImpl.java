/*
 * Binds the board-collaborator screen to a BoardCollaboratorViewModel: a swipe-refresh root, a
 * RecyclerView of collaborators and a progress bar. Setting the view model, or a change in either
 * of its two observed MediatorLiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. The bits are 0x1 for boardDataState, 0x2 for bindableCollaborators, 0x4 for the view
 * model and 0x8 for a full invalidation. A swipe gesture reaches the view model through
 * swipeRefreshCallback, which calls back into _internalCallbackInvoke.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;

public class ActivityBoardCollaboratorBindingImpl extends ActivityBoardCollaboratorBinding implements com.tormero.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is found by id; mapBindings puts it at index 2 of the array handed
        // to the private constructor.
        sViewsWithIds.put(R.id.screen_progress_bar, 2);
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    @Nullable
    private final kotlin.jvm.functions.Function0 swipeRefreshCallback;

    public ActivityBoardCollaboratorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root swipe layout, 1 the
        // collaborator list and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBoardCollaboratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the LiveData slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.tormero.android.views.TormeRoProgressBar) bindings[2]
            );
        // executeBindings calls getConstructedBindingAdapters on mBindingComponent, so a component
        // without those adapters is rejected here rather than during the first bind.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.collaboratorList.setTag(null);
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        swipeRefreshCallback = new com.tormero.generated.callback.Function0(this, 1);
        // The callback is created before this call so it exists when the first bind configures
        // swipe-to-refresh. This call replaces the all-ones initial flag value with just 0x8.
        // Because 0x8 lies in both masks 0xd and 0xe, the first bind still refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, which loses nothing because 0x8 alone
                // already selects every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, the same id this class notifies with when the view model changes.
        // Any other id leaves state untouched and returns false, so the caller can tell nothing
        // was set.
        if (3 == variableId) {
            setBoardCollaboratorViewModel((com.tormero.android.boards.collaborator.BoardCollaboratorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardCollaboratorViewModel(@Nullable com.tormero.android.boards.collaborator.BoardCollaboratorViewModel BoardCollaboratorViewModel) {
        this.mBoardCollaboratorViewModel = BoardCollaboratorViewModel;
        synchronized(this) {
            // 0x4 lies inside both masks, so a new view model makes the next bind re-read both
            // LiveData objects and move both observer registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots given to updateLiveDataRegistration: 0 for boardDataState, 1
        // for bindableCollaborators. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBoardCollaboratorViewModelBoardDataState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 1 :
                return onChangeBoardCollaboratorViewModelBindableCollaborators((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoardCollaboratorViewModelBoardDataState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> BoardCollaboratorViewModelBoardDataState, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardCollaboratorViewModelBindableCollaborators(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> BoardCollaboratorViewModelBindableCollaborators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormero.android.boards.collaborator.BoardCollaboratorViewModel boardCollaboratorViewModel = mBoardCollaboratorViewModel;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> boardCollaboratorViewModelBoardDataState = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot boardCollaboratorViewModelBoardDataStateGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> boardCollaboratorViewModelBindableCollaborators = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> boardCollaboratorViewModelBindableCollaboratorsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the data state changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (boardCollaboratorViewModel != null) {
                        // read BoardCollaboratorViewModel
                        boardCollaboratorViewModelBoardDataState = boardCollaboratorViewModel.getBoardDataState();
                    }
                    // Registration runs even when the view model is null, passing null, so slot 0
                    // always follows the current view model's LiveData.
                    updateLiveDataRegistration(0, boardCollaboratorViewModelBoardDataState);

                if (boardCollaboratorViewModelBoardDataState != null) {
                    // read BoardCollaboratorViewModel.boardDataState.getValue()
                    boardCollaboratorViewModelBoardDataStateGetValue = boardCollaboratorViewModelBoardDataState.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 together. For example, a list update alone leaves flags 0x2.
            // Since 0x2 & 0xe is nonzero but 0x2 & 0xd is zero, only the collaborator list is
            // re-read and bound.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (boardCollaboratorViewModel != null) {
                        // read BoardCollaboratorViewModel
                        boardCollaboratorViewModelBindableCollaborators = boardCollaboratorViewModel.getBindableCollaborators();
                    }
                    updateLiveDataRegistration(1, boardCollaboratorViewModelBindableCollaborators);

                if (boardCollaboratorViewModelBindableCollaborators != null) {
                    // read BoardCollaboratorViewModel.bindableCollaborators.getValue()
                    boardCollaboratorViewModelBindableCollaboratorsGetValue = boardCollaboratorViewModelBindableCollaborators.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the collaborator list is supplied, and every other adapter parameter is null.
            // The list is null when there is no view model or no value yet.
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.collaboratorList, boardCollaboratorViewModelBindableCollaboratorsGetValue, (com.tormero.android.binding.boundobjects.DataStatusSnapshot) null, (java.util.List) null, (com.tormero.android.adapters.bindabledata.BindableData) null, (kotlin.jvm.functions.Function0) null, (java.lang.Integer) null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null);
        }
        // No path other than invalidateAll sets 0x8, so swipe-to-refresh is wired once after
        // construction and again only on a later full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.configureSwipeToRefresh(this.mboundView0, this.swipeRefreshCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The snapshot may be null when there is no view model or no value yet. It is applied
            // to the root layout together with screenProgressBar.
            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.bindSwipeToRefreshProgress(this.mboundView0, boardCollaboratorViewModelBoardDataStateGetValue, this.screenProgressBar);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // boardCollaboratorViewModel != null
        boolean boardCollaboratorViewModelJavaLangObjectNull = false;
        // boardCollaboratorViewModel
        com.tormero.android.boards.collaborator.BoardCollaboratorViewModel boardCollaboratorViewModel = mBoardCollaboratorViewModel;



        // sourceId is not checked because only callback id 1 exists. The field is read once into a
        // local so the null check and the call use the same object. The method returns null rather
        // than kotlin.Unit.
        boardCollaboratorViewModelJavaLangObjectNull = (boardCollaboratorViewModel) != (null);
        if (boardCollaboratorViewModelJavaLangObjectNull) {


            boardCollaboratorViewModel.onSwipeToRefresh();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardCollaboratorViewModel.boardDataState
        flag 1 (0x2L): boardCollaboratorViewModel.bindableCollaborators
        flag 2 (0x4L): boardCollaboratorViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

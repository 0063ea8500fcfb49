/*
 * Drives the board list screen by observing two LiveData values on MyBoardsViewModel, the board
 * list and its load state, and feeding them to a RecyclerView and a SwipeRefreshLayout. Each
 * LiveData change arrives in onFieldChange and sets one dirty bit, and setViewModel and
 * invalidateAll set their own bits. executeBindings reads and clears the bits under the lock and
 * then rebinds only the views those bits affect. A pull to refresh reaches _internalCallbackInvoke
 * through mCallback53, which calls refreshBoardsList.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.android.boards.myboardlist.MyBoardsViewModel;
import com.tormero.generated.callback.Function0;

public class FragmentMyBoardListBindingImpl extends FragmentMyBoardListBinding implements Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback53;

    public FragmentMyBoardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are located: bindings[0] is the root FrameLayout, bindings[1] the
        // SwipeRefreshLayout and bindings[2] the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyBoardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 observes boards and 1 observes boardState.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.boardItemsRecyclerView.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.myOffersSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask checked in executeBindings, so the first pass
                // installs the swipe listener and reads both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((MyBoardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyBoardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in 0xf and 0xe, so a new view model rereads both LiveData values and
            // re-registers observers, but the swipe listener is not reinstalled because that needs
            // 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot handler returns true to make the base class schedule a rebind; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBoards((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 1 :
                return onChangeViewModelBoardState((androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBoards(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelBoards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoardState(androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelBoardState, int fieldId) {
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
        // Snapshotting and clearing under the lock keeps a change made during binding for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelBoards = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelBoardStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelBoardState = null;
        com.tormero.android.boards.myboardlist.MyBoardsViewModel viewModel = mViewModel;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelBoardsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boards
                        viewModelBoards = viewModel.getBoards();
                        // read viewModel.boardState
                        viewModelBoardState = viewModel.getBoardState();
                    }
                    // Both registrations run even with a null view model, so observers on a
                    // previous view model's LiveData are dropped.
                    updateLiveDataRegistration(0, viewModelBoards);
                    updateLiveDataRegistration(1, viewModelBoardState);


                    if (viewModelBoards != null) {
                        // read viewModel.boards.getValue()
                        viewModelBoardsGetValue = viewModelBoards.getValue();
                    }


                    if (viewModelBoardState != null) {
                        // read viewModel.boardState.getValue()
                        viewModelBoardStateGetValue = viewModelBoardState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Only the list, its state and the swipe layout are passed; the callback and the other
            // optional arguments are null here, unlike on the buying screen.
            this.mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.boardItemsRecyclerView, viewModelBoardsGetValue, viewModelBoardStateGetValue, (java.util.List) null, (com.tormero.android.adapters.bindabledata.BindableData) null, (kotlin.jvm.functions.Function0) null, (java.lang.Integer) null, this.myOffersSwipeRefreshLayout, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.configureSwipeToRefresh(this.myOffersSwipeRefreshLayout, this.mCallback53);
        }
        // For example, a boards change sets 0x1: 0x1 & 0xf rebinds the list, but 0x1 & 0xe is
        // zero, so the refresh progress keeps its state until boardState, the view model or a full
        // invalidate changes.
        if ((dirtyFlags & 0xeL) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.bindSwipeToRefreshProgress(this.myOffersSwipeRefreshLayout, viewModelBoardStateGetValue, (com.tormero.android.views.TormeRoProgressBar) null);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.tormero.android.boards.myboardlist.MyBoardsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so the null check and the call act on the same
        // object even if setViewModel runs concurrently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refreshBoardsList();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

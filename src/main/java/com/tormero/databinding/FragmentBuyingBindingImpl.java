/*
 * Drives the buying-offers screen by watching four LiveData values on MyOffersBuyingViewModel and
 * pushing them into a RecyclerView, a SwipeRefreshLayout, and the toast and dialog adapters. Each
 * LiveData change reaches onFieldChange, which sets one dirty bit; setViewModel and invalidateAll
 * set their own bits. executeBindings then rereads only the values whose masks overlap the pending
 * bits. A pull to refresh goes through mCallback13 into _internalCallbackInvoke, which calls
 * onSwipeToRefresh, and a reused Function0Impl hands the adapter a callback that calls
 * fetchMoreItems.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.android.myoffers.MyOffersBuyingViewModel;
import com.tormero.generated.callback.Function0;

import kotlin.Unit;

public class FragmentBuyingBindingImpl extends FragmentBuyingBinding implements Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Fixed for the binding's lifetime, so the swipe listener installed once need not be replaced
     * when the view model changes; the invoke reads mViewModel at call time.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback13;
    /**
     * Cached so that repeated rebinds reuse one wrapper and only change the view model it targets.
     */
    @Nullable
    private Function0Impl mViewModelFetchMoreItemsKotlinJvmFunctionsFunction0;

    public FragmentBuyingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are located: bindings[0] is the SwipeRefreshLayout and bindings[1] is the
        // RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, 0 to 3, one for each observed LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.myOffersBuyingRecyclerview.setTag(null);
        this.myOffersSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, and it falls inside every mask in executeBindings, so the
                // first pass installs the swipe listener and reads every value.
                mDirtyFlags = 0x20L;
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
            setViewModel((MyOffersBuyingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyOffersBuyingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in each value mask (0x31, 0x32, 0x3c, 0x34), so a new view model
            // rereads all four LiveData values and re-registers observers; it is outside 0x20, so
            // the swipe listener is not reinstalled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only fieldId 0 sets a bit;
        // returning true makes the base class schedule a rebind, while any other slot or field
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 1 :
                return onChangeViewModelActionFinishedText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelItemStatus((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (actionState) maps to bit 0x1; the handlers below map slots 1, 2 and 3 to bits 0x2,
     * 0x4 and 0x8.
     */
    private boolean onChangeViewModelActionState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelActionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionFinishedText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActionFinishedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // binding sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActionFinishedText = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelActionState = null;
        int viewModelActionFinishedTextGetValue = 0;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelActionStateValue = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelItemStatus = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelItemStatusValue = null;
        com.tormero.android.myoffers.MyOffersBuyingViewModel viewModel = mViewModel;
        com.tormero.android.adapters.bindabledata.BindableData emptyList = null;
        kotlin.jvm.functions.Function0 viewModelFetchMoreItemsKotlinJvmFunctionsFunction0 = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelItemsGetValue = null;

        // 0x3f is the union of all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionState
                        viewModelActionState = viewModel.getActionState();
                    }
                    // The registration runs even when the LiveData is null, so a slot that watched
                    // the old view model's LiveData is released rather than left observing it.
                    updateLiveDataRegistration(0, viewModelActionState);


                    if (viewModelActionState != null) {
                        // read viewModel.actionState.getValue()
                        viewModelActionStateValue = viewModelActionState.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionFinishedText
                        viewModelActionFinishedText = viewModel.getActionFinishedText();
                    }
                    updateLiveDataRegistration(1, viewModelActionFinishedText);


                    if (viewModelActionFinishedText != null) {
                        // read viewModel.actionFinishedText.getValue()
                        viewModelActionFinishedTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionFinishedText.getValue());
                    }
            }
            // itemStatus and items are read together because setRecyclerViewProperties takes both.
            // For example, if only items changed (0x8), 0x8 & 0x3c is nonzero so both are reread,
            // but 0x8 & 0x34 is zero so the refresh progress is left alone.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemStatus
                        viewModelItemStatus = viewModel.getItemStatus();
                        // read (viewModel)::fetchMoreItems
                        viewModelFetchMoreItemsKotlinJvmFunctionsFunction0 = (((mViewModelFetchMoreItemsKotlinJvmFunctionsFunction0 == null) ? (mViewModelFetchMoreItemsKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelFetchMoreItemsKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(2, viewModelItemStatus);
                    updateLiveDataRegistration(3, viewModelItems);


                    if (viewModelItemStatus != null) {
                        // read viewModel.itemStatus.getValue()
                        viewModelItemStatusValue = viewModelItemStatus.getValue();
                    }


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3cL) != 0) {

            // emptyList is never assigned and stays null; it, the null list, 20 and true are fixed
            // arguments, so only the items, the item status and the callback vary with the view
            // model.
            this.mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.myOffersBuyingRecyclerview, viewModelItemsGetValue, viewModelItemStatusValue, (java.util.List) null, emptyList, viewModelFetchMoreItemsKotlinJvmFunctionsFunction0, 20, this.myOffersSwipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.showLongToast(this.myOffersSwipeRefreshLayout, viewModelActionFinishedTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.myOffersSwipeRefreshLayout, viewModelActionStateValue);
        }
        // This runs only on bit 0x20, which only invalidateAll sets, so the listener is installed
        // once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.configureSwipeToRefresh(this.myOffersSwipeRefreshLayout, this.mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.bindSwipeToRefreshProgress(this.myOffersSwipeRefreshLayout, viewModelItemStatusValue, (com.tormero.android.views.TormeRoProgressBar) null);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.tormero.android.myoffers.MyOffersBuyingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSwipeToRefresh();
        }
        // Returns null as the Unit result.
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts a view model's fetchMoreItems to a Kotlin no-argument function so it can be passed to
     * the RecyclerView adapter.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private MyOffersBuyingViewModel value;
        public Function0Impl setValue(MyOffersBuyingViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller pass no callback rather than a
            // wrapper whose invoke would dereference null.
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() { value.fetchMoreItems(); return null; }
    }
}

/*
 * Keeps the selling list and pull-to-refresh views in step with MyOffersSellingViewModel through a
 * bit set of dirty flags. setViewModel and the LiveData change callbacks each set a flag and
 * request a rebind. executeBindings later takes and clears the flags under the lock, then reads
 * only the LiveData whose masks match, re-registers their observers and pushes the values into the
 * binding adapters. The swipe listener is attached only on a full invalidate, while the fetch-more
 * function is re-pointed at the current model on each list rebind.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The Listener role lets mCallback27, which is created with this object, call back into
 * _internalCallbackInvoke.
 */
public class FragmentSellingBindingImpl extends FragmentSellingBinding implements com.tormero.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once and handed to configureSwipeToRefresh; it resolves mViewModel only when
     * invoked, so swapping the model needs no new listener.
     */
    private  final kotlin.jvm.functions.Function0 mCallback27;

    public FragmentSellingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 2 bound views by index into the array the
        // private constructor unpacks; there are no included layouts and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSellingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, matching local field ids 0 to 4 in
        // updateLiveDataRegistration and onFieldChange; index 0 is the root swipe layout and index
        // 1 the recycler.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Construction fails early if the binding component can't supply
        // ConstructedBindingAdapters, which executeBindings reaches through mBindingComponent.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the tags mapBindings used to locate these views.
        this.myOffersSellingRecyclerview.setTag(null);
        this.myOffersSwipeRefreshLayout.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.tormero.generated.callback.Function0(this, 1);
        // Leaves only the full-invalidate flag 0x40 set, and every mask in executeBindings
        // contains it, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every branch in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.tormero.android.myoffers.MyOffersSellingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.myoffers.MyOffersSellingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every branch mask except the 0x40-only one, so a new model refreshes all
            // LiveData reads and registrations but does not re-attach the swipe listener.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's bindable viewModel property that it changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaders((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 1 :
                return onChangeViewModelActionState((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 2 :
                return onChangeViewModelActionFinishedText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelItemStatus((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaders(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelHeaders, int fieldId) {
        // Only field id 0, the id a LiveData change reports, marks the slot dirty; any other id is
        // ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionState(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelActionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionFinishedText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActionFinishedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Example: a new items list sets 0x10, which matches 0x79 but not 0x62, 0x64 or
                // 0x68, so only the recycler adapter is rerun.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelHeadersGetValue = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelItemStatusGetValue = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelActionStateGetValue = null;
        java.lang.Integer viewModelActionFinishedTextGetValue = null;
        int viewModelActionFinishedTextGetValueUnboxViewModelActionFinishedTextValue = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelHeaders = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelItems = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelItemsGetValue = null;
        // Read once, so the whole pass works against a single model reference.
        com.tormero.android.myoffers.MyOffersSellingViewModel viewModel = mViewModel;
        Function0Impl viewModelFetchMoreItemsJavaLangObjectNullviewViewModel = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelItemStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActionFinishedText = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelActionState = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x79 combines headers, itemStatus, items, viewModel and full invalidate, which are
            // the inputs of setRecyclerViewProperties.
            if ((dirtyFlags & 0x79L) != 0) {

                    // With a null model every LiveData stays null, so the registrations below drop
                    // the earlier observers and the adapters receive null values.
                    if (viewModel != null) {
                        // read viewModel.headers
                        viewModelHeaders = viewModel.getHeaders();
                        // read viewModel.itemStatus
                        viewModelItemStatus = viewModel.getItemStatus();
                        // read viewModel::fetchMoreItems
                        if (mFetchMoreItemsFunction == null) {
                            mFetchMoreItemsFunction = new Function0Impl();
                        }
                        // One Function0Impl is reused across passes; setValue re-points it at the
                        // current model and returns it.
                        viewModelFetchMoreItemsJavaLangObjectNullviewViewModel = mFetchMoreItemsFunction.setValue(viewModel);
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registering after each read keeps onFieldChange wired to whichever LiveData
                    // the model returns now, replacing any earlier one in that slot.
                    updateLiveDataRegistration(0, viewModelHeaders);
                    updateLiveDataRegistration(3, viewModelItemStatus);
                    updateLiveDataRegistration(4, viewModelItems);

                    if (viewModelHeaders != null) {
                        // read viewModel.headers.getValue()
                        viewModelHeadersGetValue = viewModelHeaders.getValue();
                    }
                    if (viewModelItemStatus != null) {
                        // read viewModel.itemStatus.getValue()
                        viewModelItemStatusGetValue = viewModelItemStatus.getValue();
                    }

                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
            // 0x62 combines actionState, viewModel and full invalidate, the only inputs of
            // displayDataStatusDialogs.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionState
                        viewModelActionState = viewModel.getActionState();
                    }
                    updateLiveDataRegistration(1, viewModelActionState);

                    if (viewModelActionState != null) {
                        // read viewModel.actionState.getValue()
                        viewModelActionStateGetValue = viewModelActionState.getValue();
                    }
            }
            // 0x64 combines actionFinishedText, viewModel and full invalidate; safeUnbox turns a
            // null value into 0, and that 0 is what showLongToast then receives.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionFinishedText
                        viewModelActionFinishedText = viewModel.getActionFinishedText();
                    }
                    updateLiveDataRegistration(2, viewModelActionFinishedText);

                    if (viewModelActionFinishedText != null) {
                        // read viewModel.actionFinishedText.getValue()
                        viewModelActionFinishedTextGetValue = viewModelActionFinishedText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.actionFinishedText.getValue())
                    viewModelActionFinishedTextGetValueUnboxViewModelActionFinishedTextValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionFinishedTextGetValue);
            }
        }
        // The items, status and headers come from the 0x79 branch above, while the null, 20 and
        // true arguments are fixed.
        if ((dirtyFlags & 0x79L) != 0) {

            this.mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.myOffersSellingRecyclerview, viewModelItemsGetValue, viewModelItemStatusGetValue, viewModelHeadersGetValue, (com.tormero.android.adapters.bindabledata.BindableData) null, viewModelFetchMoreItemsJavaLangObjectNullviewViewModel, (java.lang.Integer) 20, this.myOffersSwipeRefreshLayout, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs on every full invalidate and model change as well as when actionFinishedText
            // emits, so the same value can reach showLongToast again.
            com.tormero.android.binding.ViewBindingAdaptersKt.showLongToast(this.myOffersSwipeRefreshLayout, viewModelActionFinishedTextGetValueUnboxViewModelActionFinishedTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.myOffersSwipeRefreshLayout, viewModelActionStateGetValue);
        }
        // Only invalidateAll sets 0x40, so the swipe listener is attached once per full
        // invalidate, and mCallback27 itself never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.configureSwipeToRefresh(this.myOffersSwipeRefreshLayout, mCallback27);
        }
        // Reuses the itemStatus value read in the 0x79 branch, which always runs when any 0x68 bit
        // is set because 0x79 contains 0x8, 0x20 and 0x40.
        if ((dirtyFlags & 0x68L) != 0) {

            com.tormero.android.binding.SwipeRefreshBindingAdaptersKt.bindSwipeToRefreshProgress(this.myOffersSwipeRefreshLayout, viewModelItemStatusGetValue, (com.tormero.android.views.TormeRoProgressBar) null);
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tormero.android.myoffers.MyOffersSellingViewModel viewModel = mViewModel;


        // The model is looked up at swipe time and a null model makes the swipe a no-op; sourceId
        // is not checked because this binding creates only the one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSwipeToRefresh();
        }
        return null;
    }
    /**
     * Wraps the model's fetchMoreItems method as a Kotlin Function0 that setRecyclerViewProperties
     * can hold.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.tormero.android.myoffers.MyOffersSellingViewModel value;
        public Function0Impl setValue(com.tormero.android.myoffers.MyOffersSellingViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller pass no fetch-more function at all.
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls whichever model setValue stored last.
            value.fetchMoreItems();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headers
        flag 1 (0x2L): viewModel.actionState
        flag 2 (0x4L): viewModel.actionFinishedText
        flag 3 (0x8L): viewModel.itemStatus
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    @Nullable
    private com.tormero.databinding.FragmentSellingBindingImpl.Function0Impl mFetchMoreItemsFunction;
}

/*
 * Drives a user's offer grid and follow controls from UserDetailMyOffersViewModel using dirty
 * flags. setViewModel and four LiveData callbacks set bits and request a rebind, and
 * executeBindings then clears the bits under the lock and reruns only the branches whose masks
 * match. The following value chooses the button's text and checked state, canFollow drives the
 * section's visibility, and the items with their status go to the grid adapter. Both click
 * callbacks are built with this object as listener, and _internalCallbackOnClick forwards them to
 * the current model.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

/**
 * The Listener role lets mCallback28 and mCallback29, which are created with this object, call
 * _internalCallbackOnClick.
 */
public class FragmentUserDetailMyOfferBindingImpl extends FragmentUserDetailMyOfferBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by view id rather than by binding tag; the label goes to
        // index 4 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_for_sale_text, 4);
    }
    /**
     * Root LinearLayout taken from index 0; it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source ids 2 and 1 tell the button apart from its section in _internalCallbackOnClick.
     */
    private  final android.view.View.OnClickListener mCallback29;
    private  final android.view.View.OnClickListener mCallback28;

    public FragmentUserDetailMyOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the mapped array, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserDetailMyOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, local field ids 0 to 3; indices 2, 1, 4 and 3 hold
        // the button, its section, the label and the grid.
        super(bindingComponent, root, 4
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Construction fails early without a component that supplies ConstructedBindingAdapters,
        // which the grid branch of executeBindings needs.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the binding tags on the views found by tag; the label is skipped because it was
        // found by id.
        this.followButton.setTag(null);
        this.followButtonSection.setTag(null);
        this.itemsGridView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback29 = new com.tormero.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-invalidate bit 0x20 set, and every mask in executeBindings contains
        // it, so the first pass binds everything, click listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone already selects every branch, so assigning instead of OR-ing loses
                // nothing.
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
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x3a, 0x31 and 0x34 but not in the 0x20-only click branch, so a new
            // model rereads every LiveData without resetting the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are the ones given to updateLiveDataRegistration: 0 canFollow, 1 itemsDataStatus,
        // 2 following, 3 items; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanFollow((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItemsDataStatus((androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 2 :
                return onChangeViewModelFollowing((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanFollow(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCanFollow, int fieldId) {
        // Only field id 0, the id a LiveData change reports, sets the bit; other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsDataStatus(androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelItemsDataStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowing(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Example: following emits and sets 0x4, and only mask 0x34 contains it, so just
                // the button text and checked state are rebound.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelItems, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCanFollow = null;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelItemsDataStatusGetValue = null;
        boolean followingMGetValueBooleanBox = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelFollowing = null;
        java.lang.String followingMGetValueBooleanBoxFollowButtonAndroidResourcesResourcesGetStringFollowingFollowFollowingMGetValueBooleanBox = null;
        androidx.lifecycle.MediatorLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelItemsDataStatus = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelItems = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelItemsGetValue = null;
        java.lang.Boolean viewModelCanFollowGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelFetchMoreItems = null;
        java.lang.Boolean viewModelFollowingGetValue = null;
        com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3a combines itemsDataStatus, items, viewModel and full invalidate for the grid;
            // fetchMoreItems is read as a plain property, so its own changes are not observed.
            if ((dirtyFlags & 0x3aL) != 0) {

                    // A null model leaves every value null, and the registrations below then drop
                    // the earlier observers.
                    if (viewModel != null) {
                        // read viewModel.fetchMoreItems
                        viewModelFetchMoreItems = viewModel.getFetchMoreItems();
                        // read viewModel.itemsDataStatus
                        viewModelItemsDataStatus = viewModel.getItemsDataStatus();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Each registration keeps onFieldChange tied to the LiveData the model returns
                    // now, replacing any earlier one in that slot.
                    updateLiveDataRegistration(1, viewModelItemsDataStatus);
                    updateLiveDataRegistration(3, viewModelItems);

                    if (viewModelItemsDataStatus != null) {
                        // read viewModel.itemsDataStatus.getValue()
                        viewModelItemsDataStatusGetValue = viewModelItemsDataStatus.getValue();
                    }
                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
            // 0x31 combines canFollow, viewModel and full invalidate for the section's visibility.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canFollow
                        viewModelCanFollow = viewModel.getCanFollow();
                    }
                    updateLiveDataRegistration(0, viewModelCanFollow);

                    if (viewModelCanFollow != null) {
                        // read viewModel.canFollow.getValue()
                        viewModelCanFollowGetValue = viewModelCanFollow.getValue();
                    }
            }
            // 0x34 combines following, viewModel and full invalidate; safeUnbox maps a null value
            // to false, which selects the follow text.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.following
                        viewModelFollowing = viewModel.getFollowing();
                    }
                    updateLiveDataRegistration(2, viewModelFollowing);

                    if (viewModelFollowing != null) {
                        // read viewModel.following.getValue()
                        viewModelFollowingGetValue = viewModelFollowing.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.following.getValue())
                        followingMGetValueBooleanBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowingGetValue);
                // Records the chosen text branch in the local copy only: 0x80 for following, 0x40
                // for follow.
                if((dirtyFlags & 0x34L) != 0) {
                    if(followingMGetValueBooleanBox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read followingMGetValueBooleanBox ? @string/following : @string/follow
                        followingMGetValueBooleanBoxFollowButtonAndroidResourcesResourcesGetStringFollowingFollowFollowingMGetValueBooleanBox = ((followingMGetValueBooleanBox) ? (followButton.getResources().getString(R.string.following)) : (followButton.getResources().getString(R.string.follow)));
            }
        }
        // Text and checked state come from the same unboxed value: true gives the following string
        // and a checked button, while false or null gives follow and unchecked.
        if ((dirtyFlags & 0x34L) != 0) {

            this.followButton.setText(followingMGetValueBooleanBoxFollowButtonAndroidResourcesResourcesGetStringFollowingFollowFollowingMGetValueBooleanBox);
            this.followButton.setChecked(followingMGetValueBooleanBox);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate; the callbacks read mViewModel when clicked, so
            // swapping the model needs no new listeners.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.followButton, this.mCallback29, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.followButtonSection, this.mCallback28, 0L);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the boxed canFollow value, so a null model or an unset LiveData gives null
            // here rather than false.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.followButtonSection, viewModelCanFollowGetValue, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Only items, status and fetchMoreItems come from the model; every other argument is
            // passed as null.
            this.mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.itemsGridView, viewModelItemsGetValue, viewModelItemsDataStatusGetValue, (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>) null, (com.tormero.android.adapters.bindabledata.BindableData) null, viewModelFetchMoreItems, (java.lang.Integer) null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) null, (java.lang.Boolean) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both source ids call onFollowButtonPressed on the model current at click time; a click
        // with no model does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFollowButtonPressed();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFollowButtonPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canFollow
        flag 1 (0x2L): viewModel.itemsDataStatus
        flag 2 (0x4L): viewModel.following
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): followingMGetValueBooleanBox ? @string/following : @string/follow
        flag 7 (0x80L): followingMGetValueBooleanBox ? @string/following : @string/follow
    flag mapping end*/
}

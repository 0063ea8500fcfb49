/*
 * Binds the sell-faster screen's layout to a SellFasterViewModel: the constructor maps views from
 * the inflated root into typed fields, then six LiveData fields of the view model are observed and
 * their values pushed into those views. Pending work is kept as bits in mDirtyFlags: each LiveData
 * change sets its own bit, a new view model sets 0x80 and invalidateAll sets 0x100.
 * executeBindings clears the flags and refreshes only the groups whose bits are set. Three click
 * listeners, told apart by ids 1 to 3, route taps through _internalCallbackOnClick to view model
 * methods, which are skipped while no view model is set.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;

/**
 * Implements the OnClickListener.Listener callback so that the three click listeners built in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class ActivitySellFasterBindingImpl extends ActivitySellFasterBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.sell_faster_scroll_view, 8);
        sViewsWithIds.put(R.id.sell_faster_content_container, 9);
        sViewsWithIds.put(R.id.top_divider, 10);
        sViewsWithIds.put(R.id.sell_faster_header_background, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
        sViewsWithIds.put(R.id.sell_faster_simplified_image_container, 13);
        sViewsWithIds.put(R.id.sell_faster_next_container, 14);
        sViewsWithIds.put(R.id.next_divider, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bound to managePromotePlus; it carries source id 2, which _internalCallbackOnClick turns
     * into onManagePromotePlusSelected.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Bound to sellFasterHelpText; it carries source id 1, which _internalCallbackOnClick turns
     * into onHowDoesPromotingWorkSelected.
     */
    private final android.view.View.OnClickListener mCallback7;

    public ActivitySellFasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 through 15 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySellFasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, matching localFieldId 0 to 5 in onFieldChange; each
        // bindings index is cast to the view type the superclass expects in that position.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[12]
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[5]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // executeBindings reads adapters through
        // mBindingComponent.getConstructedBindingAdapters(), so this check stops a binding from
        // being built without such a component.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        // Clears the tags of the bound views, which mapBindings used to locate them, so no tag is
        // left on those views.
        this.managePromotePlus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productsRadioContainer.setTag(null);
        this.sellFasterFeatureList.setTag(null);
        this.sellFasterHelpText.setTag(null);
        this.sellFasterNext.setTag(null);
        this.sellFasterSimplifiedItemImage.setTag(null);
        // Links this binding to the root view so that bind can later find the existing binding for
        // that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.tormero.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.tormero.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first executeBindings runs every block, including
        // the one-time click listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every block mask in
                // executeBindings includes 0x100, so any bits it overwrites would have run anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or a full invalidate,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 12 select the two layout variables; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.tormero.android.sellfaster.SellFasterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mBinding = Binding;
    }
    @Override
    public void setViewModel(@Nullable com.tormero.android.sellfaster.SellFasterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in all six LiveData masks (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0),
            // so a new view model causes every LiveData to be fetched again and observed again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets dirty bit
        // 1 << n, so slot 3 maps to 0x8. Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromotionList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
            case 1 :
                return onChangeViewModelItemImageURI((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelManagePromotePlusVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPrimaryButtonText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDataStatus((androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot>) object, fieldId);
            case 5 :
                return onChangeViewModelFeaturesAvailable((androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPromotionList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelPromotionList, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the promotion list
        // dirty; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemImageURI(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelItemImageURI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagePromotePlusVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManagePromotePlusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataStatus(androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> ViewModelDataStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeaturesAvailable(androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> ViewModelFeaturesAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.tormero.android.adapters.bindabledata.BindableData> viewModelPromotionListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelManagePromotePlusVisible = null;
        int viewModelPrimaryButtonTextGetValue = 0;
        com.tormero.android.binding.boundobjects.DataStatusSnapshot viewModelDataStatusGetValue = null;
        java.lang.String viewModelItemImageURIGetValue = null;
        com.tormero.android.sellfaster.SellFasterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tormero.android.adapters.bindabledata.BindableData>> viewModelFeaturesAvailable = null;
        java.lang.Boolean viewModelManagePromotePlusVisibleGetValue = null;
        java.util.List<com.tormero.android.adapters.bindabledata.BindableData> viewModelFeaturesAvailableGetValue = null;
        java.lang.Integer viewModelPrimaryButtonTextGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tormero.android.adapters.bindabledata.BindableData>> viewModelPromotionList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrimaryButtonText = null;
        androidx.lifecycle.MutableLiveData<com.tormero.android.binding.boundobjects.DataStatusSnapshot> viewModelDataStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelItemImageURI = null;
        long simplifiedImageTransformMode = 0L;

        // The image transform is the bitwise OR of the CENTER_CROP and FIT flags; it is read under
        // the same 0x182 mask as the image URI because both feed loadImageUri.
        if ((dirtyFlags & 0x182L) != 0) {
            // read TransformMode.CENTER_CROP | TransformMode.FIT
            simplifiedImageTransformMode = ConstructedBindingAdapters.TransformMode.getCENTER_CROP()
                    | ConstructedBindingAdapters.TransformMode.getFIT();
        }


        // 0x181 is the promotion-list bit 0x1 plus the view-model bit 0x80 and the full bit 0x100.
        // A change in promotionList alone gives 0x001 & 0x181, which is nonzero, so this block
        // runs.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.promotionList
                    viewModelPromotionList = viewModel.getPromotionList();
                }
            // Points observer slot 0 at the current LiveData. Passing null when there is no view
            // model drops any earlier observer, so a removed view model no longer drives this
            // list.
            updateLiveDataRegistration(0, viewModelPromotionList);


            if (viewModelPromotionList != null) {
                // read viewModel.promotionList.getValue()
                viewModelPromotionListGetValue = viewModelPromotionList.getValue();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemImageURI
                    viewModelItemImageURI = viewModel.getItemImageURI();
                }
            updateLiveDataRegistration(1, viewModelItemImageURI);


            if (viewModelItemImageURI != null) {
                // read viewModel.itemImageURI.getValue()
                viewModelItemImageURIGetValue = viewModelItemImageURI.getValue();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.managePromotePlusVisible
                    viewModelManagePromotePlusVisible = viewModel.getManagePromotePlusVisible();
                }
            updateLiveDataRegistration(2, viewModelManagePromotePlusVisible);


            if (viewModelManagePromotePlusVisible != null) {
                // read viewModel.managePromotePlusVisible.getValue()
                viewModelManagePromotePlusVisibleGetValue = viewModelManagePromotePlusVisible.getValue();
            }
        }
        // safeUnbox turns a null Integer into 0, so a missing view model or empty LiveData gives
        // handleZeroStringResText the value 0 rather than a null.
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryButtonText
                    viewModelPrimaryButtonText = viewModel.getPrimaryButtonText();
                }
            updateLiveDataRegistration(3, viewModelPrimaryButtonText);


            if (viewModelPrimaryButtonText != null) {
                // read viewModel.primaryButtonText.getValue()
                viewModelPrimaryButtonTextGetValue1 = viewModelPrimaryButtonText.getValue();
            }


                // read safeUnbox(viewModel.primaryButtonText.getValue())
                viewModelPrimaryButtonTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryButtonTextGetValue1);
        }
        // dataStatus is read under 0x190 and handed to displayDataStatusDialogs on the root view
        // further down.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataStatus
                    viewModelDataStatus = viewModel.getDataStatus();
                }
            updateLiveDataRegistration(4, viewModelDataStatus);


            if (viewModelDataStatus != null) {
                // read viewModel.dataStatus.getValue()
                viewModelDataStatusGetValue = viewModelDataStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.featuresAvailable
                    viewModelFeaturesAvailable = viewModel.getFeaturesAvailable();
                }
            updateLiveDataRegistration(5, viewModelFeaturesAvailable);


            if (viewModelFeaturesAvailable != null) {
                // read viewModel.featuresAvailable.getValue()
                viewModelFeaturesAvailableGetValue = viewModelFeaturesAvailable.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The callbacks are created once in the constructor and never change, so they are
            // attached only when the full-invalidate bit 0x100 is set.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.managePromotePlus, this.mCallback8, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.sellFasterHelpText, this.mCallback7, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.sellFasterNext, this.mCallback9, 0L);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The Boolean may be null when the view model or its value is absent; the visibility
            // adapter receives it unchanged.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.managePromotePlus, viewModelManagePromotePlusVisibleGetValue, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            mBindingComponent.getConstructedBindingAdapters().displayDataStatusDialogs(this.mboundView0, viewModelDataStatusGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Only the promotion list is supplied; every other RecyclerView option is passed as
            // null.
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.productsRadioContainer, viewModelPromotionListGetValue, (com.tormero.android.binding.boundobjects.DataStatusSnapshot)null, (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>)null, (com.tormero.android.adapters.bindabledata.BindableData)null, (kotlin.jvm.functions.Function0<kotlin.Unit>)null, (java.lang.Integer)null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)null, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Same adapter as the promotion list, fed instead from featuresAvailable under mask
            // 0x1a0.
            mBindingComponent.getConstructedBindingAdapters().setRecyclerViewProperties(this.sellFasterFeatureList, viewModelFeaturesAvailableGetValue, (com.tormero.android.binding.boundobjects.DataStatusSnapshot)null, (java.util.List<com.tormero.android.adapters.bindabledata.BindableData>)null, (com.tormero.android.adapters.bindabledata.BindableData)null, (kotlin.jvm.functions.Function0<kotlin.Unit>)null, (java.lang.Integer)null, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)null, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.tormero.android.binding.TormeRoButtonBindingAdaptersKt.handleZeroStringResText(this.sellFasterNext, viewModelPrimaryButtonTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The placeholder drawable is resolved from resources on each pass that has bit 0x2,
            // 0x80 or 0x100 set.
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.sellFasterSimplifiedItemImage, viewModelItemImageURIGetValue, simplifiedImageTransformMode, getDrawableFromResource(this.sellFasterSimplifiedItemImage, R.drawable.default_item_image_placeholder), (android.graphics.drawable.Drawable)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tormero.android.sellfaster.SellFasterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local, and with no view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is the number passed when each listener was built: 1 for the help text, 2
            // for manage promote plus, 3 for the next button.
            switch(sourceId) {
                case 3: {
                    // when callback fires, do this
                    viewModel.onNextSelected();
                    break;
                }
                case 2: {
                    // when callback fires, do this
                    viewModel.onManagePromotePlusSelected();
                    break;
                }
                case 1: {
                    // when callback fires, do this
                    viewModel.onHowDoesPromotingWorkSelected();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
}

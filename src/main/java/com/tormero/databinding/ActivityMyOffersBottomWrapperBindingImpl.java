/*
 * Binds a my-offers screen layout, rooted in a CoordinatorLayout, to a MyOffersViewModel and
 * drives one archive ImageView from it. Views are found once in the constructor through an
 * id-to-slot table. After that, setViewModel, the LiveData observers and invalidateAll only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the same lock, reads the model for each bit group, re-registers the three LiveData sources
 * and applies the tooltip, visibility and click adapters. Clicks come back through
 * _internalCallbackOnClick, which reads the current model at click time.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.BR;
import com.tormero.R;

public class ActivityMyOffersBottomWrapperBindingImpl extends ActivityMyOffersBottomWrapperBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts to pass to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their index in the bindings array. Index 0 (the root) and index
        // 1 (viewArchived) have no entry here but are still filled by the mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.sliding_tabs, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.alert_bar_container, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback39;

    public ActivityMyOffersBottomWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7 that the private
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyOffersBottomWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching LiveData slots 0, 1 and 2 in
        // onFieldChange. The remaining arguments cast each mapped slot to its view type.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.support.design.widget.OUBottomNavigationView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.tormero.android.views.SlidingTabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags of the root and viewArchived now that mapBindings has placed them in the
        // bindings array.
        this.mboundView0.setTag(null);
        this.viewArchived.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass applies every adapter,
        // including the click listener that is set only under flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings (0x1f, 0x19, 0x1e and 0x10) includes it, so each branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so that a flag set concurrently by setViewModel or an observer is
        // seen.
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
        // 12 is the variable id this binding answers to, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
        if (12 == variableId) {
            setViewModel((com.tormero.android.myoffers.MyOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tormero.android.myoffers.MyOffersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside both the 0x19 and 0x1e masks, so a new model re-reads the tab
            // position and the tooltip data. It does not re-set the click listener, which reads
            // mViewModel only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for tab position, 1 for
        // tooltip duration, 2 for tooltip text. Returning true tells the caller a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTabPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelArchiveTooltipDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelArchiveTooltipText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTabPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentTabPosition, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) dirties the binding. Any other fieldId returns
            // false and triggers nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelArchiveTooltipDuration(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelArchiveTooltipDuration, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelArchiveTooltipText(androidx.lifecycle.LiveData<java.lang.String> ViewModelArchiveTooltipText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so flags raised while this pass runs stay
        // set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentTabPositionGetValue = 0;
        com.tormero.android.myoffers.MyOffersViewModel viewModel = mViewModel;
        int viewModelSellingTab = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentTabPosition = null;
        java.lang.Integer viewModelCurrentTabPositionValue = null;
        java.lang.Integer viewModelArchiveTooltipDurationValue = null;
        int[] viewModelArchiveToolTipLayoutRules = null;
        boolean viewModelSellingTabInViewModelCurrentTabPositionGetValue = false;
        java.lang.String viewModelArchiveTooltipTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelArchiveTooltipDuration = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArchiveTooltipText = null;
        boolean viewModelBuyingTabInViewModelCurrentTabPositionGetValue = false;
        boolean isMyOffersSelling = false;
        int viewModelBuyingTab = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers the tab-position LiveData, the model and a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTabPosition
                        viewModelCurrentTabPosition = viewModel.getCurrentTabPosition();
                        // read viewModel.sellingTab
                        viewModelSellingTab = viewModel.getSellingTab();
                    }
                    // Re-registers slot 0 on every pass, even with null, so the observer follows
                    // whichever LiveData the current model returns.
                    updateLiveDataRegistration(0, viewModelCurrentTabPosition);

                    if (viewModelCurrentTabPosition != null) {
                        // read viewModel.currentTabPosition.getValue()
                        viewModelCurrentTabPositionValue = viewModelCurrentTabPosition.getValue();
                    }

                    // safeUnbox turns a null value into 0. With no model, position 0 is compared
                    // against the default selling tab of 0, counts as a match, and makes
                    // isMyOffersSelling true.
                    viewModelCurrentTabPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTabPositionValue);

                    // read viewModel.currentTabPosition.getValue() == viewModel.sellingTab
                    viewModelSellingTabInViewModelCurrentTabPositionGetValue = (viewModelCurrentTabPositionGetValue) == (viewModelSellingTab);
                // Records the result as a local-only flag: 0x40 when the selling tab is current,
                // otherwise 0x20, which makes the block below also read the buying tab.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSellingTabInViewModelCurrentTabPositionGetValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1e covers both tooltip LiveData, the model and a full invalidation. The layout
            // rules are read only here, so they refresh only with one of these flags.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.archiveTooltipDuration
                        viewModelArchiveTooltipDuration = viewModel.getArchiveTooltipDuration();
                        // read viewModel.archiveTooltipText
                        viewModelArchiveTooltipText = viewModel.getArchiveTooltipText();
                        // read viewModel.archiveToolTipLayoutRules
                        viewModelArchiveToolTipLayoutRules = viewModel.getArchiveToolTipLayoutRules();
                    }
                    updateLiveDataRegistration(1, viewModelArchiveTooltipDuration);
                    updateLiveDataRegistration(2, viewModelArchiveTooltipText);

                    if (viewModelArchiveTooltipDuration != null) {
                        // read viewModel.archiveTooltipDuration.getValue()
                        viewModelArchiveTooltipDurationValue = viewModelArchiveTooltipDuration.getValue();
                    }
                    if (viewModelArchiveTooltipText != null) {
                        // read viewModel.archiveTooltipText.getValue()
                        viewModelArchiveTooltipTextValue = viewModelArchiveTooltipText.getValue();
                    }
            }
        }
        // Reached only when the selling comparison failed, so getBuyingTab is called only in that
        // case. With no model, the buying tab stays 0.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buyingTab
                    viewModelBuyingTab = viewModel.getBuyingTab();
                }

                // read viewModel.currentTabPosition.getValue() == viewModel.buyingTab
                viewModelBuyingTabInViewModelCurrentTabPositionGetValue = (viewModelCurrentTabPositionGetValue) == (viewModelBuyingTab);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // True when the current position equals either tab. Example: position 1, selling
                // tab 0 and buying tab 1 set 0x20, the buying check passes, and the result is
                // true. A position that matches neither tab gives false.
                isMyOffersSelling = ((viewModelSellingTabInViewModelCurrentTabPositionGetValue) ? (true) : (viewModelBuyingTabInViewModelCurrentTabPositionGetValue));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Text and duration are passed as read, so they are null when the model or its
            // LiveData is null.
            com.tormero.android.binding.ViewBindingAdaptersKt.tooltipBindingAdapter(this.viewArchived, viewModelArchiveTooltipTextValue, viewModelArchiveTooltipDurationValue, (java.lang.Integer)null, viewModelArchiveToolTipLayoutRules);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.viewArchived, isMyOffersSelling, true);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only under 0x10, that is, after invalidateAll. The listener is fixed at
            // construction and needs no update when the model changes.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.viewArchived, mCallback39, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tormero.android.myoffers.MyOffersViewModel viewModel = mViewModel;
        // viewModel.getArchiveButtonClickListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetArchiveButtonClickListener = null;
        // viewModel.getArchiveButtonClickListener() != null
        boolean viewModelGetArchiveButtonClickListenerJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call. With no model or no listener, the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetArchiveButtonClickListener = viewModel.getArchiveButtonClickListener();

            viewModelGetArchiveButtonClickListenerJavaLangObjectNull = (viewModelGetArchiveButtonClickListener) != (null);
            if (viewModelGetArchiveButtonClickListenerJavaLangObjectNull) {




                viewModelGetArchiveButtonClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentTabPosition
        flag 1 (0x2L): viewModel.archiveTooltipDuration
        flag 2 (0x4L): viewModel.archiveTooltipText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.buyingTab
        flag 6 (0x40L): isMyOffersSelling
    flag mapping end*/
}

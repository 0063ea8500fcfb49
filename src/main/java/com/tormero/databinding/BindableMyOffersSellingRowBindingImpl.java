/*
 * Binds one list row to a MyOffersSellingRowBindableData value and routes the row's clicks and
 * long press back to lambdas on that value. setBindableData stores the value, sets dirty bit 0x1
 * and asks the androidx data binding runtime for a rebind, which later runs executeBindings;
 * invalidateAll, called once from the constructor, sets bit 0x4 instead. executeBindings copies
 * each property into locals, derives visibility flags from nulls and zeros, and pushes the results
 * into the views through the binding component's ConstructedBindingAdapters and shared static
 * adapters. The four listener objects are attached only on the 0x4 pass and read mBindableData
 * when fired, so a click uses whatever value is set at that moment.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormero.R;

public class BindableMyOffersSellingRowBindingImpl extends BindableMyOffersSellingRowBinding implements com.tormero.generated.callback.OnClickListener.Listener, com.tormero.generated.callback.Function0.Listener {

    /**
     * No included layouts, so mapBindings resolves only the tagged views plus the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and placed in the last three
        // slots, 16 to 18, of the 19-entry bindings array; slots 0 to 15 are the tagged views that
        // receive values or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title_avatars_and_buttons_container, 16);
        sViewsWithIds.put(R.id.chevron_indicator, 17);
        sViewsWithIds.put(R.id.item_separator, 18);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * The long-press callback uses the Function0 form rather than View.OnClickListener; it carries
     * id 2 and is served by _internalCallbackInvoke, while the three click callbacks carry ids 1,
     * 3 and 4 and are served by _internalCallbackOnClick.
     */
    private final kotlin.jvm.functions.Function0 mCallback34;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point for an already inflated row root: mapBindings walks the view tree once and fills
     * a 19-slot array that the private constructor unpacks.
     */
    public BindableMyOffersSellingRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BindableMyOffersSellingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view mapped to that slot; for example slot 17 is
        // the view with id R.id.chevron_indicator, so it must be an ImageView. Changing the
        // layout's bound views without updating these indices breaks the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (com.tormero.android.views.EngagedBuyerAvatarsView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.tormero.android.views.VisualTagView) bindings[10]
            );
        // Fails at construction when no DataBindingComponent is supplied, because executeBindings
        // calls mBindingComponent.getConstructedBindingAdapters() for the avatar and image views.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the tags mapBindings used to find each bound view; setRootTag then records this
        // binding on the root so a later lookup on the same view can find it.
        this.banner.setTag(null);
        this.engagedBuyersAvatars.setTag(null);
        this.engagedBuyersNoMessages.setTag(null);
        this.image.setTag(null);
        this.itemTitle.setTag(null);
        this.leftButton.setTag(null);
        this.leftButtonContainer.setTag(null);
        this.outerContainer.setTag(null);
        this.promoteTimerText.setTag(null);
        this.promotedLabel.setTag(null);
        this.promotedLabelView.setTag(null);
        this.promotionsIcon.setTag(null);
        this.rightButton.setTag(null);
        this.separator.setTag(null);
        this.viewCount.setTag(null);
        this.visualTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.tormero.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.tormero.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.tormero.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.tormero.generated.callback.Function0(this, 2);
        // Must follow the callback construction, since the 0x4 pass of executeBindings attaches
        // these final callback fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits, including the all-ones start value,
                // are replaced by the full-refresh bit 0x4, which both the 0x5 value mask and the
                // 0x4 listener test in executeBindings accept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this row has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: bindableData, 9: binding
        if (8 == variableId) {
            setBindableData((com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock so that a pass which has already taken the flags is followed by
     * another one; 0x1 alone refreshes view values but does not re-attach listeners.
     */
    public void setBindableData(@Nullable com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under property id 8, the same id setVariable maps to this property.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * reads its adapters from mBindingComponent, not from this field.
     */
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a local field count of 0), so
        // no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step; a setter that runs during the rest of
        // this method sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bindableData
        com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData bindableData = mBindableData;
        // bindableData.bannerBackgroundColor
        int bindableDataBannerBackgroundColor = 0;
        // bindableData.rightButtonText != 0
        boolean bindableDataIsRightButtonVisible = false;
        // bindableData.leftButtonIcon != null
        boolean bindableDataIsPromotionsIconVisible = false;
        // bindableData.promoLabelBackgroundResId
        int bindableDataPromoLabelBackgroundResIdSafeUnbox = 0;
        // bindableData.leftButtonText != 0
        boolean bindableDataIsLeftButtonVisible = false;
        // bindableData.bannerText != null
        boolean bindableDataIsBannerVisible = false;
        // bindableData.viewCount != null
        boolean bindableDataIsViewCountVisible = false;
        // bindableData.leftButtonIcon
        java.lang.Integer bindableDataLeftButtonIcon = null;
        // bindableData.promoLabelText
        java.lang.String bindableDataPromoLabelText = null;
        // bindableData.promosVisible
        boolean bindableDataIsPromotedLabelVisible = false;
        // bindableData.engagedBuyers
        java.util.List<com.tormero.android.binding.BindableViewData> bindableDataEngagedBuyers = null;
        // bindableData.title
        java.lang.String bindableDataTitle = null;
        // bindableData.bannerText
        java.lang.String bindableDataBannerText = null;
        // rounded corners | fit | center crop
        long imageTransformMode = 0L;
        // bindableData.visualTags
        java.util.List<com.tormero.android.dto.VisualTag> bindableDataVisualTags = null;
        // bindableData.promoTimerText
        java.lang.String bindableDataPromoTimerText = null;
        // bindableData.imageUrl
        java.lang.String bindableDataImageUrl = null;
        // bindableData.leftButtonText
        int bindableDataLeftButtonText = 0;
        // bindableData.rightButtonText
        int bindableDataRightButtonText = 0;
        // bindableData.discussionCount == 0
        boolean bindableDataIsEngagedBuyersNoMessagesTextVisible = false;
        // bindableData.leftButtonTooltipText
        java.lang.String bindableDataLeftButtonTooltipText = null;
        // bindableData.viewCount
        java.lang.String bindableDataViewCountTxt = null;
        // bindableData.promoTimerTextColor
        int bindableDataPromoTimerTextColorSafeUnbox = 0;
        // both buttons visible
        boolean bindableDataIsSeparatorVisible = false;

        // 0x5 matches both a new bindableData (0x1) and a full refresh (0x4). When bindableData is
        // null, every property keeps its default here: strings and lists null, ints 0, booleans
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            // The three transform constants are combined by bitwise OR further down into one mode
            // value that loadImageUri receives.
            long transformModeRoundedCorners = com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getROUNDED_CORNERS();
            long transformModeCenterCrop = com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
            long transformModeFit = com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getFIT();
            // bindableData.promoLabelBackgroundResId
            java.lang.Integer bindableDataPromoLabelBackgroundResId = null;
            // bindableData.discussionCount
            java.lang.Integer bindableDataDiscussionCount = null;
            // bindableData.promoTimerTextColor
            java.lang.Integer bindableDataPromoTimerTextColor = null;

                if (bindableData != null) {
                    // read bindableData.visualTags
                    bindableDataVisualTags = bindableData.getVisualTags();
                    // read bindableData.rightButtonText
                    bindableDataRightButtonText = bindableData.getRightButtonText();
                    // read bindableData.promoTimerText
                    bindableDataPromoTimerText = bindableData.getPromoTimerText();
                    // read bindableData.leftButtonIcon
                    bindableDataLeftButtonIcon = bindableData.getLeftButtonIcon();
                    // read bindableData.promoLabelText
                    bindableDataPromoLabelText = bindableData.getPromoLabelText();
                    // read bindableData.imageUrl
                    bindableDataImageUrl = bindableData.getImageUrl();
                    // read bindableData.promosVisible
                    bindableDataIsPromotedLabelVisible = bindableData.getPromosVisible();
                    // read bindableData.engagedBuyers
                    bindableDataEngagedBuyers = bindableData.getEngagedBuyers();
                    // read bindableData.leftButtonTooltipText
                    bindableDataLeftButtonTooltipText = bindableData.getLeftButtonTooltipText();
                    // read bindableData.bannerBackgroundColor
                    bindableDataBannerBackgroundColor = bindableData.getBannerBackgroundColor();
                    // read bindableData.promoLabelBackgroundResId
                    bindableDataPromoLabelBackgroundResId = bindableData.getPromoLabelBackgroundResId();
                    // read bindableData.discussionCount
                    bindableDataDiscussionCount = bindableData.getDiscussionCount();
                    // read bindableData.leftButtonText
                    bindableDataLeftButtonText = bindableData.getLeftButtonText();
                    // read bindableData.promoTimerTextColor
                    bindableDataPromoTimerTextColor = bindableData.getPromoTimerTextColor();
                    // read bindableData.title
                    bindableDataTitle = bindableData.getTitle();
                    // read bindableData.bannerText
                    bindableDataBannerText = bindableData.getBannerText();
                    // read bindableData.viewCount
                    bindableDataViewCountTxt = bindableData.getViewCount();
                }

                // read bindableData.rightButtonText != 0
                bindableDataIsRightButtonVisible = bindableDataRightButtonText != 0;
                // read bindableData.leftButtonIcon != null
                bindableDataIsPromotionsIconVisible = bindableDataLeftButtonIcon != null;
                // read bindableData.promoLabelBackgroundResId
                bindableDataPromoLabelBackgroundResIdSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bindableDataPromoLabelBackgroundResId);
                // read bindableData.discussionCount
                int bindableDataDiscussionCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bindableDataDiscussionCount);
                // read bindableData.leftButtonText != 0
                bindableDataIsLeftButtonVisible = bindableDataLeftButtonText != 0;
                // read bindableData.promoTimerTextColor
                bindableDataPromoTimerTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bindableDataPromoTimerTextColor);
                // read bindableData.bannerText != null
                bindableDataIsBannerVisible = bindableDataBannerText != null;
                // read bindableData.viewCount != null
                bindableDataIsViewCountVisible = bindableDataViewCountTxt != null;
                imageTransformMode = transformModeRoundedCorners | transformModeFit | transformModeCenterCrop;
                if((dirtyFlags & 0x5L) != 0) {
                    if(bindableDataIsLeftButtonVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read bindableData.discussionCount == 0
                bindableDataIsEngagedBuyersNoMessagesTextVisible = bindableDataDiscussionCountSafeUnbox == 0;
        }

        // For example leftButtonText 0 with a nonzero rightButtonText gives false, so the
        // separator is hidden even though the right button shows.
        if ((dirtyFlags & 0x5L) != 0) {
                // separator shows only when both buttons are visible
                bindableDataIsSeparatorVisible = ((bindableDataIsLeftButtonVisible) ? (bindableDataIsRightButtonVisible) : (false));
        }
        // Every value binding is rewritten on each pass matching 0x5, so a null bindableData
        // clears the row: banner, view count and promotions icon are hidden, and because safeUnbox
        // turns a null discussionCount into 0, the no-messages text becomes visible.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.banner, bindableDataBannerText);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.banner, bindableDataBannerBackgroundColor, (java.lang.Integer)null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.banner, bindableDataIsBannerVisible, (java.lang.Boolean)null);
            // Avatars and the main image go through the instance adapters held by the binding
            // component, whose presence the constructor check enforces.
            this.mBindingComponent.getConstructedBindingAdapters().loadBindableViewData(this.engagedBuyersAvatars, bindableDataEngagedBuyers);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.engagedBuyersNoMessages, bindableDataIsEngagedBuyersNoMessagesTextVisible, (java.lang.Boolean)null);
            // No placeholder or error drawable is supplied; both drawable arguments are null.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.image, bindableDataImageUrl, imageTransformMode, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
            TextViewBindingAdapter.setText(this.itemTitle, bindableDataTitle);
            // Button texts are int values; a zero also hides the left button container and the
            // right button through the visibility flags computed above.
            com.tormero.android.binding.TextViewBindingAdaptersKt.handleZeroStringResText(this.leftButton, bindableDataLeftButtonText);
            com.tormero.android.binding.ViewBindingAdaptersKt.tooltipBindingAdapter(this.leftButton, bindableDataLeftButtonTooltipText, (java.lang.Integer)null, (java.lang.Integer)null, (int[])null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.leftButtonContainer, bindableDataIsLeftButtonVisible, (java.lang.Boolean)null);
            TextViewBindingAdapter.setText(this.promoteTimerText, bindableDataPromoTimerText);
            // A null promoTimerTextColor is unboxed to 0, which as an Android color int is fully
            // transparent.
            this.promoteTimerText.setTextColor(bindableDataPromoTimerTextColorSafeUnbox);
            TextViewBindingAdapter.setText(this.promotedLabel, bindableDataPromoLabelText);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.promotedLabel, bindableDataPromoLabelBackgroundResIdSafeUnbox, (java.lang.Integer)null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.promotedLabelView, bindableDataIsPromotedLabelVisible, (java.lang.Boolean)null);
            // The promotions icon is shown whenever leftButtonIcon is non-null, whether or not
            // leftButtonText is zero.
            com.tormero.android.binding.ImageViewBindingAdaptersKt.setImageResource(this.promotionsIcon, bindableDataLeftButtonIcon, (android.graphics.drawable.Drawable)null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.promotionsIcon, bindableDataIsPromotionsIconVisible, (java.lang.Boolean)null);
            com.tormero.android.binding.TextViewBindingAdaptersKt.handleZeroStringResText(this.rightButton, bindableDataRightButtonText);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.rightButton, bindableDataIsRightButtonVisible, (java.lang.Boolean)null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.separator, bindableDataIsSeparatorVisible, (java.lang.Boolean)null);
            TextViewBindingAdapter.setText(this.viewCount, bindableDataViewCountTxt);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.viewCount, bindableDataIsViewCountVisible, (java.lang.Boolean)null);
            // Receives the visualTags list as read, which is null when bindableData is null.
            this.visualTag.showFirstSupportedVisualTag(bindableDataVisualTags);
        }
        // Listeners are attached only on a full refresh (0x4): the callback objects never change,
        // and they read mBindableData when fired, so a new bindableData needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.leftButtonContainer, mCallback35, 0L);
            // The outer container gets both a long-press and a click handler; the long press goes
            // through the Function0 callback with id 2.
            com.tormero.android.binding.ViewBindingAdaptersKt.setLongClickListener(this.outerContainer, mCallback34);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.outerContainer, mCallback33, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.rightButton, mCallback36, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData bindableData = mBindableData;

        // Case 3 runs leftButtonClick, case 4 rightButtonClick and case 1 onItemClick; id 2 never
        // arrives here because it belongs to the long-press Function0. A null bindableData or a
        // null lambda makes the click do nothing.
        switch(sourceId) {
            case 3: {
                    // bindableData != null
                    bindableDataJavaLangObjectNull = (bindableData) != (null);
                if (bindableDataJavaLangObjectNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataLeftButtonClick = bindableData.getLeftButtonClick();
                    if (bindableDataLeftButtonClick != null) {
                        bindableDataLeftButtonClick.invoke();
                    }
                }
                break;
            }
            case 4: {
                    // bindableData != null
                    bindableDataJavaLangObjectNull = (bindableData) != (null);
                if (bindableDataJavaLangObjectNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataRightButtonClick = bindableData.getRightButtonClick();
                    if (bindableDataRightButtonClick != null) {
                        bindableDataRightButtonClick.invoke();
                    }
                }
                break;
            }
            case 1: {
                    // bindableData != null
                    bindableDataJavaLangObjectNull = (bindableData) != (null);
                if (bindableDataJavaLangObjectNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataOnItemClick = bindableData.getOnItemClick();
                    if (bindableDataOnItemClick != null) {
                        bindableDataOnItemClick.invoke();
                    }
                }
                break;
            }
        }
    }
    /**
     * Serves the long press only; sourceId is not checked because id 2 is the one Function0
     * callback in this binding, and onItemLongClick runs only when both the value and the lambda
     * are non-null.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // bindableData
        com.tormero.android.myoffers.bindabledata.MyOffersSellingRowBindableData bindableData = mBindableData;
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;

        // bindableData != null
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {
            kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataOnItemLongClick = bindableData.getOnItemLongClick();
            if (bindableDataOnItemLongClick != null) {
                bindableDataOnItemLongClick.invoke();
            }
        }
        // The result is null whether or not the lambda ran.
        return null;
    }
}

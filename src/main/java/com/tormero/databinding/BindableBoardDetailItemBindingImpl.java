/*
 * Binds the board detail item card. It shows a banner with its own background and visibility, and
 * an item image sized by a ratio. A contributor row holds an HTML-formatted name and a circular
 * profile picture, and a tap on the card runs the data's item-click callback. setBindableData
 * raises bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings snapshots
 * and clears the bits under the lock. Any of bits 0x2 or 0x4 refreshes every view, and 0x4 alone
 * re-attaches the card's click listener. A click reads mBindableData when it happens.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;

/**
 * Implements the click-callback listener so mCallback37 can route card taps back to this instance.
 */
public class BindableBoardDetailItemBindingImpl extends BindableBoardDetailItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts and no views that have only an id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Container of the contributor row, shown or hidden as one unit from contributorInfoVisible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Built once in the constructor with source id 1 and attached to the card on full passes.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback37;

    public BindableBoardDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the CardView root, 1 the item image, 2 the banner, 3 the
        // contributor row, 4 the profile picture and 5 the contributor name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindableBoardDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.tormero.android.views.DynamicHeightImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Fails at construction if the binding component offers no ConstructedBindingAdapters,
        // since both image loads go through it.
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // Clears the tags that mapBindings used to locate each view, now that direct references
        // are held.
        this.banner.setTag(null);
        this.contributor.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.profilePicture.setTag(null);
        // Stores this binding on the root view, so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback37 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which attaches the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4, which lies inside both the 0x4 and 0x6 masks, so
                // the next pass redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, which no setter here raises.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters; an unknown id returns false so the caller knows the layout
        // lacks that variable.
        if (5 == variableId) {
            setConstructedBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else if (8 == variableId) {
            setBindableData((com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConstructedBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters ConstructedBinding) {
        // Only stores the reference: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads the field.
        this.mConstructedBinding = ConstructedBinding;
    }
    public void setBindableData(@Nullable com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Example: on an item that is already bound, flags become 0x2; 0x2 & 0x6 is nonzero,
            // so all views refresh, while 0x2 & 0x4 is zero, so the click listener is not
            // re-attached.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so field changes never schedule a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised by a setter during this pass lead
            // to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataItemImage = null;
        int bindableDataBannerBackgroundColorResId = 0;
        android.text.Spanned bindableDataContributorNameFormattedJavaLangStringAndroidTextHtmlFromHtmlBindableDataContributorNameFormattedInt0 = null;
        android.graphics.drawable.Drawable bindableDataItemPlaceholder = null;
        java.lang.String bindableDataContributorNameFormatted = null;
        boolean bindableDataContributorInfoVisible = false;
        java.lang.Double bindableDataItemImageRatio = null;
        com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData bindableData = mBindableData;
        java.lang.String bindableDataContributorIcon = null;
        java.lang.String bindableDataBannerText = null;
        java.lang.Long bindableDataTransform = null;
        android.graphics.drawable.Drawable profilePictureAndroidDrawableLightGreyCircle = null;
        boolean bindableDataBannerTextUtilsIsEmptyAndroidTextHtmlFromHtmlBindableDataContributorNameFormattedInt0 = false;

        // Computes all inputs on a data change or a full pass; with null data, strings and the
        // ratio stay null, the colour id stays 0 and contributorInfoVisible stays false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read @drawable/light_grey_circle
                profilePictureAndroidDrawableLightGreyCircle = getDrawableFromResource(profilePicture, R.drawable.light_grey_circle);
                // read ((com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE()))
                bindableDataTransform = (com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE());


                if (bindableData != null) {
                    // read bindableData.itemImage
                    bindableDataItemImage = bindableData.getItemImage();
                    // read bindableData.bannerBackgroundColorResId
                    bindableDataBannerBackgroundColorResId = bindableData.getBannerBackgroundColorResId();
                    // read bindableData.itemPlaceholder
                    bindableDataItemPlaceholder = bindableData.getItemPlaceholder();
                    // read bindableData.contributorNameFormatted
                    bindableDataContributorNameFormatted = bindableData.getContributorNameFormatted();
                    // read bindableData.contributorInfoVisible
                    bindableDataContributorInfoVisible = bindableData.getContributorInfoVisible();
                    // read bindableData.itemImageRatio
                    bindableDataItemImageRatio = bindableData.getItemImageRatio();
                    // read bindableData.contributorIcon
                    bindableDataContributorIcon = bindableData.getContributorIcon();
                    // read bindableData.bannerText
                    bindableDataBannerText = bindableData.getBannerText();
                }


                // read android.text.Html.fromHtml(bindableData.contributorNameFormatted)
                bindableDataContributorNameFormattedJavaLangStringAndroidTextHtmlFromHtmlBindableDataContributorNameFormattedInt0 = android.text.Html.fromHtml(bindableDataContributorNameFormatted);
                // read !(com.tormero.android.binding.DataBindingUtils.isNullOrEmpty(bindableData.bannerText))
                bindableDataBannerTextUtilsIsEmptyAndroidTextHtmlFromHtmlBindableDataContributorNameFormattedInt0 = !(com.tormero.android.binding.DataBindingUtils.isNullOrEmpty(bindableDataBannerText));
        }
        // The card's click listener is attached only on full passes, since mCallback37 never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback37, 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Writes the banner text even when the banner is about to be hidden; visibility is
            // applied separately two calls later.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.banner, bindableDataBannerText);
            // Passes the data's colour resource id for the banner, and 0 when there is no data.
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.banner, bindableDataBannerBackgroundColorResId, (java.lang.Integer) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.banner, (bindableDataBannerTextUtilsIsEmptyAndroidTextHtmlFromHtmlBindableDataContributorNameFormattedInt0), (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contributor, bindableDataContributorNameFormattedJavaLangStringAndroidTextHtmlFromHtmlBindableDataContributorNameFormattedInt0);
            // Applies the item image's ratio before its image load is started on the same view.
            com.tormero.android.binding.ImageViewBindingAdaptersKt.setRatio(this.itemImage, bindableDataItemImageRatio);
            // The item image gets the data's own placeholder and no transform, unlike the profile
            // picture below.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.itemImage, bindableDataItemImage, (java.lang.Long) null, bindableDataItemPlaceholder, (android.graphics.drawable.Drawable)null);
            // Shows or hides the whole contributor row; with null data it is hidden.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.mboundView3, bindableDataContributorInfoVisible, (java.lang.Boolean) null);
            // Loads the contributor icon with the circle transform and the grey circle
            // placeholder.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.profilePicture, bindableDataContributorIcon, bindableDataTransform, profilePictureAndroidDrawableLightGreyCircle, (android.graphics.drawable.Drawable)null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindableData.getItemClickListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataItemClickListener = null;
        // bindableData
        com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData bindableData = mBindableData;
        // bindableData.getItemClickListener() != null
        boolean bindableDataItemClickListenerJavaLangObjectNull = false;
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;



        // Reads the data at tap time, so a tap after setBindableData but before the rebind already
        // uses the new callback.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {



            bindableDataItemClickListener = bindableData.getItemClickListener();

            bindableDataItemClickListenerJavaLangObjectNull = (bindableDataItemClickListener) != (null);
            if (bindableDataItemClickListenerJavaLangObjectNull) {


                // Invoked only when both the data and its item-click listener are non-null;
                // otherwise the tap does nothing.
                bindableDataItemClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constructedBinding
        flag 1 (0x2L): bindableData
        flag 2 (0x4L): null
    flag mapping end*/
}

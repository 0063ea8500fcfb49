/*
 * Binds one ItemRowBindableData to a row made of a RelativeLayout root, a banner text, a banner
 * background and a dynamic-height image. setBindableData and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * then pushes the banner text, image URL, ratio and background drawable into the views. A click on
 * the image goes through clickCallback to _internalCallbackOnClick, which reads the current data
 * at click time and runs its item-selected function. The binding component must supply
 * ConstructedBindingAdapters, because image loading goes through it.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

public class BindableItemRowBindingImpl extends BindableItemRowBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only item_price is located by id. mapBindings puts it in slot 4 of the five-slot array
        // that the private constructor unpacks.
        sViewsWithIds.put(R.id.item_price, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bit 0x1 marks a new bindableData and bit 0x2 marks a full invalidation. The all-ones start
     * value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindableItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BindableItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.tormero.android.views.DynamicHeightImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Fails here when no component was passed, rather than later when executeBindings calls
        // getConstructedBindingAdapters on mBindingComponent.
        this.ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.banner.setTag(null);
        this.bannerBackground.setTag(null);
        this.imageView1.setTag(null);
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Once the views are captured their tags are reset to null, and setRootTag ties the root
        // view to this binding.
        setRootTag(root);
        // listeners
        clickCallback = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Leaves 0x2 set, so the first executeBindings pass writes every view and attaches
        // clickCallback to the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A pending 0x1 becomes 0x2, which still passes both
                // the 0x3 and the 0x2 checks in executeBindings, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The read happens under the same lock that
            // setBindableData and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 8 is the id of the bindableData variable
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.ItemRowBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.ItemRowBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks hear of the change before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setBindableData call
            // arriving during this pass sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer bindableDataBannerText = null;
        java.lang.String bindableDataImageUrl = null;
        java.lang.Double bindableDataRatio = null;
        android.graphics.drawable.Drawable bindableDataBackgroundDrawable = null;
        boolean bindableDataBannerTextNotNull = false;
        int boxBindableDataBannerText = 0;
        com.tormero.android.adapters.bindabledata.ItemRowBindableData bindableData = mBindableData;

        // Example: after setBindableData alone, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the
        // values are re-read here, but 0x1 & 0x2 is zero, so the click listener below is not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value stays null, false or 0, so the views are reset
                // instead of keeping the previous item's content.
                if (bindableData != null) {
                    // read bindableData.bannerText
                    bindableDataBannerText = bindableData.getBannerText();
                    // read bindableData.imageUrl
                    bindableDataImageUrl = bindableData.getImageUrl();
                    // read bindableData.ratio
                    bindableDataRatio = bindableData.getRatio();
                    // read bindableData.backgroundDrawable
                    bindableDataBackgroundDrawable = bindableData.getBackgroundDrawable();
                }


                // read bindableData.bannerText != null
                bindableDataBannerTextNotNull = (bindableDataBannerText) != (null);
                // read safeUnbox(bindableData.bannerText)
                boxBindableDataBannerText = androidx.databinding.ViewDataBinding.safeUnbox(bindableDataBannerText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turned a null banner text into 0, so handleZeroStringResText receives 0
            // whenever no banner is set.
            com.tormero.android.binding.TextViewBindingAdaptersKt.handleZeroStringResText(this.banner, boxBindableDataBannerText);
            // The banner and its background share one flag, which is true only when getBannerText
            // returned non-null.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.banner, bindableDataBannerTextNotNull, (java.lang.Boolean) null);
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.bannerBackground, bindableDataBannerTextNotNull, (java.lang.Boolean) null);
            com.tormero.android.binding.ImageViewBindingAdaptersKt.setRatio(this.imageView1, bindableDataRatio);

            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.imageView1, bindableDataImageUrl, null, bindableDataBackgroundDrawable, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, because clickCallback never changes after construction.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.imageView1, this.clickCallback, 0L);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.adapters.bindabledata.ItemRowBindableData bindableData = mBindableData;
        // bindableData.itemSelectedListener
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataItemSelectedListener = null;
        // bindableData.itemSelectedListener != null
        boolean bindableDataItemSelectedListenerJavaLangObjectNull = false;



        // The data is read at click time, not at bind time, so clicks follow the latest
        // setBindableData. Null data or a null item-selected function makes the click do nothing.
        // Neither sourceId nor the clicked view is consulted.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {


            bindableDataItemSelectedListener = bindableData.getItemSelectedListener();

            bindableDataItemSelectedListenerJavaLangObjectNull = (bindableDataItemSelectedListener) != (null);
            if (bindableDataItemSelectedListenerJavaLangObjectNull) {


                bindableDataItemSelectedListener.invoke();
            }
        }
    }
}

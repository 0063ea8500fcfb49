/*
 * Binds a MyOffersBuyingBindableData to a ConstraintLayout item holding a banner and a
 * dynamic-height image. setBindableData and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then writes banner text,
 * banner colour, visibility, image ratio and image URL with placeholder. Clicks and long clicks on
 * the root go through clickCallback and longClickCallback into the two callback methods, which
 * read the current data and call its onItemClick or onItemLongClick function. The binding
 * component must provide ConstructedBindingAdapters for image loading.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BindableMyOffersBuyingItemBindingImpl extends BindableMyOffersBuyingItemBinding implements com.tormero.generated.callback.Function0.Listener, com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0<kotlin.Unit> longClickCallback;
    /**
     * Created once in the constructor and attached to the root only on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindableMyOffersBuyingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindableMyOffersBuyingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.tormero.android.views.DynamicHeightImageView) bindings[1]
            );
        // Fails at construction when no component was passed, before executeBindings needs
        // getConstructedBindingAdapters.
        this.ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.banner.setTag(null);
        this.image.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        longClickCallback = new com.tormero.generated.callback.Function0(this, 2);
        // Source ids 2 and 1 come back to the callbacks below as sourceId; neither callback
        // branches on it.
        clickCallback = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Leaves 0x2 set so the first pass writes every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2, which still triggers both the data and the
                // listener blocks.
                mDirtyFlags = 0x2L;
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
        // Only variable id 8 is accepted; other ids return false, and a wrong type fails at the
        // cast.
        boolean variableSet = true;
        // 8 is the id of the bindableData variable
        if (8 == variableId) {
            setBindableData((com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full invalidation is not downgraded to a data-only
            // update.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear happen together, so a setBindableData call during this pass sets
            // a new bit and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.Double bindableDataHeightRatio = null;
        int bindableDataBannerBackgroundColor = 0;
        java.lang.String bindableDataBannerText = null;
        boolean bindableDataBannerTextNotNull = false;
        java.lang.String bindableDataImageUrl = null;
        android.graphics.drawable.Drawable bindableDataPlaceHolder = null;
        com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData bindableData = mBindableData;

        // Example: dirtyFlags 0x1 passes this check, because 0x1 & 0x3 is 1, but fails the 0x2
        // check below, so only data views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the text, URL, ratio and placeholder stay null and the colour
                // stays 0, which clears the previous item's content.
                if (bindableData != null) {
                    // read bindableData.heightRatio
                    bindableDataHeightRatio = bindableData.getHeightRatio();
                    // read bindableData.bannerBackgroundColor
                    bindableDataBannerBackgroundColor = bindableData.getBannerBackgroundColor();
                    // read bindableData.bannerText
                    bindableDataBannerText = bindableData.getBannerText();
                    // read bindableData.imageUrl
                    bindableDataImageUrl = bindableData.getImageUrl();
                    // read bindableData.placeHolder
                    bindableDataPlaceHolder = bindableData.getPlaceHolder();
                }


                // read bindableData.bannerText != null
                bindableDataBannerTextNotNull = (bindableDataBannerText) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.banner, bindableDataBannerText);
            // The banner receives the getBannerBackgroundColor value, or 0 when data is null.
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.banner, bindableDataBannerBackgroundColor, (java.lang.Integer) null);
            // true only when getBannerText returned non-null.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.banner, bindableDataBannerTextNotNull, (java.lang.Boolean) null);
            com.tormero.android.binding.ImageViewBindingAdaptersKt.setRatio(this.image, bindableDataHeightRatio);

            // The placeholder drawable comes from the data, so each item can choose its own.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.image, bindableDataImageUrl, null, bindableDataPlaceHolder, null);
        }
        // Example: after invalidateAll dirtyFlags is 0x2; 0x2 & 0x2 is nonzero, so both listeners
        // are attached.
        if ((dirtyFlags & 0x2L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setLongClickListener(this.rootContainer, this.longClickCallback);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.rootContainer, this.clickCallback, 0L);
        }
    }
    // Listener Stub Implementations
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // bindableData.onItemLongClick
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataOnItemLongClick = null;
        // bindableData.onItemLongClick != null
        boolean bindableDataOnItemLongClickJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData bindableData = mBindableData;
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;


        // bindableData != null
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        // The long-click function is read when the long click happens; null data or a null
        // function makes the callback do nothing.
        if (bindableDataJavaLangObjectNull) {


            // bindableData.onItemLongClick
            bindableDataOnItemLongClick = bindableData.getOnItemLongClick();

            // bindableData.onItemLongClick != null
            bindableDataOnItemLongClickJavaLangObjectNull = (bindableDataOnItemLongClick) != (null);
            if (bindableDataOnItemLongClickJavaLangObjectNull) {


                bindableDataOnItemLongClick.invoke();
            }
        }
        // The declared return type is kotlin.Unit, and null is returned in every case.
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData
        com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData bindableData = mBindableData;
        // bindableData.onItemClick
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataOnItemClick = null;
        // bindableData.onItemClick != null
        boolean bindableDataOnItemClickJavaLangObjectNull = false;



        // Same pattern for a plain click: the current data's onItemClick runs only when both the
        // data and the function are non-null.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {


            bindableDataOnItemClick = bindableData.getOnItemClick();

            bindableDataOnItemClickJavaLangObjectNull = (bindableDataOnItemClick) != (null);
            if (bindableDataOnItemClickJavaLangObjectNull) {


                bindableDataOnItemClick.invoke();
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

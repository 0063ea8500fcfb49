/*
 * Fills a connections banner from a ConnectionsBannerBindableData. It sets the label text and up
 * to three icons loaded from strings, each shown only when its string is non-null. A chevron is
 * shown only when an action path is present. Images are loaded through the
 * ConstructedBindingAdapters held by the binding component, so construction checks that this
 * component exists. Dirty bits decide what executeBindings touches: bit 1 for new data, and bit 4
 * for full invalidation, which also attaches the root click listener. A click reads the current
 * data and runs its user action function when both exist.
 */
package com.tormero.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.ConnectionsBannerBindableData;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.binding.ViewBindingAdaptersKt;

public class BindableConnectionsBannerBindingImpl extends BindableConnectionsBannerBinding implements com.tormero.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon frame is found by id, into slot 6. Slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.banner_tile_icons, 6);
    }

    public BindableConnectionsBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root RelativeLayout, 1 to 5 are the tagged views,
        // and 6 is the frame registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BindableConnectionsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Fails here, at construction, when the component is missing. Otherwise the failure would
        // come later in executeBindings, which calls the component for every icon.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.bannerDescription.setTag(null);
        this.chevron.setTag(null);
        // The root has no public field in the base class, so it is kept here as the target of the
        // click listener.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.tertiaryIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.tormero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 replaces the field's initial -1 and falls inside both masks in
            // executeBindings. 4 & 5 = 4 rebinds the data views, and 4 & 4 attaches the click
            // listener.
            mDirtyFlags = 4L;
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
        // Id 8 goes to the data setter and id 9 to the adapters setter. Any other id returns
        // false.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.ConnectionsBannerBindableData) variable);
        }
        else if (9 == variableId) {
            setBinding((com.tormero.android.binding.ConstructedBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.ConnectionsBannerBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Bit 1 falls in mask 5 but not in mask 4. A data change therefore refreshes the text,
            // icons and visibility without reattaching the listener.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // Only stores the field. The image loads in executeBindings go through mBindingComponent,
        // not this value.
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so bits set by a setter during this pass
        // trigger a later pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectionsBannerBindableData bindableData = mBindableData;
        java.lang.String bindableDataSecondaryIcon = null;
        java.lang.String bindableDataTertiaryIcon = null;
        java.lang.String bindableDataActionPath = null;
        java.lang.String bindableDataLabel = null;
        java.lang.String bindableDataPrimaryIcon = null;
        boolean bindableDataPrimaryIconIsNotNull = false;
        boolean bindableDataSecondaryIconIsNotNull = false;
        boolean bindableDataTertiaryIconIsNotNull = false;
        boolean bindableDataActionPathIsNotNull = false;
        long iconTransformMode = 0L;

        // The three transform constants are read on every data pass and OR-ed into one value,
        // which is passed to all three image loads.
        if ((dirtyFlags & 0x5L) != 0) {
            // read CIRCLE
            long longmTransformModeCIRCLE = ConstructedBindingAdapters.TransformMode.getCIRCLE();
            // read CENTER_CROP
            long longmTransformModeCENTER_CROP = ConstructedBindingAdapters.TransformMode.getCENTER_CROP();
            // read FIT
            long longmTransformModeFIT = ConstructedBindingAdapters.TransformMode.getFIT();

            // With null data every string stays null. The label is cleared, every icon and the
            // chevron are hidden, and each loadImageUri call receives null.
            if (bindableData != null) {
                // read bindableData.secondaryIcon
                bindableDataSecondaryIcon = bindableData.getSecondaryIcon();
                // read bindableData.tertiaryIcon
                bindableDataTertiaryIcon = bindableData.getTertiaryIcon();
                // read bindableData.actionPath
                bindableDataActionPath = bindableData.getActionPath();
                // read bindableData.label
                bindableDataLabel = bindableData.getLabel();
                // read bindableData.primaryIcon
                bindableDataPrimaryIcon = bindableData.getPrimaryIcon();
            }

            // Each icon's visibility depends only on whether its string is non-null, so an empty
            // string still counts as present.
            bindableDataSecondaryIconIsNotNull = bindableDataSecondaryIcon != null;
            bindableDataTertiaryIconIsNotNull = bindableDataTertiaryIcon != null;
            // The chevron is visible exactly when an action path is set, whatever its content.
            bindableDataActionPathIsNotNull = bindableDataActionPath != null;
            bindableDataPrimaryIconIsNotNull = bindableDataPrimaryIcon != null;
            // all icons share the same combined transform
            iconTransformMode = longmTransformModeCIRCLE | longmTransformModeFIT | longmTransformModeCENTER_CROP;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.bannerDescription, bindableDataLabel);
            ViewBindingAdaptersKt.visibility(this.chevron, bindableDataActionPathIsNotNull, (Boolean) null);
            // Each image is loaded before its visibility is set, with null passed for both
            // drawable arguments.
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.primaryIcon, bindableDataPrimaryIcon, iconTransformMode, (Drawable) null, (Drawable) null);
            ViewBindingAdaptersKt.visibility(this.primaryIcon, bindableDataPrimaryIconIsNotNull, (Boolean) null);
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.secondaryIcon, bindableDataSecondaryIcon, iconTransformMode, (Drawable) null, (Drawable) null);
            ViewBindingAdaptersKt.visibility(this.secondaryIcon, bindableDataSecondaryIconIsNotNull, (Boolean) null);
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.tertiaryIcon, bindableDataTertiaryIcon, iconTransformMode, (Drawable) null, (Drawable) null);
            ViewBindingAdaptersKt.visibility(this.tertiaryIcon, bindableDataTertiaryIconIsNotNull, (Boolean) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is fixed, so it is attached only when bit 4 is set.
            ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback6, 0L);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindableData
        com.tormero.android.adapters.bindabledata.ConnectionsBannerBindableData bindableData = mBindableData;
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData.userActionListener
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataUserActionListener = null;
        // bindableData.userActionListener != null
        boolean bindableDataUserActionListenerJavaLangObjectNull = false;



        // Nothing happens when no data is set or the data has no listener. sourceId is not checked
        // because only callback 1 is created.
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {


            bindableDataUserActionListener = bindableData.getUserActionListener();

            bindableDataUserActionListenerJavaLangObjectNull = (bindableDataUserActionListener) != (null);
            if (bindableDataUserActionListenerJavaLangObjectNull) {


                bindableDataUserActionListener.invoke();
            }
        }
    }
}

/*
 * Fills a user badge: the icon address goes to the ImageView through the binding component's
 * loadImageUri with a circle transform and a resource drawable, and the label goes to the
 * TextView. Three dirty bits exist: 0x1 for the data, 0x2 for the binding variable and 0x4 for
 * full invalidation. executeBindings snapshots and clears the mask under the instance lock, then
 * redraws both views when 0x1 or 0x4 is set. A DataBindingComponent with
 * ConstructedBindingAdapters is required from construction on.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;

public class BindableUserIdentityBadgeBindingImpl extends BindableUserIdentityBadgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BindableUserIdentityBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root LinearLayout at 0, the icon ImageView at 1 and the label
        // TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindableUserIdentityBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Rejects a missing component here, because executeBindings calls
        // mBindingComponent.getConstructedBindingAdapters().
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.badgeIcon.setTag(null);
        this.badgeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation uses 0x4 here, because 0x2 belongs to the binding variable.
                mDirtyFlags = 0x4L;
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
        // Id 8 selects the data object and id 9 the adapters reference; any other id returns
        // false.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.UserBadgeBindableData) variable);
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
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.UserBadgeBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // ORs in the data bit, so a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so this call
        // alone never triggers executeBindings.
        this.mBinding = Binding;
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
            // Cleared under the lock, so bits set during this pass stay pending for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataIcon = null;
        java.lang.Long baseBindingComponentTransformMode = null;
        java.lang.String bindableDataLabel = null;
        android.graphics.drawable.Drawable baseBindingComponentGetDrawableFromResourceBadgeIconAndroidRDrawableDefaultPlaceholderLoadingIcon = null;
        int androidRDrawableDefaultPlaceholderLoadingIcon = 0;
        com.tormero.android.adapters.bindabledata.UserBadgeBindableData bindableData = mBindableData;

        // Mask 0x5 covers the data and invalidation bits but not 0x2: a snapshot of 0x2 alone
        // writes nothing, while 0x1 or 0x4 redraws both views.
        if ((dirtyFlags & 0x5L) != 0) {



                // read com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.CIRCLE
                baseBindingComponentTransformMode = com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE();
                // Null data leaves the icon and label null, but the transform mode and drawable
                // are still resolved.
                if (bindableData != null) {
                    // read bindableData.icon
                    bindableDataIcon = bindableData.getIcon();
                    // read bindableData.label
                    bindableDataLabel = bindableData.getLabel();
                }


                // read R.drawable.default_placeholder_loading_icon
                androidRDrawableDefaultPlaceholderLoadingIcon = R.drawable.default_placeholder_loading_icon;
                // read getDrawableFromResource(badgeIcon, R.drawable.default_placeholder_loading_icon)
                baseBindingComponentGetDrawableFromResourceBadgeIconAndroidRDrawableDefaultPlaceholderLoadingIcon = getDrawableFromResource(this.badgeIcon, androidRDrawableDefaultPlaceholderLoadingIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the icon address, the CIRCLE transform Long, the drawable resolved from
            // R.drawable.default_placeholder_loading_icon through the icon view, and null for the
            // last drawable.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.badgeIcon, bindableDataIcon, baseBindingComponentTransformMode, baseBindingComponentGetDrawableFromResourceBadgeIconAndroidRDrawableDefaultPlaceholderLoadingIcon, (android.graphics.drawable.Drawable) null);
            // The label is written in the same pass, so icon and text always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, bindableDataLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): binding
        flag 2 (0x4L): null
    flag mapping end*/
}

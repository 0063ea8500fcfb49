/*
 * Binds a UserBadgeIconBindableData object to one ImageView, loading its icon string as a
 * circle-transformed image with a loading placeholder. Setting the data sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object's lock, and
 * it calls the image adapter when the data bit or the full-invalidate bit is set. The adapter is
 * fetched from the binding component, so a component that supplies ConstructedBindingAdapters must
 * be given at construction.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.R;

public class BindableUserIdentityBadgeIconOnlyBindingImpl extends BindableUserIdentityBadgeIconOnlyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BindableUserIdentityBadgeIconOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the root into the bindings array; with sIncludes and
        // sViewsWithIds both null, index 0 holds the badge icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BindableUserIdentityBadgeIconOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        // Setting only bit 0x4 makes the first executeBindings load the image even before any data
        // is set, in which case the icon passed on is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 matches the id given to notifyPropertyChanged in setBindableData; any unmatched id
        // returns false so the caller knows the variable is not part of this layout.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.UserBadgeIconBindableData) variable);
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
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.UserBadgeIconBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Bit 0x1 marks the data as changed; together with 0x4 it makes up the 0x5 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters Binding) {
        this.mBinding = Binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataIcon = null;
        long transformCIRCLE = 0;
        com.tormero.android.adapters.bindabledata.UserBadgeIconBindableData bindableData = mBindableData;

        // For example, after setBindableData the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // transform value and the icon are read and the image is loaded. A null bindableData
        // leaves the icon null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x5L) != 0) {



                transformCIRCLE = com.tormero.android.binding.ConstructedBindingAdapters.TransformMode.getCIRCLE();
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (bindableData != null) {
                    // read bindableData.icon
                    bindableDataIcon = bindableData.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.badgeIcon, bindableDataIcon, transformCIRCLE, getDrawableFromResource(badgeIcon, R.drawable.default_placeholder_loading_icon), (android.graphics.drawable.Drawable) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows one TormeroPromoFeatureAvailability in the promo row: its icon on featureAvailability, and
 * its description and text color on featureText. setBindableData and invalidateAll set dirty bits
 * and request a rebind. executeBindings then takes the bits under the lock and, when bit 0x1 or
 * 0x2 is set, rewrites both views. No observer is registered on the data object, so later changes
 * inside it appear only after the value is set again or the binding is invalidated.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowPromoFeatureBindedBindingImpl extends RowPromoFeatureBindedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPromoFeatureBindedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 3 bound views: the root ConstraintLayout at index 0, the image at 1
        // and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowPromoFeatureBindedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 reserves no observer slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.featureAvailability.setTag(null);
        this.featureText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags, set once super returned, is replaced by 0x2
        // here, so the first pass writes defaults even before any data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 8 is the id setBindableData also passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, and a non-null object of another type makes the cast throw
        // ClassCastException.
        if (8 == variableId) {
            setBindableData((com.tormero.android.sellfaster.datatype.TormeroPromoFeatureAvailability) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.sellfaster.datatype.TormeroPromoFeatureAvailability BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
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
            // Taking and clearing the bits in one locked step means a set during binding raises
            // fresh bits and earns its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataDescription = null;
        com.tormero.android.sellfaster.datatype.TormeroPromoFeatureAvailability bindableData = mBindableData;
        int bindableDataIcon = 0;
        int bindableDataTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults are applied: icon 0, description null and color 0,
                // which setTextColor treats as fully transparent.
                if (bindableData != null) {
                    // read bindableData.description
                    bindableDataDescription = bindableData.getDescription();
                    // read bindableData.icon
                    bindableDataIcon = bindableData.getIcon();
                    // read bindableData.textColor
                    bindableDataTextColor = bindableData.getTextColor();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tormero.android.binding.ImageViewBindingAdaptersKt.setImageResource(this.featureAvailability, bindableDataIcon, null);
            this.featureText.setTextColor(bindableDataTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureText, bindableDataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

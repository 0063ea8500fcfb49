/*
 * Applies a TextFieldBindableData to one TextView by setting its style, text and end margin.
 * setBindableData and invalidateAll record bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the instance lock, reads the three values
 * from the data object and hands them to the style, text and margin adapters. Either bit leads to
 * the same full update of all three properties.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BindableTextFieldBindingImpl extends BindableTextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public BindableTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view, the root TextView, into bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BindableTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the marker tag that the layout placed on the view for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the adapters run even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with just the invalidation bit.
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
        // Only id 8 is handled; other ids return false.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.TextFieldBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.TextFieldBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // ORs in the data bit, so a pending invalidation bit survives.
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
            // Reset inside the lock, so bits set by a setter during this pass stay pending for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer bindableDataStyle = null;
        java.lang.Integer bindableDataEndMargin = null;
        java.lang.String bindableDataText = null;
        int androidxDatabindingViewDataBindingSafeUnboxBindableDataStyle = 0;
        com.tormero.android.adapters.bindabledata.TextFieldBindableData bindableData = mBindableData;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, style, end margin and text all stay null.
                if (bindableData != null) {
                    // read bindableData.style
                    bindableDataStyle = bindableData.getStyle();
                    // read bindableData.endMargin
                    bindableDataEndMargin = bindableData.getEndMargin();
                    // read bindableData.text
                    bindableDataText = bindableData.getText();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bindableData.style)
                androidxDatabindingViewDataBindingSafeUnboxBindableDataStyle = androidx.databinding.ViewDataBinding.safeUnbox(bindableDataStyle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tormero.android.binding.TextViewBindingAdaptersKt.setStyle(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxBindableDataStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, bindableDataText);
            // The end margin goes to the adapter as the boxed Integer, null included.
            com.tormero.android.binding.ViewBindingAdaptersKt.setEndMarginInt(this.mboundView0, bindableDataEndMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding that shows one date and its hours. Setting the data marks dirty bit 0x1 and
 * requests a rebind. executeBindings then copies the data's date and hours strings into two
 * TextViews that only this class holds. Bit 0x2 marks the full invalidation set at construction,
 * and either bit refreshes both texts. There are no listeners and no observed fields, so a new
 * value appears only after setBindableData or invalidateAll marks a bit.
 */
package com.tormero.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BindableBusinessHoursBindingImpl extends BindableBusinessHoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mDateText;
    @NonNull
    private final TextView mHoursText;

    public BindableBusinessHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the container at index 0, which is also the root, the date text
        // at 1 and the hours text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindableBusinessHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // The two text views are private, so callers change their text only through the bound
        // data.
        this.mDateText = (android.widget.TextView) bindings[1];
        this.mDateText.setTag(null);
        this.mHoursText = (android.widget.TextView) bindings[2];
        this.mHoursText.setTag(null);
        this.openingHoursContainer.setTag(null);
        setRootTag(root);
        // Starts with mask 0x2, so the first pass runs and sets both texts, to null if no data is
        // set yet.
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
        // Only id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.BusinessHoursBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.BusinessHoursBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 8, the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock lets a bit set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormero.android.adapters.bindabledata.BusinessHoursBindableData bindableData = mBindableData;
        java.lang.String bindableDataHours = null;
        java.lang.String bindableDataDate = null;

        // Example: a mask of 0x1 from a data change gives 0x1 & 0x3 = 0x1, which is non-zero, so
        // both texts refresh; a mask of 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data object leaves both strings null, which clears both TextViews.
                if (bindableData != null) {
                    // read bindableData.hours
                    bindableDataHours = bindableData.getHours();
                    // read bindableData.date
                    bindableDataDate = bindableData.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, bindableDataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHoursText, bindableDataHours);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

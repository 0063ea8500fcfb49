/*
 * Concrete binding for the loading layout. It captures the root RelativeLayout and the ProgressBar
 * and keeps the dirty-flag bookkeeping that ViewDataBinding relies on. invalidateAll sets a bit
 * and requests a rebind, while executeBindings only takes and clears the bits, so a rebind changes
 * no view. setVariable accepts id 8 and stores the LoadingBindableData.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

public class BindableLoadingViewBindingImpl extends BindableLoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // loadingPanel is found by id into slot 1, and slot 0 holds the root element; together
        // they fill the two slots mapBindings is asked for.
        sViewsWithIds.put(R.id.loadingPanel, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindableLoadingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BindableLoadingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.element.setTag(null);
        // setRootTag ties the root view to this binding after the element's tag is reset.
        setRootTag(root);
        // Leaves 0x2 set, so hasPendingBindings reports true until the first executeBindings.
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
            // Any nonzero bit, including the 0x2 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 8, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 8 is the id of the bindableData variable
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.LoadingBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.LoadingBindableData BindableData) {
        this.mBindableData = BindableData;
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
            // Clearing the bits is all this pass does; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds an EmptyWithProfileIconBindableData to this layout by copying its text into
 * emptyStateText. setBindableData and invalidateAll each set a bit in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, and if either bit
 * was set it reads the text and pushes it into the view. The icon frame is located by id only and
 * has no expression, so nothing here ever updates it.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

public class BindableEmptyWithProfileIconBindingImpl extends BindableEmptyWithProfileIconBinding  {

    /**
     * No other binding layouts are included, so mapBindings has no included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that mapBindings finds by resource id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no expression, so it is mapped to slot 2 here instead of being
        // located by tag.
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BindableEmptyWithProfileIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: 0 is the root RelativeLayout, 1 is the text view and 2
        // is the icon frame; the private constructor then casts each slot by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindableEmptyWithProfileIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, so it holds no leftover
        // binding marker.
        this.emptyStateText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be looked up again from
        // the view.
        setRootTag(root);
        // Schedules the first bind; until it runs, emptyStateText still shows whatever the
        // inflated layout contained.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR because 0x2 alone means "rebind
                // everything", and it already covers bit 0x1.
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
        // bindableData variable id
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.EmptyWithProfileIconBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.EmptyWithProfileIconBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // The flag is ORed in so it does not clear a pending full invalidation (0x2).
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a setter that runs while
            // this bind is in progress sets a fresh bit and causes another rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bindableData
        com.tormero.android.adapters.bindabledata.EmptyWithProfileIconBindableData bindableData = mBindableData;
        // bindableData.text
        java.lang.String bindableDataText = null;

        // The 0x3 mask reacts to either bit. For example, after only invalidateAll the flags are
        // 0x2, 0x2 & 0x3 = 2, so the text is re-read; if bindableData is null, the text stays null
        // and the view receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bindableData != null) {
                    // read bindableData.text
                    bindableDataText = bindableData.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyStateText, bindableDataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

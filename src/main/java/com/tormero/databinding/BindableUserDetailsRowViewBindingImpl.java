/*
 * Fills a review row: the data object's text goes to the description TextView, and its image
 * address goes to the ImageView through the binding component's loadImageUri. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock and, if the
 * data bit or the invalidation bit was set, reads both values and writes both views. A
 * DataBindingComponent that provides ConstructedBindingAdapters is required and is checked at
 * construction.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.android.binding.ConstructedBindingAdapters;

public class BindableUserDetailsRowViewBindingImpl extends BindableUserDetailsRowViewBinding  {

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

    public BindableUserDetailsRowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the LinearLayout root at index 0, the ImageView at 1 and the TextView
        // at 2. The private constructor passes them on as text first, then image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindableUserDetailsRowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Fails at construction rather than later in executeBindings, which dereferences
        // mBindingComponent to load the image.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewDescription.setTag(null);
        this.reviewImage.setTag(null);
        setRootTag(root);
        // The first pass runs with null data, so the text is set to null and loadImageUri gets a
        // null address.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with only the invalidation bit.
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
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.UserDetailProfileReviewBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.UserDetailProfileReviewBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // The data bit alone is enough for a full redraw: 0x1 & 0x3 is non-zero, so both views
            // are rewritten.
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
            // Cleared under the lock, so a concurrent setter's bit stays pending for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataText = null;
        java.lang.String bindableDataImageUrl = null;
        com.tormero.android.adapters.bindabledata.UserDetailProfileReviewBindableData bindableData = mBindableData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves both the image address and the text null.
                if (bindableData != null) {
                    // read bindableData.imageUrl
                    bindableDataImageUrl = bindableData.getImageUrl();
                    // read bindableData.text
                    bindableDataText = bindableData.getText();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDescription, bindableDataText);
            // Only the view and address carry values; the transform mode and both drawables are
            // passed as null, cast to their parameter types.
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.reviewImage, bindableDataImageUrl, (java.lang.Long) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

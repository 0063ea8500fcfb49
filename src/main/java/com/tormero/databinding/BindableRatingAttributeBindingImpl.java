/*
 * Keeps a rating-attribute selection control in step with its data object by recording setter
 * calls as bits in a dirty mask and applying them later in executeBindings. setBindableData and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the mask under the
 * instance lock, then formats the label and count into the control's text. It calls
 * setChecked(true) only when the full-invalidation bit is set. The constructor maps the root view
 * before calling invalidateAll, so the first pass has a view to write to.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

/**
 * Binds a RatingAttributeBindableData to a single TormeRoSelectionControl root. The control shows
 * the label and count through a format string and is always checked.
 */
public class BindableRatingAttributeBindingImpl extends BindableRatingAttributeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.tormero.android.views.buttons.TormeRoSelectionControl mboundView0;

    public BindableRatingAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root, into bindings[0]; with null include and id
        // tables, no other view is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BindableRatingAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.tormero.android.views.buttons.TormeRoSelectionControl) bindings[0];
        // Clears the marker tag that the layout placed on the view for mapBindings to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes both the text and the checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with only the
                // invalidation bit; 0x2 still falls inside the 0x3 mask, so the text is recomputed
                // as well.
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
        // Accepts only variable id 8; any other id returns false so the caller knows it was not
        // handled here.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.RatingAttributeBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.RatingAttributeBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Marks only the data bit, so the next pass redoes the text but skips setChecked: with
            // a snapshot of 0x1, 0x1 & 0x3 is non-zero but 0x1 & 0x2 is 0.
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
            // Clearing inside the lock means a setter that runs during this pass sets fresh bits
            // for the next pass, and those bits are not lost.
            mDirtyFlags = 0;
        }
        java.lang.String baseTextLabelWithCount = null;
        java.lang.String labelBindableDataLabel = null;
        com.tormero.android.adapters.bindabledata.RatingAttributeBindableData bindableData = mBindableData;
        java.lang.Integer bindableDataCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the label and count stay null and are still passed to the format
                // string.
                if (bindableData != null) {
                    // read bindableData.label
                    labelBindableDataLabel = bindableData.getLabel();
                    // read bindableData.count
                    bindableDataCount = bindableData.getCount();
                }


                // read @{@string/user_detail_rating_attributes_with_count(bindableData.label, bindableData.count)}
                baseTextLabelWithCount = java.lang.String.format(mboundView0.getResources().getString(R.string.user_detail_rating_attributes_with_count), labelBindableDataLabel, bindableDataCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setChecked(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setText(baseTextLabelWithCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a clickable header row to a ClickableHeaderBindableData: a header icon, header text with a
 * tooltip, and a right-hand text that is shown only when it is non-null. Setting the data or
 * invalidating everything sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, and updates only the views they mark. The
 * container's click listener is attached on the full-invalidate bit. Each click reads the current
 * data object and runs its header-click function.
 */
package com.tormero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.ClickableHeaderBindableData;
import com.tormero.android.binding.ImageViewBindingAdaptersKt;
import com.tormero.android.binding.ViewBindingAdaptersKt;
import com.tormero.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindableClickHeaderBindingImpl extends BindableClickHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // These views are found by id rather than by binding tag. The arrow goes into bindings
        // slot 4 and the divider into slot 5, matching the casts in the constructor.
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.banner_arrow, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public BindableClickHeaderBindingImpl(@NonNull DataBindingComponent databindingcomponent, @NonNull View view) {
        // mapBindings fills a six-slot array: slots 0 to 3 come from tagged views, and slots 4 and
        // 5 come from the ids registered above.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 6, sIncludes, sViewsWithIds));
    }

    private BindableClickHeaderBindingImpl(@NonNull DataBindingComponent databindingcomponent, @NonNull View view, @NonNull Object bindings[]) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(databindingcomponent, view, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[5], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        bannerContainer.setTag(null);
        bannerIcon.setTag(null);
        bannerText.setTag(null);
        rightText.setTag(null);
        setRootTag(view);
        // The single click callback carries id 1. _internalCallbackOnClick does not check the id
        // because no other callback is created.
        mCallback76 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks full invalidation and replaces the -1 set in the constructor. The data
            // mask in executeBindings is 3, so bit 2 also rebinds the data views (2 & 3 = 2).
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the same id setBindableData notifies with, belongs to this layout. Any other
        // id returns false so the caller can tell the variable was not used.
        if (8 == variableId) {
            setBindableData((ClickableHeaderBindableData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindableData(@Nullable ClickableHeaderBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized (this) {
            // Bit 1 marks only the data as changed. The next pass updates the views but leaves the
            // click listener alone, because 1 & 2 = 0.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A setter called during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickableHeaderBindableData bindableData = mBindableData;
        String headerText = null;
        Integer icon = null;
        String rightTextValue = null;
        String tooltipText = null;
        boolean hasRightText = false;
        long dataDirty = 3L & dirtyFlags;
        if (dataDirty != 0) {
            // With null data every value stays null: both texts are cleared, the icon receives
            // null, and hasRightText is false, so the right text is hidden.
            if (bindableData != null) {
                tooltipText = bindableData.getTooltipText();
                icon = bindableData.getIcon();
                rightTextValue = bindableData.getRightText();
                headerText = bindableData.getText();
            }
            hasRightText = rightTextValue != null;
        }
        // The listener object never changes, so data-only passes do not need to reattach it.
        if ((dirtyFlags & 2L) != 0) {
            ViewBindingAdaptersKt.setClickListener(bannerContainer, mCallback76, 0L);
        }
        if (dataDirty != 0) {
            ImageViewBindingAdaptersKt.setImageResource(bannerIcon, icon, null);
            TextViewBindingAdapter.setText(bannerText, headerText);
            ViewBindingAdaptersKt.tooltipBindingAdapter(bannerText, tooltipText, null, null, null);
            TextViewBindingAdapter.setText(rightText, rightTextValue);
            ViewBindingAdaptersKt.visibility(rightText, hasRightText, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The field is read once into a local, so the null check and the call use the same object
        // even if the data is replaced in between.
        ClickableHeaderBindableData bindableData = mBindableData;
        boolean bindableDataNotNull = bindableData != null;
        if (bindableDataNotNull) {
            Function0<Unit> listener = bindableData.getOnHeaderClick();
            boolean listenerNotNull = listener != null;
            if (listenerNotNull) {
                Unit clickUnit = listener.invoke();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

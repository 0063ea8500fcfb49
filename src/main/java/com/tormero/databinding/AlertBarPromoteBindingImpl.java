/*
 * Keeps the promote alert bar in step with its footer data and view model. Setters record changes
 * as bits in mDirtyFlags and request a rebind, and executeBindings later reads and clears those
 * bits to update only the affected views. Footer data drives the bar's visibility, title, message
 * and button label, while the view model is read only when one of the two click listeners fires.
 * The constructor maps the layout's views by index, clears their tags, creates the listeners and
 * calls invalidateAll so the first pass also attaches the listeners.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

public class AlertBarPromoteBindingImpl extends AlertBarPromoteBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider is found by its id rather than by a tag, and it takes slot 5 of the six-slot
        // array passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public AlertBarPromoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertBarPromoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root, 1 close, 2 title, 3 content, 4 promote and 5 the divider; the
        // zero local field count matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.tormero.android.views.buttons.TormeRoSpecialButton) bindings[4]
            );
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgContent.setTag(null);
        this.msgTitle.setTag(null);
        this.promote.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick whether the close or the promote button
        // fired.
        mCallback72 = new com.tormero.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.tormero.generated.callback.OnClickListener(this, 2);
        // Sets only the initial-bindings bit, which executeBindings also treats as covering the
        // footer fields, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough because both 0x5 masks in executeBindings include it, so a
                // full invalidation redraws text and visibility and reattaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; the check uses the same lock as the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (1 == variableId) {
            setFooterData((com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper.PromoFooterDisplayData) variable);
        }
        else if (10 == variableId) {
            setPromosViewModel((com.tormero.android.dashboard.promotions.PromosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterData(@Nullable com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper.PromoFooterDisplayData FooterData) {
        this.mFooterData = FooterData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced first, and the rebind that follows runs executeBindings
        // with bit 0 set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPromosViewModel(@Nullable com.tormero.android.dashboard.promotions.PromosViewModel PromosViewModel) {
        this.mPromosViewModel = PromosViewModel;
        synchronized(this) {
            // No block in executeBindings tests bit 1, so this pass changes no views; clicks still
            // see the new view model because they read the field when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footerDataMsgContent = null;
        java.lang.String footerDataMsgTitle = null;
        boolean footerDataNotNullJavaLangObjectNull = false;
        java.lang.String footerDataBtnText = null;
        com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper.PromoFooterDisplayData footerData = mFooterData;
        com.tormero.android.dashboard.promotions.PromosViewModel promosViewModel = mPromosViewModel;

        // 0x5 combines bit 0 and bit 2. Example: after setFooterData alone the flags are 0x1, so
        // both footer blocks run and the listener block is skipped; after invalidateAll the flags
        // are 0x4 and all three run.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null footer leaves all three strings null and the presence flag false.
            footerDataNotNullJavaLangObjectNull = (footerData) != (null);
            if (footerDataNotNullJavaLangObjectNull) {
                if (footerData != null) {
                    footerDataMsgContent = footerData.msgContent;
                    footerDataMsgTitle = footerData.msgTitle;
                    footerDataBtnText = footerData.btnText;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.close, mCallback72, 0L);
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.promote, mCallback73, 0L);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The presence check is passed to the visibility adapter for the root layout.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.mboundView0, footerDataNotNullJavaLangObjectNull, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgContent, footerDataMsgContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgTitle, footerDataMsgTitle);
            // The button label is set directly on the view instead of through
            // TextViewBindingAdapter.
            this.promote.setText(footerDataBtnText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, so the latest setter call wins; with none
                // set, the click does nothing.
                com.tormero.android.dashboard.promotions.PromosViewModel promosViewModel = mPromosViewModel;
                boolean promosViewModelJavaLangObjectNull = false;

                promosViewModelJavaLangObjectNull = (promosViewModel) != (null);
                if (promosViewModelJavaLangObjectNull) {

                    promosViewModel.onFooterCloseButtonClicked();
                }
                break;
            }
            case 2: {
                com.tormero.android.dashboard.promotions.PromosViewModel promosViewModel = mPromosViewModel;
                boolean promosViewModelJavaLangObjectNull = false;

                promosViewModelJavaLangObjectNull = (promosViewModel) != (null);
                if (promosViewModelJavaLangObjectNull) {

                    promosViewModel.onFooterPromoteButtonClicked();
                }
                break;
            }
        }
    }
    // bit 0: footerData, bit 1: promosViewModel, bit 2: initial bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

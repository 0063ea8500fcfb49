/*
 * Fills three text views and the root LinearLayout from a PromotionBindableData value and forwards
 * clicks on the root to that value's onSelected lambda. setBindableData sets dirty bit 0x1 and
 * invalidateAll, run once by the constructor, sets 0x2; executeBindings takes the bits under the
 * lock, rewrites texts, colours, backgrounds and decorator visibility on either bit, and attaches
 * the click listener only on 0x2. The listener reads mBindableData when fired, so it follows later
 * setBindableData calls without being re-attached.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindableOuSelectionViewBindingImpl extends BindableOuSelectionViewBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; mapBindings locates all four bound views by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindableOuSelectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 decorator, 2 title, 3 subtitle; the parent constructor receives
        // them as decorator, subtitle, title, so the subtitle cast reads slot 3 before the title
        // cast reads slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BindableOuSelectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.decorator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, because the 0x2 pass attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones start value, with 0x2, which
                // both the 0x3 value test and the 0x2 listener test accept.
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
        // 8: bindableData
        if (8 == variableId) {
            setBindableData((com.tormero.android.sellfaster.datatype.PromotionBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 refreshes view values only; the click listener stays attached from the first pass.
     */
    public void setBindableData(@Nullable com.tormero.android.sellfaster.datatype.PromotionBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bindableData.subtitleBackground
        int bindableDataSubtitleBackground = 0;
        // bindableData.decoratorBackground
        int bindableDataDecoratorBackground = 0;
        // bindableData.decoratorText
        java.lang.String bindableDataDecoratorText = null;
        // bindableData.subtitleTextColor
        int bindableDataSubtitleTextColor = 0;
        // bindableData
        com.tormero.android.sellfaster.datatype.PromotionBindableData bindableData = mBindableData;
        // bindableData.subtitle
        java.lang.String bindableDataSubtitle = null;
        // bindableData.background
        int bindableDataBackground = 0;
        // bindableData.title
        java.lang.String bindableDataTitle = null;
        // bindableData.decoratorText != null
        boolean bindableDataDecoratorTextJavaLangObjectNull = false;
        // bindableData.decoratorText != null ? View.VISIBLE : View.INVISIBLE
        int bindableDataDecoratorVisibility = 0;

        // With a null bindableData each string becomes null and each int 0, so title and subtitle
        // are cleared, the subtitle text color becomes 0 (fully transparent) and the decorator
        // turns invisible.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read bindableData.decoratorText
                    bindableDataDecoratorText = bindableData != null ? bindableData.getDecoratorText() : null;

                    // read bindableData.subtitleTextColor
                    bindableDataSubtitleTextColor = bindableData != null ? bindableData.getSubtitleTextColor() : 0;

                    // read bindableData.subtitleBackground
                    bindableDataSubtitleBackground = bindableData != null ? bindableData.getSubtitleBackground() : 0;

                    // read bindableData.title
                    bindableDataTitle = bindableData != null ? bindableData.getTitle() : null;

                    // read bindableData.background
                    bindableDataBackground = bindableData != null ? bindableData.getBackground() : 0;

                    // read bindableData.subtitle
                    bindableDataSubtitle = bindableData != null ? bindableData.getSubtitle() : null;

                    // read bindableData.decoratorBackground
                    bindableDataDecoratorBackground = bindableData != null ? bindableData.getDecoratorBackground() : 0;

                    // read bindableData.decoratorText != null
                    bindableDataDecoratorTextJavaLangObjectNull = bindableDataDecoratorText != null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(bindableDataDecoratorTextJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read bindableData.decoratorText != null ? View.VISIBLE : View.INVISIBLE
                    bindableDataDecoratorVisibility = ((bindableDataDecoratorTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.decorator, bindableDataDecoratorText);
            // INVISIBLE rather than GONE, so a decorator without text still keeps its space in the
            // layout.
            this.decorator.setVisibility(bindableDataDecoratorVisibility);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.decorator, bindableDataDecoratorBackground, (java.lang.Integer)null);
            // The row background goes on the root LinearLayout, while the decorator and subtitle
            // receive their own background values.
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.mboundView0, bindableDataBackground, (java.lang.Integer)null);
            this.subtitle.setTextColor(bindableDataSubtitleTextColor);
            TextViewBindingAdapter.setText(this.subtitle, bindableDataSubtitle);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.subtitle, bindableDataSubtitleBackground, (java.lang.Integer)null);
            TextViewBindingAdapter.setText(this.title, bindableDataTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh; a new bindableData does not re-attach it.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mCallback38, 100L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindableData
        com.tormero.android.sellfaster.datatype.PromotionBindableData bindableData = mBindableData;
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;

        // bindableData != null
        bindableDataJavaLangObjectNull = (bindableData) != (null);
        // A null bindableData or a null onSelected makes the click do nothing.
        if (bindableDataJavaLangObjectNull) {
            Function0<Unit> bindableDataOnSelected = bindableData.getOnSelected();
            if (bindableDataOnSelected != null) {
                bindableDataOnSelected.invoke();
            }
        }
    }
}

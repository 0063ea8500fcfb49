/*
 * Fills the inline error layout from an InlineErrorBindableData, passing its title and body
 * straight to the text views and showing the button according to whether a retry listener exists.
 * Setters mark dirty bits under the lock and request a rebind; executeBindings consumes the bits
 * and updates the views. The button's click listener is attached only on a full invalidation, and
 * each click reads the current data and invokes its retry listener.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing Listener lets the generated OnClickListener forward clicks back to
 * _internalCallbackOnClick.
 */
public class BindableInlineErrorViewBindingImpl extends BindableInlineErrorViewBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view in this layout is located by its binding tag, so no id-only mapping is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public BindableInlineErrorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root, 1 the title, 2 the body and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BindableInlineErrorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.body.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryActionButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.tormero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 both refreshes the data-driven views and attaches the click
                // listener on the next pass.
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
            // Null is accepted; an object of another type throws ClassCastException.
            setBindableData((com.tormero.android.adapters.bindabledata.InlineErrorBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.InlineErrorBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // This marks only the data bit, so the click listener is not reattached; that listener
            // reads the data at click time anyway.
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
            // The flags are taken and zeroed under the lock, so changes made during this pass
            // schedule another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bindableData
        com.tormero.android.adapters.bindabledata.InlineErrorBindableData bindableData = mBindableData;
        // bindableData.errorBody
        java.lang.String bindableDataErrorBody = null;
        // bindableData.retryClickListener != null
        boolean bindableDataRetryClickListenerJavaLangObjectNull = false;
        // bindableData.errorTitle
        java.lang.String bindableDataErrorTitle = null;
        // bindableData.retryClickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataRetryClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, both texts stay null and the button receives false; unlike the
                // fullscreen layout, no generic strings are substituted.
                if (bindableData != null) {
                    // read bindableData.errorTitle
                    bindableDataErrorTitle = bindableData.getErrorTitle();
                    // read bindableData.errorBody
                    bindableDataErrorBody = bindableData.getErrorBody();
                    // read bindableData.retryClickListener
                    bindableDataRetryClickListener = bindableData.getRetryClickListener();
                }


                        // read bindableData.retryClickListener != null
                        bindableDataRetryClickListenerJavaLangObjectNull = (bindableDataRetryClickListener) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, bindableDataErrorBody);
            // The button shows according to whether a retry listener exists; the third argument is
            // a null Boolean.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.primaryActionButton, bindableDataRetryClickListenerJavaLangObjectNull, (Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindableDataErrorTitle);
        }
        // This runs only after a full invalidation, which happens at construction or through
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener instance is reused on each full invalidation; the 0 argument is
            // passed as is.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.primaryActionButton, this.mCallback40, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // bindableData.retryClickListener != null
            boolean bindableDataRetryClickListenerJavaLangObjectNull = false;
            // bindableData != null
            boolean bindableDataJavaLangObjectNull = false;
            // bindableData
            com.tormero.android.adapters.bindabledata.InlineErrorBindableData bindableData = mBindableData;
            // bindableData.retryClickListener
            kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataRetryClickListener = null;



            // read bindableData != null
            bindableDataJavaLangObjectNull = (bindableData) != (null);
            // The data is read at click time, so a click after setBindableData but before the
            // rebind already uses the new data.
            if (bindableDataJavaLangObjectNull) {


                if (bindableData != null) {
                    // read bindableData.retryClickListener
                    bindableDataRetryClickListener = bindableData.getRetryClickListener();
                }


                // read bindableData.retryClickListener != null
                bindableDataRetryClickListenerJavaLangObjectNull = (bindableDataRetryClickListener) != (null);
                // The retry listener runs only when both the data and the listener are non-null;
                // sourceId is not checked because this binding has only one callback.
                if (bindableDataRetryClickListenerJavaLangObjectNull) {
                    // bindableData.retryClickListener.invoke()
                    bindableDataRetryClickListener.invoke();
                }
            }
    }
}

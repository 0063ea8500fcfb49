/*
 * Fills the fullscreen error layout from a FullscreenErrorBindableData. When the title or body is
 * null, it shows the generic error strings from resources instead, and the retry button's
 * visibility follows whether a retry listener exists. Setters mark dirty bits and request a
 * rebind; executeBindings reads the data once per pass and updates the text views and the button.
 * Clicks on the button go through a generated OnClickListener to _internalCallbackOnClick, which
 * reads the current data and invokes its retry listener.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

/**
 * The Listener interface lets the generated OnClickListener forward clicks, tagged with a source
 * id, back to this binding.
 */
public class BindableFullscreenErrorViewBindingImpl extends BindableFullscreenErrorViewBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image has only an id and no expression, so it is found by id in slot 4 and is never
        // updated by executeBindings.
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public BindableFullscreenErrorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 the title, 2 the body, 3 the button and 4 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BindableFullscreenErrorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.tormero.android.views.buttons.TormeRoPrimaryButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.body.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on views that carried binding tags; the image was matched by id
        // and is left as is.
        this.primaryActionButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.tormero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 causes the click listener to be attached, so it is set once per
                // full invalidation and not on every data change.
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
            // The cast accepts null; a value of the wrong type throws ClassCastException.
            setBindableData((com.tormero.android.adapters.bindabledata.FullscreenErrorBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.FullscreenErrorBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // This only marks the data bit, so the next bind refreshes the texts and visibility
            // but does not reattach the click listener.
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
            // The flags are copied and zeroed under the lock, so a change made during this pass
            // triggers another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bindableData
        com.tormero.android.adapters.bindabledata.FullscreenErrorBindableData bindableData = mBindableData;
        // bindableData.errorTitle
        java.lang.String bindableDataErrorTitle = null;
        // bindableData.errorTitle == null
        boolean bindableDataErrorTitleJavaLangObjectNull = false;
        // bindableData.errorBody == null
        boolean bindableDataErrorBodyJavaLangObjectNull = false;
        // bindableData.errorBody == null ? @string/generic_error_message : bindableData.errorBody
        java.lang.String bindableDataErrorBodyJavaLangObjectNullGenericErrorMessageBindableDataErrorBody = null;
        // bindableData.errorTitle == null ? @string/generic_error_title : bindableData.errorTitle
        java.lang.String bindableDataErrorTitleJavaLangObjectNullGenericErrorTitleBindableDataErrorTitle = null;
        // bindableData.errorBody
        java.lang.String bindableDataErrorBody = null;
        // bindableData.retryClickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataRetryClickListener = null;
        // bindableData.retryClickListener != null
        boolean bindableDataRetryClickListenerJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all three reads stay null: both texts fall back to the generic
                // strings, and the button receives false for visibility.
                if (bindableData != null) {
                    // read bindableData.errorTitle
                    bindableDataErrorTitle = bindableData.getErrorTitle();
                    // read bindableData.errorBody
                    bindableDataErrorBody = bindableData.getErrorBody();
                    // read bindableData.retryClickListener
                    bindableDataRetryClickListener = bindableData.getRetryClickListener();
                }


                        // read bindableData.errorTitle == null
                        bindableDataErrorTitleJavaLangObjectNull = (bindableDataErrorTitle) == (null);
                        // read bindableData.errorBody == null
                        bindableDataErrorBodyJavaLangObjectNull = (bindableDataErrorBody) == (null);
                        // read bindableData.retryClickListener != null
                        bindableDataRetryClickListenerJavaLangObjectNull = (bindableDataRetryClickListener) != (null);
            // Records which side of each ternary was taken as flags 0x4/0x8 and 0x10/0x20, in the
            // local copy only; mDirtyFlags is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(bindableDataErrorTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bindableDataErrorBodyJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The fallback text comes from each view's own resources. For example, a null errorTitle
        // with an errorBody of "Offline" gives a title of the generic_error_title string and a
        // body of "Offline".
        if ((dirtyFlags & 0x3L) != 0) {

                // read bindableData.errorTitle == null ? @string/generic_error_title : bindableData.errorTitle
                bindableDataErrorTitleJavaLangObjectNullGenericErrorTitleBindableDataErrorTitle = ((bindableDataErrorTitleJavaLangObjectNull) ? (this.title.getResources().getString(R.string.generic_error_title)) : (bindableDataErrorTitle));
                // read bindableData.errorBody == null ? @string/generic_error_message : bindableData.errorBody
                bindableDataErrorBodyJavaLangObjectNullGenericErrorMessageBindableDataErrorBody = ((bindableDataErrorBodyJavaLangObjectNull) ? (this.body.getResources().getString(R.string.generic_error_message)) : (bindableDataErrorBody));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, bindableDataErrorBodyJavaLangObjectNullGenericErrorMessageBindableDataErrorBody);
            // Visibility depends only on whether a retry listener exists, not on the texts; the
            // third argument is passed as a null Boolean.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.primaryActionButton, bindableDataRetryClickListenerJavaLangObjectNull, (Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindableDataErrorTitleJavaLangObjectNullGenericErrorTitleBindableDataErrorTitle);
        }
        // This runs only on a full invalidation, which happens at construction or through a later
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.primaryActionButton, this.mCallback4, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
        flag 2 (0x4L): bindableData.errorTitle == null ? @string/generic_error_title : bindableData.errorTitle
        flag 3 (0x8L): bindableData.errorTitle == null ? @string/generic_error_title : bindableData.errorTitle
        flag 4 (0x10L): bindableData.errorBody == null ? @string/generic_error_message : bindableData.errorBody
        flag 5 (0x20L): bindableData.errorBody == null ? @string/generic_error_message : bindableData.errorBody
    flag mapping end*/
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // bindableData.retryClickListener != null
            boolean bindableDataRetryClickListenerJavaLangObjectNull = false;
            // bindableData != null
            boolean bindableDataJavaLangObjectNull = false;
            // bindableData
            com.tormero.android.adapters.bindabledata.FullscreenErrorBindableData bindableData = mBindableData;
            // bindableData.retryClickListener
            kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataRetryClickListener = null;



            // read bindableData != null
            bindableDataJavaLangObjectNull = (bindableData) != (null);
            // mBindableData is read at click time rather than from the last bind, so a click made
            // after setBindableData but before the rebind uses the new data.
            if (bindableDataJavaLangObjectNull) {


                if (bindableData != null) {
                    // read bindableData.retryClickListener
                    bindableDataRetryClickListener = bindableData.getRetryClickListener();
                }


                // read bindableData.retryClickListener != null
                bindableDataRetryClickListenerJavaLangObjectNull = (bindableDataRetryClickListener) != (null);
                // The click does nothing when the data or its retry listener is null. sourceId is
                // not checked, because this binding creates only one callback.
                if (bindableDataRetryClickListenerJavaLangObjectNull) {
                    // bindableData.retryClickListener.invoke()
                    bindableDataRetryClickListener.invoke();
                }
            }
    }
}

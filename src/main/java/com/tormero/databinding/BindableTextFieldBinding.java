/*
 * Declares the typed binding for the R.layout.bindable_text_field layout. It holds the current
 * TextFieldBindableData and offers static factories that inflate that layout or attach to an
 * already inflated view. The factories without a component argument forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent(). Those delegate to ViewDataBinding and cast the
 * result to this type, while the concrete subclass does the writing to views.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.TextFieldBindableData;

public abstract class BindableTextFieldBinding extends ViewDataBinding {

    protected BindableTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation stores the value and schedules a rebind; getBindableData only reads the
     * stored field.
     */
    public abstract void setBindableData(@Nullable TextFieldBindableData bindableData);

    @Nullable
    public TextFieldBindableData getBindableData() {
        return mBindableData;
    }

    /**
     * Written by the subclass setter and read by its executeBindings; it may be null.
     */
    @Bindable
    protected TextFieldBindableData mBindableData;

    @NonNull
    public static BindableTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindableTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static BindableTextFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static BindableTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return (BindableTextFieldBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_text_field, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static BindableTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root to a
        // hierarchy itself.
        return (BindableTextFieldBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_text_field, null, false, bindingComponent);
    }
    @Nullable
    @Deprecated
    public static BindableTextFieldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from the bindable_text_field layout; the result is
        // annotated @Nullable.
        return (BindableTextFieldBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.bindable_text_field);
    }
}

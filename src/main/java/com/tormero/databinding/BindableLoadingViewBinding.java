/*
 * Declares the binding for the bindable_loading_view layout. It holds a RelativeLayout element, a
 * ProgressBar loadingPanel and a LoadingBindableData variable that a subclass stores through
 * setBindableData. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.bindable_loading_view. The overloads without a component argument fill it
 * from DataBindingUtil.getDefaultComponent().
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
import com.tormero.android.adapters.bindabledata.LoadingBindableData;

public abstract class BindableLoadingViewBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected LoadingBindableData mBindableData;    // views
    @NonNull
    public final android.widget.RelativeLayout element;
    @NonNull
    public final android.widget.ProgressBar loadingPanel;

    /**
     * Receives views already located by the subclass and passes _localFieldCount straight to
     * ViewDataBinding.
     */
    protected BindableLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout element
        , android.widget.ProgressBar loadingPanel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.element = element;
        this.loadingPanel = loadingPanel;
    }

    /**
     * Implemented by the concrete binding. getBindableData returns whatever that call stored, or
     * null before any call.
     */
    public abstract void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.LoadingBindableData BindableData);

    @Nullable
    public LoadingBindableData getBindableData() {
        return mBindableData;
    }



    @NonNull
    public static BindableLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root. root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindableLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // The component argument is handed to inflateInternal unchanged, so a caller can supply
        // its own instead of the default.
        return ViewDataBinding.<BindableLoadingViewBinding>inflateInternal(inflater, R.layout.bindable_loading_view, root, attachToRoot, component);
    }
    @NonNull
    public static BindableLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so layout parameters that depend on a parent
        // are not applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindableLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BindableLoadingViewBinding>inflateInternal(inflater, R.layout.bindable_loading_view, null, false, component);
    }
    public static BindableLoadingViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindableLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so view must be the root of a
        // bindable_loading_view layout.
        return (BindableLoadingViewBinding)bind(component, view, R.layout.bindable_loading_view);
    }


}

/*
 * Declares the typed binding for the R.layout.bindable_user_details_row_view layout. It exposes
 * the review text and image views and holds the current UserDetailProfileReviewBindableData.
 * Static inflate and bind overloads either take an explicit binding component or fall back to
 * DataBindingUtil.getDefaultComponent(), then delegate to ViewDataBinding and cast the result to
 * this type. The concrete subclass passes the two views to the constructor and writes the data
 * into them.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.UserDetailProfileReviewBindableData;

public abstract class BindableUserDetailsRowViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView reviewDescription;
    @NonNull
    public final ImageView reviewImage;

    /**
     * The subclass passes views found by mapBindings, so both fields refer to views inside _root.
     */
    protected BindableUserDetailsRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView reviewDescription, ImageView reviewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewDescription = reviewDescription;
        this.reviewImage = reviewImage;
    }

    public abstract void setBindableData(@Nullable UserDetailProfileReviewBindableData bindableData);

    @Nullable
    public UserDetailProfileReviewBindableData getBindableData() {
        return mBindableData;
    }

    /**
     * Set by the subclass setter; getBindableData returns it unchanged, null included.
     */
    @Bindable
    protected UserDetailProfileReviewBindableData mBindableData;

    @NonNull
    public static BindableUserDetailsRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component must provide ConstructedBindingAdapters, because the subclass
        // constructor checks for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindableUserDetailsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static BindableUserDetailsRowViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static BindableUserDetailsRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BindableUserDetailsRowViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_user_details_row_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static BindableUserDetailsRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent view, so the returned root is not attached to any hierarchy.
        return (BindableUserDetailsRowViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_user_details_row_view, null, false, bindingComponent);
    }
    @Nullable
    @Deprecated
    public static BindableUserDetailsRowViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from the bindable_user_details_row_view layout.
        return (BindableUserDetailsRowViewBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.bindable_user_details_row_view);
    }
}

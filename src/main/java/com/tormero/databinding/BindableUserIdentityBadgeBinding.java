/*
 * Declares the typed binding for the R.layout.bindable_user_identity_badge layout. It exposes the
 * badge icon and text views and holds two bindable values: the UserBadgeBindableData and a
 * ConstructedBindingAdapters reference. Static overloads inflate or bind the layout, with or
 * without an explicit binding component, by delegating to ViewDataBinding and casting the result
 * to this type. The concrete subclass assigns the views and implements both setters.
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
import com.tormero.android.adapters.bindabledata.UserBadgeBindableData;

public abstract class BindableUserIdentityBadgeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView badgeText;

    protected BindableUserIdentityBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeIcon, TextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
    }

    public abstract void setBindableData(@Nullable UserBadgeBindableData bindableData);

    @Nullable
    public UserBadgeBindableData getBindableData() {
        return mBindableData;
    }

    /**
     * A second bindable variable next to the data object; the subclass stores it in mBinding.
     */
    public abstract void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters binding);

    @Nullable
    public com.tormero.android.binding.ConstructedBindingAdapters getBinding() {
        return mBinding;
    }

    @Bindable
    protected UserBadgeBindableData mBindableData;
    /**
     * Read back by getBinding; the subclass's executeBindings takes its adapters from the binding
     * component, not from this field.
     */
    @Bindable
    protected com.tormero.android.binding.ConstructedBindingAdapters mBinding;

    @NonNull
    public static BindableUserIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent(), which must provide
        // ConstructedBindingAdapters for the subclass constructor to succeed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindableUserIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static BindableUserIdentityBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static BindableUserIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BindableUserIdentityBadgeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_user_identity_badge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static BindableUserIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the returned root is detached.
        return (BindableUserIdentityBadgeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_user_identity_badge, null, false, bindingComponent);
    }
    @Nullable
    @Deprecated
    public static BindableUserIdentityBadgeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from the bindable_user_identity_badge layout; the
        // result is annotated @Nullable.
        return (BindableUserIdentityBadgeBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.bindable_user_identity_badge);
    }
}

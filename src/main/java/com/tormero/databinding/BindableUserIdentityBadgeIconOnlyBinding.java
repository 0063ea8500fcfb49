/*
 * Declares the typed binding for the R.layout.bindable_user_identity_badge_icon_only layout. It
 * exposes a single badge icon view and holds two bindable values: a UserBadgeIconBindableData and
 * a ConstructedBindingAdapters reference. Callers obtain it through the static inflate or bind
 * overloads, which use DataBindingUtil.getDefaultComponent() when no component is given and cast
 * the ViewDataBinding result to this type. A concrete subclass implements both setters and
 * supplies the icon view to the constructor.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.UserBadgeIconBindableData;

public abstract class BindableUserIdentityBadgeIconOnlyBinding extends ViewDataBinding {

    /**
     * The only view exposed; assigned once by the constructor.
     */
    @NonNull
    public final ImageView badgeIcon;

    /**
     * The subclass passes the icon view it found in _root during view mapping.
     */
    protected BindableUserIdentityBadgeIconOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
    }

    public abstract void setBindableData(@Nullable UserBadgeIconBindableData bindableData);

    /**
     * Reads mBindableData directly, so it reflects only what an implementation stored there, null
     * included.
     */
    @Nullable
    public UserBadgeIconBindableData getBindableData() {
        return mBindableData;
    }

    public abstract void setBinding(@Nullable com.tormero.android.binding.ConstructedBindingAdapters binding);

    /**
     * Reads mBinding directly and may return null.
     */
    @Nullable
    public com.tormero.android.binding.ConstructedBindingAdapters getBinding() {
        return mBinding;
    }

    @Bindable
    protected UserBadgeIconBindableData mBindableData;
    @Bindable
    protected com.tormero.android.binding.ConstructedBindingAdapters mBinding;

    @NonNull
    public static BindableUserIdentityBadgeIconOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindableUserIdentityBadgeIconOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static BindableUserIdentityBadgeIconOnlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static BindableUserIdentityBadgeIconOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BindableUserIdentityBadgeIconOnlyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_user_identity_badge_icon_only, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static BindableUserIdentityBadgeIconOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // itself.
        return (BindableUserIdentityBadgeIconOnlyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bindable_user_identity_badge_icon_only, null, false, bindingComponent);
    }
    @Nullable
    @Deprecated
    public static BindableUserIdentityBadgeIconOnlyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from the bindable_user_identity_badge_icon_only
        // layout; the result is annotated @Nullable.
        return (BindableUserIdentityBadgeIconOnlyBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.bindable_user_identity_badge_icon_only);
    }
}

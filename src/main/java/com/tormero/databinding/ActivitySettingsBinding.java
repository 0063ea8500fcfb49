/*
 * Declares typed fields for the views of the settings layout together with a bindable
 * SettingsViewModel, and provides static factories that inflate or bind that layout. Overloads
 * that take no component pass DataBindingUtil's default component, and each path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_settings. setViewmodel is left
 * abstract, so a subclass decides how setting the view model triggers a rebind.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.user.settings.SettingsViewModel;
import com.tormero.android.views.ListItem;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

/**
 * Its fields are final and set only in the constructor, so the view references stay fixed for the
 * life of the binding.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    public final ListItem about;
    public final ListItem changeLocation;
    public final ListItem changePassword;
    public final ListItem email;
    public final ListItem emailPreferences;
    public final ListItem facebook;
    public final TormeRoSpecialButton logout;
    public final ListItem name;
    public final ListItem phoneNumber;
    public final ListItem pushPreferences;
    public final View toolbar;
    public final ListItem truyou;
    public final TextView versionBuildNum;
    @Bindable
    protected SettingsViewModel mViewmodel;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ListItem about, ListItem changeLocation, ListItem changePassword, ListItem email,
                                      ListItem emailPreferences, ListItem facebook, TormeRoSpecialButton logout,
                                      ListItem name, ListItem phoneNumber, ListItem pushPreferences, View toolbar,
                                      ListItem truyou, TextView versionBuildNum) {
        // _localFieldCount is handed straight to ViewDataBinding, which sizes its observed-field
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.changeLocation = changeLocation;
        this.changePassword = changePassword;
        this.email = email;
        this.emailPreferences = emailPreferences;
        this.facebook = facebook;
        this.logout = logout;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.pushPreferences = pushPreferences;
        this.toolbar = toolbar;
        this.truyou = truyou;
        this.versionBuildNum = versionBuildNum;
    }

    public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

    @Nullable
    public SettingsViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one; the five-argument overload
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root; a null root is
        // allowed.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this abstract type, so the view passed in must have been inflated
        // from R.layout.activity_settings.
        return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
    }
}

/*
 * Declares the view handles and the viewModel variable for the activity_connections_management
 * layout, along with static inflate and bind helpers. Overloads without a component argument
 * forward to deprecated ones, passing DataBindingUtil's default component. Those inflate or bind
 * R.layout.activity_connections_management and cast the result to this type. Subclasses implement
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.connections.ConnectionsManagementViewModel;

public abstract class ActivityConnectionsManagementBinding extends ViewDataBinding {
    @NonNull
    public final TextView connectFacebook;
    @NonNull
    public final RecyclerView connectionList;
    @NonNull
    public final ImageView fbIcon;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView subtext;
    /**
     * Kept here so getViewModel works for any subclass; subclasses assign it in setViewModel.
     */
    @Bindable
    protected ConnectionsManagementViewModel mViewModel;

    /**
     * Subclasses pass in the views they located. _localFieldCount sets how many observable slots
     * the base class tracks.
     */
    protected ActivityConnectionsManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView connectFacebook, RecyclerView connectionList, ImageView fbIcon, TextView header, TextView subtext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectFacebook = connectFacebook;
        this.connectionList = connectionList;
        this.fbIcon = fbIcon;
        this.header = header;
        this.subtext = subtext;
    }

    @Nullable
    public ConnectionsManagementViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ConnectionsManagementViewModel viewModel);

    @NonNull
    public static ActivityConnectionsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectionsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityConnectionsManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_connections_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConnectionsManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectionsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches the result.
        return (ActivityConnectionsManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_connections_management, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_connections_management hierarchy for the
     * cast to this type to hold.
     */
    public static ActivityConnectionsManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectionsManagementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityConnectionsManagementBinding)bind(bindingComponent, view, R.layout.activity_connections_management);
    }
}

/*
 * Declares the view references and bindable variables for one connections management list item: a
 * follow button, location and name texts, and a profile photo. The constructor receives views the
 * subclass has already mapped and stores them as final fields. The user data and the adapters
 * object live in protected fields that the subclass setters write and the getters read. The static
 * inflate and bind methods create or attach a binding for
 * R.layout.bindable_connections_management_item.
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
import com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class BindableConnectionsManagementItemBinding extends ViewDataBinding {
    @NonNull
    public final TormeRoSpecialButton followButton;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView profilePhoto;
    @Bindable
    protected ConnectionsManagementUserBindableData mBindableData;
    @Bindable
    protected ConstructedBindingAdapters mBinding;

    protected BindableConnectionsManagementItemBinding(Object obj, View view, int i, TormeRoSpecialButton followButton, TextView location, TextView name, ImageView profilePhoto) {
        // The int is passed to ViewDataBinding as its local field count. The four views must be
        // non-null, as their annotations require.
        super(obj, view, i);
        this.followButton = followButton;
        this.location = location;
        this.name = name;
        this.profilePhoto = profilePhoto;
    }

    /**
     * The subclass implements this and stores the value in mBindableData.
     */
    public abstract void setBindableData(@Nullable ConnectionsManagementUserBindableData paramConnectionsManagementUserBindableData);

    public abstract void setBinding(@Nullable ConstructedBindingAdapters paramConstructedBindingAdapters);

    @Nullable
    public ConnectionsManagementUserBindableData getBindableData() {
        return mBindableData;
    }

    @Nullable
    public ConstructedBindingAdapters getBinding() {
        return mBinding;
    }

    @NonNull
    public static BindableConnectionsManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupAttachTo, boolean attach) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, groupAttachTo, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindableConnectionsManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupAttachTo, boolean boolAttach, @Nullable Object obj) {
        // When boolAttach is true, the inflated item is added to groupAttachTo. In a list adapter
        // this is usually false, with the parent used only for layout params.
        return (BindableConnectionsManagementItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_connections_management_item, groupAttachTo, boolAttach, obj);
    }

    @NonNull
    public static BindableConnectionsManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindableConnectionsManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // With no parent, the item root gets no container layout params and is not attached.
        return (BindableConnectionsManagementItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_connections_management_item, null, false, obj);
    }

    public static BindableConnectionsManagementItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindableConnectionsManagementItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from the connections management item layout.
        return (BindableConnectionsManagementItemBinding)bind(obj, view, R.layout.bindable_connections_management_item);
    }
}

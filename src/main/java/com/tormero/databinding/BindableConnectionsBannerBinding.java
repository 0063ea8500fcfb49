/*
 * Declares the view references and bindable variables for the bindable_connections_banner layout,
 * plus static entry points that inflate that layout or bind an existing view to it. The six view
 * fields are set once by the constructor from the views the subclass passes in, and stay final.
 * The two variables sit in protected fields that the subclass setters write and the getters below
 * return. Every inflate and bind path ends in a ViewDataBinding call keyed on
 * R.layout.bindable_connections_banner.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.adapters.bindabledata.ConnectionsBannerBindableData;
import com.tormero.android.binding.ConstructedBindingAdapters;

public abstract class BindableConnectionsBannerBinding extends ViewDataBinding {
    @NonNull
    public final TextView bannerDescription;
    @NonNull
    public final FrameLayout bannerTileIcons;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ImageView tertiaryIcon;
    @Bindable
    protected ConnectionsBannerBindableData mBindableData;
    @Bindable
    protected ConstructedBindingAdapters mBinding;

    protected BindableConnectionsBannerBinding(Object obj, View view, int i,
                                               TextView bannerDescription, FrameLayout bannerTileIcons,
                                               ImageView chevron, ImageView primaryIcon, ImageView secondaryIcon,
                                               ImageView tertiaryIcon) {
        // The int is passed straight to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.bannerDescription = bannerDescription;
        this.bannerTileIcons = bannerTileIcons;
        this.chevron = chevron;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
    }

    /**
     * The subclass implements this and stores the value in mBindableData.
     */
    public abstract void setBindableData(@Nullable ConnectionsBannerBindableData paramBannerBindableData);

    public abstract void setBinding(@Nullable ConstructedBindingAdapters paramConstructedBindingAdapters);

    @Nullable
    public ConnectionsBannerBindableData getBindableData() {
        return mBindableData;
    }

    @Nullable
    public ConstructedBindingAdapters getBinding() {
        return mBinding;
    }

    @NonNull
    public static BindableConnectionsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupAttachTo, boolean attach) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, groupAttachTo, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindableConnectionsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupAttachTo, boolean boolAttach, @Nullable Object obj) {
        // When boolAttach is true, the inflated root is added to groupAttachTo. Either way,
        // groupAttachTo supplies the layout params for the root.
        return (BindableConnectionsBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_connections_banner, groupAttachTo, boolAttach, obj);
    }

    @NonNull
    public static BindableConnectionsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindableConnectionsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return (BindableConnectionsBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bindable_connections_banner, null, false, obj);
    }

    public static BindableConnectionsBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindableConnectionsBannerBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view that is already inflated. The cast assumes the view came from the
        // connections banner layout.
        return (BindableConnectionsBannerBinding)bind(obj, view, R.layout.bindable_connections_banner);
    }
}

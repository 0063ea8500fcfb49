/*
 * Declares the binding for the bindable_my_offers_buying_item layout. It holds a banner TextView,
 * a DynamicHeightImageView image and a MyOffersBuyingBindableData variable whose setter a subclass
 * supplies. The static inflate and bind overloads all resolve to inflateInternal or bind for
 * R.layout.bindable_my_offers_buying_item. When no component is given,
 * DataBindingUtil.getDefaultComponent() fills it in.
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
import com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData;

public abstract class BindableMyOffersBuyingItemBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected MyOffersBuyingBindableData mBindableData;    // views
    @NonNull
    public final android.widget.TextView banner;
    @NonNull
    public final com.tormero.android.views.DynamicHeightImageView image;

    /**
     * The subclass passes the views it mapped, and _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected BindableMyOffersBuyingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView banner
        , com.tormero.android.views.DynamicHeightImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.image = image;
    }

    /**
     * The subclass stores the value and schedules the view update. getBindableData returns null
     * until this is called.
     */
    public abstract void setBindableData(@Nullable com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData BindableData);

    @Nullable
    public MyOffersBuyingBindableData getBindableData() {
        return mBindableData;
    }



    @NonNull
    public static BindableMyOffersBuyingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component; root may be null
        // when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindableMyOffersBuyingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as this class.
        return ViewDataBinding.<BindableMyOffersBuyingItemBinding>inflateInternal(inflater, R.layout.bindable_my_offers_buying_item, root, attachToRoot, component);
    }
    @NonNull
    public static BindableMyOffersBuyingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and never attaches, so the result must be added to a view
        // hierarchy by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindableMyOffersBuyingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BindableMyOffersBuyingItemBinding>inflateInternal(inflater, R.layout.bindable_my_offers_buying_item, null, false, component);
    }
    public static BindableMyOffersBuyingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindableMyOffersBuyingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a bindable_my_offers_buying_item layout.
        return (BindableMyOffersBuyingItemBinding)bind(component, view, R.layout.bindable_my_offers_buying_item);
    }


}

/*
 * Declares the typed view fields and the bindable view model for the fragment_buying layout, plus
 * static factories that inflate that layout or bind an existing view. Each factory without a
 * component argument supplies DataBindingUtil's default component and delegates to a deprecated
 * overload that takes one. Those overloads call the base class's inflateInternal or bind with the
 * fragment_buying layout id and cast the result to this type. setViewModel is abstract so the
 * concrete binding can set its dirty bit and rebind.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.android.myoffers.MyOffersBuyingViewModel;

public abstract class FragmentBuyingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView myOffersBuyingRecyclerview;
    @NonNull
    public final SwipeRefreshLayout myOffersSwipeRefreshLayout;
    @Bindable
    protected MyOffersBuyingViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed-field slots the concrete binding
     * uses; the two views arrive already located in the inflated layout.
     */
    protected FragmentBuyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView myOffersBuyingRecyclerview, SwipeRefreshLayout myOffersSwipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myOffersBuyingRecyclerview = myOffersBuyingRecyclerview;
        this.myOffersSwipeRefreshLayout = myOffersSwipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable MyOffersBuyingViewModel viewModel);

    @Nullable
    public MyOffersBuyingViewModel getViewModel() {
        // Returns the view model last stored by setViewModel, or null before any has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentBuyingBinding>inflateInternal(inflater, com.tormero.R.layout.fragment_buying, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBuyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add it to a container itself.
        return androidx.databinding.ViewDataBinding.<FragmentBuyingBinding>inflateInternal(inflater, com.tormero.R.layout.fragment_buying, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentBuyingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view's root belonging to the fragment_buying layout id passed
        // here.
        return (FragmentBuyingBinding)bind(bindingComponent, view, com.tormero.R.layout.fragment_buying);
    }
}

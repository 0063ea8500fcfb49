/*
 * Declares the view handles and the verifyViewModel variable for the activity_buy_and_ship layout,
 * and offers static ways to inflate or bind it. Each overload without a component argument
 * forwards to its deprecated counterpart, passing DataBindingUtil's default component. That
 * counterpart calls inflateInternal or bind with R.layout.activity_buy_and_ship and casts the
 * result. Subclasses supply setVerifyViewModel and the binding work.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.payments.viewmodel.VerifyViewModel;
import com.tormero.android.views.InlineErrorView;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public abstract class ActivityBuyAndShipBinding extends ViewDataBinding {
    @NonNull
    public final TormeRoSpecialButton cancelButton;
    @NonNull
    public final TormeRoPrimaryButton checkoutButton;
    @NonNull
    public final InlineErrorView inlineError;
    @NonNull
    public final LinearLayout offerBannerContainer;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final FrameLayout shippingButtonsBannerContainer;
    @NonNull
    public final TextView viewReceipt;
    /**
     * Kept in this class so getVerifyViewModel works for any subclass; subclasses assign it in
     * setVerifyViewModel.
     */
    @Bindable
    protected VerifyViewModel mVerifyViewModel;

    /**
     * Subclasses pass in the views they located. _localFieldCount sets how many observable slots
     * the base class tracks.
     */
    protected ActivityBuyAndShipBinding(Object _bindingComponent, View _root, int _localFieldCount, TormeRoSpecialButton cancelButton, TormeRoPrimaryButton checkoutButton, InlineErrorView inlineError, LinearLayout offerBannerContainer, ScrollView scrollContainer, FrameLayout shippingButtonsBannerContainer, TextView viewReceipt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.checkoutButton = checkoutButton;
        this.inlineError = inlineError;
        this.offerBannerContainer = offerBannerContainer;
        this.scrollContainer = scrollContainer;
        this.shippingButtonsBannerContainer = shippingButtonsBannerContainer;
        this.viewReceipt = viewReceipt;
    }

    @Nullable
    public VerifyViewModel getVerifyViewModel() {
        return mVerifyViewModel;
    }

    public abstract void setVerifyViewModel(@Nullable VerifyViewModel verifyViewModel);

    /**
     * With attachToRoot true the inflated hierarchy is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityBuyAndShipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyAndShipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityBuyAndShipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_and_ship, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBuyAndShipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBuyAndShipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches the result.
        return (ActivityBuyAndShipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_and_ship, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_buy_and_ship hierarchy for the cast to
     * this type to hold.
     */
    public static ActivityBuyAndShipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyAndShipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityBuyAndShipBinding)bind(bindingComponent, view, R.layout.activity_buy_and_ship);
    }
}

/*
 * Declares the typed binding for the activity_payment_method_entry layout: one public final field
 * per view with an id, plus an optional PaymentMethodCaptureViewModel. A concrete subclass
 * supplies the views through the protected constructor and implements setViewModel. Callers get
 * instances through the static inflate and bind factories, which route to
 * ViewDataBinding.inflateInternal or bind for that same layout, using the default
 * DataBindingComponent unless one is passed.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel;

public abstract class ActivityPaymentMethodEntryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is assigned exactly once, in the constructor. The subclass is expected to
     * pass a non-null view for every slot.
     */
    @NonNull
    public final android.widget.ImageView androidPayBtn;
    @NonNull
    public final android.widget.LinearLayout ccAdditionalInfoContainer;
    @NonNull
    public final android.view.View centerMarkerDummyView;
    @NonNull
    public final android.widget.TextView header;
    @NonNull
    public final android.widget.LinearLayout orSeparator;
    @NonNull
    public final com.tormero.android.views.TormeRoEditText paymentsEnterCardholderName;
    @NonNull
    public final android.widget.RelativeLayout pmContainer;
    @NonNull
    public final com.tormero.android.views.TormeRoEditText pmEntryCc;
    @NonNull
    public final com.tormero.android.views.TormeRoEditText pmEntryCvv;
    @NonNull
    public final com.tormero.android.views.TormeRoEditText pmEntryExpDate;
    @NonNull
    public final com.tormero.android.views.TormeRoEditText pmEntryPostalCode;
    @NonNull
    public final com.tormero.android.views.buttons.TormeRoPrimaryButton pmEntrySubmit;
    @NonNull
    public final android.widget.ImageView pmTrustIcon;
    @NonNull
    public final android.widget.TextView pmTrustText;
    @NonNull
    public final android.widget.ImageView stripeAttributionLogo;
    @NonNull
    public final android.widget.TextView stripeAttributionTextview;
    /**
     * Null until the subclass's setViewModel stores a model. getViewModel returns whatever is held
     * here.
     */
    @Bindable
    @Nullable
    protected PaymentMethodCaptureViewModel mViewModel;

    protected ActivityPaymentMethodEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView androidPayBtn
        , android.widget.LinearLayout ccAdditionalInfoContainer
        , android.view.View centerMarkerDummyView
        , android.widget.TextView header
        , android.widget.LinearLayout orSeparator
        , com.tormero.android.views.TormeRoEditText paymentsEnterCardholderName
        , android.widget.RelativeLayout pmContainer
        , com.tormero.android.views.TormeRoEditText pmEntryCc
        , com.tormero.android.views.TormeRoEditText pmEntryCvv
        , com.tormero.android.views.TormeRoEditText pmEntryExpDate
        , com.tormero.android.views.TormeRoEditText pmEntryPostalCode
        , com.tormero.android.views.buttons.TormeRoPrimaryButton pmEntrySubmit
        , android.widget.ImageView pmTrustIcon
        , android.widget.TextView pmTrustText
        , android.widget.ImageView stripeAttributionLogo
        , android.widget.TextView stripeAttributionTextview
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        // The view arguments are then stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.androidPayBtn = androidPayBtn;
        this.ccAdditionalInfoContainer = ccAdditionalInfoContainer;
        this.centerMarkerDummyView = centerMarkerDummyView;
        this.header = header;
        this.orSeparator = orSeparator;
        this.paymentsEnterCardholderName = paymentsEnterCardholderName;
        this.pmContainer = pmContainer;
        this.pmEntryCc = pmEntryCc;
        this.pmEntryCvv = pmEntryCvv;
        this.pmEntryExpDate = pmEntryExpDate;
        this.pmEntryPostalCode = pmEntryPostalCode;
        this.pmEntrySubmit = pmEntrySubmit;
        this.pmTrustIcon = pmTrustIcon;
        this.pmTrustText = pmTrustText;
        this.stripeAttributionLogo = stripeAttributionLogo;
        this.stripeAttributionTextview = stripeAttributionTextview;
    }
    /**
     * Left to the concrete binding; this class only exposes the stored value through getViewModel.
     */
    public abstract void setViewModel(@Nullable com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel ViewModel);
    @Nullable
    public PaymentMethodCaptureViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPaymentMethodEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentMethodEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that takes the component as a plain Object. The three-argument
        // variant above delegates here.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentMethodEntryBinding>inflateInternal(inflater, com.tormero.R.layout.activity_payment_method_entry, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPaymentMethodEntryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the parentless overload below with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentMethodEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and has no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentMethodEntryBinding>inflateInternal(inflater, com.tormero.R.layout.activity_payment_method_entry, null, false, component);
    }
    @NonNull
    public static ActivityPaymentMethodEntryBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentMethodEntryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind is looked up with this layout's id, and its result is cast to this binding
        // type.
        return (ActivityPaymentMethodEntryBinding)bind(component, view, com.tormero.R.layout.activity_payment_method_entry);
    }
}

/*
 * Screen for managing payment methods, built from a model, a displayer and a presenter. onCreate
 * restores or builds the PaymentMethodsModel and creates the presenter with the displayer and the
 * Samsung Pay, Google Pay and P2P helpers. The displayer is then bound back to that presenter. The
 * lifecycle callbacks forward start, stop and state saving to the presenter. When a payment method
 * is added, it either becomes the selected one or triggers a list refresh, depending on fromPay.
 */
package com.tormero.android.payments.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.R;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.data.PaymentMethodsModel;
import com.tormero.android.payments.displayers.PaymentMethodsDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.presenters.PaymentMethodsPresenter;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;

import javax.inject.Inject;

public class PaymentMethodsActivity extends BasePaymentActivity {

    private PaymentMethodsModel model;

    /**
     * These fields are filled by PaymentMethodsActivity_MembersInjector separately from the values
     * it passes to the base-class setters. The code below reads these copies.
     */
    @Inject
    PaymentService paymentService;
    @Inject
    ShippingService shippingService;
    @Inject
    PaymentsClient paymentsClient;
    @Inject
    GateHelper gateHelper;
    @Inject
    UserUtilProvider userUtilProvider;

    private PaymentMethodsPresenter presenter;

    /**
     * When true, paymentMethodAddSuccess selects the new method instead of refreshing the list. It
     * starts false.
     */
    boolean fromPay = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("PaymentMethods");
        navigator.setTitle(getString(R.string.activity_payment_methods));
        // The displayer and presenter refer to each other. The displayer is built first and given
        // to the presenter, then initialize hands the presenter back. The model must also exist
        // before the presenter takes it, so this order cannot be rearranged.
        PaymentMethodsDisplayer displayer = new PaymentMethodsDisplayer(this, userUtilProvider);
        initializeModel(savedInstanceState);
        presenter = new PaymentMethodsPresenter(displayer, getPaymentComponent(), model,
                new SamsungPayHelper(getApplicationContext(), gateHelper),
                new GooglePayHelper(paymentsClient, gateHelper, this), new P2pPaymentsUtil());
        displayer.initialize(presenter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BundleWrapper wrapper = new BundleWrapper(outState);
        // The presenter writes its state into the outgoing bundle before the superclass saves its
        // own.
        presenter.save(wrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(Bundle bundle) {
        getPaymentComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the superclass does, the reverse of the order in onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 511 closes this screen with RESULT_OK as well
        if (resultCode == RESULT_OK && requestCode == 511) {
            setResult(RESULT_OK);
            finish();
        }
        // The superclass still receives every result, including a request 511 that has just called
        // finish.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void paymentMethodAddSuccess(PaymentMethod newPm) {
        if (fromPay) {
            model.setSelectedPaymentMethod(newPm);
            model.setShippingPaymentMethod();
        } else {
            presenter.refreshPaymentMethods();
        }
    }

    /**
     * There are three paths. A Parcelable model found in saved state is reused. Saved state
     * without that entry rebuilds the model from the bundle. A first launch builds it from the
     * intent extras.
     */
    private void initializeModel(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            model = savedInstanceState.getParcelable("PaymentMethodsModel");
            if (model == null) {
                model = new PaymentMethodsModel(paymentService, shippingService, new BundleWrapper(savedInstanceState));
            } else {
                // A model restored from a Parcelable gets its paymentService and shippingService
                // again through init.
                model.init(paymentService, shippingService);
            }
        } else {
            model = new PaymentMethodsModel(paymentService, shippingService,
                    new BundleWrapper(getIntent().getExtras()));
        }
    }
}

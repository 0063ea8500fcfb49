/*
 * Hosts the screen for changing an offer price by building a PriceChangeState, a displayer, a
 * model over ShippingService and a presenter that connects them. On recreation the state comes
 * from the saved bundle. Otherwise it comes from the intent: a ShippingTransactionInfo extra
 * supplies the transaction id and offer price, and without it the in-person payments price extra
 * is used instead. The presenter is started and stopped with the activity, and the state is saved
 * under the same bundle key it is restored from.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.shipping.displayers.PriceChangeDisplayer;
import com.tormero.android.shipping.models.PriceChangeModel;
import com.tormero.android.shipping.presenters.PriceChangePresenter;
import com.tormero.android.shipping.statemanagers.PriceChangeState;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class PriceChangeActivity extends BaseTormeRoActivity {

    /**
     * Offer price used when the in-person payments launch has no "inperson_payments_offer_price"
     * extra; it goes through priceForEdit like any other price.
     */
    private static final double DEFAULT_OFFER_PRICE = 0D;

    private PriceChangeState state;
    private PriceChangeDisplayer displayer;
    private PriceChangePresenter presenter;

    /**
     * Both fields must be set by inject() by the time onCreate passes them to the model and
     * presenter.
     */
    @Inject
    ShippingService shippingService;
    @Inject
    ResourceProvider resourceProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.shipping_price_change_title);
        navigator.setAnalyticsIdentifier("shipping_price_change");

        // On recreation every value, including the flags read from the intent, comes back from the
        // saved state; the intent is only read on a fresh start.
        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable("deliveryMethodPriceChangeState");
        } else {
            ShippingTransactionInfo transactionInfo = getIntent().getParcelableExtra("transactionInfo");
            if (transactionInfo != null) {
                state = new PriceChangeState(transactionInfo.getTransactionId());
                // priceForEdit turns the numeric offer price into the string the edit field starts
                // with.
                state.setPriceString(PriceFormatterUtil.priceForEdit(transactionInfo.getOfferPrice()));
            } else {
                //If the transaction Info didnt come then it's for inperson_payments
                state = new PriceChangeState();
                state.setPriceString(PriceFormatterUtil
                                         .priceForEdit(getIntent().getDoubleExtra("inperson_payments_offer_price", DEFAULT_OFFER_PRICE)));
            }
            // These extras are read in both branches; missing boolean flags default to false, and
            // a missing "price" extra leaves the item price string null.
            state.setItemPriceString(getIntent().getStringExtra("price"));
            state.setAddressPreloaded(getIntent().getBooleanExtra("preloaded_address", false));
            state.setFromItemDetail(getIntent().getBooleanExtra("is_from_item_detail", false));
            state.setForInPersonPayments(getIntent().getBooleanExtra("is_for_ipp", false));
        }

        // Construction order matters: the presenter needs the displayer and model, and initialize
        // runs last, once the presenter exists, seeding the field with the state's price string.
        displayer = new PriceChangeDisplayer(this);
        PriceChangeModel model = new PriceChangeModel(shippingService, state);
        presenter = new PriceChangePresenter(displayer, model, genericDialogDisplayer, navigator, eventRouter, eventFactory,
                resourceProvider, gateHelper);
        displayer.initialize(presenter, state.getPriceString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or recreation restores a null state.
        outState.putParcelable("deliveryMethodPriceChangeState", state);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        DaggerPaymentComponent.builder()
                .applicationComponent(((TormeRoApplication) this.getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(this))
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the base class has started and stops before the base class
        // stops.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // In the in-person payments flow the displayer's finishSuccessfully runs first, then the
        // default back handling; in other flows only the default runs.
        finishSuccessfullyForInPersonPayments();
        super.onBackPressed();
    }

    @Override
    public void onHomePressed() {
        finishSuccessfullyForInPersonPayments();
        super.onHomePressed();
    }

    /**
     * If the user is in the in-person payments flow, finish successfully through the displayer;
     * otherwise leave it to the default handling.
     */
    private void finishSuccessfullyForInPersonPayments() {
        if (state.isForInPersonPayments()) {
            displayer.finishSuccessfully();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_shipping_price_change;
    }
}

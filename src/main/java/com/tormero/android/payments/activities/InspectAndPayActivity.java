/*
 * Runs an in-person payment screen whose work is split between an InspectAndPayDisplayer for the
 * views and an InspectAndPayPresenter for the logic. inject builds a per-screen Dagger component
 * from saved state or the launch Intent and fills the injected fields with it. onCreate then wires
 * the displayer, the presenter and the Samsung Pay and Google Pay helpers. Lifecycle calls, back
 * presses, saved state and results from launched screens are forwarded to them.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.payments.P2PLoggingHelper;
import com.tormero.android.payments.dagger.BuyerHoldOfferAndPayComponent;
import com.tormero.android.payments.dagger.BuyerHoldOfferAndPayModule;
import com.tormero.android.payments.dagger.DaggerBuyerHoldOfferAndPayComponent;
import com.tormero.android.payments.displayers.InspectAndPayDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.presenters.InspectAndPayPresenter;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.utils.BundleWrapper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class InspectAndPayActivity extends BaseTormeRoActivity {

  @Inject Picasso picassoInstance;
  @Inject PaymentsClient paymentsClient;
  @Inject GateHelper gateHelper;

  private InspectAndPayDisplayer displayer;
  private InspectAndPayPresenter presenter;
  private BuyerHoldOfferAndPayComponent buyerHoldOfferAndPayComponent;
  private SamsungPayHelper samsungPayHelper;
  private GooglePayHelper googlePayHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setAnalyticsIdentifier("InPersonPaymentsInspectAndPay");

    displayer = new InspectAndPayDisplayer(this, picassoInstance);

    samsungPayHelper = new SamsungPayHelper(getApplicationContext(), gateHelper);
    googlePayHelper = new GooglePayHelper(paymentsClient, gateHelper, this);
    // buyerHoldOfferAndPayComponent is assigned only in inject, so inject must have run before
    // this line; otherwise the presenter receives null.
    presenter = new InspectAndPayPresenter(displayer, buyerHoldOfferAndPayComponent,
            samsungPayHelper, googlePayHelper);

    // The two point at each other: the presenter took the displayer in its constructor, and the
    // displayer gets the presenter only now.
    displayer.setPresenter(presenter);
  }

  @Override
  protected void onStart() {
    super.onStart();

    // The presenter starts after the base class; onStop reverses the order, so the presenter's
    // active period lies inside the base class's.
    presenter.onStart();
  }

  @Override
  public void onStop() {
    presenter.onStop();

    super.onStop();
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so leaving the screen is up to the displayer;
    // onHomePressed takes the same path.
    displayer.goBackToPreviousStep();
  }

  @Override
  public void onHomePressed() {
    displayer.goBackToPreviousStep();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    BundleWrapper bundleWrapper = new BundleWrapper(outState);
    // The presenter writes into outState before super saves. inject prefers this bundle over the
    // Intent extras, so a recreated activity rebuilds its module from what was saved here.
    presenter.save(bundleWrapper);

    super.onSaveInstanceState(outState);
  }

  @Override
  protected void inject(@Nullable Bundle savedInstanceState) {
    Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
    buyerHoldOfferAndPayComponent = DaggerBuyerHoldOfferAndPayComponent.builder()
        .monolithNetworkComponent(((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
        .buyerHoldOfferAndPayModule(new BuyerHoldOfferAndPayModule(extras))
        .baseTormeRoActivityModule(getBaseModule())
        .build();

    // Fills picassoInstance, paymentsClient and gateHelper, which onCreate needs for the displayer
    // and the payment helpers.
    buyerHoldOfferAndPayComponent.inject(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 459: new payment method, 461: edited price, 525: Google Pay payment
    if (requestCode == 459) {
      updateWithNewPaymentMethod(resultCode, data);
    } else if (requestCode == 461) {
      priceChangeOnActivityResult(resultCode, data);
    } else if (requestCode == 525) {
      handleResultFromGooglePayMakePayment(resultCode, data);
    } else {
      // Request codes not handled above go to the base class.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  private void handleResultFromGooglePayMakePayment(int resultCode, Intent data) {
    switch (resultCode) {
      case Activity.RESULT_OK:
        PaymentData paymentData = PaymentData.getFromIntent(data);
        presenter.handleSuccessResultFromGooglePay(paymentData);
        break;
      case Activity.RESULT_CANCELED:
        // the user canceled the payment, no work to do
        break;
      // On a Google Pay error the status message is only logged; the presenter is not told.
      case AutoResolveHelper.RESULT_ERROR:
        Status status = AutoResolveHelper.getStatusFromIntent(data);
        P2PLoggingHelper.logFailedToGetTokenFromGooglePay(getClass(), status.getStatusMessage());
        break;
      default:
        break;
    }
  }

  private void priceChangeOnActivityResult(int resultCode, Intent data) {
    // Only RESULT_OK acts. getStringExtra returns null if the extra is absent, and that null then
    // goes to the presenter.
    if (resultCode == Activity.RESULT_OK) {
      String newPrice = data.getStringExtra("inperson_edited_price");
      presenter.updateWithNewPrice(newPrice);
    }
  }

  private void updateWithNewPaymentMethod(int resultCode, Intent data) {
    // The same pattern applies: only RESULT_OK updates billing, with the Parcelable read under the
    // key "paymentMethod".
    if (resultCode == Activity.RESULT_OK) {
      PaymentMethod paymentMethod = data.getParcelableExtra("paymentMethod");
      presenter.updateBillingWithNewPaymentMethod(paymentMethod);
    }
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_inspect_any_pay;
  }
}

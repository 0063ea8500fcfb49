/*
 * Runs the buyer's review of a hold offer. inject builds a Dagger component from the intent
 * extras, or from saved state after recreation, and fills the injected fields. onCreate then links
 * a displayer and a presenter that share that component, along with Samsung Pay and Google Pay
 * helpers. Lifecycle calls, back and home presses, state saving and results from launched screens
 * are all forwarded to the presenter, which does the actual work.
 */
package com.tormero.android.payments.activities;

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
import com.tormero.android.payments.displayers.BuyerReviewHoldOfferDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.presenters.BuyerReviewHoldOfferPresenter;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/** Activity for a buyer reviewing an offer to hold an item. */
public class BuyerReviewHoldOfferActivity extends BaseTormeRoActivity {

  /**
   * Built in inject and passed to the presenter in onCreate, so the presenter sees the same
   * bundle-backed module as the injected fields.
   */
  private BuyerHoldOfferAndPayComponent buyerHoldOfferAndPayComponent;

  /**
   * Not private because the members injector assigns these fields directly when the component
   * injects this activity.
   */
  @Inject ImageUtil imageUtil;
  @Inject Picasso picassoInstance;
  @Inject PaymentsClient paymentsClient;
  @Inject GateHelper gateHelper;

  private BuyerReviewHoldOfferPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navigator.setTitle(R.string.inperson_payments_review_hold_offer_title);
    navigator.setAnalyticsIdentifier("BuyerReviewHoldOffer");

    BuyerReviewHoldOfferDisplayer buyerReviewHoldOfferDisplayer =
        new BuyerReviewHoldOfferDisplayer(this, imageUtil, picassoInstance);

    // The displayer is built first and only linked back to the presenter afterwards, because each
    // one needs a reference to the other.
    presenter =
        new BuyerReviewHoldOfferPresenter(
            buyerReviewHoldOfferDisplayer,
            buyerHoldOfferAndPayComponent,
            new SamsungPayHelper(this, gateHelper),
            new GooglePayHelper(paymentsClient, gateHelper, this),
            gateHelper);

    buyerReviewHoldOfferDisplayer.initialize(presenter);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Started after the base class here, and stopped before it in onStop, mirroring the order.
    presenter.onStart();
  }

  @Override
  public void onStop() {
    presenter.onStop();
    super.onStop();
  }

  @Override
  public void onBackPressed() {
    // Back and home both record a cancel event before the base class leaves the screen.
    presenter.trackCancelUIEvent();
    super.onBackPressed();
  }

  @Override
  public void onHomePressed() {
    presenter.trackCancelUIEvent();
    super.onHomePressed();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    BundleWrapper buyerReviewHoldOfferWrapper = new BundleWrapper(outState);
    // The presenter writes its state into outState before the base class saves it, and inject
    // reads this same bundle back on recreation.
    presenter.save(buyerReviewHoldOfferWrapper);

    super.onSaveInstanceState(outState);
  }

  @Override
  protected void inject(@Nullable Bundle savedInstanceState) {
    // For example, on first launch savedInstanceState is null and the intent extras seed the
    // module; after a rotation, the bundle written by onSaveInstanceState is used in their place.
    Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

    buyerHoldOfferAndPayComponent =
        DaggerBuyerHoldOfferAndPayComponent.builder()
            .monolithNetworkComponent(
                ((TormeRoApplication) getApplication()).getMonolithNetworkComponent())
            .buyerHoldOfferAndPayModule(new BuyerHoldOfferAndPayModule(bundle))
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    buyerHoldOfferAndPayComponent.inject(this);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_buyer_review_hold_offer;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request codes are matched by literal number, and any other code is passed to the base class.
    switch (requestCode) {
      case 459: // change payment method
        updateWithNewPaymentMethod(resultCode, data);
        break;
      case 461: // change price
        priceChangeOnActivityResult(resultCode, data);
        break;
      // Finishes successfully whatever the result code, including a cancel.
      case 513: // confirmation
        confirmationOnActivityResult();
        break;
      case 525: // Google Pay
        handleResultTokenFromGooglePay(resultCode, data);
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);

        break;
    }
  }

  private void priceChangeOnActivityResult(int resultCode, Intent data) {
    // Anything but RESULT_OK, such as a cancel, leaves the price untouched, and data is only read
    // on success.
    if (resultCode == RESULT_OK) {
      String priceEdit = data.getStringExtra("inperson_edited_price");
      presenter.updateWithNewPrice(priceEdit);
    }
  }

  private void updateWithNewPaymentMethod(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      PaymentMethod paymentMethodSelected = data.getParcelableExtra("paymentMethod");
      presenter.updateBillingWithNewPaymentMethod(paymentMethodSelected);
    }
  }

  private void confirmationOnActivityResult() {
    presenter.finishSuccessfully();
  }

  private void handleResultTokenFromGooglePay(int resultCode, Intent data) {
    // A cancel is ignored and an error only logs its status message; neither reaches the
    // presenter.
    switch (resultCode) {
      case RESULT_OK:
        presenter.handleSuccessResultFromGooglePay(PaymentData.getFromIntent(data));
        break;
      case RESULT_CANCELED:
        break;
      case AutoResolveHelper.RESULT_ERROR:
        Status status = AutoResolveHelper.getStatusFromIntent(data);
        P2PLoggingHelper.logFailedToGetTokenFromGooglePay(
            this.getClass(), status.getStatusMessage());
        break;
      default:
        break;
    }
  }
}

/*
 * Runs the buyer's QR-code payment screen on the same Dagger component type as the hold-offer
 * review, seeded from intent extras or saved state. onCreate links a displayer and a presenter
 * with Google Pay and Samsung Pay helpers, and lifecycle calls and state saving go to the
 * presenter. Results from launched screens are filtered so that only successes are handled, plus
 * every Google Pay outcome. A touch outside the displayer's bottom sheet can be consumed to close
 * it.
 */
package com.tormero.android.payments.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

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
import com.tormero.android.payments.displayers.BuyerViewQRCodePayDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.presenters.BuyerViewQRCodePresenter;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.utils.BundleWrapper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BuyerViewQRCodePayActivity extends BaseTormeRoActivity {

  public static String BUYER_VIEW_QR_CODE_ACTION_PATH = "/ptp/create_qr";

  private BuyerHoldOfferAndPayComponent buyerHoldOfferAndPayComponent;
  private BuyerViewQRCodePresenter presenter;
  /**
   * Kept as a field, unlike on the review screen, because onActivityResult and dispatchTouchEvent
   * call it directly.
   */
  private BuyerViewQRCodePayDisplayer displayer;

  @Inject Picasso picasso;
  @Inject PaymentsClient paymentsClient;
  @Inject GateHelper gateHelper;

  @Override
  protected void inject(@Nullable Bundle savedInstanceState) {
    // Saved state, when present, takes the place of the intent extras, so the presenter's saved
    // values seed the module after recreation.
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navigator.setAnalyticsIdentifier("BuyerQRCode");
    displayer = new BuyerViewQRCodePayDisplayer(this, picasso);
    SamsungPayHelper samsungPayHelper = new SamsungPayHelper(this, gateHelper);
    GooglePayHelper googlePayHelper = new GooglePayHelper(paymentsClient, gateHelper, this);
    // The helpers go in Google Pay first, then Samsung Pay, which is the reverse of the review
    // screen's presenter, and no GateHelper is passed.
    presenter =
        new BuyerViewQRCodePresenter(
            displayer, buyerHoldOfferAndPayComponent, googlePayHelper, samsungPayHelper);
    // Linked after construction because the presenter already holds the displayer and each needs
    // the other.
    displayer.setPresenter(presenter);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    // The presenter stops before the base class, the reverse of onStart.
    presenter.onStop();
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    BundleWrapper buyerViewQRCodeWrapper = new BundleWrapper(outState);
    // Written before the base class saves outState, so inject can read it back on recreation.
    presenter.save(buyerViewQRCodeWrapper);

    super.onSaveInstanceState(outState);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_buyer_view_qr_code_pay;
  }

  /**
   * Every result other than RESULT_OK goes to the base class, except Google Pay results, so each
   * other case below handles a successful result. A successful result with an unknown request
   * code is dropped.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // For example, request 461 with RESULT_CANCELED goes to the base class here, while request 525
    // with RESULT_CANCELED passes on to the switch.
    if (resultCode != RESULT_OK && requestCode != 525) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }

    switch (requestCode) {
      case 459: // change payment method
        updateWithNewPaymentMethod(data);
        break;
      case 461: // change price
        priceChangeOnActivityResult(data);
        break;
      case 513: // confirmation
        // Closes the screen through the displayer, passing true.
        displayer.finishActivity(true);
        break;
      // Every result code for this request reaches this point, because of the check above.
      case 525: // Google Pay
        handleResultTokenFromGooglePay(resultCode, data);
        break;
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only a touch-down is checked. When the displayer reports that it hid the bottom sheet,
    // returning true consumes the event so no view underneath receives it; all other events
    // dispatch normally.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (displayer.hideBottomSheetIfTouchOutside(ev)) {
        return true;
      }
      return super.dispatchTouchEvent(ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  private void priceChangeOnActivityResult(Intent data) {
    // Reached only with RESULT_OK, because of the filter in onActivityResult.
    String priceEdit = data.getStringExtra("inperson_edited_price");
    presenter.updateWithNewPrice(priceEdit);
  }

  private void updateWithNewPaymentMethod(Intent data) {
    PaymentMethod paymentMethodSelected = data.getParcelableExtra("paymentMethod");
    presenter.updateBillingWithNewPaymentMethod(paymentMethodSelected);
  }

  private void handleResultTokenFromGooglePay(int resultCode, Intent data) {
    // Only a success reaches the presenter; a cancel or any unlisted code does nothing, and an
    // error is only logged with its status message.
    switch (resultCode) {
      case RESULT_OK:
        presenter.handleSuccessResultFromGooglePay(PaymentData.getFromIntent(data));
        break;
      case RESULT_CANCELED:
        break;
      case AutoResolveHelper.RESULT_ERROR:
        P2PLoggingHelper.logFailedToGetTokenFromGooglePay(
            this.getClass(), AutoResolveHelper.getStatusFromIntent(data).getStatusMessage());
        break;
      default:
    }
  }
}

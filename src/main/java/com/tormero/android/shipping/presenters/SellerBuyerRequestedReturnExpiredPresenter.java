/*
 * Shows a read-only seller screen for a buyer's return request: the request text, the reason and,
 * when the state has a claim expiration time, a response-date line. The component fills the
 * injected fields in the constructor. setDisplayer must then come before onStart. No model
 * observer is registered and no user action is handled, so onStop has nothing to undo.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerBuyerRequestedReturnExpiredDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class SellerBuyerRequestedReturnExpiredPresenter implements SelfResolutionContract.Presenter<SellerBuyerRequestedReturnExpiredDisplayer> {

  private SellerBuyerRequestedReturnExpiredDisplayer displayer;

  @Inject
  SelfResolutionModel model;

  @Inject
  ResourceProvider resourceProvider;

  public SellerBuyerRequestedReturnExpiredPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(SellerBuyerRequestedReturnExpiredDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);

    // Unlike the accepted-return screen, this passes true as the third argument. The displayer
    // decides what that flag does.
    displayer.setScreenNameAndTitle("SellerViewBuyerRequestedReturnExpired",
        resourceProvider.getString(R.string.self_res_refund_text), true);
  }

  @Override
  public void onStart() {
    updateUI();
  }

  @Override
  public void onStop() {
    // no-op
  }

  /**
   * Reads the state once when the screen starts. Item, price and image fields are not set on this
   * screen.
   */
  private void updateUI() {
    SelfResolutionState sellerViewState = model.getSelfResolutionState();
    displayer.setBuyerRequestText(resourceProvider.getString(R.string.self_res_seller_buyer_requested_refund_text,
        sellerViewState.getBuyerName()));

    displayer.setReasonText(sellerViewState.getReturnReason());

    // When the claim expiration time is null, the response-date line is skipped and the displayer
    // keeps its previous text for it.
    if (sellerViewState.getBuyerProtectionClaimExpirationTime() != null) {

      // Date.getTime gives epoch milliseconds, which DateUtils.getDate formats with the pattern
      // "MMM d, h:mm a" before the result fills the string resource.
      String expDateText = DateUtils.getDate(sellerViewState.getBuyerProtectionClaimExpirationTime().getTime(),
          "MMM d, h:mm a");

      displayer.setResponseDateText(resourceProvider.getString(R.string.self_res_seller_expired_response_date_text,
          expDateText));
    }
  }

}

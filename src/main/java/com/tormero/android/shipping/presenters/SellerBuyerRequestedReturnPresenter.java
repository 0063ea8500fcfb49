/*
 * Drives the seller's screen for a pending buyer return request. It shows item, buyer and amounts,
 * sends an accept through the model, or opens a decline-reason screen. While started, the
 * presenter observes the model. onCallInProgress shows a busy state. onCallSuccess clears it and
 * opens the what's-next screen. Each error callback clears it and shows a dialog. setDisplayer
 * must precede onStart, and each onStart must be paired with an onStop.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerBuyerRequestedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class SellerBuyerRequestedReturnPresenter implements SelfResolutionModel.SelfResolutionModelObserver,
    SelfResolutionContract.Presenter<SellerBuyerRequestedReturnDisplayer> {

  private SellerBuyerRequestedReturnDisplayer displayer;

  @Inject
  SelfResolutionModel model;

  @Inject
  EventFactory eventFactory;

  @Inject
  GenericDialogDisplayer genericDialogDisplayer;

  @Inject
  ResourceProvider resourceProvider;

  /**
   * The component fills all four injected fields here, before any displayer is attached.
   */
  public SellerBuyerRequestedReturnPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(SellerBuyerRequestedReturnDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);

    displayer.setScreenNameAndTitle("SellerViewBuyerRequestedReturn",
        resourceProvider.getString(R.string.self_res_refund_text), false);
  }

  @Override
  public void onStart() {
    // The observer is added before updateUI, and onStop removes it, so model callbacks only reach
    // this presenter while the screen is started.
    model.addObserver(this);
    updateUI();
  }

  @Override
  public void onStop() {
    model.removeObserver(this);
  }

  @Override
  public void onCallInProgress() {
    showProgress();
  }

  /**
   * All three error callbacks call hideProgress first, so both buttons are usable again after any
   * failure.
   */
  @Override
  public void onError() {
    hideProgress();
    genericDialogDisplayer.showGenericErrorMessage();
  }

  @Override
  public void onError(ErrorResponse errorResponse) {
    hideProgress();
    // Only this overload passes server-supplied error details to the dialog. The other two show
    // the generic message.
    genericDialogDisplayer.showErrorResponseDialog(errorResponse);
  }

  @Override
  public void onError(Throwable e) {
    hideProgress();
    genericDialogDisplayer.showGenericErrorMessage();
  }

  /**
   * The buttons are re-enabled before the next screen loads, and the model is passed on so that
   * screen shares the same state.
   */
  @Override
  public void onCallSuccess() {
    hideProgress();
    displayer.loadWhatsNextFragment(model);
  }

  /**
   * Disabling both buttons while a call runs keeps the seller from starting a second accept, or a
   * decline, before the first call answers.
   */
  private void showProgress() {
    displayer.disableDeclineButton();
    displayer.disableAcceptButton();
    displayer.showAcceptProgress();
  }

  private void hideProgress() {
    displayer.hideAcceptProgress();
    displayer.enableDeclineButton();
    displayer.enableAcceptButton();
  }

  /**
   * The busy state is not shown here. It appears only when the model calls onCallInProgress. The
   * click event is logged right after the send, whatever the outcome.
   */
  public void acceptClicked() {
    model.sendSellerAccept();

    eventFactory.onUIEvent("SellerViewBuyerRequestedReturn",
        "AcceptRefund",
        ElementType.Button,
        ActionType.Click);
  }

  /**
   * Declining makes no model call here. It only moves to the reason screen, sharing the same
   * model.
   */
  public void declineClicked() {
    displayer.loadDeclineReasonFragment(model);

    eventFactory.onUIEvent("SellerViewBuyerRequestedReturn",
        "DeclineRefund",
        ElementType.Button,
        ActionType.Click);
  }

  private void updateUI() {
    SelfResolutionState sellerViewState = model.getSelfResolutionState();
    displayer.setItemImage(sellerViewState.getItemImageUrl());
    displayer.setItemName(sellerViewState.getItemTitle());
    displayer.setBuyerImage(sellerViewState.getBuyerImageUrl());
    displayer.setBuyerRequestText(resourceProvider.getString(R.string.self_res_seller_buyer_requested_refund_text,
        sellerViewState.getBuyerName()));
    displayer.setBuyerReasonText(sellerViewState.getReturnReasonDescription());
    displayer.setReasonText(sellerViewState.getReturnReason());

    // This expiration time is used without a null check, unlike the claim time on the expired
    // screen, so the state must hold it before onStart.
    String returnDateText = DateUtils.getDate(sellerViewState.getBuyerRequestReturnExpirationTime().getTime(), "MMM d, h:mm a");
    displayer.setRefundDateText(resourceProvider.getString(R.string.self_res_seller_buyer_refund_date_text, returnDateText));

    // Each amount goes through PriceFormatterUtil.priceForDisplay and then fills its own string
    // resource.
    displayer.setItemCostText(resourceProvider.getString(R.string.self_res_seller_item_cost_text, PriceFormatterUtil.priceForDisplay(sellerViewState.getItemPrice())));
    displayer.setPayoutAmountText(resourceProvider.getString(R.string.self_res_seller_payout_text, PriceFormatterUtil.priceForDisplay(sellerViewState.getSellerPayout())));
    displayer.setReturnAmountText(resourceProvider.getString(R.string.self_res_seller_return_amount_text, PriceFormatterUtil.priceForDisplay(sellerViewState.getReturnAmount())));
  }

}

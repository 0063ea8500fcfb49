/*
 * Shows the seller's screen for a return they accepted and handles the one "what's next" action.
 * The component fills the injected fields in the constructor. setDisplayer stores the displayer
 * and sets its title. onStart then fills the displayer from the shared self-resolution state.
 * setDisplayer must run before onStart or whatsNextClicked, because both use displayer. onStop
 * does nothing, because no observer is ever registered.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerAcceptedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class SellerAcceptedReturnPresenter implements SelfResolutionContract.Presenter<SellerAcceptedReturnDisplayer> {

  private SellerAcceptedReturnDisplayer displayer;

  @Inject
  SelfResolutionModel model;

  @Inject
  EventFactory eventFactory;

  @Inject
  ResourceProvider resourceProvider;

  /**
   * model, eventFactory and resourceProvider stay null until component.inject returns, so nothing
   * may use them before construction finishes.
   */
  public SellerAcceptedReturnPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(SellerAcceptedReturnDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);

    // The screen name given here is the same one used for the click event below. The false flag is
    // passed through to the displayer, which decides its meaning.
    displayer.setScreenNameAndTitle("SellerViewSellerAcceptedReturn",
        resourceProvider.getString(R.string.self_res_refund_text), false);
  }

  @Override
  public void onStart() {
    updateUI();
  }

  @Override
  public void onStop() {
    // no-op
  }

  public void whatsNextClicked() {
    // The model itself goes to the next screen, so both screens share one self-resolution state
    // rather than a snapshot of it.
    displayer.loadWhatsNextFragment(model);

    eventFactory.onUIEvent("SellerViewSellerAcceptedReturn",
        "WhatsNext",
        ElementType.Button,
        ActionType.Click);
  }

  /**
   * Reads the state once per start, so later changes to the model are not shown until the next
   * onStart. Each amount goes through PriceFormatterUtil.priceForDisplay before it fills its
   * string resource. The buyer name fills the refund-request string.
   */
  private void updateUI() {
    SelfResolutionState sellerViewState = model.getSelfResolutionState();
    displayer.setItemImage(sellerViewState.getItemImageUrl());
    displayer.setItemName(sellerViewState.getItemTitle());
    displayer.setBuyerRequestText(resourceProvider.getString(R.string.self_res_seller_buyer_requested_refund_text,
        sellerViewState.getBuyerName()));
    displayer.setReasonText(sellerViewState.getReturnReason());
    displayer.setItemCostText(resourceProvider.getString(R.string.self_res_seller_item_cost_text, PriceFormatterUtil.priceForDisplay(sellerViewState.getItemPrice())));
    displayer.setPayoutAmountText(resourceProvider.getString(R.string.self_res_seller_payout_text, PriceFormatterUtil.priceForDisplay(sellerViewState.getSellerPayout())));
    displayer.setReturnAmountText(resourceProvider.getString(R.string.self_res_seller_return_amount_text, PriceFormatterUtil.priceForDisplay(sellerViewState.getReturnAmount())));
  }

}

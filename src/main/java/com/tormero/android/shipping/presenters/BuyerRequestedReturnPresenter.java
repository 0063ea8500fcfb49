/*
 * Presents the screen where the buyer has asked to return an item. On start it reads the shared
 * self-resolution state, and the displayer shows the item and seller images, the return reason,
 * the formatted refund amount and two formatted dates. The "what's next" button opens a help page
 * and logs a click. No observers are kept, so onStop has nothing to undo, and setDisplayer must
 * run before onStart.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerRequestedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class BuyerRequestedReturnPresenter
    implements SelfResolutionContract.Presenter<BuyerRequestedReturnDisplayer> {

  private BuyerRequestedReturnDisplayer displayer;

  @Inject SelfResolutionModel model;

  @Inject ResourceProvider resourceProvider;

  @Inject ActivityController activityController;

  @Inject EventFactory eventFactory;

  public BuyerRequestedReturnPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(BuyerRequestedReturnDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);
    // This screen name string is reused in whatsNextClicked as the navigation source and as the
    // analytics screen, so all three copies must change together.
    displayer.setScreenNameAndTitle(
        "BuyerViewBuyerRequestedReturn", resourceProvider.getString(R.string.inspect), false);
  }

  @Override
  public void onStart() {
    updateUI();
  }

  @Override
  public void onStop() {
    // do nothing
  }

  /**
   * Navigation happens first, then the click event is logged under the same screen name with the
   * "WhatsNext" element.
   */
  public void whatsNextClicked() {
    activityController.gotoSelfResolutionReturnRequestHelpCenter(
        "BuyerViewBuyerRequestedReturn");
    eventFactory.onUIEvent(
        "BuyerViewBuyerRequestedReturn",
        "WhatsNext",
        ElementType.Button,
        ActionType.Click);
  }

  private void updateUI() {
    SelfResolutionState state = model.getSelfResolutionState();

    displayer.setItemImage(state.getItemImageUrl());
    displayer.setSellerImage(state.getSellerImageUrl());
    displayer.setReasonText(state.getReturnReason());
    // The buyer debit amount is formatted by PriceFormatterUtil, then placed into the localized
    // refund template.
    displayer.setRefundText(resourceProvider.getString(R.string.self_res_buyer_refund_amount_text,
        PriceFormatterUtil.priceForDisplay(state.getBuyerDebitAmount())));
    // Both dates go through DateUtils.getDate with different patterns. The request date pattern
    // holds only month and day, while the seller decision deadline pattern adds the time of day.
    displayer.setRequestDateText(resourceProvider.getString(R.string.self_res_buyer_request_date_text,
        DateUtils.getDate(state.getBuyerRequestReturnTime().getTime(), "MMM d")));
    displayer.setSellerDecisionDateText(resourceProvider.getString(R.string.self_res_buyer_seller_decision_date_text,
        DateUtils.getDate(state.getBuyerRequestReturnExpirationTime().getTime(), "MMM d, h:mm a")));
  }
}

/*
 * Runs the buyer's "waiting for inspection" screen. It fills a BuyerWaitingForInspectionDisplayer
 * from the SelfResolutionModel state and lets the buyer either accept the item or open the
 * return-request fragment. It reacts to the model's call callbacks: while a call runs, both
 * buttons are locked and progress shows. Errors unlock them and show a dialog, and success opens
 * the rating screen and closes this one. setDisplayer must come before onStart, because onStart
 * and every callback use the displayer, and the observer is only registered between onStart and
 * onStop.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.BuyerWaitingForInspectionDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class BuyerWaitingForInspectionPresenter implements
  SelfResolutionModel.SelfResolutionModelObserver, SelfResolutionContract.Presenter<BuyerWaitingForInspectionDisplayer> {

  @Inject
  ActivityController activityController;
  @Inject
  SelfResolutionModel model;
  @Inject
  GenericDialogDisplayer genericDialogDisplayer;
  @Inject
  EventFactory eventFactory;
  @Inject
  ResourceProvider resourceProvider;

  private BuyerWaitingForInspectionDisplayer displayer;

  public BuyerWaitingForInspectionPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(BuyerWaitingForInspectionDisplayer displayer) {
    this.displayer = displayer;
    this.displayer.initialize(this);
    // The false flag and the fixed screen name are passed as they stand; the same name is reused
    // for the analytics events and the rating screen below.
    this.displayer.setScreenNameAndTitle("BuyerViewWaitingForInspection",
        resourceProvider.getString(R.string.inspect), false);
  }

  @Override
  public void onStart() {
    // Registering before updateUI means the screen shows the current state and then follows any
    // later change.
    model.addObserver(this);
    updateUI();
  }

  @Override
  public void onStop() {
    // Without this the model would keep calling into a displayer that is no longer on screen.
    model.removeObserver(this);
  }

  @Override
  public void onCallInProgress() {
    showProgress();
  }

  @Override
  public void onError() {
    // Each error path first undoes showProgress so both buttons are usable again behind the
    // dialog.
    hideProgress();
    genericDialogDisplayer.showGenericErrorMessage();
  }

  @Override
  public void onError(ErrorResponse error) {
    hideProgress();
    genericDialogDisplayer.showErrorResponseDialog(error);
  }

  @Override
  public void onError(Throwable t) {
    hideProgress();
    genericDialogDisplayer.showGenericErrorMessage();
  }

  @Override
  public void onCallSuccess() {
    hideProgress();
    // The item id from the model state is turned into the long the rating screen takes; 0L and the
    // two strings are passed with it unchanged.
    long itemId = Long.valueOf(model.getSelfResolutionState().getItemId());
    activityController.gotoRatingScreen(itemId, 0L, "BuyerViewWaitingForInspection", false,
        "transaction");
    // Closes this screen once navigation to rating has been requested, so it is not left behind
    // with stale state.
    displayer.finishActivity();
  }

  /**
   * Disabling both buttons stops a second tap from starting another call while one is in progress;
   * hideProgress is the exact reverse.
   */
  private void showProgress() {
    displayer.disableLooksGoodButton();
    displayer.disableRequestButton();
    displayer.showProgress();
  }

  private void hideProgress() {
    displayer.enableLooksGoodButton();
    displayer.enableRequestButton();
    displayer.hideProgress();
  }

  public void requestReturnClicked() {
    // The model is handed over so the return fragment works on the same self-resolution state.
    displayer.loadRequestReturnFragment(model);
    eventFactory.onUIEvent("BuyerViewWaitingForInspection", "ReportAProblem",
        ElementType.Button, ActionType.Click);
  }

  public void looksGoodClicked() {
    // This method does no UI work itself; the progress, error and success handling happen in the
    // model callbacks above.
    model.sendBuyerClose();
    eventFactory
        .onUIEvent("BuyerViewWaitingForInspection", "LooksGood", ElementType.Button,
            ActionType.Click);
  }

  private void updateUI() {
    SelfResolutionState state = model.getSelfResolutionState();
    displayer.updateItemImage(state.getItemImageUrl());
    displayer.updateSellerImage(state.getSellerImageUrl());
    // The day count both picks the plural form and fills the format argument, so 1 gives the
    // singular text and 3 gives the plural text with "3".
    String days = resourceProvider.getQuantityString(R.plurals.self_res_days, state.getInspectionWindowDays(),
        state.getInspectionWindowDays());
    displayer.setStatusMessageText(resourceProvider.getString(R.string.self_res_waiting_for_inspection_message, days));
    // The title uses the same day count to choose its plural form, with the item title and the
    // count as format arguments.
    displayer.setStatusTitleText(
        resourceProvider.getQuantityString(R.plurals.self_res_inspect_item, state.getInspectionWindowDays(),
            state.getItemTitle(), state.getInspectionWindowDays()));
    // The expiration time is formatted with "MMM d, h:mm a", which gives an abbreviated month, the
    // day, and a 12-hour time with an AM/PM marker.
    displayer.setRequestReturnButtonText(resourceProvider.getString(R.string.self_res_request_return_text),
        resourceProvider.getString(R.string.self_res_request_return_date_text, DateUtils
            .getDate(state.getInspectionExpirationTime().getTime(),
                "MMM d, h:mm a")));
  }
}

/*
 * Entry presenter for the buyer return flow. It loads the buyer's self-resolution data through the
 * shared model and, once the data is loaded, has its displayer show the fragment for the server's
 * return view, an update prompt, or an error. It uses two observer roles: the refresh observer is
 * registered from onStart to onStop, while the data observer is added for each fetch.
 * onCallSuccess and each onError remove the data observer, and onCallInProgress keeps it. Data is
 * fetched on start only when the state has none yet.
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
import com.tormero.android.shipping.displayers.BuyerReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class BuyerReturnPresenter
    implements SelfResolutionModel.SelfResolutionModelObserver,
        SelfResolutionModel.SelfResolutionRefreshViewStateObserver,
        SelfResolutionContract.Presenter<BuyerReturnDisplayer> {

  private BuyerReturnDisplayer displayer;

  @Inject SelfResolutionModel model;

  @Inject GenericDialogDisplayer genericDialogDisplayer;

  @Inject ActivityController activityController;

  @Inject EventFactory eventFactory;

  @Inject ResourceProvider resourceProvider;

  public BuyerReturnPresenter(SelfResolutionComponent component) {
    component.inject(this);
  }

  @Override
  public void setDisplayer(BuyerReturnDisplayer displayer) {
    this.displayer = displayer;
    displayer.initialize(this);
  }

  @Override
  public void onStart() {
    // Registered before the data check, so refreshView can be reached through the model's refresh
    // observers while the screen is started, whether or not data was already present.
    model.addRefreshObserver(this);
    if (!model.getSelfResolutionState().hasSelfResolutionData()) {
      refreshView();
    }
  }

  @Override
  public void onStop() {
    // Only the refresh observer is removed here. A fetch still in flight keeps the data observer
    // until one of its callbacks runs and removes it.
    model.removeRefreshObserver(this);
  }

  /**
   * The data observer is added before fetching, so the progress, success and error callbacks of
   * this fetch reach this presenter.
   */
  @Override
  public void refreshView() {
    model.addObserver(this);
    model.fetchBuyerSelfResolutionData();
  }

  @Override
  public void onCallInProgress() {
    displayer.showProgress();
  }

  @Override
  public void onError() {
    model.removeObserver(this);
    displayer.hideProgress();
    genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
  }

  @Override
  public void onError(ErrorResponse errorResponse) {
    model.removeObserver(this);
    displayer.hideProgress();
    genericDialogDisplayer.showErrorResponseDialogWithFinishButton(
        errorResponse, R.string.generic_error_title);
  }

  @Override
  public void onError(Throwable t) {
    model.removeObserver(this);
    displayer.hideProgress();
    genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
  }

  /**
   * The data observer is removed and progress hidden before loadScreen runs. If loadScreen falls
   * into its default branch, onError removes the observer a second time and shows the generic
   * dialog with a finish button.
   */
  @Override
  public void onCallSuccess() {
    model.removeObserver(this);
    displayer.hideProgress();
    loadScreen(model.getSelfResolutionState().getReturnView());
  }

  /**
   * Maps the return view string to one fragment load, each given the shared model. For example,
   * "BuyerViewInspectionClosed" loads the inspection-closed fragment. Any string other than the
   * five views and "UNKNOWN" ends in the generic error dialog through onError.
   */
  void loadScreen(String view) {
    switch (view) {
      case "BuyerViewWaitingForInspection":
        displayer.loadBuyerWaitingForInspectionFragment(model);
        break;
      case "BuyerViewInspectionExpired":
        displayer.loadBuyerInspectionExpiredFragment(model);
        break;
      case "BuyerViewBuyerRequestedReturn":
        displayer.loadBuyerRequestedReturnFragment(model);
        break;
      case "BuyerViewInspectionClosed":
        displayer.loadBuyerInspectionClosedFragment(model);
        break;
      case "BuyerViewBuyerProtectionClaimSubmitted":
        displayer.loadBuyerProtectionClaimSubmittedFragment(model);
        break;
      case "UNKNOWN":
        // The server sent a view this app version cannot show; ask the user to update.
        displayer.showUpdateRequiredError(
            resourceProvider.getString(R.string.update_required_header),
            resourceProvider.getString(R.string.update_required_message, "3.81.1"),
            resourceProvider.getString(R.string.upgrade_playstore__button_text));
        // Sets the same screen name that launchPlayStoreClicked later uses when it logs its click.
        displayer.setScreenNameAndTitle(
            "SelfResolutionUnknownView", resourceProvider.getString(R.string.generic_error_title), true);
        break;
      default:
        onError();
        break;
    }
  }

  /**
   * Opens the store, logs the click under the unknown-view screen name, then finishes the activity
   * through the displayer.
   */
  public void launchPlayStoreClicked() {
    activityController.goToPlayStore();
    eventFactory.onUIEvent(
        "SelfResolutionUnknownView",
        "LaunchPlayStore",
        ElementType.Button,
        ActionType.Click);
    displayer.finishActivity();
  }
}

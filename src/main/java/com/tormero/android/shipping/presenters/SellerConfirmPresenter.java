/*
 * Runs the seller's confirmation of a shipping offer. The seller picks an address, and confirming
 * shows a progress dialog and asks the model to accept. The model reports back through
 * onSellerAcceptSuccess or onSellerAcceptError. All collaborators arrive through the constructor.
 * Shared data lives in model.getState(), which the address picker path updates through
 * updateWithNewAddress and the confirm step reads.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.ShippingSellerEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.shipping.displayers.SellerConfirmDisplayer;
import com.tormero.android.shipping.models.SellerConfirmModel;
import com.tormero.android.utils.GenericDialogDisplayer;

public class SellerConfirmPresenter implements SellerConfirmModel.SellerConfirmDataObserver {
  private ActivityController activityController;
  private SellerConfirmDisplayer displayer;
  private GenericDialogDisplayer genericDialogDisplayer;
  private Navigator navigator;
  private EventRouter eventRouter;
  private SellerConfirmModel model;

  public SellerConfirmPresenter(SellerConfirmDisplayer displayer, SellerConfirmModel model, ActivityController activityController, GenericDialogDisplayer
      genericDialogDisplayer, Navigator navigator, EventRouter eventRouter) {
    this.activityController = activityController;
    this.displayer = displayer;
    this.genericDialogDisplayer = genericDialogDisplayer;
    this.navigator = navigator;
    this.eventRouter = eventRouter;
    this.model = model;
  }

  public void onStart() {
    // If the state is already confirmed at start, the success path runs at once: it logs the
    // event, opens the seller information screen and finishes. This happens before the observer is
    // added, so it does not wait for a callback.
    if (model.getState().hasConfirmed()) {
      onSellerAcceptSuccess();
    }
    model.addObserver(this);
  }

  public void onStop() {
    model.removeObserver(this);
  }

  /**
   * Sends the current transaction info and the preloaded flag to the address screen. The picked
   * result is expected back through updateWithNewAddress.
   */
  public void onAddressPickerClicked() {
          activityController.startAddressActivityForResult(model.getState().getShippingTransactionInfo(),
              false,
              model.getState().isAddressPreloaded());
  }

  /**
   * Replaces the info in the shared state first, then redraws from the state, so the view and the
   * later confirm check see the same address.
   */
  public void updateWithNewAddress(ShippingTransactionInfo shippingTransactionInfo) {
    model.getState().setShippingTransactionInfo(shippingTransactionInfo);
    displayer.updateAddressViewWithAddress(model.getState().getShippingTransactionInfo());
  }

  public void onTermsOfServiceClicked() {
    activityController.gotoSellerShippingWebview();
  }

  public void onConfirmationClicked() {
    if (readyForAccepting()) {
      // The dialog tag must match the tag that both model callbacks dismiss. Otherwise the dialog
      // would stay on screen.
      genericDialogDisplayer.showProgressDialog("SHIPPING_PROGRESS_DIALOG", R.string.shipping_posting_progress_dialog_text);
      model.accept();
    }
  }

  /**
   * The only check is that a seller address is set. When it is missing, the view shows an address
   * error, no dialog is shown and no accept request is sent.
   */
  private boolean readyForAccepting() {
    boolean errorFree = true;

    if (model.getState().getShippingTransactionInfo().getSellerAddress() == null) {
      displayer.setAddressError();
      errorFree = false;
    }

    return errorFree;
  }

  @Override
  public void onSellerAcceptError(Throwable throwable) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    // Retrofit failures get a dialog built from the exception and the navigator's analytics
    // identifier. Any other throwable gets the generic error title and message.
    if (throwable instanceof RetrofitException) {
      RetrofitException retrofitException = (RetrofitException) throwable;
      genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier());
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
  }

  @Override
  public void onSellerAcceptSuccess() {

    EventData eventData = ShippingSellerEventData.builder()
        .setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setEventName("accepted_shipping_offer_as_seller")
        .build();

    this.eventRouter.onEvent(eventData);

    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    activityController.startSellerInformationActivity();
    displayer.finishSuccessfully();
  }
}

/*
 * Runs the seller's view of a shipping offer: it loads the item, the buyer and the transaction,
 * shows the screen that fits the transaction's state, and handles accept, decline, receipt and
 * store links. onStart either replays a finished decline or starts loading, then registers the
 * presenter as the model's observer. onStop removes it again, so result callbacks only arrive
 * while the screen is started. Item and buyer come from the model's cached state when present and
 * are fetched otherwise. Transaction info is requested behind a progress dialog that the
 * transaction callbacks dismiss. Declining passes through a confirmation dialog before
 * model.reject, and a successful reject routes an event and closes the screen.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.ShippingTransactionState;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.ShippingSellerEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.shipping.displayers.SellerAcceptDisplayer;
import com.tormero.android.shipping.models.SellerAcceptModel;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.TormeRoDialogInterface;

public class SellerAcceptPresenter implements SellerAcceptModel.SellerAcceptDataObserver {

  private ActivityController activityController;
  private SellerAcceptDisplayer displayer;
  private SellerAcceptModel model;

  private GenericDialogDisplayer genericDialogDisplayer;
  private Navigator navigator;
  private EventRouter eventRouter;
  private EventFactory eventFactory;
  private GateHelper gateHelper;
  private ResourceProvider resourceProvider;

  public SellerAcceptPresenter(SellerAcceptDisplayer displayer,
      SellerAcceptModel model,
      ActivityController activityController,
      GenericDialogDisplayer genericDialogDisplayer,
      Navigator navigator,
      EventRouter eventRouter,
      EventFactory eventFactory,
      GateHelper gateHelper,
      ResourceProvider resourceProvider) {

    this.activityController = activityController;
    this.displayer = displayer;
    this.genericDialogDisplayer = genericDialogDisplayer;
    this.navigator = navigator;
    this.eventRouter = eventRouter;
    this.eventFactory = eventFactory;
    this.gateHelper = gateHelper;
    this.model = model;
    this.resourceProvider = resourceProvider;
  }

  public void onStart() {
    // A state already marked seller-rejected skips all loading and goes straight to
    // onSellerRejectSuccess, which finishes the screen. The observer is still added afterwards.
    if (model.getState().isSellerRejected()) {
      onSellerRejectSuccess();
    } else {
      setupBuyerAndItem();
      getTransactionInfo();
    }
    model.addObserver(this);
  }

  /**
   * Repeats the loading done in onStart, but without the rejected check and without registering
   * the observer.
   */
  public void retryGettingData() {
    setupBuyerAndItem();
    getTransactionInfo();
  }

  /**
   * Cached values reach the displayer at once through the same success callbacks the model uses. A
   * non-null buyer name is taken to mean that the avatar, location and rating are cached as well.
   */
  private void setupBuyerAndItem() {
    if (model.getState().getItem() != null) {
      onGetItemSuccess(model.getState().getItem());
    } else {
      model.fetchItem();
    }

    if (model.getState().getBuyerName() != null) {
      onGetBuyerSuccess(model.getState().getBuyerNormalAvatar(),
          model.getState().getBuyerName(),
          model.getState().getBuyerLocationName(),
          model.getState().getBuyerRating());
    } else {
      model.fetchBuyer();
    }
  }

  public void onStop() {
    model.removeObserver(this);
  }

  private void getTransactionInfo() {
    // The dialog opened here is closed by onGetTransactionSuccess or onGetTransactionError, which
    // use the same tag.
    genericDialogDisplayer
        .showProgressDialog("SHIPPING_PROGRESS_DIALOG", R.string.shipping_loading_progress_dialog_text);
    model.getTransactionInfo();
  }

  public void onDeclinedClicked() {
    // Only the positive choice rejects: it dismisses the confirmation, opens the posting progress
    // dialog and calls model.reject, whose callbacks close that dialog. The negative choice only
    // dismisses.
    genericDialogDisplayer.showPositiveNegativeChoiceDialog(
        R.string.shipping_decline_confirmation_title,
        R.string.shipping_decline_confirmation_text,
        R.string.shipping_decline_confirmation_positive_text,
        new TormeRoDialogInterface.OnClickListener() {
          @Override
          public void onClick(TormeRoDialogInterface oudi) {
            oudi.dismiss();
            genericDialogDisplayer.showProgressDialog("SHIPPING_PROGRESS_DIALOG",
                R.string.shipping_posting_progress_dialog_text);
            model.reject();
          }
        },
        R.string.shipping_decline_confirmation_negative_text,
        new TormeRoDialogInterface.OnClickListener() {
          @Override
          public void onClick(TormeRoDialogInterface oudi) {
            oudi.dismiss();
          }
        });
  }

  public void onBuyerProfileClicked() {
    activityController.launchFollowActivity(model.getState().getBuyerId(), navigator.getAnalyticsIdentifier());
  }

  public void onLearnMoreClicked() {
    activityController.gotoSellerShippingWebview();
  }

  public void onAcceptClicked() {
    // Opens the seller confirmation screen for a result, passing the transaction info and the
    // address-preloaded flag held in state.
    activityController.startSellerConfirmationActivityForResult(model.getState().getShippingTransactionInfo(),
        model.getState().isAddressPreloaded());
  }

  public void onViewReceiptClicked() {
    activityController.goToPaymentReceipt(model.getState().getItemId());
  }

  @Override
  public void onGetItemSuccess(Item item) {
    displayer.setupItemInfo(item);
  }

  @Override
  public void onGetBuyerSuccess(String fileName, String userName, String locationName, Rating buyerRating) {
    displayer.setupBuyerInfo(fileName, userName, locationName, buyerRating);
  }

  @Override
  public void onGetTransactionError(Throwable error) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (error instanceof RetrofitException) {
      RetrofitException exception = (RetrofitException) error;
      displayer.setUpTransactionErrorState(exception);
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
  }

  @Override
  public void onGetTransactionSuccess(ShippingTransactionInfo transactionInfo) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    displayer.updateUIWithTransactionInfo(transactionInfo);

    if (ShippingTransactionState.TransactionState.ITEM_DELIVERY_FAILED.equals(transactionInfo.getTransactionState())) {
      displayer.displayItemDeliveryFailedState();
    } else {
      displayer.showScrollViewContainer();
      if (ShippingTransactionState.TransactionState.BUYER_CANCELED.equals(transactionInfo.getTransactionState())) {
        displayer.showOfferCanceledBanner();
      } else if (ShippingTransactionState.TransactionState.SELLER_REJECTED.equals(transactionInfo.getTransactionState())) {
        displayer.showOfferDeclinedBanner();
      } else if (ShipmentTransactionUtil.allowViewReceipt(transactionInfo.getTransactionState())) {
        displayer.updateToShowOfferAcceptedAndViewReceipt();
      } else if (ShipmentTransactionUtil.allowSellerAcceptOrDecline(transactionInfo.getTransactionState())) {
        // The viewed event is routed each time the accept and decline buttons are shown, including
        // after a retry.
        EventData eventData = ShippingSellerEventData.builder()
            .setHasPreloadedAddress(model.getState().isAddressPreloaded())
            .setEventName("viewed_shipping_offer_as_seller")
            .build();
        eventRouter.onEvent(eventData);
        displayer.updateToShowAcceptAndDeclineButtons();
      } else if (ShippingTransactionState.TransactionState.SELLER_CANCELED.equals(transactionInfo.getTransactionState())) {
        displayer.showSellerCanceledBanner();
      }  else if (ShippingTransactionState.TransactionState.UNKNOWN.equals(transactionInfo.getTransactionState())) {
        // An UNKNOWN state logs a UI event and shows an update-required error whose button leads
        // to launchPlayStoreClicked.
        eventFactory.onUIEvent("shipping_seller_accept", "UpdateRequired", ElementType.View, ActionType.Show);
        displayer.showUpdateRequiredError(
            resourceProvider.getString(R.string.update_required_header),
            resourceProvider.getString(R.string.update_required_message, "3.81.1"),
            resourceProvider.getString(R.string.upgrade_playstore__button_text));

      }
    }
  }

  @Override
  public void onSellerRejectError(Throwable error) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (error instanceof RetrofitException) {
      RetrofitException exception = (RetrofitException) error;
      genericDialogDisplayer.showRetrofitError(exception, navigator.getAnalyticsIdentifier());
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
  }

  @Override
  public void onSellerRejectSuccess() {
    EventData eventData = ShippingSellerEventData.builder()
        .setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setEventName("declined_shipping_offer_as_seller")
        .build();
    eventRouter.onEvent(eventData);
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (gateHelper.showShippingDeclineReasons()) {
      activityController.showSellerDeclineReasonActivity(model.getState());
    }
    displayer.finish();
  }

  public void launchPlayStoreClicked() {
    eventFactory.onUIEvent("shipping_seller_accept", "LaunchPlayStore",
        ElementType.Button, ActionType.Click);
    activityController.goToPlayStore();
  }

  public void updateWithNewPrice(ShippingTransactionInfo transactionInfo) {
    // A missing offer summary leaves the price UI unchanged. Otherwise the offer price and the
    // total are formatted with cents, and the adjustments are passed through as they are.
    OfferSummary offerSummary = transactionInfo.getOfferSummary();
    if (offerSummary != null) {
      PriceLabel offerPriceInfo = offerSummary.getOfferPrice();
      PriceLabel totalAmount = offerSummary.getTotalAmount();
      displayer.updatePriceUI(offerPriceInfo.getName(),
          PriceFormatterUtil.priceForDisplayWithCents(Double.valueOf(offerPriceInfo.getValue())),
          totalAmount.getName(),
          PriceFormatterUtil.priceForDisplayWithCents(Double.valueOf(totalAmount.getValue())),
          offerSummary.getAdjustments());
    }
  }

  @Override
  public void onGetBuyerError(Throwable error) {
  }

  @Override
  public void onGetItemError(Throwable error) {
  }
}

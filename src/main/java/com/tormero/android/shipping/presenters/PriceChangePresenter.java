/*
 * Drives a price-entry screen: it keeps the text field prefixed with a dollar sign, copies the
 * entered price into the model's state, checks it on confirm and reacts to the model's result
 * callbacks. The presenter registers itself as the model's observer in onStart and unregisters in
 * onStop, so onSetPriceSuccess and onSetPriceError only reach it between those calls. Confirm
 * takes one of two paths. For in-person payments it requires a positive price and finishes
 * locally. Otherwise it opens a progress dialog and asks the model to submit the price, and
 * whichever callback follows dismisses that dialog. The isErrored flag ties a failed check to the
 * next edit, which clears the shown error.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.ShippingBuyerEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.shipping.displayers.PriceChangeDisplayer;
import com.tormero.android.shipping.models.PriceChangeModel;
import com.tormero.android.shipping.util.MinOfferUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

public class PriceChangePresenter implements PriceChangeModel.PriceChangeDataObserver {

  private PriceChangeDisplayer displayer;
  private PriceChangeModel model;

  private GenericDialogDisplayer genericDialogDisplayer;
  private Navigator navigator;
  private EventRouter eventRouter;
  private EventFactory eventFactory;
  private ResourceProvider resourceProvider;
  /**
   * Set when confirm shows a price field error. The next text change hides the error once and
   * resets the flag, so hideMinPriceFieldError is not called on every keystroke.
   */
  boolean isErrored;

  public PriceChangePresenter(PriceChangeDisplayer displayer,
      PriceChangeModel model,
      GenericDialogDisplayer genericDialogDisplayer,
      Navigator navigator,
      EventRouter eventRouter,
      EventFactory eventFactory,
      ResourceProvider resourceProvider,
      GateHelper gateHelper) {

    this.displayer = displayer;
    this.genericDialogDisplayer = genericDialogDisplayer;
    this.navigator = navigator;
    this.eventRouter = eventRouter;
    this.eventFactory = eventFactory;
    this.model = model;
    this.resourceProvider = resourceProvider;
    this.isErrored = false;
  }

  public void onStart() {
    // If the state already holds a transaction result, it is replayed through onSetPriceSuccess
    // before observing, so a restarted screen still routes the event and finishes.
    if (model.getState().getTransactionInfo() != null) {
      onSetPriceSuccess(model.getState().getTransactionInfo());
    }
    model.addObserver(this);
  }

  public void onStop() {
    model.removeObserver(this);
  }

  public void setPriceString(String priceString) {
    model.getState().setPriceString(priceString);
  }

  /**
   * Example: typing 1 into an empty field gives 1, which becomes $1. An emptied field is reset to
   * just $. Text that already starts with $ only moves the cursor to the end. After that, the
   * displayer's price, not s, is saved to state.
   */
  public void onPriceTextChanged(CharSequence s) {
    if (StringUtils.isEmpty(s.toString())) {
      displayer.setPriceViewText("$");
    } else if (s.toString().charAt(0) != '$') {
      displayer.setPriceViewText(String.format("$%s", s.toString()));
    } else {
      displayer.moveCursorToEnd();
    }
    setPriceString(displayer.getPrice());

    if (isErrored) {
      isErrored = false;
      displayer.hideMinPriceFieldError();
    }
  }

  public void confirm() {
    // Example on the in-person path: an empty string is treated as 0 and "0.00" parses to 0.0, so
    // both fail the price <= 0 check and show the pay error. A value of 5 passes, and the screen
    // finishes with no call to the model.
    if (model.getState().isForInPersonPayments()) {
      double price = model.getState().getPriceString().isEmpty() ? 0 :
          Double.parseDouble(model.getState().getPriceString());
      if (price <= 0) {
        isErrored = true;
        displayer.showMinPriceFieldError(resourceProvider.getString(R.string.pay_error_price));
      } else {
        displayer.finishSuccessfully();
      }
    } else {
      if (StringUtils.isEmpty(model.getState().getPriceString())) {
        isErrored = true;
        displayer.showMinPriceFieldError(resourceProvider.getString(R.string.make_offer_empty_price_error));
      } else {
        double price = Double.parseDouble(model.getState().getPriceString());
        //send metrics when necessary
        if (MinOfferUtil.shouldSendLowOfferUIEvent(Double.parseDouble(model.getState().getItemPriceString()), price)) {
          eventFactory.onMakeOfferUIEventData(navigator.getAnalyticsIdentifier(),
              null, "Save", ElementType.Button, ActionType.Click, 0l,
              model.getState().getPriceString(), model.getState().getItemPriceString(), null, 0l);
        }
        // This tag must match the one dismissed in both callbacks, or the dialog stays up after
        // the model answers.
        genericDialogDisplayer
            .showProgressDialog("SHIPPING_PROGRESS_DIALOG", R.string.shipping_posting_progress_dialog_text);
        model.confirm();
      }
    }
  }

  @Override
  public void onSetPriceError(Throwable error) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (error instanceof RetrofitException) {
      RetrofitException exception = (RetrofitException) error;
      genericDialogDisplayer.showRetrofitError(exception, navigator.getAnalyticsIdentifier());
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
  }

  @Override
  public void onSetPriceSuccess(ShippingTransactionInfo transactionInfo) {
    EventData eventData = ShippingBuyerEventData.builder()
        .setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setPriceEditable(true)
        .setFromItemDetail(model.getState().isFromItemDetail())
        .setItemId(transactionInfo.getItemId())
        .setIsShippable(true)
        .setEventName("changed_shipping_offer_price_as_buyer")
        .build();
    eventRouter.onEvent(eventData);
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    displayer.finishSuccessfully(transactionInfo);
  }

  public int getConfirmButtonText() {
    return R.string.save;
  }
}

/*
 * Runs the buyer screen for buying an item with shipping. It loads the item and then its shipping
 * transaction through the model, shows the screen state that fits the transaction on the
 * displayer, and submits the buyer's acceptance or cancellation. The model, the Google Pay helper
 * and the Samsung Pay helper report back through observer callbacks that are registered in onStart
 * and removed in onStop. Rendering waits until all three have finished loading. Shared state lives
 * in model.getState(): the item, the transaction info, the chosen payment method and a numeric
 * flow state that onStart reads to resume the flow. A wallet payment ends with a token that is
 * charged through the model, while any other payment method is accepted by a direct model call.
 */
package com.tormero.android.shipping.presenters;

import com.google.android.gms.wallet.PaymentData;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.PriceLabel;
import com.tormero.android.dto.payments.SamsungPaySheetAdjustments;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.EngagementEventData;
import com.tormero.android.eventsV2.data.event.business.ShippingBuyerEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.payments.viewmodel.VerifyViewModel;
import com.tormero.android.shipping.displayers.BuyAndShipDisplayer;
import com.tormero.android.shipping.models.BuyAndShipModel;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.stripe.android.model.Token;

import java.util.ArrayList;

/**
 * Acts as the observer for the model, the Google Pay helper and the Samsung Pay helper, so its
 * callbacks arrive only while it is registered, between onStart and onStop.
 */
public class BuyAndShipPresenter implements BuyAndShipModel.BuyAndShipDataObserver,
    GooglePayStateObserver,
    SamsungPayHelper.SamsungPayHelperObserver {

  private BuyAndShipDisplayer displayer;
  private ActivityController activityController;
  private GenericDialogDisplayer genericDialogDisplayer;
  private Navigator navigator;
  private EventRouter eventRouter;
  private BuyAndShipModel model;
  private ResourceProvider resourceProvider;
  private FBEventHelper fbEventHelper;
  private SystemMessageRepository systemMessageRepository;
  /**
   * Both gate flags are read once in the constructor, so a gate change has no effect until a new
   * presenter is built.
   */
  private boolean useAlternativeBuyNowColor;
  private boolean enableFacebookShippingEventTracking;
  private SamsungPayHelper samsungPayHelper;
  private GooglePayHelper googlePayHelper;
  /**
   * Gets the first chance to handle an accept error response before the generic error dialog is
   * shown.
   */
  private VerifyViewModel verifyViewModel;

  public BuyAndShipPresenter(BuyAndShipDisplayer displayer,
                             BuyAndShipModel model,
                             ActivityController activityController,
                             GenericDialogDisplayer genericDialogDisplayer,
                             Navigator navigator,
                             EventRouter eventRouter,
                             ResourceProvider resourceProvider,
                             GateHelper gateHelper,
                             FBEventHelper fbEventHelper,
                             SamsungPayHelper samsungPayHelper,
                             GooglePayHelper googlePayHelper,
                             SystemMessageRepository systemMessageRepository,
                             VerifyViewModel verifyViewModel) {
    this.displayer = displayer;
    this.activityController = activityController;
    this.genericDialogDisplayer = genericDialogDisplayer;
    this.navigator = navigator;
    this.eventRouter = eventRouter;
    this.model = model;
    this.resourceProvider = resourceProvider;
    this.fbEventHelper = fbEventHelper;
    this.systemMessageRepository = systemMessageRepository;
    this.useAlternativeBuyNowColor = gateHelper.useAlternativeBuyNowColor();
    this.enableFacebookShippingEventTracking = gateHelper
        .enableFacebookShippingEventTracking();

    // The screen title depends on buy-now mode. The same flag later picks the button label, the
    // charge text and the colours, and it blocks price editing.
    if (model.getState().isBuyNowMode()) {
      navigator.setTitle(resourceProvider.getString(R.string.confirm_purchase));
    } else {
      navigator.setTitle(R.string.shipping_buy_and_ship_title);
    }

    this.samsungPayHelper = samsungPayHelper;
    this.googlePayHelper = googlePayHelper;
    this.verifyViewModel = verifyViewModel;
  }

  /**
   * Must be paired with onStop, which removes the same three observers. Otherwise a stopped screen
   * would keep receiving callbacks.
   */
  public void onStart() {
    googlePayHelper.addObserver(this);
    samsungPayHelper.addObserver(this);

    //display correct UI for samsung pay when the fragment is resumed
    samsungPayHelper.determineStateOfSamsungPay();
    updateUIWithSamsungPayTokenState();

    // 3: accepted, 2: cancelled
    if (model.getState().getBuyAndShipState() == 3) {
      onAcceptBuyerSuccess();
    } else if (model.getState().getBuyAndShipState() == 2) {
      onCancelBuyerSuccess();
    } else {
      setup();
    }
    // The model observer is registered after setup has started any fetches. Its result callbacks
    // then route back into this presenter.
    model.addObserver(this);
  }

  public void retryGettingItem() {
    setup();
  }

  public void retryGettingTransactionInfo() {
    // Assumes the item is already in state. This retry refetches only the transaction and not the
    // item.
    setUpItemUIAndGetTransactionInfo(model.getState().getItem());
  }

  /**
   * Works through three cases in turn. If both the item and the transaction are cached, it renders
   * at once. If only the item is cached, it shows the item and fetches the transaction. If neither
   * is cached, it fetches the item, and onGetItemSuccess then continues into the transaction
   * fetch.
   */
  private void setup() {
    if (model.getState().getItem() != null && model.getState().getShippingTransactionInfo() != null) {
      // both item and transaction are here, just display it
      displayer.setUpImageAndTitle(model.getState().getItem());
      updateUIWithTransactionData();
    } else if (model.getState().getItem() != null) {
      setUpItemUIAndGetTransactionInfo(model.getState().getItem());
    } else { // still need to get item
      // The progress dialog uses the tag "SHIPPING_PROGRESS_DIALOG". Every success or error path
      // dismisses it under the same tag.
      genericDialogDisplayer.showProgressDialog(
          "SHIPPING_PROGRESS_DIALOG",
          R.string.shipping_loading_progress_dialog_text);

      model.fetchItem();
    }
  }

  public void onStop() {
    // The three observers are removed together. A callback that arrives after this point is not
    // delivered.
    model.removeObserver(this);
    googlePayHelper.removeObserver(this);
    samsungPayHelper.removeObserver(this);
  }

  /**
   * The item header is drawn before the transaction loads, so the user sees the item while the
   * spinner runs.
   */
  private void setUpItemUIAndGetTransactionInfo(Item item) {
    displayer.setUpImageAndTitle(item);

    genericDialogDisplayer.showProgressDialog(
        "SHIPPING_PROGRESS_DIALOG",
        R.string.shipping_loading_progress_dialog_text);

    model.getTransactionInfo();
  }

  public void buyerProtectionClicked() {
    activityController.gotoBuyingProtectionWebview();
  }

  public void cancelTextHighlightPressed() {
    activityController.gotoBuyerShippingWebview();
  }

  public void termsOfServiceClicked() {
    activityController.goToTerms(false);
  }

  /**
   * Passes the current transaction and flow flags to the price editor. The result comes back
   * through updateWithNewPrice.
   */
  public void editPriceClicked() {
    activityController.startPriceChangeActivityForResult(
        model.getState().getShippingTransactionInfo(),
        model.getState().getItem().getPrice(),
        model.getState().isAddressPreloaded(),
        model.getState().isFromItemDetail(), false);
  }

  /**
   * The picked method comes back through updateWithNewPaymentMethod.
   */
  public void addPaymentMethodClicked() {
    activityController.selectPaymentMethodFromBuyerSideShipping(
        model.getState().getShippingTransactionInfo(),
        model.getState().isAddressPreloaded(),
        model.getState().isFromItemDetail(),
        model.getState().isPriceEditable()
    );
  }

  /**
   * The second argument is always true on this buyer path. The result comes back through
   * updateWithNewAddress.
   */
  public void addAddressClicked() {
    activityController.startAddressActivityForResult(
        model.getState().getShippingTransactionInfo(),
        true,
        model.getState().isAddressPreloaded(),
        model.getState().isFromItemDetail(),
        model.getState().isPriceEditable());
  }

  /**
   * Does nothing unless both an address and a payment method are present on the transaction. The
   * click event is logged before the payment route is chosen.
   */
  public void acceptShipping() {
    if (readyForAccepting()) {
      genericDialogDisplayer.showProgressDialog(
          "SHIPPING_PROGRESS_DIALOG",
          R.string.shipping_posting_progress_dialog_text);
      ClientUIEventData.Builder builder = new ClientUIEventData.Builder();
      builder.setScreenName(navigator.getAnalyticsIdentifier())
          .setElementType(ElementType.Button)
          .setActionType(ActionType.Click);
      if (model.getState().isBuyNowMode()) {
        builder.setElementName("ConfirmPurchase");
      } else {
        builder.setElementName("ConfirmOffer");
      }
      eventRouter.onEvent(builder.build("UI_Event"));

      // A payment method stored in state, for example one just picked by the user, takes priority
      // over the one saved on the transaction.
      ShippingTransactionInfo info = model.getState().getShippingTransactionInfo();
      PaymentMethod paymentMethod = model.getState().getPaymentMethod();
      if (paymentMethod == null && info != null) {
        paymentMethod = info.getPaymentMethod();
      }

      // A Google Pay or Samsung Pay method returns early without calling model.acceptShipping.
      // Those flows are charged later, when a token arrives in handleSuccessResultFromGooglePay or
      // handleSuccessResultFromSamsungPay.
      if (paymentMethod != null) {
        if (paymentMethod.getType().equals("googlepaycard")) {
          // Google Pay is given only the offer price as text. Samsung Pay below gets the buyer's
          // total cost, the transaction id and an itemised sheet.
          googlePayHelper.initiatePayment(String.valueOf(info.getOfferPrice()));
          return;
        } else if (paymentMethod.getType().equals("samsungpaycard")) {
          samsungPayHelper.initiatePayment(
              info.getBuyerTotalCost(),
              info.getTransactionId(),
              getSamsungpayAdjustmentList(info));
          return;
        }
      }

      model.acceptShipping();
    }
  }

  /**
   * Both checks run even after the first one fails, so a missing address and a missing payment
   * method are flagged on screen together. This check reads the transaction's payment method, not
   * the one in state.
   */
  private boolean readyForAccepting() {
    ShippingTransactionInfo info = model.getState().getShippingTransactionInfo();
    boolean ready = true;
    if (info.getBuyerAddress() == null) {
      displayer.setAddressError();
      ready = false;
    }
    if (info.getPaymentMethod() == null) {
      displayer.setPaymentMethodError();
      ready = false;
    }
    return ready;
  }

  /**
   * Sets flow state 1 first. If the transaction carries a buyer discount, a system message load
   * starts and the screen is not finished here. Without a discount, the state moves straight to 3
   * and the screen finishes.
   */
  private void onBuyAndShipAccepted() {
    // 1: waiting for system messages, 3: accepted
    model.getState().setBuyAndShipState(1);
    ShippingTransactionInfo info = model.getState().getShippingTransactionInfo();
    if (info.getShippingBuyerDiscountIfAvailable() != null) {
      systemMessageRepository.startLoad();
    } else {
      model.getState().setBuyAndShipState(3);
      finishSuccessfully();
    }
  }

  public void finishSuccessfully() {
    displayer.finishSuccessfully();
  }

  /**
   * The new transaction replaces the one in state, so later renders and accepts use the edited
   * price.
   */
  public void updateWithNewPrice(ShippingTransactionInfo info) {
    model.getState().setShippingTransactionInfo(info);
    updatePriceUI(info.getOfferSummary());
  }

  public void updateWithNewAddress(ShippingTransactionInfo info) {
    model.getState().setShippingTransactionInfo(info);
    displayer.updateAddressViewWithAddress(info);
  }

  /**
   * The chosen method is copied into state as well, because acceptShipping prefers the state copy
   * over the transaction's.
   */
  public void updateWithNewPaymentMethod(ShippingTransactionInfo info) {
    model.getState().setShippingTransactionInfo(info);
    model.getState().setPaymentMethod(info.getPaymentMethod());
    displayer.updateCardAndBillingUI(info.getPaymentMethod());
    // With no method, the card row is styled green and the terms are hidden.
    // updateUIWithTransactionData applies the same styling on a full render.
    if (info.getPaymentMethod() == null) {
      displayer.setCardViewTextColor(resourceProvider.getColor(R.color.green_text_color));
      displayer.hideTermsOfService();
    }
  }

  /**
   * Cancellation is sent only after the user confirms. The negative button just dismisses the
   * dialog.
   */
  public void cancelShipping() {
    genericDialogDisplayer.showPositiveNegativeChoiceDialog(
        R.string.shipping_cancel_confirmation_title,
        R.string.shipping_cancel_confirmation_text,
        R.string.shipping_cancel_confirmation_positive_text,
        dialog -> {
          dialog.dismiss();
          genericDialogDisplayer.showProgressDialog(
              "SHIPPING_PROGRESS_DIALOG",
              R.string.shipping_posting_progress_dialog_text);
          model.cancelShipping();
        },
        R.string.shipping_cancel_confirmation_negative_text,
        TormeRoDialogInterface::dismiss);
  }

  public void onViewReceiptClicked() {
    activityController.goToPaymentReceipt(model.getState().getItemId());
  }

  /**
   * Example: if the item has a free-shipping buyer discount or the seller pays for shipping, the
   * price text is the "free" string. Otherwise the transaction's shipping price is formatted. With
   * a location name, both the location and the price fill the label. Without one, the
   * empty-location label takes only the price.
   */
  void updateShippingLocationLabel(ShippingTransactionInfo info, Item item) {
    String shippingPriceText;
    if (ShippingUtils.hasFreeShippingBuyerDiscount(item.getShippingBuyerDiscountIfAvailable()) ||
        ShippingUtils.isSellerPayingForShipping(item)) {
      shippingPriceText = resourceProvider.getString(R.string.free);
    } else {
      shippingPriceText = PriceFormatterUtil.priceForDisplay(info.getShippingPrice());
    }

    String locationText = StringUtils.isNotEmpty(item.getLocationName()) ?
        resourceProvider.getString(R.string.item_detail_shipping_plus_location_label,
                                   item.getLocationName(),
                                   shippingPriceText) :
        resourceProvider.getString(R.string.item_detail_shipping_plus_location_empty_label, shippingPriceText);
    displayer.setlocationShippingText(locationText);
    displayer.showShippingLabelGroup();
  }

  @Override
  public void onGetItemError(Throwable throwable) {
    // Network failures of type RetrofitException get an inline item error state, which
    // retryGettingItem can recover from. Any other failure gets a generic dialog.
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (throwable instanceof RetrofitException) {
      displayer.setUpItemErrorState((RetrofitException)throwable);
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
  }

  @Override
  public void onGetItemSuccess(Item item) {
    setUpItemUIAndGetTransactionInfo(item);
  }

  @Override
  public void onGetTransactionError(Throwable throwable) {
    // A failure is logged as an "error" start event, with the same fields as the success start
    // event in onGetTransactionSuccess.
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (throwable instanceof RetrofitException) {
      displayer.setUpTransactionErrorState((RetrofitException)throwable);
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }

    EventData event = ShippingBuyerEventData.builder().setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setPriceEditable(model.getState().isPriceEditable())
        .setFromItemDetail(model.getState().isFromItemDetail())
        .setItemId(model.getState().getItemId())
        .setType("error").setIsShippable(true)
        .setEventName("started_shipping_flow_as_buyer").build();
    eventRouter.onEvent(event);
  }

  @Override
  public void onGetTransactionSuccess() {
    // The success start event is logged only when the buyer can still check out and the screen was
    // not opened from the wizard flow. Rendering happens either way.
    if (ShipmentTransactionUtil.allowBuyerCheckout(model.getState().getShippingTransactionInfo().getTransactionState())
        && !model.getState().isFromWizardFlow()) {
      EventData event = ShippingBuyerEventData.builder().setHasPreloadedAddress(model.getState().isAddressPreloaded())
          .setPriceEditable(model.getState().isPriceEditable())
          .setFromItemDetail(model.getState().isFromItemDetail())
          .setItemId(model.getState().getItemId())
          .setType("success").setIsShippable(true)
          .setEventName("started_shipping_flow_as_buyer").build();
      eventRouter.onEvent(event);
    }
    updateUIWithTransactionData();
  }

  /**
   * Each of the three accept failures dismisses the spinner, shows its own error and logs the same
   * "completed_buyer_shipping_flow" error event.
   */
  @Override
  public void onAcceptBuyerNetworkError() {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
    logShippingBuyerErrorEvent();
  }

  @Override
  public void onAcceptBuyerThrowableError(Throwable throwable) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    logShippingBuyerErrorEvent();
  }

  @Override
  public void onAcceptBuyerErrorResponse(ErrorResponse errorResponse) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");

    // If the verify view model handles the error response, for example by starting verification,
    // the generic error dialog is skipped.
    if (!verifyViewModel.respondToErrorResponse(errorResponse, model.getState().getPaymentMethod())) {
      genericDialogDisplayer.showErrorResponseDialog(errorResponse, R.string.generic_error_message);
    }
    logShippingBuyerErrorEvent();
  }

  /**
   * Uses the same event name as the success event in onAcceptBuyerSuccess, with type "error". It
   * identifies the listing by item id, while the success event attaches the whole item.
   */
  private void logShippingBuyerErrorEvent() {
    EventData shipErrorData = ShippingBuyerEventData.builder()
        .setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setPriceEditable(model.getState().isPriceEditable())
        .setFromItemDetail(model.getState().isFromItemDetail())
        .setIsShippable(true)
        .setItemId(model.getState().getItemId())
        .setType("error").setEventName("completed_buyer_shipping_flow").build();
    eventRouter.onEvent(shipErrorData);
  }

  @Override
  public void onAcceptBuyerSuccess() {
    EventData event = ShippingBuyerEventData.builder().setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setPriceEditable(model.getState().isPriceEditable())
        .setFromItemDetail(model.getState().isFromItemDetail())
        .setIsShippable(true)
        .setItem(model.getState().getItem())
        .setType("success").setEventName("completed_buyer_shipping_flow").build();
    eventRouter.onEvent(event);

    BranchLoggingHelper.logEventWithValue("completed_buyer_shipping_flow");

    // The Facebook event needs the item id and the offer price, so it is skipped when the item is
    // missing or the gate is off.
    if (enableFacebookShippingEventTracking && model.getState().getItem()!= null) {
      Item item = model.getState().getItem();
      double offerPrice = model.getState().getShippingTransactionInfo().getOfferPrice();
      fbEventHelper.logCompletedBuyerShippingFlowEvent(item.getId(), offerPrice);
    }

    // Example: with no item or no category, the engagement event is sent with category id -1.
    int categoryId = -1;
    if(model.getState().getItem() != null && model.getState().getItem().getCategory() != null){
      categoryId = model.getState().getItem().getCategory().getId();
    }
    EngagementEventData engagementEvent = EngagementEventData.builder()
        .setEngagementType("shipping_offer")
        .setCategoryId(categoryId)
        .setEventName("buyer_engagement").build();
    eventRouter.onEvent(engagementEvent);

    // The spinner is dismissed only after all events are sent. onBuyAndShipAccepted then decides
    // whether to finish now or wait for system messages.
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    onBuyAndShipAccepted();
  }

  @Override
  public void onCancelBuyerError(Throwable throwable) {
    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    if (throwable instanceof RetrofitException) {
      RetrofitException ex = (RetrofitException)throwable;
      // Retrofit errors are shown through showRetrofitError, tagged with the screen's analytics
      // identifier.
      genericDialogDisplayer.showRetrofitError(ex, navigator.getAnalyticsIdentifier());
    } else {
      genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, R.string.generic_error_message);
    }
  }

  @Override
  public void onCancelBuyerSuccess() {
    // cancel shipping order event
    EventData event = ShippingBuyerEventData.builder().setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setPriceEditable(model.getState().isPriceEditable())
        .setFromItemDetail(model.getState().isFromItemDetail())
        .setItemId(model.getState().getItemId())
        .setIsShippable(true)
        .setEventName("canceled_shipping_order_as_buyer").build();
    eventRouter.onEvent(event);

    genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
    // Ends the screen with a cancel result. onStart also reaches this when it resumes in flow
    // state 2.
    displayer.finishWithCancel();
  }

  /**
   * Clears only the state's payment method, when P2pPaymentsUtil decides that a saved wallet
   * method should not be defaulted given whether that wallet is supported on this device. Because
   * acceptShipping then falls back to the transaction's method, this does not change what the
   * transaction holds.
   */
  private void filterEWalletIfNeeded(PaymentMethod paymentMethod) {
    P2pPaymentsUtil p2pPaymentsUtil = new P2pPaymentsUtil();
    boolean shouldSetDefaultPaymentMethodToNull = false;

    if(paymentMethod != null) {
      if (paymentMethod.getType().equals("googlepaycard")) {
        shouldSetDefaultPaymentMethodToNull = p2pPaymentsUtil.
            shouldSetDefaultPaymentMethodInTransactionToNull(
                paymentMethod,
                "googlepaycard",
                googlePayHelper.isSupported());
      } else if (paymentMethod.getType().equals("samsungpaycard")) {
        shouldSetDefaultPaymentMethodToNull = p2pPaymentsUtil.
            shouldSetDefaultPaymentMethodInTransactionToNull(
                paymentMethod,
                "samsungpaycard",
                samsungPayHelper.isSupported());
      }
    }

    if(shouldSetDefaultPaymentMethodToNull) {
      model.getState().setPaymentMethod(null);
    }
  }

  /**
   * Runs on every transaction success and on every wallet state change, so whichever of the three
   * sources finishes last triggers the render. Example: Samsung Pay 2, Google Pay 1 shows the
   * spinner. Samsung Pay 2, Google Pay 2 with transaction info in state renders the screen.
   */
  private void updateUIWithTransactionData() {
    int samsungPayState = samsungPayHelper.getSamsungPayState();
    int googlePayState = googlePayHelper.getCurrentGooglePayState();
    int transactionInfoState = model.getShippingTransactionInfoState();

    //if even one of the (Samsung Pay state and/or Google Pay state) and/or Transaction InfoState is loading show spinner
    if(samsungPayState == 1 ||
        googlePayState == 1 ||
        transactionInfoState == 1) {
      genericDialogDisplayer.showProgressDialog(
          "SHIPPING_PROGRESS_DIALOG",
          R.string.shipping_loading_progress_dialog_text);
    } else if(samsungPayState > 1 &&
        googlePayState > 1 &&
        (transactionInfoState == 2 ||
            // transactionInfo not null
            model.getState().getShippingTransactionInfo() != null)){

      //everything has loaded!
      genericDialogDisplayer.dismissProgressDialog("SHIPPING_PROGRESS_DIALOG");
      // The wallet filter needs both wallet states to be settled, which is why it runs only inside
      // the fully loaded branch.
      filterEWalletIfNeeded(model.getState().getPaymentMethod());

      ShippingTransactionInfo info = model.getState().getShippingTransactionInfo();
      Item item = model.getState().getItem();
      // The screen modes are tried in a fixed order: checkout, then cancellation, then view
      // receipt, then delivery failed, and finally a screen with no action button. Only the first
      // mode that matches is used.
      if (item != null && ShipmentTransactionUtil.
          allowBuyerCheckout(info.getTransactionState())) {
        if (enableFacebookShippingEventTracking) {
          fbEventHelper.logReviewOfferEvent(item.getId());
        }
        if (model.getState().isBuyNowMode()) {
          displayer.updateUIForAccept(info, model.getState().getPaymentMethod(),
                                      resourceProvider.getString(R.string.confirm_purchase),
                                      resourceProvider.getString(R.string.shipping_you_will_be_charged_buy_now));
          displayer.setItemPriceLabelText(resourceProvider.getString(R.string.item_price));
          // With the alternative colour gate, only the background changes. The default yellow
          // button also needs dark text.
          if (useAlternativeBuyNowColor) {
            displayer.setConfirmPurchaseButtonBgColor(R.drawable.dark_green_rounded_selector);
          } else {
            displayer.setConfirmPurchaseButtonBgColor(R.drawable.yellow_rounded_selector);
            displayer.setConfirmPurchaseButtonTextColor(R.color.dark_grey_text);
          }
        } else {
          displayer.updateUIForAccept(info, model.getState().getPaymentMethod(),
                                      resourceProvider.getString(R.string.confirm_offer),
                                      resourceProvider.getString(R.string.shipping_you_will_be_charged));
        }

        if (info.getBuyerAddress() != null) {
          displayer.showShipTo();
        } else {
          displayer.hideShipTo();
        }

        // The shipping and location row appears only when the item has shipping attributes and a
        // location name. Otherwise the row is hidden.
        if (item.getShippingAttributes() != null && item.getLocationName() != null) {
          updateShippingLocationLabel(info, item);
          displayer.showShippingLabelGroup();
        } else {
          displayer.hideShippingLabelGroup();
        }

        // Buyer can't change price for Buy now offer
        if (ShipmentTransactionUtil.
            allowEditingOfferPrice(info.getTransactionState(), item) && !model.getState().isBuyNowMode()) {
          displayer.showPriceChangeUI();
        } else {
          displayer.hidePriceChangeUI();
        }
      } else if (ShipmentTransactionUtil.allowBuyerCancellation(info.getTransactionState())) {
        displayer.updateUIForCancel(info);
      } else if (ShipmentTransactionUtil.allowViewReceipt(info.getTransactionState())) {
        displayer.updateToShowOfferAcceptedAndViewReceipt(info);
      } else if (ShipmentTransactionUtil.isItemDeliveryFailed(info.getTransactionState())) {
        displayer.displayItemDeliveryFailedState();
      } else {
        displayer.updateUIForNoButtonState(info);
      }

      // Applies to every screen mode, not only checkout.
      if (info.getPaymentMethod() == null) {
        displayer.setCardViewTextColor(resourceProvider.getColor(R.color.green_text_color));
        displayer.hideTermsOfService();
      }

      updatePriceUI(info.getOfferSummary());
    }
  }

  /**
   * Does nothing when the offer summary is null. Both the item price value and the total value are
   * converted to Double and formatted with cents, and the adjustments are passed through
   * unchanged.
   */
  private void updatePriceUI(OfferSummary offer) {
    if (offer != null) {
      PriceLabel itemPriceLabel = offer.getOfferPrice();
      PriceLabel totalPriceLabel = offer.getTotalAmount();
      displayer.updatePriceUI(itemPriceLabel.getName(),
              PriceFormatterUtil.priceForDisplayWithCents(Double.valueOf(itemPriceLabel.getValue())),
              totalPriceLabel.getName(),
              PriceFormatterUtil.priceForDisplayWithCents(Double.valueOf(totalPriceLabel.getValue())),
              offer.getAdjustments());
    }
  }

  public void handleSuccessResultFromGooglePay(PaymentData paymentData) {
    // Reads the Stripe token from the Google Pay payment data and charges its id. If no token
    // results, nothing is charged and no success event is logged.
    Token token = Token.fromString(paymentData.getPaymentMethodToken().getToken());
    if (token != null) {
      model.chargeTokenToMakeShippingOffer(token.getId());
      trackVirtualPaymentEvent("google_pay", "success");
    }
  }

  /**
   * Unlike the Google Pay path, this one shows the posting spinner itself before charging the
   * token.
   */
  private void handleSuccessResultFromSamsungPay(String token) {
    if(token != null) {
      genericDialogDisplayer.showProgressDialog(
          "SHIPPING_PROGRESS_DIALOG",
          R.string.shipping_posting_progress_dialog_text);

      model.chargeTokenToMakeShippingOffer(token);
      trackVirtualPaymentEvent("samsung_pay", "success");
    }
  }

  private void updateUIWithSamsungPayTokenState(){
    // The helper's token state must equal "AUTHORIZED" before its stored token is charged.
    if(samsungPayHelper.getSamsungPayTokenState().equals("AUTHORIZED")) {
      handleSuccessResultFromSamsungPay(samsungPayHelper.getSamsungPayAuthorizedToken());
    }
  }

  /**
   * Builds the Samsung Pay sheet lines in a fixed order, item price and then shipping. Each amount
   * is the String.valueOf text of the transaction's value.
   */
  private ArrayList<SamsungPaySheetAdjustments> getSamsungpayAdjustmentList(
      ShippingTransactionInfo shippingTransactionInfo) {

    SamsungPaySheetAdjustments offerAdjustment =
        new SamsungPaySheetAdjustments(
            resourceProvider.getString(R.string.shipping_item_price),
            String.valueOf(shippingTransactionInfo.getOfferPrice()));

    SamsungPaySheetAdjustments shippingAdjustment =
        new SamsungPaySheetAdjustments(
            resourceProvider.getString(R.string.shipping_shipping),
            String.valueOf(shippingTransactionInfo.getShippingPrice()));

    ArrayList<SamsungPaySheetAdjustments> adjustmentList = new ArrayList<>();
    adjustmentList.add(offerAdjustment);
    adjustmentList.add(shippingAdjustment);
    return adjustmentList;
  }

  /**
   * Wallet state changes feed the same loading gate as the transaction fetch.
   */
  @Override
  public void onGooglePayStateChanged() {
    updateUIWithTransactionData();
  }

  @Override
  public void onSamsungPayStateChange() {
    updateUIWithTransactionData();
  }

  /**
   * Called when the Samsung Pay sheet returns a token while the screen is active. Tokens
   * authorized while the screen was away are picked up in onStart instead.
   */
  @Override
  public void onSamsungPayTokenGenerated(String token) {
    handleSuccessResultFromSamsungPay(token);
  }

  @Override
  public void onSamsungPayError() {
    trackVirtualPaymentEvent("samsung_pay", "error");
  }

  @Override
  public void onSamsungPayCancelled() {
    trackVirtualPaymentEvent("samsung_pay", "cancelled");
  }

  public void onGooglePayError() {
    trackVirtualPaymentEvent("google_pay", "error");
  }

  public void onGooglePayCancelled() {
    trackVirtualPaymentEvent("google_pay", "cancelled");
  }

  /**
   * Every wallet outcome (success, error, cancelled) is logged as one "changed_payment_method"
   * event, with the wallet name as the payment type and the outcome as the type.
   */
  private void trackVirtualPaymentEvent(String paymentType, String buyerInteractionResult) {
    EventData event = ShippingBuyerEventData.builder().setHasPreloadedAddress(model.getState().isAddressPreloaded())
        .setPriceEditable(model.getState().isPriceEditable())
        .setFromItemDetail(model.getState().isFromItemDetail())
        .setIsShippable(true)
        .setItemId(model.getState().getItemId())
        .setPaymentType(paymentType)
        .setType(buyerInteractionResult)
        .setEventName("changed_payment_method").build();
    eventRouter.onEvent(event);
  }
}

package com.tormero.android.payments.presenters;

import com.google.android.gms.wallet.PaymentData;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.P2PLoggingHelper;
import com.tormero.android.payments.adapters.BottomSheetPaymentsAdapter;
import com.tormero.android.payments.dagger.BuyerHoldOfferAndPayComponent;
import com.tormero.android.payments.displayers.BuyerViewQRCodePayDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.streams.AblyQrStateCallback;
import com.tormero.android.streams.dto.AblyMessage;
import com.tormero.android.streams.dto.AblyQRMessage;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements three listener interfaces so the wallet helpers and the notification callback can
 * call back into this presenter. Several of those callbacks are deliberately left empty.
 */
public class BuyerViewQRCodePresenter implements GooglePayStateObserver, SamsungPayHelper.SamsungPayHelperObserver, AblyProvider.AblyCallback.AblyNotificationListener
{
    /**
     * Every show and dismiss call passes this same key, so they all act on one shared progress
     * dialog.
     */
    private static final String progressDialogKey = "BuyerQRCodePay";
    private BuyerViewQRCodePayDisplayer displayer;
    private GooglePayHelper googlePayHelper;
    private SamsungPayHelper samsungPayHelper;
    /**
     * Both gate flags are read once in the constructor and are not refreshed while this presenter
     * lives. Whenever cards are being blocked, the code tests either flag being true.
     */
    private boolean isDisableCreditAndDebitCardForP2p;
    private boolean isDisableCreditAndDebitCardForP2pBasicPay;
    private P2pPaymentsUtil p2pPaymentsUtil;
    /**
     * The same instance is passed to both subscribeToNotifications and
     * unsubscribeFromNotifications, so it has to be kept in a field rather than rebuilt.
     */
    private AblyQrStateCallback qrStateNotificationCallback;

    @Inject
    BuyerHoldOfferAndPayModel model;
    @Inject
    GateHelper gateHelper;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    EventFactory eventFactory;
    @Inject
    AblyProvider ablyProvider;
    @Inject
    EngineeringEventTracker engineeringEventTracker;

    public BuyerViewQRCodePresenter(
            BuyerViewQRCodePayDisplayer displayer,
            BuyerHoldOfferAndPayComponent buyerHoldOfferAndPayComponent,
            GooglePayHelper googlePayHelper,
            SamsungPayHelper samsungPayHelper)
    {
        // Injection has to come first, because the following lines already use the injected
        // eventFactory, navigator and gateHelper fields.
        buyerHoldOfferAndPayComponent.inject(this);
        this.displayer = displayer;
        // The callback is built around this presenter, which acts as its notification listener.
        this.qrStateNotificationCallback = new AblyQrStateCallback(this);
        // The screen-view event is logged in the constructor rather than in onStart, so it fires
        // once per presenter and not on every restart.
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
        this.googlePayHelper = googlePayHelper;
        this.samsungPayHelper = samsungPayHelper;
        this.isDisableCreditAndDebitCardForP2p = gateHelper.isCreditAndDebitCardsForP2pDisabled();
        this.isDisableCreditAndDebitCardForP2pBasicPay = gateHelper.isCreditAndDebitCardsForP2pBasicPayDisabled();
        this.p2pPaymentsUtil = new P2pPaymentsUtil();
    }

    public void onStart()
    {
        // The observer objects are fields created at declaration, so the identical instances can
        // be removed again in onStop.
        model.addObserver(buyerHoldOfferErrorObserver);
        model.addObserver(buyerMakePaymentObserver);
        model.addObserver(transactionUpdatedObserver);
        model.addObserver(getItemObserver);
        samsungPayHelper.addObserver(this);
        // This presenter is registered as an observer before the state check starts, so any state
        // change the helper reports can reach onSamsungPayStateChange.
        samsungPayHelper.determineStateOfSamsungPay();
        googlePayHelper.addObserver(this);
        ablyProvider.subscribeToNotifications(qrStateNotificationCallback);
        // Draws whatever state the model already holds right away, instead of waiting for an
        // observer callback.
        updateUIWithModelState();
        // Picks up a token that samsungPayHelper had already authorised before this start, for
        // example after the screen was stopped and started again.
        updateUIWithSamsungPayTokenState();
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerViewedQRCode");
    }

    /**
     * Stores the model itself in the bundle. The key string has to match whatever reads the bundle
     * back.
     */
    public void save(BundleWrapper data)
    {
        data.put("BuyerHoldOfferAndPayModel", model);
    }

    /**
     * Mirrors onStart step by step. The displayer's animations and its finish timer, which
     * updateUIWithMakingPaymentState starts, are stopped here as well.
     */
    public void onStop()
    {
        model.removeObserver(buyerHoldOfferErrorObserver);
        model.removeObserver(buyerMakePaymentObserver);
        model.removeObserver(transactionUpdatedObserver);
        model.removeObserver(getItemObserver);
        samsungPayHelper.removeObserver(this);
        googlePayHelper.removeObserver(this);
        ablyProvider.unsubscribeFromNotifications(qrStateNotificationCallback);
        displayer.stopAnimations();
        displayer.stopFinishActivityTimerTask();
    }

    /**
     * Notification and chat events have no effect on this screen.
     */
    @Override
    public void onNewNotificationPosted()
    {
    }

    @Override
    public void onUpdateChatMessageReceived()
    {
    }

    /**
     * A cancelled or failed wallet sheet leaves the screen and the model exactly as they were.
     */
    @Override
    public void onSamsungPayCancelled()
    {
    }

    @Override
    public void onSamsungPayError()
    {
    }

    public void termsOfServiceClicked()
    {
        activityController.goToTerms(true);
    }

    /**
     * Marks the price as being edited in the model, logs the tap under the element name
     * "CreditCardRow" as the code has it, and opens the price-change screen.
     */
    public void editPriceClicked()
    {
        model.buyerStartedEditingPrice();
        eventFactory.onIPPQrCodePayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "CreditCardRow",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                null,
                model.getPaymentId()
        );

        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedEditPriceFromQRCode");
        // The current offer price is passed as a double to serve as the starting value.
        activityController.startPriceChangeActivityForResult(
                true,
                model.getOfferPrice().doubleValue()
        );
    }

    /**
     * Logs the tap, then opens the method picker with the card-blocking rule from
     * gotoPaymentMethodsActivity.
     */
    public void gotoPaymentMethods()
    {
        eventFactory.onIPPQrCodePayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "EditPaymentMethod",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                null,
                model.getPaymentId()
        );
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedEditPaymentMethodFromQRCode");
        gotoPaymentMethodsActivity();
    }

    /**
     * The options list is passed straight through from the caller to the bottom sheet and is not
     * changed here.
     */
    public void sellerCannotScanCodeClicked(ArrayList<BottomSheetPaymentsAdapter.BottomSheetOptionAttributes> arrayList)
    {
        eventFactory.onIPPQrCodePayEventData(navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "SellerCantScan",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                null,
                model.getPaymentId()
        );

        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedSellerCantScanQRCode");
        displayer.expandSellerCantScanBottomSheet(arrayList);
    }

    /**
     * Opens the same picker as gotoPaymentMethods and differs only in its analytics label. It logs
     * no engineering checkpoint.
     */
    public void gotoAddPaymentMethod()
    {
        eventFactory.onIPPQrCodePayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "AddPaymentMethod",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                null,
                model.getPaymentId()
        );
        gotoPaymentMethodsActivity();
    }

    /**
     * Starts an e-wallet authorisation only when the resolved method is googlepaycard or
     * samsungpaycard and the model says authorisation is still needed. A card, an already
     * authorised wallet or no method at all does nothing.
     */
    public void initiatePayment()
    {
        PaymentMethod updatedPaymentMethod = null;
        if(model.getUpdatedPaymentMethod() != null)
        {
            updatedPaymentMethod = model.getUpdatedPaymentMethod();
        }
        else if(model.getPaymentMethodFromTransactionInfo() != null)
        {
            updatedPaymentMethod = model.getPaymentMethodFromTransactionInfo();
        }

        if(updatedPaymentMethod != null)
        {
            if(updatedPaymentMethod.getType().equals("googlepaycard")
                   && model.isBuyerNeedsAuthorizeEwallet())
            {
                // The price is turned into a string with String.valueOf, so an offer price of 25.5
                // is sent as "25.5".
                googlePayHelper.initiatePayment(String.valueOf(model.getOfferPrice()));
            }
            else if(updatedPaymentMethod.getType().equals("samsungpaycard")
                    && model.isBuyerNeedsAuthorizeEwallet()
                    && model.getOfferSummary() != null)
            {
                // samsungpaycard additionally requires an offer summary, because the adjustment
                // list is built from its adjustments.
                samsungPayHelper.initiatePayment(
                        model.getTotalAmount(),
                        model.getTransactionId(),
                        p2pPaymentsUtil.getPaymentsAdjustmentListForSpay(model.getOfferSummary().getAdjustments()));
            }
        }
    }

    /**
     * Input that is blank or not numeric is ignored. Example: with an offer price of 40.0, the
     * input "40" parses to 40.0, Double.compare returns 0, and the edit counts as cancelled. The
     * input "45" updates the price instead.
     */
    public void updateWithNewPrice(String newPriceString)
    {
        if(StringUtils.isNotEmpty(newPriceString) && NumberUtils.isNumber(newPriceString))
        {
            Double newPrice = Double.parseDouble(newPriceString);
            if(Double.compare(model.getOfferPrice().doubleValue(), newPrice.doubleValue()) == 0)
            {
                model.buyerCancelledEditingPrice();
                return;
            }
            model.buyerUpdateOfferPrice(Double.parseDouble(newPriceString));
            // After a real price change the flag is set, so initiatePayment will ask the e-wallet
            // to authorise again.
            model.setBuyerNeedsAuthorizeEwallet(true);
        }
    }

    /**
     * A null method is ignored. The new method is compared with the current one, which is the
     * updated method or else the transaction's method, and unchanged selections return early so
     * the authorisation flag is left alone.
     */
    public void updateBillingWithNewPaymentMethod(PaymentMethod newPaymentMethod)
    {
        if(newPaymentMethod != null)
        {
            PaymentMethod oldPaymentMethod = model.getUpdatedPaymentMethod();
            if(oldPaymentMethod == null)
            {
                oldPaymentMethod = model.getPaymentMethodFromTransactionInfo();
            }

            if(oldPaymentMethod != null
                    && oldPaymentMethod.getType().equals(newPaymentMethod.getType()))
            {
                // Two methods of the same non-card type, such as two googlepaycard methods, count
                // as identical.
                if(!oldPaymentMethod.getType().equals("card"))
                {
                    return;
                }
                else if(oldPaymentMethod.getCreditCard() != null && newPaymentMethod.getCreditCard() != null
                        && oldPaymentMethod.getCreditCard().equals(newPaymentMethod.getCreditCard()))
                {
                    // Card methods of the same type return early only when both credit cards are
                    // present and equal. Otherwise the selection is treated as a change.
                    return;
                }
            }

            model.setUpdatedPaymentMethod(newPaymentMethod);

            // A card never needs e-wallet authorisation.
            if(newPaymentMethod.getType().equals("card"))
            {
                model.setBuyerNeedsAuthorizeEwallet(false);
            }
            else if(model.getPaymentMethodFromTransactionInfo() != null)
            {
                // Example: the transaction holds googlepaycard in state SELLER_ACCEPTED_OFFER and
                // googlepaycard is chosen again, so no new authorisation is needed. Any other
                // wallet choice needs one.
                if(newPaymentMethod.getType().equals(model.getPaymentMethodFromTransactionInfo().getType())
                        && model.getTransactionState().equals("SELLER_ACCEPTED_OFFER"))
                {
                    model.setBuyerNeedsAuthorizeEwallet(false);
                }
                else
                {
                    model.setBuyerNeedsAuthorizeEwallet(true);
                }
            }
            else
            {
                model.setBuyerNeedsAuthorizeEwallet(true);
            }

            // While any source is still loading, only the dialog is shown. The redraw then comes
            // from the later wallet or transaction callbacks, which run
            // updateUIWithTransactionData.
            if(isPaymentMethodStateOrTransactionStateLoading())
            {
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
            }

            else if(isPaymentMethodStateOrTransactionStateReadyToUse())
            {
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                updateCardAndBillingUI();
                // Unlike the token handlers, this path also refreshes the QR background image.
                updateQrCodeBackgroundImage();
            }
        }
    }

    /**
     * Collapses the sheet, logs the chosen reason as the extra analytics value, and hands the item
     * id, the transaction data and the screen source to the inspect-and-pay screen.
     */
    public void sellerCannotScanReasonSelected(String unableToScanReason)
    {
        displayer.collapseSellerCantScanBottomSheet();
        eventFactory.onIPPQrCodePayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "CantScanReason",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                unableToScanReason,
                model.getPaymentId()
        );

        activityController.launchInspectAndPayActivity(model.getItem().getId(),
                model.getP2PPaymentTransactionData(), model.getScreenSource());
    }

    public void handleSuccessResultFromGooglePay(PaymentData paymentData)
    {
        // Parses the token string from the payment data into a token object. When the result is
        // null, nothing below runs and the model is left unchanged.
        Token stripeToken = Token.fromString(paymentData.getPaymentMethodToken().getToken());
        if(stripeToken != null)
        {
            // The stored token id is what onAblyMessageReceived later passes to
            // chargeTokenToCompleteSale.
            model.setPaymentToken(stripeToken.getId());
            model.setBuyerNeedsAuthorizeEwallet(false);

            // If nothing is loading but the sources are not ready either, neither branch runs and
            // the UI is not redrawn here.
            if(isPaymentMethodStateOrTransactionStateLoading())
            {
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
            }
            else if(isPaymentMethodStateOrTransactionStateReadyToUse())
            {
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                updateCardAndBillingUI();
            }
        }
    }

    /**
     * A state change in either wallet helper re-runs the full transaction redraw, because
     * readiness depends on both helpers.
     */
    @Override
    public void onGooglePayStateChanged()
    {
        updateUIWithTransactionData();
    }

    @Override
    public void onSamsungPayStateChange()
    {
        updateUIWithTransactionData();
    }

    @Override
    public void onSamsungPayTokenGenerated(String paymentToken)
    {
        handleSuccessResultFromSamsungPay(paymentToken);
    }

    /**
     * Only messages of type p2p_qr_state_updated are handled. The cast requires that messages of
     * that type are AblyQRMessage instances.
     */
    @Override
    public void onAblyMessageReceived(final AblyMessage ablyMessage)
    {
        if(ablyMessage.getType().equals("p2p_qr_state_updated"))
        {
            AblyQRMessage qrMessage = (AblyQRMessage) ablyMessage;

            // Messages about other transactions, or about any QR state other than SELLER_SCANNED,
            // are ignored. So is every message that arrives before transaction data is loaded.
            if(model.getP2PPaymentTransactionData() != null
                    && qrMessage.getTransactionId().equals(model.getTransactionId())
                    && qrMessage.getQrState().equals("SELLER_SCANNED"))
            {
                // This event uses getItemId, whereas the click events above read
                // model.getItem().getId().
                eventFactory.onIPPQrCodePayEventData(
                        navigator.getAnalyticsIdentifier(),
                        model.getScreenSource(),
                        "QRCodePaymentProcessing",
                        ElementType.ProgressIndicator,
                        ActionType.Show,
                        model.getItemId(),
                        model.getBuyerId(),
                        null,
                        model.getPaymentId()
                );

                // This block only logs when basic-pay cards are allowed outside the
                // SELLER_ACCEPTED_OFFER state. It does not change which payment path is taken.
                if(!isDisableCreditAndDebitCardForP2pBasicPay
                        && !"SELLER_ACCEPTED_OFFER".equals(model.getTransactionState()))
                {
                    Map<String, String> parameterMap = new HashMap<>();
                    parameterMap.put("transactionId", model.getTransactionId());
                    P2PLoggingHelper.logDisableCCForBasicPayFlagIsFalse(
                            this.getClass(),
                            parameterMap);
                }


                PaymentMethod paymentMethod = model.getUpdatedPaymentMethod();
                if(paymentMethod == null)
                {
                    paymentMethod = model.getPaymentMethodFromTransactionInfo();
                }

                if(paymentMethod != null)
                {
                    String paymentType = paymentMethod.getType();
                    // googlepaycard is charged whatever the stored token holds, while
                    // samsungpaycard is charged only with a non-empty token. Example:
                    // samsungpaycard with an empty token skips the charge and ends in
                    // makePaymentForItemUsingQRCode.
                    if( "googlepaycard".equals(paymentType)
                            || ("samsungpaycard".equals(paymentType) && StringUtils.isNotEmpty(model.getPaymentToken())))
                    {
                        // Each case returns, so a charged token never also triggers the QR code
                        // payment below.
                        switch(paymentMethod.getType())
                        {
                            case "googlepaycard":
                                model.chargeTokenToCompleteSale(model.getPaymentToken(), "google_pay", true);
                                return;
                            case "samsungpaycard":
                                model.chargeTokenToCompleteSale(model.getPaymentToken(), "samsung_pay", true);
                                return;
                        }
                    }
                }

                // Buyer is using Credit Card to complete Sale, or no usable e-wallet payment was found.
                model.makePaymentForItemUsingQRCode();
            }
        }
    }

    /**
     * Example: with a card gate on, state SELLER_ACCEPTED_OFFER and a card in the transaction
     * info, false is passed so the buyer can keep using the card. With the same gate but any other
     * state or method, true is passed.
     */
    private void gotoPaymentMethodsActivity()
    {
        if(model.getTransactionState().equals("SELLER_ACCEPTED_OFFER")
                && model.getPaymentMethodFromTransactionInfo() != null
                && model.getPaymentMethodFromTransactionInfo().getType().equals("card"))
        {
            activityController.selectPaymentMethodFromBuyerSideInPersonPayments(
                    model.getItem().getId(),
                    false);
        }
        else
        {
            activityController.selectPaymentMethodFromBuyerSideInPersonPayments(
                    model.getItem().getId(),
                    isDisableCreditAndDebitCardForP2p || isDisableCreditAndDebitCardForP2pBasicPay);
        }
    }

    /**
     * A missing item counts as not firm, so the price change text stays visible.
     */
    private boolean isItemPriceFirm()
    {
        return model.getItem() != null && model.getItem().isPriceFirm();
    }

    /**
     * The title carries the seller's first name when item and owner are present, and falls back to
     * the plain pay title otherwise.
     */
    private void updateHeaderWithSellerName()
    {
        if(model.getItem() != null && model.getItem().getOwner() != null)
        {
            this.navigator.setTitle(resourceProvider.getString(R.string.payments_buyer_scan_qr_code_pay_user_title,
                    model.getItem().getOwner().getFirstName()));
        }
        else
        {
            this.navigator.setTitle(R.string.pay);
        }
    }

    /**
     * Uses the first photo's detail URI. With no photos the background is left as it was; the item
     * itself must not be null.
     */
    private void updateQrCodeBackgroundImage()
    {
        Photo[] photos = model.getItem().getPhotos();
        if(photos != null && photos.length > 0)
        {
            displayer.updateQRCodeBackgroundImage(photos[0].getDetailUri());
        }
    }

    /**
     * BUYER_COMPLETED_SALE shows the confirmation. Any other non-null state shows the send-payment
     * view, with the seller-can't-scan button only for SELLER_ACCEPTED_OFFER. A null state shows
     * the send-payment view and leaves the button untouched.
     */
    private void updatePaymentState()
    {
        if(model.getTransactionState() != null)
        {
            if( model.getTransactionState().equals("BUYER_COMPLETED_SALE"))
            {
                displayer.setPaymentConfirmationStateVisible();
            }
            else
            {
                displayer.setSendPaymentStateVisible();
                if(model.getTransactionState().equals("SELLER_ACCEPTED_OFFER"))
                {
                    displayer.showSellerCannotScanButton();
                }
                else
                {
                    displayer.hideSellerCannotScanButton();
                }
            }
        }
        else
        {
            displayer.setSendPaymentStateVisible();
        }
    }

    /**
     * 1 shows the dialog, 2 fills the header and background and then dismisses it, 3 asks the
     * model to fetch the item, and any other value does nothing. Later load-state changes come
     * back through ItemObserver into this switch.
     */
    private void updateUIWithItemData()
    {
        switch(model.getLoadItemState())
        {
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case 2:
                updateHeaderWithSellerName();
                updateQrCodeBackgroundImage();
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                break;
            case 3:
                model.fetchItemIfNeeded();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the sources are neither loading nor ready. Example: samsungPay state 2,
     * googlePay state 0 and transaction state 2 means no value is 1, so nothing is loading, and
     * googlePay is not above 1, so nothing is ready.
     */
    private void updateUIWithTransactionData()
    {
        if(isPaymentMethodStateOrTransactionStateLoading())
        {
            genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
        }
        else if(isPaymentMethodStateOrTransactionStateReadyToUse())
        {
            genericDialogDisplayer.dismissProgressDialog(progressDialogKey);

            // When the util reports that no payment service can be offered, only the not-supported
            // view is shown and every redraw below is skipped.
            if(p2pPaymentsUtil.shouldShowUpdateUIWithNoPaymentServicesAvailable(
                    isDisableCreditAndDebitCardForP2p || isDisableCreditAndDebitCardForP2pBasicPay,
                    googlePayHelper.isSupported(),
                    samsungPayHelper.isSupported(),
                    model.getTransactionState()))
            {
                displayer.showPaymentServicesNotSupportedView();
            }
            else
            {
                displayer.hidePaymentServicesNotSupportedView();
                // Runs on each successful redraw, so the model is told about the view every time,
                // not only the first time.
                notifyBuyerHasViewedQRCode();
                updatePayerFeeEstimate();
                updateCardAndBillingUI();
                updateSellerCannotScanView();
                updateQrCodeImage();
                updateCannotScanQrCodeReasonsView();
                updatePaymentState();
            }
        }
    }

    /**
     * 1 shows the spinner, 2 hides it and starts the QR animation and the finish timer that onStop
     * cancels, 3 reloads the transaction, and any other value does nothing.
     */
    private void updateUIWithMakingPaymentState()
    {

        switch(model.getLoadMakePaymentState())
        {
            case 1:
                displayer.showProgressSpinner();
                break;
            case 2:
                displayer.hideProgressSpinner();
                displayer.startAnimationOnQR();
                displayer.startFinishActivityTimerTask();
                break;
            case 3:
                model.loadTransactionIfNeeded();
                break;
            default:
                break;
        }
    }

    private void updateUIWithModelState()
    {
        // Error states 5, 6 and 7 take priority. While one of them is set, no item, transaction or
        // payment UI is drawn at all.
        if(model.getBuyerHoldOfferModelErrorState() == 5 ||
                model.getBuyerHoldOfferModelErrorState() == 7 ||
                model.getBuyerHoldOfferModelErrorState() == 6)
        {
            handleModelErrorState();
        }
        else
        {
            // Item data, transaction data and payment progress are drawn in that order on each
            // normal refresh.
            updateUIWithItemData();
            updateUIWithTransactionData();
            updateUIWithMakingPaymentState();
        }
    }

    /**
     * Each handled error first dismisses the shared progress dialog and then shows a dialog with a
     * finish button. Any other state value does nothing.
     */
    private void handleModelErrorState()
    {
        switch (model.getBuyerHoldOfferModelErrorState())
        {
            case 5:
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(
                        R.string.network_error_title,
                        R.string.network_error_message);
                break;
            case 6:
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                // State 6 shows the server's error response when one is stored, and a generic
                // message otherwise.
                ErrorResponse errorResponse = model.getErrorResponse();
                if(errorResponse != null) {
                    genericDialogDisplayer.showErrorResponseDialogWithFinishButton(errorResponse, R.string.network_generic_error_message);
                } else {
                    genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                }
                break;
            case 7:
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                // State 7 gives a RetrofitException its own dialog tagged with the screen's
                // analytics id. Any other throwable, or none, gets the generic message.
                if (model.getThrowableError() != null) {
                    if (model.getThrowableError() instanceof RetrofitException) {
                        RetrofitException retrofitException = (RetrofitException) model.getThrowableError();
                        genericDialogDisplayer.showRetrofitErrorDialogWithFinishButton(
                                retrofitException,
                                navigator.getAnalyticsIdentifier());
                    } else {
                        genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                    }
                } else {
                    genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                }
                break;
            default:
                break;
        }
    }

    private void notifyBuyerHasViewedQRCode()
    {
        model.buyerViewedQrCode();
    }

    /**
     * The price change text is hidden only for a firm-priced item; the price breakdown is redrawn
     * in every case.
     */
    private void updatePayerFeeEstimate()
    {
        if(isItemPriceFirm())
        {
            displayer.hidePriceChangeText();
        }
        else
        {
            displayer.showPriceChangeText();
        }

        updatePriceBreakdown(model.getOfferSummary());
    }

    /**
     * Filtering can replace or clear the model's updated method, so the method is resolved again
     * after each filter step before anything is rendered.
     */
    private void updateCardAndBillingUI()
    {
        PaymentMethod updatedPaymentMethod = model.getUpdatedPaymentMethod();
        if(model.getUpdatedPaymentMethod() == null )
        {
            updatedPaymentMethod = model.getPaymentMethodFromTransactionInfo();
        }

        if(updatedPaymentMethod != null)
        {
            if(updatedPaymentMethod.getType().equals("card"))
            {
                // The filter may have cleared the default method or switched the model to a
                // wallet, so the method is read back from the model.
                filterAndUpdateCardTypePaymentMethodIfNeeded();
                updatedPaymentMethod = model.getUpdatedPaymentMethod();
                if(model.getUpdatedPaymentMethod() == null )
                {
                    updatedPaymentMethod = model.getPaymentMethodFromTransactionInfo();
                }
            }
            else
            {
                // An unsupported wallet may be cleared from the model here, which makes the
                // fallback land on the transaction's method.
                filterEWalletIfNeeded(updatedPaymentMethod);
                updatedPaymentMethod = model.getUpdatedPaymentMethod();
                if(model.getUpdatedPaymentMethod() == null )
                {
                    updatedPaymentMethod = model.getPaymentMethodFromTransactionInfo();
                }
            }
        }

        renderCardAndBillingUI(updatedPaymentMethod);
    }

    /**
     * Only runs when a card gate is on and the state is not SELLER_ACCEPTED_OFFER. The default
     * method is cleared, and exactly one supported wallet replaces it with authorisation required.
     * Example: googlePay supported and samsungPay not gives googlepaycard. When both or neither
     * are supported, only the default is cleared.
     */
    private void filterAndUpdateCardTypePaymentMethodIfNeeded()
    {
        if((isDisableCreditAndDebitCardForP2p || isDisableCreditAndDebitCardForP2pBasicPay)
                && !model.getTransactionState().equals("SELLER_ACCEPTED_OFFER"))
        {
            model.setDefaultPaymentMethodToNull();
            if(googlePayHelper.isSupported() && !samsungPayHelper.isSupported())
            {
                PaymentMethod googlePayPaymentMethod = new PaymentMethod("googlepaycard");
                model.setUpdatedPaymentMethod(googlePayPaymentMethod);
                model.setBuyerNeedsAuthorizeEwallet(true);
            }
            else if(samsungPayHelper.isSupported() && !googlePayHelper.isSupported())
            {
                PaymentMethod samsungPaypaymentMethod = new PaymentMethod("samsungpaycard");
                model.setUpdatedPaymentMethod(samsungPaypaymentMethod);
                model.setBuyerNeedsAuthorizeEwallet(true);
            }
        }
    }

    /**
     * A wallet that still needs authorisation disables QR reading and shows the next button. Any
     * other method enables reading and hides the action button, and a missing method disables
     * reading and offers to add one.
     */
    private void renderCardAndBillingUI(PaymentMethod paymentMethodToUse)
    {
        setUpPaymentMethodCardView(paymentMethodToUse);

        if(paymentMethodToUse != null)
        {
            if((paymentMethodToUse.getType().equals("samsungpaycard")
                    || paymentMethodToUse.getType().equals("googlepaycard"))
                    && model.isBuyerNeedsAuthorizeEwallet())
            {
                displayer.disableQrCodeReading();
                displayer.showNextButton();
            }
            else
            {
                displayer.enableQrCodeReading();
                displayer.hideBuyerQRCodeActionButton();
            }
        }
        else
        {
            displayer.disableQrCodeReading();
            displayer.showAddPaymentButton();
        }
    }

    /**
     * Cards show the last two digits of lastFour, so "4242" shows "42". A card whose lastFour has
     * two or fewer characters leaves the card view untouched.
     */
    private void setUpPaymentMethodCardView(PaymentMethod paymentMethod)
    {
        if(paymentMethod != null)
        {
            if("samsungpaycard".equals(paymentMethod.getType()))
            {
                displayer.showCardViewWithSamsungPay();
            }
            else if("googlepaycard".equals(paymentMethod.getType()))
            {
                displayer.showCardViewWithGooglePay();
            }
            else if(paymentMethod.getCreditCard() != null && StringUtils.isNotEmpty(paymentMethod.getCreditCard().getLastFour()))
            {
                String cardLastFour = paymentMethod.getCreditCard().getLastFour();
                if(StringUtils.isNotEmpty(cardLastFour) && cardLastFour.length() > 2)
                {
                    displayer.showCardViewWithCreditCard(paymentMethod.getCreditCard().getLastFour().
                        substring(cardLastFour.length() - 2), paymentMethod.getCreditCard().getCardType());
                }
            }
        }
        else
        {
            displayer.showCardViewWithNoPaymentMethod();
        }
    }

    /**
     * If parsing fails, values that were not yet parsed stay at 0.0 and the estimate is still
     * shown. Example: offer "30.00" with total "abc" displays 30.0 and 0.0.
     */
    private void updatePriceBreakdown(OfferSummary offerSummary)
    {
        if(offerSummary != null)
        {
            Double offerPrice = 0.0;
            Double totalAmount = 0.0;
            try
            {
                offerPrice = Double.parseDouble(offerSummary.getOfferPrice().getValue());
                totalAmount = Double.parseDouble(offerSummary.getTotalAmount().getValue());
            }
            catch(NumberFormatException e)
            {
                LogHelper.eReportNonFatal(this.getClass(), new Exception("Number format exception in inspect and pay for item flow"));
            }
            displayer.updatePaymentEstimate(offerSummary.getOfferPrice().getName(),
                    offerPrice, offerSummary.getTotalAmount().getName(),
                    totalAmount, offerSummary.getAdjustments());
        }
    }

    /**
     * The QR content is the code's URL. Without a QR code the current image is kept.
     */
    private void updateQrCodeImage()
    {
        if(model.getQrCode() != null)
        {
            displayer.setQrCodeContent(model.getQrCode().getUrl());
        }
    }

    /**
     * Applies the same button rule as updatePaymentState, which runs later in the same redraw.
     */
    private void updateSellerCannotScanView()
    {
       if(model.getTransactionState().equals("SELLER_ACCEPTED_OFFER"))
       {
           displayer.showSellerCannotScanButton();
       }
       else
       {
           displayer.hideSellerCannotScanButton();
       }

    }

    /**
     * Without a QR code there are no reasons to list, so the sheet is set up without them.
     */
    private void updateCannotScanQrCodeReasonsView()
    {
        if(model.getQrCode() != null)
        {
            displayer.setupSellerCannotScanView(model.getQrCode().getUnableToScanReasons());
        }
        else
        {
            displayer.setupSellerCannotScanViewWithoutReasons();
        }
    }

    // State 1 means loading for Samsung Pay, Google Pay and the transaction
    private boolean isPaymentMethodStateOrTransactionStateLoading()
    {
        // Any one of the three states being 1 is enough to count as loading.
        int samsungPayState = samsungPayHelper.getSamsungPayState();
        int googlePayState = googlePayHelper.getCurrentGooglePayState();
        int transactionState = model.getLoadTransactionState();
        return (samsungPayState == 1
                || googlePayState == 1
                || transactionState == 1);
    }

    /**
     * All three must hold together: both wallet states above 1 and a transaction state of exactly
     * 2. States that are neither loading nor ready fall into a gap where callers redraw nothing.
     */
    private boolean isPaymentMethodStateOrTransactionStateReadyToUse()
    {
        int samsungPayState = samsungPayHelper.getSamsungPayState();
        int googlePayState = googlePayHelper.getCurrentGooglePayState();
        int transactionState = model.getLoadTransactionState();
        return (samsungPayState > 1
                && googlePayState > 1
                && transactionState == 2);
    }

    /**
     * Shared by the live token callback and by the restart check in
     * updateUIWithSamsungPayTokenState. A null token is ignored.
     */
    private void handleSuccessResultFromSamsungPay(String paymentToken)
    {
        if(paymentToken != null)
        {
            model.setPaymentToken(paymentToken);
            model.setBuyerNeedsAuthorizeEwallet(false);

            if(isPaymentMethodStateOrTransactionStateLoading())
            {
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
            }
            else if(isPaymentMethodStateOrTransactionStateReadyToUse())
            {
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                updateCardAndBillingUI();
            }
        }
    }

    /**
     * Only the AUTHORIZED token state re-applies the stored token. Every other state leaves the
     * model unchanged.
     */
    private void updateUIWithSamsungPayTokenState()
    {
        if(samsungPayHelper.getSamsungPayTokenState().equals("AUTHORIZED"))
        {
            handleSuccessResultFromSamsungPay(samsungPayHelper.getSamsungPayAuthorizedToken());
        }
    }

    /**
     * Only googlepaycard and samsungpaycard are checked, each against its own helper's support
     * flag. When the util answers true, the updated method is cleared.
     */
    private void filterEWalletIfNeeded(PaymentMethod updatedPaymentMethod) {

        boolean shouldUpdatePaymentMethodBeingUsed = false;

        if (updatedPaymentMethod != null)
        {
            if (updatedPaymentMethod.getType().equals("googlepaycard"))
            {
                shouldUpdatePaymentMethodBeingUsed = p2pPaymentsUtil.shouldSetDefaultPaymentMethodInTransactionToNull(
                        updatedPaymentMethod,
                        "googlepaycard",
                        googlePayHelper.isSupported());

            }
            else if (updatedPaymentMethod.getType().equals("samsungpaycard"))
            {
                shouldUpdatePaymentMethodBeingUsed = p2pPaymentsUtil.shouldSetDefaultPaymentMethodInTransactionToNull(
                        updatedPaymentMethod,
                        "samsungpaycard",
                        samsungPayHelper.isSupported());

            }
        }

        if(shouldUpdatePaymentMethodBeingUsed)
        {
            model.setUpdatedPaymentMethod(null);
        }
    }

    /**
     * Observer fields are initialised before the constructor body runs, so they already exist by
     * the time onStart registers them.
     */
    private BuyerHoldOfferAndPayModel.BuyerHoldOfferErrorObserver buyerHoldOfferErrorObserver = new BuyerReviewHoldOfferErrorObserver();
    private class BuyerReviewHoldOfferErrorObserver implements BuyerHoldOfferAndPayModel.BuyerHoldOfferErrorObserver
    {
        @Override
        public void onErrorStateChanged()
        {
            // Closes the dialog and the spinner before showing the error, because the error can
            // arrive while either of them is still up.
            genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
            displayer.hideProgressSpinner();
            BuyerViewQRCodePresenter.this.handleModelErrorState();
        }
    }

    /**
     * Routes payment-progress changes into updateUIWithMakingPaymentState.
     */
    private BuyerHoldOfferAndPayModel.BuyerMakePaymentObserver buyerMakePaymentObserver = new MakePaymentObserver();
    private class MakePaymentObserver implements BuyerHoldOfferAndPayModel.BuyerMakePaymentObserver
    {
        @Override
        public void onMakePaymentStateChanged()
        {
            BuyerViewQRCodePresenter.this.updateUIWithMakingPaymentState();
        }
    }

    /**
     * Routes transaction load changes into the same full redraw that the wallet helpers trigger.
     */
    private BuyerHoldOfferAndPayModel.BuyerTransactionUpdatedObserver transactionUpdatedObserver = new TransactionUpdatedObserver();

    private class TransactionUpdatedObserver implements BuyerHoldOfferAndPayModel.BuyerTransactionUpdatedObserver
    {
        @Override
        public void onTransactionLoadStateChanged()
        {
            updateUIWithTransactionData();
        }
    }

    /**
     * Routes item load changes back into updateUIWithItemData, which closes the fetch loop started
     * by state 3.
     */
    private BuyerHoldOfferAndPayModel.GetItemInfoObserver getItemObserver = new ItemObserver();
    private class ItemObserver implements BuyerHoldOfferAndPayModel.GetItemInfoObserver
    {
        @Override
        public void onGetItemLoadStateChanged()
        {
            BuyerViewQRCodePresenter.this.updateUIWithItemData();
        }
    }
}

/*
 * Runs a two-step buyer screen, an inspect step at position 0 and a pay step at position 1, on top
 * of a shared BuyerHoldOfferAndPayModel and the Google Pay and Samsung Pay helpers. onStart
 * registers observers on the model and both helpers, and onStop removes them. Each observer
 * callback re-runs one of the private update routines, which read the current load states, show or
 * dismiss one progress dialog and refresh the displayer. acceptPayment either starts wallet
 * authorization or asks the model to pay directly, and wallet tokens come back through the model's
 * chargeTokenToCompleteSale. Two gate flags, read once at construction, decide whether card
 * payment methods are filtered out before the seller has accepted the offer.
 */
package com.tormero.android.payments.presenters;

import com.google.android.gms.wallet.PaymentData;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.P2PLoggingHelper;
import com.tormero.android.payments.dagger.BuyerHoldOfferAndPayComponent;
import com.tormero.android.payments.displayers.InspectAndPayDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;
import com.stripe.android.model.Token;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the inspect-and-pay flow.
 */
public class InspectAndPayPresenter {

    /**
     * Every show and dismiss in this class uses this one key, so any routine's dismiss also hides
     * a dialog that another routine showed.
     */
    private static final String progressDialogKey = "InspectAndPay";
    /**
     * Used only by trackBackPressedFromPosition in place of model.getScreenSource(), so back
     * presses are tagged by step rather than by entry screen.
     */
    private final String sourceForInspectStep = "InspectItem";
    private final String sourceForPayStep = "PayForItem";

    @Inject BuyerHoldOfferAndPayModel model;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject EngineeringEventTracker engineeringEventTracker;
    @Inject EventFactory eventFactory;
    @Inject ActivityController activityController;
    @Inject GateHelper gateHelper;
    @Inject Navigator navigator;

    /**
     * Each observer is created once and kept, so onStop removes the same instance that onStart
     * added; passing a new instance to removeObserver would leave the old one registered.
     */
    private BuyerHoldOfferAndPayModel.GetItemInfoObserver getItemObserver = new ItemObserver();
    private BuyerHoldOfferAndPayModel.BuyerHoldOfferErrorObserver buyerHoldOfferErrorObserver =
            new BuyerReviewHoldOfferErrorObserver();
    private BuyerHoldOfferAndPayModel.BuyerMakePaymentObserver buyerMakePaymentObserver =
            new MakePaymentObserver();
    private BuyerHoldOfferAndPayModel.BuyerTransactionUpdatedObserver transactionUpdatedObserver =
            new TransactionUpdatedObserver();
    private GooglePayObserver googlePayStateUpdateObserver = new GooglePayObserver();
    private SamsungPayObserver samsungPayObserver = new SamsungPayObserver();
    /**
     * A one-shot request set by setShouldNavigateToStepTwo and cleared in
     * updateUIWithTransactionData the first time all load states are ready.
     */
    private boolean shouldNavigateToStepTwoAfterChangePrice = false;
    private InspectAndPayDisplayer displayer;
    private P2pPaymentsUtil p2pPaymentsUtil;
    private GooglePayHelper googlePayHelper;
    private SamsungPayHelper samsungPayHelper;
    /**
     * Both gate flags are read only in the constructor, so a gate change while this presenter
     * lives is not seen.
     */
    private boolean isDisableCreditAndDebitCardForP2p;
    private boolean isDisableCreditAndDebitCardForP2pBasicPay;

    public InspectAndPayPresenter(
            InspectAndPayDisplayer displayer,
            BuyerHoldOfferAndPayComponent injectionComponent,
            SamsungPayHelper samsungPayHelper,
            GooglePayHelper googlePayHelper) {
        // Must run first, because gateHelper is an injected field and is still null until inject
        // fills it; the gate reads below depend on it.
        injectionComponent.inject(this);
        this.displayer = displayer;
        p2pPaymentsUtil = new P2pPaymentsUtil();
        this.googlePayHelper = googlePayHelper;
        this.samsungPayHelper = samsungPayHelper;
        isDisableCreditAndDebitCardForP2p =
                gateHelper.isCreditAndDebitCardsForP2pDisabled();
        isDisableCreditAndDebitCardForP2pBasicPay =
                gateHelper.isCreditAndDebitCardsForP2pBasicPayDisabled();
    }

    /**
     * The Samsung Pay state check is started before its observer is attached, and the final
     * updateUIWithModelState reads every state directly. The screen therefore catches up on
     * anything that changed while no observer was registered, for example between onStop and the
     * next onStart.
     */
    public void onStart() {
        model.addObserver(getItemObserver);
        model.addObserver(buyerHoldOfferErrorObserver);
        model.addObserver(buyerMakePaymentObserver);
        model.addObserver(transactionUpdatedObserver);
        googlePayHelper.addObserver(googlePayStateUpdateObserver);
        samsungPayHelper.determineStateOfSamsungPay();
        samsungPayHelper.addObserver(samsungPayObserver);
        updateUIWithModelState();
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerViewedInspectScreen");
    }

    /**
     * Stores the whole model in the bundle under a fixed key, so item, transaction and payment
     * states can be saved with the screen.
     */
    public void save(BundleWrapper outState) {
        outState.put("BuyerHoldOfferAndPayModel", model);
    }

    /**
     * Mirrors onStart exactly, so no callback reaches this presenter while it is stopped.
     */
    public void onStop() {
        model.removeObserver(getItemObserver);
        model.removeObserver(buyerHoldOfferErrorObserver);
        model.removeObserver(buyerMakePaymentObserver);
        model.removeObserver(transactionUpdatedObserver);
        googlePayHelper.removeObserver(googlePayStateUpdateObserver);
        samsungPayHelper.removeObserver(samsungPayObserver);
    }

    /**
     * Logs the click and a checkpoint, then opens the price editor for a result, passing true and
     * the current offer price unboxed to a double.
     */
    public void onChangePriceButtonClicked() {
        eventFactory.onIPPInspectItemAndPayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "ChangePrice",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId()
        );
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedEditPriceFromInspectScreen");
        activityController.startPriceChangeActivityForResult(true, model.getOfferPrice().doubleValue());
    }

    /**
     * A null method is ignored. The method currently in effect is the updated one, or else the
     * transaction's. Any new method of a different type, or any new method when none is in effect,
     * replaces it; of same-type choices only a different card does. For example, when an existing
     * card A is followed by card B, the update proceeds, but Google Pay followed by Google Pay
     * does nothing.
     */
    public void updateBillingWithNewPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            // Pull the existing selected payment method:
            PaymentMethod existingPaymentMethod = model.getUpdatedPaymentMethod();
            if (existingPaymentMethod == null) {
                existingPaymentMethod = model.getPaymentMethodFromTransactionInfo();
            }
            boolean shouldUpdate = true;
            if (existingPaymentMethod != null &&
                    existingPaymentMethod.getType().equals(paymentMethod.getType())) {
                // The payment methods are of the same type, determine if further work is needed:
                switch (existingPaymentMethod.getType()) {
                    case "card":
                        // In the case of card, if the cards are the same, the objects will be equal.
                        if (existingPaymentMethod.getCreditCard() == null ||
                                paymentMethod.getCreditCard() == null ||
                                !existingPaymentMethod.getCreditCard().equals(paymentMethod.getCreditCard())) {
                            shouldUpdate = true;
                        } else {
                            shouldUpdate = false;
                        }
                        break;
                    // For every non-card type, choosing the same type again changes nothing, since
                    // the types already matched.
                    case "googlepaycard":
                        shouldUpdate = false;
                        break;
                    case "samsungpaycard":
                        shouldUpdate = false;
                        break;
                    default:
                        shouldUpdate = false;
                        break;
                }
            }

            // After a replacement, a card never needs wallet authorization. A wallet skips
            // authorization only when its type equals the transaction's method type and the state
            // is SELLER_ACCEPTED_OFFER; for example, googlepaycard with a card transaction needs
            // it.
            if (shouldUpdate) {
                model.setUpdatedPaymentMethod(paymentMethod);
                // If paying with a non-card, set that we need authorization:
                if (paymentMethod.getType().equals("card")) {
                    model.setBuyerNeedsAuthorizeEwallet(false);
                } else {
                    // No wallet authorization is needed only when the type matches the transaction's
                    // payment method and the seller has already accepted the offer:
                    if (model.getPaymentMethodFromTransactionInfo() != null) {
                        if (paymentMethod.getType().equals(model.getPaymentMethodFromTransactionInfo().getType()) &&
                                model.getTransactionState().equals("SELLER_ACCEPTED_OFFER")) {
                            model.setBuyerNeedsAuthorizeEwallet(false);
                        } else {
                            model.setBuyerNeedsAuthorizeEwallet(true);
                        }
                    } else {
                        model.setBuyerNeedsAuthorizeEwallet(true);
                    }
                }
                // show the progress dialog if any of the loads are in progress:
                if (isPaymentMethodStateOrTransactionStateLoading() == true) {
                    genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                } else if (isPaymentMethodStateOrTransactionStateReadyToUse() == true) {
                    // dismiss the progress dialog for the replacement payment method:
                    genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                    updateCardAndBillingUI();
                }
            }
        }
    }

    /**
     * Blank or non-numeric input is dropped silently; otherwise the displayer is told first and
     * the model then receives the parsed value, for example "40.5" becomes 40.5.
     */
    public void updateWithNewPrice(String price) {
        if (StringUtils.isNotEmpty(price) && NumberUtils.isNumber(price)) {
            displayer.updateWithNewPrice();
            model.buyerUpdateOfferPrice(Double.parseDouble(price));
        }
    }

    /**
     * Makes the next fully ready transaction update advance to the pay step instead of refreshing
     * the current one.
     */
    public void setShouldNavigateToStepTwo() {
        shouldNavigateToStepTwoAfterChangePrice = true;
    }

    /**
     * With no method available from either source, only the displayer error is shown and nothing
     * is logged or charged.
     */
    public void acceptPayment() {
        if (model.getPaymentMethodFromTransactionInfo() == null &&
                model.getUpdatedPaymentMethod() == null) {
            displayer.setPaymentMethodError();
        } else {
            eventFactory.onIPPInspectItemAndPayEventData(
                    navigator.getAnalyticsIdentifier(),
                    model.getScreenSource(),
                    "PaySeller",
                    ElementType.Button,
                    ActionType.Click,
                    model.getItem().getId(),
                    model.getBuyerId()
            );
            // This only writes a log entry with the transaction id when the basic-pay card gate is
            // off and the seller has not accepted the offer; payment proceeds either way.
            if (!isDisableCreditAndDebitCardForP2pBasicPay &&
                    !"SELLER_ACCEPTED_OFFER".equals(model.getTransactionState())) {
                Map<String, String> errorMap = new HashMap<>();
                errorMap.put("transactionId", model.getTransactionId());
                P2PLoggingHelper.logDisableCCForBasicPayFlagIsFalse(this.getClass(), errorMap);
            }

            PaymentMethod paymentMethod = model.getUpdatedPaymentMethod();
            if (paymentMethod == null) {
                paymentMethod = model.getPaymentMethodFromTransactionInfo();
            }
            // The updated method takes precedence over the transaction's. A wallet that needs
            // authorization starts its helper's flow; everything else pays through the model. A
            // samsungpaycard with no offer summary also falls through to makePaymentForItem,
            // because adjustments cannot be built.
            if (paymentMethod != null) {
                if (paymentMethod.getType().equals("googlepaycard") &&
                        model.isBuyerNeedsAuthorizeEwallet()) {
                    // The Double offer price becomes its Java string form, so 25.0 is passed as
                    // "25.0".
                    googlePayHelper.initiatePayment(String.valueOf(model.getOfferPrice()));
                } else if (paymentMethod.getType().equals("samsungpaycard") &&
                        model.isBuyerNeedsAuthorizeEwallet() &&
                        model.getOfferSummary() != null) {
                    samsungPayHelper.initiatePayment(model.getTotalAmount(), model.getTransactionId(),
                            p2pPaymentsUtil.getPaymentsAdjustmentListForSpay(model.getOfferSummary().getAdjustments()));
                } else {
                    model.makePaymentForItem();
                }
            }
        }
    }

    /**
     * Once the seller has accepted an offer that is being paid by card, the picker opens with
     * false, keeping cards selectable whatever the gates say. Otherwise cards are disabled when
     * either gate is on.
     */
    public void onCreditCardRowClicked() {
        eventFactory.onIPPInspectItemAndPayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "CreditCardRow",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId()
        );
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedEditPaymentMethodFromInspectScreen");
        if (model.getTransactionState().equals("SELLER_ACCEPTED_OFFER")
                && model.getPaymentMethodFromTransactionInfo() != null
                && model.getPaymentMethodFromTransactionInfo().getType().equals("card")) {
            activityController.selectPaymentMethodFromBuyerSideInPersonPayments(model.getItem().getId(), false);
        } else {
            activityController.selectPaymentMethodFromBuyerSideInPersonPayments(model.getItem().getId(),
                    isDisableCreditAndDebitCardForP2p || isDisableCreditAndDebitCardForP2pBasicPay);
        }
    }

    /**
     * The receipt screen opens only when a payment id exists, and that id must parse as a decimal
     * long.
     */
    public void onViewReceiptButtonClicked() {
        eventFactory.onIPPInspectItemAndPayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "ViewReceipt",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId()
        );
        if (model.getPaymentId() != null) {
            activityController.goToPaymentReceiptNew(Long.parseLong(model.getPaymentId()));
        }
    }

    public void onTermsOfServiceClicked() {
        activityController.goToTerms(true);
    }

    /**
     * Logs the acknowledgement, then lets the displayer advance; the pay-step UI is filled later
     * through onNextStepReached.
     */
    public void onContinueButtonClicked() {
        eventFactory.onIPPInspectItemAndPayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "Continue",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId()
        );
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerAcknowledgedTheyHaveInspectedTheItem");
        displayer.gotoNextStep();
    }

    /**
     * Position 0 is logged with the inspect source and position 1 with the pay source; any other
     * position logs nothing.
     */
    public void trackBackPressedFromPosition(int position) {
        switch (position) {
            case 0:
                eventFactory.onIPPInspectItemAndPayEventData(
                        navigator.getAnalyticsIdentifier(),
                        sourceForInspectStep,
                        "BackCancel",
                        ElementType.Button,
                        ActionType.Click,
                        model.getItem().getId(),
                        model.getBuyerId()
                );
                break;
            case 1:
                eventFactory.onIPPInspectItemAndPayEventData(
                        navigator.getAnalyticsIdentifier(),
                        sourceForPayStep,
                        "BackCancel",
                        ElementType.Button,
                        ActionType.Click,
                        model.getItem().getId(),
                        model.getBuyerId()
                );
        }
    }

    /**
     * Logs the close, then finishes the screen with true, the same value used after a completed
     * payment.
     */
    public void onCloseButtonClicked() {
        eventFactory.onIPPInspectItemAndPayEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "Close",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId()
        );
        displayer.finishActivity(true);
    }

    /**
     * Nothing happens until the item has loaded. Both steps refresh the header and item data, but
     * only position 1 also fills in the fee breakdown, pay button and billing rows; other
     * positions get only the header.
     */
    public void onNextStepReached(int position) {
        if (model.getItem() == null) {
            return;
        }
        displayer.updateHeaderUIWithItemInfo(model.getItem());
        displayer.setHeaderImageViewLayoutParamsForCurrentView(position);
        switch (position) {
            case 0:
                updateUIWithItemData();
                break;
            case 1:
                updateUIWithItemData();
                updatePayerFeeEstimate();
                updateCardAndBillingUI();
                break;
        }
    }

    /**
     * Returns false when the item has not loaded yet.
     */
    public boolean isItemPriceFirm() {
        boolean isPriceFirm = false;
        if (model.getItem() != null) {
            isPriceFirm = model.getItem().isPriceFirm();
        }
        return isPriceFirm;
    }

    /**
     * Returns an empty title when the item has not loaded yet.
     */
    public String getItemTitle() {
        if (model.getItem() != null) {
            return model.getItem().getTitle();
        }
        return "";
    }

    public Double getOfferPrice() {
        return model.getOfferPrice();
    }

    /**
     * Parses the Stripe token out of the Google Pay payment token string; when parsing yields
     * null, no charge is attempted.
     */
    public void handleSuccessResultFromGooglePay(PaymentData paymentData) {
        Token token = Token.fromString(paymentData.getPaymentMethodToken().getToken());
        if (token != null) {
            model.chargeTokenToCompleteSale(token.getId(), "google_pay", false);
        }
    }

    /**
     * Returns true if the payment state or transaction state are loading.
     */
    private boolean isPaymentMethodStateOrTransactionStateLoading() {
        // Any single value of 1, in the Samsung Pay, Google Pay or transaction load state, counts
        // as loading. For example, Samsung 2, Google 1 and transaction 2 give true.
        int samsungPayState = samsungPayHelper.getSamsungPayState();
        int googlePayState = googlePayHelper.getCurrentGooglePayState();
        int transactionState = model.getLoadTransactionState();

        if (samsungPayState == 1 ||
                googlePayState == 1 ||
                        transactionState == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if the payment methods state and the transaction state are ready to use.
     */
    private boolean isPaymentMethodStateOrTransactionStateReadyToUse() {
        // All three states must pass: both wallet states above 1 and the transaction state exactly
        // 2. For example, 2, 3 and 2 give true, while 2, 3 and 3 give false from both checks, so
        // callers do nothing.
        int samsungPayState = samsungPayHelper.getSamsungPayState();
        int googlePayState = googlePayHelper.getCurrentGooglePayState();
        int transactionState = model.getLoadTransactionState();

        if (samsungPayState > 1 &&
                googlePayState > 1 &&
                    transactionState == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached both from the token callback and from the stored AUTHORIZED token check in onStart;
     * a null token is ignored.
     */
    private void handleSuccessResultFromSamsungPay(String token) {
        if (token != null) {
            model.chargeTokenToCompleteSale(token, "samsung_pay", false);
        }
    }

    /**
     * Error states 5, 6 and 7 replace the whole refresh with an error dialog. Otherwise the five
     * updates run in order, and the making-payment check comes last, so a value of 2 finishes the
     * activity only after the other updates have been drawn.
     */
    private void updateUIWithModelState() {
        if (model.getBuyerHoldOfferModelErrorState() == 5 ||
                model.getBuyerHoldOfferModelErrorState() == 7 ||
                model.getBuyerHoldOfferModelErrorState() == 6) {
            handleModelErrorState();
        } else {
            updateUIWithItemData();
            updateUIWithTransactionData();
            updatePayButtonWithItemAndTransactionData();
            updateUIWithSamsungPayTokenState();
            updateUIWithMakingPaymentState();
        }
    }

    /**
     * The button text is set only when both the item and the transaction load states are 2,
     * because it needs the seller name and the offer total.
     */
    private void updatePayButtonWithItemAndTransactionData() {
        if (model.getLoadItemState() == 2 &&
                model.getLoadTransactionState() == 2) {
            updatePayButtonText();
        }
    }

    /**
     * The breakdown is drawn from the offer summary, and the pay button is refreshed in the same
     * pass so both show the same total.
     */
    private void updatePayerFeeEstimate() {
        displayer.updatePriceBreakdown(model.getOfferSummary());
        updatePayButtonWithItemAndTransactionData();
    }

    /**
     * The amount falls back to 0.0 when there is no offer summary or its total is not numeric; the
     * parse failure is reported as non-fatal and does not stop the update. For example, "12.50"
     * shows as 12.5. The seller name stays empty without an item or owner.
     */
    private void updatePayButtonText() {
        Double calculatedAmount = 0.0;
        if (model.getOfferSummary() != null) {
            try {
                calculatedAmount = Double.parseDouble(model.getOfferSummary().getTotalAmount().getValue());
            }
            catch (NumberFormatException ex) {
                LogHelper.eReportNonFatal(this.getClass(),
                        new Exception("Number format exception in inspect and pay for item flow"));
            }
        }
        String sellerName = "";
        if (model.getItem() != null && model.getItem().getOwner() != null) {
            sellerName = model.getItem().getOwner().getFirstName();
        }
        displayer.updatePayButtonText(calculatedAmount, sellerName);
    }

    /**
     * Filtering may clear or replace the model's methods, so renderCardAndBillingUI reads the
     * model again instead of using this local value.
     */
    private void updateCardAndBillingUI() {
        PaymentMethod paymentMethod = model.getUpdatedPaymentMethod();
        if (model.getUpdatedPaymentMethod() == null) {
            paymentMethod = model.getPaymentMethodFromTransactionInfo();
        }
        if (paymentMethod != null) {
            if (paymentMethod.getType().equals("card")) {
                filterAndUpdateCardTypePaymentMethodIfNeeded();
            } else {
                filterEWalletIfNeeded(paymentMethod);
            }
        }
        renderCardAndBillingUI();
    }

    /**
     * With either gate on and no accepted offer, the default is cleared. A wallet is substituted
     * only when exactly one of the two is supported; with both or neither supported, nothing is
     * set here.
     */
    private void filterAndUpdateCardTypePaymentMethodIfNeeded() {
        if ((isDisableCreditAndDebitCardForP2p || isDisableCreditAndDebitCardForP2pBasicPay) &&
                !model.getTransactionState().equals("SELLER_ACCEPTED_OFFER")) {
            //first always set to null, then fall back to the google pay or samsung pay wallet
            //if it is the only one supported
            model.setDefaultPaymentMethodToNull();
            if(googlePayHelper.isSupported() && !samsungPayHelper.isSupported()){
                model.setUpdatedPaymentMethod(new PaymentMethod("googlepaycard"));
            } else if(samsungPayHelper.isSupported() && !googlePayHelper.isSupported()){
                model.setUpdatedPaymentMethod(new PaymentMethod("samsungpaycard"));
            }
        }
    }

    /**
     * The decision is left to P2pPaymentsUtil, given the wallet type and whether that wallet is
     * supported on this device; any other type leaves the default untouched.
     */
    private void filterEWalletIfNeeded(PaymentMethod paymentMethod) {
        boolean setDefaultPaymentMethodInTxnToNull = false;
        if (paymentMethod != null) {
            if (paymentMethod.getType().equals("googlepaycard")) {
                setDefaultPaymentMethodInTxnToNull =
                        p2pPaymentsUtil.shouldSetDefaultPaymentMethodInTransactionToNull(paymentMethod,
                                "googlepaycard",
                                googlePayHelper.isSupported());
            } else if (paymentMethod.getType().equals("samsungpaycard")) {
                setDefaultPaymentMethodInTxnToNull =
                        p2pPaymentsUtil.shouldSetDefaultPaymentMethodInTransactionToNull(paymentMethod,
                                "samsungpaycard",
                                samsungPayHelper.isSupported());
            }
        }
        if(setDefaultPaymentMethodInTxnToNull){
            model.setDefaultPaymentMethodToNull();
        }
    }

    /**
     * The not-supported view is hidden first so it cannot stay over a rendered method. The updated
     * method beats the transaction's, and null is passed when neither exists.
     */
    private void renderCardAndBillingUI() {
        displayer.hidePaymentServicesNotSupportedView();
        if (model.getUpdatedPaymentMethod() != null) {
            displayer.updateCardAndBillingUI(model.getUpdatedPaymentMethod());
        } else {
            if(model.getPaymentMethodFromTransactionInfo() != null){
                displayer.updateCardAndBillingUI(model.getPaymentMethodFromTransactionInfo());
            }else{
                displayer.updateCardAndBillingUI(null);
            }
        }
    }

    /**
     * Item load state 3 asks the model to fetch, 1 shows the progress dialog, and 2 draws the item
     * and dismisses the dialog; other values do nothing.
     */
    private void updateUIWithItemData() {
        switch (model.getLoadItemState()) {
            case 3:
                model.fetchItemIfNeeded();
                break;
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case 2:
                displayer.updateHeaderUIWithItemInfo(model.getItem());
                displayer.updateViewPagerWithItemInfo(model.getItem(), model.getOfferPrice());
                displayer.updateCommonUIForPayForItemStep();
                updatePayButtonWithItemAndTransactionData();
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for transaction, Google Pay and Samsung Pay state changes alike, because readiness
     * combines all three states.
     */
    private void updateUIWithTransactionData() {
        // If any of the loads that calculate the paymentMethod state or transaction state are in progress,
        // show the progress dialog:
        if (isPaymentMethodStateOrTransactionStateLoading() == true) {
            genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
        } else if (isPaymentMethodStateOrTransactionStateReadyToUse() == true) {
            genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
            // Cards count as disabled when either gate is on; the result depends on that, on each
            // wallet's support and on the transaction state.
            boolean shouldShowUpdateUIWithNoPaymentServicesAvailable =
                    p2pPaymentsUtil.shouldShowUpdateUIWithNoPaymentServicesAvailable(
                            isDisableCreditAndDebitCardForP2p || isDisableCreditAndDebitCardForP2pBasicPay,
                            googlePayHelper.isSupported(),
                            samsungPayHelper.isSupported(),
                            model.getTransactionState());
            if (shouldShowUpdateUIWithNoPaymentServicesAvailable) {
                displayer.showPaymentServicesNotSupportedView();
            } else {
                if (shouldNavigateToStepTwoAfterChangePrice) {
                    // The flag is cleared before navigating, so a later ready callback refreshes
                    // instead of advancing again. The skipped fee and billing refresh is the same
                    // work onNextStepReached does for position 1.
                    shouldNavigateToStepTwoAfterChangePrice = false;
                    displayer.gotoNextStep();
                } else {
                    updatePayerFeeEstimate();
                    updateCardAndBillingUI();
                }
            }
        }
    }

    /**
     * A token already AUTHORIZED in the helper is charged as soon as this runs, which includes
     * every onStart.
     */
    private void updateUIWithSamsungPayTokenState() {
        if (samsungPayHelper.getSamsungPayTokenState().equals("AUTHORIZED")) {
            handleSuccessResultFromSamsungPay(samsungPayHelper.getSamsungPayAuthorizedToken());
        }
    }

    /**
     * A make-payment state of 1 shows the dialog and logs a checkpoint, and 2 logs completion,
     * dismisses the dialog and finishes with true; other values do nothing.
     */
    private void updateUIWithMakingPaymentState() {
        switch (model.getLoadMakePaymentState()) {
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                engineeringEventTracker.logP2PPaymentsCheckPoint("buyerCompletingSaleFromInspectScreen");
                break;
            case 2:
                engineeringEventTracker.logP2PPaymentsCheckPoint("buyerCompletedSaleFromInspectScreen");
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                displayer.finishActivity(true);
                break;
            default:
                break;
        }
    }

    /**
     * State 6 logs the server's error description as non-fatal when a response exists, 5 shows a
     * network dialog, 7 uses the Retrofit-specific dialog only for a RetrofitException, and every
     * other case shows the generic finish dialog.
     */
    private void handleModelErrorState() {
        switch (model.getBuyerHoldOfferModelErrorState()) {
            case 6:
                if (model.getErrorResponse() != null) {
                    LogHelper.eReportNonFatal(this.getClass(), new Exception(model.getErrorResponse().getErrorDescription()));
                    genericDialogDisplayer.showErrorResponseDialogWithFinishButton(model.getErrorResponse(), R.string.generic_error_sorry_something_went_wrong);
                } else {
                    genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                }
                break;
            case 5:
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                        R.string.network_error_message,
                        dialog -> {
                            dialog.dismiss();
                            displayer.finishActivity(false);
                        });
                break;
            case 7:
                if (model.getThrowableError() != null) {
                    if (model.getThrowableError() instanceof RetrofitException) {
                        genericDialogDisplayer.showRetrofitErrorDialogWithFinishButton((RetrofitException)model.getThrowableError(), navigator.getAnalyticsIdentifier());
                    } else {
                        genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                    }
                } else {
                    genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                }
                break;
            default:
                genericDialogDisplayer.showGenericErrorMessageWithFinishButton();
                break;
        }
    }

    /**
     * Each item load change re-runs only the item part of the refresh.
     */
    private class ItemObserver implements BuyerHoldOfferAndPayModel.GetItemInfoObserver {
        @Override
        public void onGetItemLoadStateChanged() {
            updateUIWithItemData();
        }
    }

    private class BuyerReviewHoldOfferErrorObserver implements BuyerHoldOfferAndPayModel.BuyerHoldOfferErrorObserver {
    @Override
        public void onErrorStateChanged() {
            // The shared progress dialog is dismissed before the error dialog appears, so no
            // spinner is left on screen behind it.
            genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
            handleModelErrorState();
        }
    }

    /**
     * Drives the progress, checkpoint and finish handling as the payment request moves between
     * states.
     */
    private class MakePaymentObserver implements BuyerHoldOfferAndPayModel.BuyerMakePaymentObserver {
    @Override
        public void onMakePaymentStateChanged() {
            updateUIWithMakingPaymentState();
        }
    }

    /**
     * Re-evaluates readiness of all three states, not only the transaction's.
     */
    private class TransactionUpdatedObserver implements BuyerHoldOfferAndPayModel.BuyerTransactionUpdatedObserver {
    @Override
        public void onTransactionLoadStateChanged() {
            updateUIWithTransactionData();
        }
    }

    /**
     * A Google Pay availability change can flip the readiness check, so it runs the same
     * transaction update.
     */
    private class GooglePayObserver implements GooglePayStateObserver {
    @Override
    public void onGooglePayStateChanged() {
        updateUIWithTransactionData();
    }
}

    /**
     * State changes re-run the transaction update, and a generated token is charged through the
     * model with the Samsung Pay source; cancel and error callbacks take no action.
     */
    private class SamsungPayObserver implements SamsungPayHelper.SamsungPayHelperObserver {

        @Override
        public void onSamsungPayStateChange() {
            updateUIWithTransactionData();
        }

        @Override
        public void onSamsungPayTokenGenerated(String token) {
            handleSuccessResultFromSamsungPay(token);
        }

        @Override
        public void onSamsungPayCancelled() {
        }

        @Override
        public void onSamsungPayError() {
        }
    }
}

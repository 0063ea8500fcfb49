/*
 * Drives the buyer's hold-offer review screen: it reads item, transaction, payment-method and
 * error state from the shared model and pushes matching views, buttons and dialogs to the
 * displayer. onStart registers the observers and renders the current state once. onStop removes
 * the same observers. While started, each model, Google Pay or Samsung Pay change re-runs the
 * matching render step. Sending a hold request takes one of three paths: a card or other method
 * goes straight to the model; Google Pay and Samsung Pay first obtain a token, which a callback
 * then charges through model.chargeTokenToMakeHoldOffer. One progress dialog key and the
 * isUpdatingPrice flag are shared across all of these paths.
 */
package com.tormero.android.payments.presenters;

import com.google.android.gms.wallet.PaymentData;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.SubwayStop;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.BuyerHoldOfferAndPayComponent;
import com.tormero.android.payments.displayers.BuyerReviewHoldOfferDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter keeps no view references of its own. Everything visible goes through the displayer
 * or genericDialogDisplayer, and every decision is recomputed from the model on each callback.
 */
public class BuyerReviewHoldOfferPresenter {

    /**
     * Every show and dismiss call uses this one key, so any path can close a progress dialog that
     * another path opened.
     */
    private static final String progressDialogKey = "BuyerReviewHoldOffer";

    private BuyerReviewHoldOfferDisplayer displayer;

    /**
     * Shared with the rest of the hold-offer flow through the injected component; it holds the
     * item, transaction, payment methods and the numeric load and error states that every render
     * step reads.
     */
    @Inject BuyerHoldOfferAndPayModel model;
    @Inject
    ImageUtil imageUtil;
    @Inject ActivityController activityController;
    @Inject EngineeringEventTracker engineeringEventTracker;
    @Inject
    GateHelper gateHelper;
    @Inject
    Navigator navigator;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;
    @Inject
    EventFactory eventFactory;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    /**
     * Each observer is created once per presenter, so onStart and onStop pass the same references
     * to add and remove.
     */
    private BuyerHoldOfferAndPayModel.BuyerHoldOfferObserver makeHoldOfferObserver = new ReviewOfferForHoldObserver();
    private BuyerHoldOfferAndPayModel.BuyerTransactionUpdatedObserver transactionUpdatedObserver = new TransactionUpdatedObserver();
    private BuyerHoldOfferAndPayModel.BuyerHoldOfferErrorObserver buyerHoldOfferErrorObserver = new BuyerReviewHoldOfferErrorObserver();
    private BuyerHoldOfferAndPayModel.GetItemInfoObserver itemInfoObserver = new ItemInfoObserver();
    private GooglePayObserver googlePayStateUpdateObserver = new GooglePayObserver();
    private SamsungPayObserver samsungPayObserver = new SamsungPayObserver();
    /**
     * Captured once at construction and used as the source in hold-offer events;
     * trackCancelUIEvent reads the screen source from the model again instead.
     */
    private String sourceName;
    private P2pPaymentsUtil p2pPaymentsUtil;
    private GooglePayHelper googlePayHelper;
    private SamsungPayHelper samsungPayHelper;
    /**
     * Set by editPriceClicked and consumed in updateUIWithTransactionData: while true, one pass
     * with transaction load state 3 skips getOrCreateHoldTransaction, and that pass then resets
     * the flag.
     */
    private boolean isUpdatingPrice = false;
    /**
     * Read once in the constructor, so a gate change takes effect only when a new presenter is
     * built.
     */
    private boolean isDisableCreditAndDebitCardForP2p;


    public BuyerReviewHoldOfferPresenter(BuyerReviewHoldOfferDisplayer displayer, BuyerHoldOfferAndPayComponent buyerHoldOfferAndPayComponent,
                                         SamsungPayHelper samsungPayHelper, GooglePayHelper googlePayHelper, GateHelper gateHelper) {
        // Injection must run first, because model and the other @Inject fields stay null until it
        // does, and the next line already calls model.getScreenSource().
        buyerHoldOfferAndPayComponent.inject(this);
        sourceName = model.getScreenSource();
        this.displayer = displayer;
        this.p2pPaymentsUtil = new P2pPaymentsUtil();
        this.googlePayHelper = googlePayHelper;
        this.samsungPayHelper = samsungPayHelper;
        // This reads the gateHelper constructor parameter, which shadows the injected field of the
        // same name; navigateBasedOnSendCancelHoldState reads the injected field instead.
        this.isDisableCreditAndDebitCardForP2p = gateHelper.isCreditAndDebitCardsForP2pDisabled();
    }

    public void onStart() {
        // Observers are attached before the initial render, so a state change that arrives after
        // updateUIWithModelState still reaches this presenter.
        model.addObserver(buyerHoldOfferErrorObserver);
        model.addObserver(makeHoldOfferObserver);
        model.addObserver(itemInfoObserver);
        model.addObserver(transactionUpdatedObserver);
        googlePayHelper.addObserver(googlePayStateUpdateObserver);
        // The Samsung Pay state is requested before its observer is attached. The render call
        // below reads whatever state the helper holds at that point, so the first render does not
        // depend on a callback.
        samsungPayHelper.determineStateOfSamsungPay();
        samsungPayHelper.addObserver(samsungPayObserver);
        // Observers are detached while stopped, so this full render picks up any model change made
        // in the meantime.
        updateUIWithModelState();
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerViewedMakeHoldOffer");

    }

    public void onStop() {
        // Removes exactly the instances added in onStart; no callbacks reach the presenter after
        // this.
        model.removeObserver(buyerHoldOfferErrorObserver);
        model.removeObserver(makeHoldOfferObserver);
        model.removeObserver(itemInfoObserver);
        model.removeObserver(transactionUpdatedObserver);
        googlePayHelper.removeObserver(googlePayStateUpdateObserver);
        samsungPayHelper.removeObserver(samsungPayObserver);
    }

    public void save(BundleWrapper bundleWrapper) {
        // The model is stored under this literal key, so the code that restores the screen must
        // read the same key.
        bundleWrapper.put("BuyerHoldOfferAndPayModel", model);
    }

    public void updateWithNewPrice(String newPrice) {
        // Only a non-empty numeric string reaches the model. For example, "12.50" becomes 12.5,
        // while "" or "abc" is ignored without any message.
        if (StringUtils.isNotEmpty(newPrice) && NumberUtils.isNumber(newPrice)) {
            model.buyerUpdateOfferPrice(Double.parseDouble(newPrice));
        }
    }

    public void updateBillingWithNewPaymentMethod(PaymentMethod paymentMethod) {
        // A null selection is ignored and leaves the current method in place.
        if (paymentMethod != null) {
            model.setUpdatedPaymentMethod(paymentMethod);

            // If any source is at state 1, the dialog stays up. If all are ready, the card row is
            // redrawn. In any other mix, such as transaction state 3, nothing is redrawn here, and
            // a later observer callback does the work.
            if (isPaymentMethodStateOrTransactionStateLoading()) {
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
            } else if (isPaymentMethodStateOrTransactionStateReadyToUse()) {
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                updateCardAndBillingUI();
            }
        }
    }

    public void editPriceClicked() {
        eventFactory.onIPPHoldOfferEvent(
                navigator.getAnalyticsIdentifier(),
                this.sourceName,
                "Edit",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                false
        );
        // Checkpoint and event are logged before the flag is set and the price activity opens.
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedEditPriceFromHoldOffer");
        // Set before the price screen opens, so the next transaction reload seen at state 3 does
        // not also start getOrCreateHoldTransaction.
        this.isUpdatingPrice = true;
        // The first argument is true, and the current offer price is passed as a double, so the
        // price screen opens with the existing value.
        activityController.startPriceChangeActivityForResult(true, model.getOfferPrice().doubleValue());
    }

    public void gotoPaymentMethods() {
        eventFactory.onIPPHoldOfferEvent(
                navigator.getAnalyticsIdentifier(),
                this.sourceName,
                "CreditCardRow",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                false
        );
        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerTappedEditPaymentMethodFromHoldOffer");
        // Passes the card-disabling gate value read in the constructor on to the payment-method
        // picker, along with the item id.
        activityController.selectPaymentMethodFromBuyerSideInPersonPayments(model.getItem().getId(), isDisableCreditAndDebitCardForP2p);
    }

    public void termsOfServiceClicked() {
        activityController.goToTerms(true);
    }

    public void finishSuccessfully() {
        displayer.finishSuccessfully();
    }

    public void trackCancelUIEvent () {
        // Unlike the other events, this one reads the screen source from the model and the item id
        // through getItemId rather than getItem().getId().
        eventFactory.onIPPBuyAndHoldEventData(
                navigator.getAnalyticsIdentifier(),
                model.getScreenSource(),
                "BackCancel",
                ElementType.Button,
                ActionType.Click,
                model.getItemId(),
                model.getBuyerId()
        );
    }

    public void onSendHoldRequestClicked() {
        // A hold request needs a payment method from either source. Without one, the displayer
        // shows an error, and no event or checkpoint is logged.
        if (model.getPaymentMethodFromTransactionInfo() == null && model.getUpdatedPaymentMethod() == null) {
            displayer.setPaymentMethodError();
            return;
        }

        eventFactory.onIPPHoldOfferEvent(
                navigator.getAnalyticsIdentifier(),
                this.sourceName,
                "SendHoldRequest",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                false,
                model.getContext()
        );

        engineeringEventTracker.logP2PPaymentsCheckPoint("buyerMakingHoldOffer");

        PaymentMethod paymentMethod = null;
        // A method the buyer picked on this screen takes precedence over the one stored on the
        // transaction, the same order renderCardAndBillingUI uses.
        if (model.getUpdatedPaymentMethod() != null) {
            paymentMethod = model.getUpdatedPaymentMethod();
        } else if (model.getPaymentMethodFromTransactionInfo() != null) {
            paymentMethod = model.getPaymentMethodFromTransactionInfo();
        }

        // Routes by the type string. For "googlepaycard", Google Pay starts with the offer price
        // as text. For "samsungpaycard" with an offer summary present, Samsung Pay starts with the
        // total, the transaction id and the adjustments. Both wallet paths end later in a token
        // callback. Any other type, and Samsung Pay without a summary, calls buyerMakeHoldOffer
        // directly.
        if (paymentMethod != null && paymentMethod.getType().equals("googlepaycard")) {
            googlePayHelper.initiatePayment(String.valueOf(model.getOfferPrice()));
        } else if (paymentMethod != null && paymentMethod.getType().equals("samsungpaycard") && model.getOfferSummary() != null) {
            samsungPayHelper.initiatePayment(model.getTotalAmount(),
                    model.getTransactionId(),
                    p2pPaymentsUtil.getPaymentsAdjustmentListForSpay(model.getOfferSummary().getAdjustments()));
        } else {
            model.buyerMakeHoldOffer();
        }
    }

    public void cancelHoldRequest() {
        // The event, checkpoint and cancel call run only from the yes button; the no button just
        // dismisses the dialog.
        genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                R.string.payments_buyer_cancel_offer_confirmation_title,
                R.string.payments_buyer_cancel_offer_confirmation_text,
                R.string.dialog_yes,
                dialog -> {
                    eventFactory.onIPPHoldOfferEvent(
                            navigator.getAnalyticsIdentifier(),
                            this.sourceName,
                            "CancelHoldRequest",
                            ElementType.Button,
                            ActionType.Click,
                            model.getItem().getId(),
                            model.getBuyerId(),
                            p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                            false
                    );

                    engineeringEventTracker.logP2PPaymentsCheckPoint("buyerCancellingHoldOffer");
                    model.buyerCancelHoldOffer();
                },
                R.string.dialog_no,
                TormeRoDialogInterface::dismiss
        );
    }

    public void gotoViewReceipt() {
        eventFactory.onIPPHoldOfferEvent(
                navigator.getAnalyticsIdentifier(),
                this.sourceName,
                "ViewReceipt",
                ElementType.Button,
                ActionType.Click,
                model.getItem().getId(),
                model.getBuyerId(),
                p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                true
        );
        // A receipt opens only for a non-blank numeric payment id. For example, "1042" opens
        // receipt 1042; a blank id does nothing.
        if (StringUtils.isNotBlank(model.getPaymentId()) && NumberUtils.isNumber(model.getPaymentId())) {
            activityController.goToPaymentReceiptNew(Long.parseLong(model.getPaymentId()));
        }
    }

    public void onLearnMoreClicked() {
        activityController.gotoBuyerPaymentsHoldHelpCenter();
    }

    public void handleSuccessResultFromGooglePay(PaymentData data) {
        // The Google Pay token string is parsed with Stripe's Token.fromString. If the result is
        // null, nothing is charged and the screen stays as it is.
        Token token = Token.fromString(data.getPaymentMethodToken().getToken());
        if (token != null) {
            // Charges the parsed token id under the "google_pay" label through the same model call
            // that Samsung Pay uses.
            model.chargeTokenToMakeHoldOffer(token.getId(), "google_pay");
        }
    }

    // State 1 is loading for the Samsung Pay, Google Pay and transaction load states
    private boolean isPaymentMethodStateOrTransactionStateLoading() {
        // The result is true as soon as any one of the three sources is at 1, so a single slow
        // wallet check keeps the progress dialog up.
        int samsungPayState = samsungPayHelper.getSamsungPayState();
        int googlePayState = googlePayHelper.getCurrentGooglePayState();
        int transactionState = model.getLoadTransactionState();

        return samsungPayState == 1 ||
                googlePayState == 1 ||
                transactionState == 1;
    }

    private boolean isPaymentMethodStateOrTransactionStateReadyToUse() {
        int samsungPayState = samsungPayHelper.getSamsungPayState();
        int googlePayState = googlePayHelper.getCurrentGooglePayState();
        int transactionState = model.getLoadTransactionState();

        // This check is not the opposite of the loading check: it needs both wallet states above 1
        // and the transaction exactly at 2. For example, wallet states 2 and 3 with transaction
        // state 3 count as neither loading nor ready, so callers take neither branch.
        return samsungPayState > 1 &&
                googlePayState > 1 &&
                transactionState == 2;
    }

    private void handleSuccessResultFromSamsungPay(String paymentToken) {
        // A null token is ignored; a present one is charged under the "samsung_pay" label.
        if (paymentToken != null) {
            model.chargeTokenToMakeHoldOffer(paymentToken, "samsung_pay");
        }
    }

    private void updateUIWithModelState() {
        // Error states 6, 5 and 7 replace the whole render with an error dialog. Any other value,
        // including one with no error, falls through to the normal render.
        if (model.getBuyerHoldOfferModelErrorState() == 6 ||
                model.getBuyerHoldOfferModelErrorState() == 5 ||
                model.getBuyerHoldOfferModelErrorState() == 7) {
            handleModelErrorState(model.getBuyerHoldOfferModelErrorState());
        } else {
            // Item, transaction, send or cancel navigation, the pending Samsung Pay token and view
            // events are handled in this order; each step reads the model again.
            updateUIWithItemData();
            updateUIWithTransactionData();
            navigateBasedOnSendCancelHoldState();
            updateUIWithSamsungPayTokenState();
            sendUIViewEvents();
        }
    }

    private void gotoChatThread() {
        // Sets send/cancel load state 3 before leaving, so navigateBasedOnSendCancelHoldState
        // takes neither of its branches for that state.
        model.setSendCancelHoldOfferLoadState(3);
        // When the screen came from "Chat", the chat activity is not opened and the screen only
        // finishes.
        if (!model.getScreenSource().equals("Chat")) {
            activityController.openChatActivity(model.getChatThreadId(), navigator.getAnalyticsIdentifier());
        }
        finishSuccessfully();
    }

    private void updateUIWithItemData() {
        // Item load state 1 shows the shared progress dialog, state 2 renders the item, and state
        // 3 asks the model to fetch it. Other values do nothing.
        switch (model.getLoadItemState()) {
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case 2:
                // The shared dialog is closed only if no wallet or transaction source is still at
                // state 1, so a finished item load does not hide a load still in progress.
                if (!isPaymentMethodStateOrTransactionStateLoading()) {
                    genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                }
                if (model.getItem() != null) {
                    displayer.setUpImageAndTitle(model.getItem());
                    // Price-change visibility depends on both the item and the transaction, so it
                    // is re-evaluated here in case the item arrives after the transaction.
                    updatePriceChangeUI();
                }
                break;
            case 3:
                model.fetchItemIfNeeded();
                break;
            default:
                break;
        }
    }

    private boolean isBuyerOfferEditable() {
        // Editing is possible only after the transaction has loaded (state 2), and then only in
        // the four listed states; for example, "BUYER_MADE_OFFER" returns false.
        if (model.getLoadTransactionState() != 2) {
            return false;
        }
        switch(model.getTransactionState()) {
            case "CREATED":
            case "SELLER_REJECTED_OFFER":
            case "BUYER_CANCELED_OFFER":
            case "SELLER_CANCELED_OFFER":
                return true;
            default:
                return false;
        }

    }

    private void updatePriceChangeUI() {
        // A missing item counts as not firm, so visibility then depends only on whether the offer
        // is editable.
        boolean isPriceFirm = model.getItem() != null && model.getItem().isPriceFirm();
        boolean isOfferEditable = isBuyerOfferEditable();

        if (!isPriceFirm && isOfferEditable) {
            displayer.showPriceChangeUI();
        } else {
            displayer.hidePriceChangeUI();
        }
    }

    private void updateUIWithTransactionData() {
        // The progress dialog shows while anything is at state 1. Sections are redrawn only in the
        // fully ready case, and in the mixed case nothing changes.
        if (isPaymentMethodStateOrTransactionStateLoading()) {
            genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
        } else if (isPaymentMethodStateOrTransactionStateReadyToUse()) {
            genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
            // With cards gated off and neither wallet supported, no payment method can be used, so
            // the unavailable view replaces the breakdown and buttons.
            if (isDisableCreditAndDebitCardForP2p && !googlePayHelper.isSupported() && !samsungPayHelper.isSupported()) {
                updateUIWithCantUsePaymentServices();
            } else {
                displayer.hidePaymentsServicesUnavailableView();
                updatePriceBreakdown();
                updateBuyerInstructionsText();
                updateActionButton();
                updatePriceChangeUI();
                updateCardAndBillingUI();
            }
        }

        // This step runs whatever the branch above did. At load state 3 it calls
        // getOrCreateHoldTransaction unless a price edit set the flag. The flag is cleared in
        // either case, so only one call is ever skipped per edit.
        if (model.getLoadTransactionState() == 3) {
            if (!isUpdatingPrice) {
                model.getOrCreateHoldTransaction();
            }
            isUpdatingPrice = false;
        }
    }

    private void updateCardAndBillingUI() {
        // The card row can be changed only while the offer is editable, as decided by
        // isBuyerOfferEditable.
        if (isBuyerOfferEditable()) {
            displayer.enableCardView();
        } else {
            displayer.disableCardView();
        }
        // Uses the same precedence as onSendHoldRequestClicked: the updated method first, then the
        // transaction's method.
        PaymentMethod updatedPaymentMethod = model.getUpdatedPaymentMethod();
        if (updatedPaymentMethod == null) {
            updatedPaymentMethod = model.getPaymentMethodFromTransactionInfo();
        }
        if (updatedPaymentMethod != null) {
            // Filter out card type payment methods if we disable credit and debit cards for p2p
            if (updatedPaymentMethod.getType().equals("card")) {
                // The filters may clear or replace the method in the model, so
                // renderCardAndBillingUI runs afterwards and shows the result.
                filterAndUpdateCardTypePaymentMethodIfNeeded();
            } else {
                filterEWalletIfNeeded(updatedPaymentMethod);
            }
        }
        renderCardAndBillingUI();
    }

    private void filterAndUpdateCardTypePaymentMethodIfNeeded() {
        // Applies only when cards are gated off and the offer is still editable. The default
        // method is cleared first. A wallet replaces it only when exactly one wallet is supported;
        // for example, Google Pay supported without Samsung Pay sets "googlepaycard". If both or
        // neither are supported, no replacement is set.
        if (isDisableCreditAndDebitCardForP2p && isBuyerOfferEditable()) {
            model.setDefaultPaymentMethodToNull();
            if (googlePayHelper.isSupported() && !samsungPayHelper.isSupported()) {
                PaymentMethod googlePaymentMethod = new PaymentMethod("googlepaycard");
                model.setUpdatedPaymentMethod(googlePaymentMethod);
            } else if (samsungPayHelper.isSupported() && !googlePayHelper.isSupported()) {
                PaymentMethod samsungPayMethod = new PaymentMethod("samsungpaycard");
                model.setUpdatedPaymentMethod(samsungPayMethod);
            }
        }
    }

    private void filterEWalletIfNeeded(PaymentMethod updatedPaymentMethod) {
        // A non-editable offer keeps its method unchanged.
        if (!isBuyerOfferEditable()) {
            return;
        }

        boolean shouldSetDefaultPaymentMethodToNull = false;
        // Only the two wallet types are checked, each against its own helper's support. The util
        // decides whether to clear, and any other type never clears the default.
        if (updatedPaymentMethod != null) {
            if (updatedPaymentMethod.getType().equals("googlepaycard")) {
                shouldSetDefaultPaymentMethodToNull = p2pPaymentsUtil.shouldSetDefaultPaymentMethodInTransactionToNull(updatedPaymentMethod,
                        "googlepaycard",
                        googlePayHelper.isSupported());
            } else if (updatedPaymentMethod.getType().equals("samsungpaycard")) {
                shouldSetDefaultPaymentMethodToNull = p2pPaymentsUtil.shouldSetDefaultPaymentMethodInTransactionToNull(updatedPaymentMethod,
                        "samsungpaycard",
                        samsungPayHelper.isSupported());
            }
        }

        if (shouldSetDefaultPaymentMethodToNull) {
            model.setDefaultPaymentMethodToNull();
        }
    }

    private void renderCardAndBillingUI() {
        // Falls back from the updated method to the transaction's method, and passes null when
        // neither exists.
        if (model.getUpdatedPaymentMethod() != null) {
            displayer.updateCardAndBillingUI(model.getUpdatedPaymentMethod());
        } else if (model.getPaymentMethodFromTransactionInfo() != null) {
            displayer.updateCardAndBillingUI(model.getPaymentMethodFromTransactionInfo());
        } else {
            displayer.updateCardAndBillingUI(null);
        }
    }

    private void sendUIViewEvents() {
        // Runs only when both the transaction and the item are at load state 2, because every
        // event reads model.getItem().getId().
        if (model.getLoadTransactionState() == 2 &&
            model.getLoadItemState() == 2) {
            // One view event per state family, for the button that state shows. States with no
            // case, such as "SELLER_ACCEPTED_OFFER", log nothing.
            switch(model.getTransactionState()) {
                case "CREATED":
                case "BUYER_CANCELED_OFFER":
                case "SELLER_REJECTED_OFFER":
                case "SELLER_CANCELED_OFFER":
                    eventFactory.onIPPHoldOfferEvent(
                            navigator.getAnalyticsIdentifier(),
                            this.sourceName,
                            "SendHoldRequest",
                            ElementType.Button,
                            ActionType.View,
                            model.getItem().getId(),
                            model.getBuyerId(),
                            p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                            false
                    );
                    break;
                case "BUYER_MADE_OFFER":
                    eventFactory.onIPPHoldOfferEvent(
                        navigator.getAnalyticsIdentifier(),
                        this.sourceName,
                        "CancelHoldRequest",
                        ElementType.Button,
                        ActionType.View,
                        model.getItem().getId(),
                        model.getBuyerId(),
                        p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                        false
                    );
                    break;
                case "BUYER_COMPLETED_SALE":
                    eventFactory.onIPPHoldOfferEvent(
                            navigator.getAnalyticsIdentifier(),
                            this.sourceName,
                            "ViewReceipt",
                            ElementType.Button,
                            ActionType.View,
                            model.getItem().getId(),
                            model.getBuyerId(),
                            p2pPaymentsUtil.isItemAvailableForHoldByBuyer(model.getItem(), paymentSharedUserPrefs, false),
                            true
                    );
                    break;
            }
        }
    }

    private void updateUIWithSamsungPayTokenState() {
        // Charges a token the helper already holds as authorized. A token produced while the
        // observer was detached is therefore still charged on a later render.
        if (samsungPayHelper.getSamsungPayTokenState().equals("AUTHORIZED")) {
            handleSuccessResultFromSamsungPay(samsungPayHelper.getSamsungPayAuthorizedToken());
        }
    }

    private void updateUIWithCantUsePaymentServices() {
        displayer.showPaymentsServicesUnavailableView();
    }

    private void handleModelErrorState(int modelErrorState) {
        // State 6 reports the error description as a non-fatal and shows the response dialog, or a
        // generic message if there is no response.
        switch (modelErrorState) {
            case 6:
                if (model.getErrorResponse() != null) {
                    LogHelper.eReportNonFatal(getClass(),
                            new Exception(model.getErrorResponse().getErrorDescription()));
                    genericDialogDisplayer.showErrorResponseDialogWithFinishButton(model.getErrorResponse(),
                            R.string.generic_error_sorry_something_went_wrong);
                } else {
                    genericDialogDisplayer.showGenericErrorMessage();
                }
                break;
            case 7:
                if (model.getThrowableError() != null) {
                    // A RetrofitException gets its own dialog, and the break skips the generic
                    // message. Any other or missing throwable falls through to the generic
                    // message.
                    if (model.getThrowableError() instanceof RetrofitException) {
                        genericDialogDisplayer.showRetrofitErrorDialogWithFinishButton((RetrofitException) model.getThrowableError(),
                                navigator.getAnalyticsIdentifier());
                        break;
                    }
                }
                genericDialogDisplayer.showGenericErrorMessage();
                break;
            case 5:
                // The network error's button closes the dialog and then finishes the screen.
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message,
                        dialog -> {
                            dialog.dismiss();
                            finishSuccessfully();
                        });
                break;
            default:
                // Reached from the error observer, which passes any error state, including values
                // this switch does not name.
                genericDialogDisplayer.showGenericErrorMessage();
                break;
        }
    }

    private void navigateBasedOnSendCancelHoldState() {
        // State 1 shows the shared dialog. State 2 closes it and logs the business event whatever
        // the transaction state is. Other states, including 3, do nothing.
        switch (model.getSendCancelHoldOfferLoadState()) {
            case 1:
                genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
                break;
            case 2:
                genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
                eventFactory.onIPPHoldOfferBusinessEvent(gateHelper.isPaymentsQRCodeEnabled(), "holdOfferMade");
                // The screen finishes only when the completed request left the transaction at
                // "BUYER_MADE_OFFER" or "BUYER_CANCELED_OFFER"; other states keep it open.
                if (model.getTransactionState().equals("BUYER_MADE_OFFER")) {
                    engineeringEventTracker.logP2PPaymentsCheckPoint("buyerMadeHoldOffer");
                    finishSuccessfully();
                } else if (model.getTransactionState().equals("BUYER_CANCELED_OFFER")) {
                    engineeringEventTracker.logP2PPaymentsCheckPoint("buyerCancelledHoldOffer");
                    finishSuccessfully();
                }
                break;
        }
    }

    private void updatePriceBreakdown() {
        // Nothing is drawn until the summary and its offer price exist.
        if (model.getOfferSummary() != null) {
            OfferSummary offerSummary = model.getOfferSummary();
            if (offerSummary.getOfferPrice() != null) {
                // Both amounts start at 0.0, so a parse failure still draws the estimate. For
                // example, "20.00" and "21.50" become 20.0 and 21.5, while "20.00" and "n/a"
                // become 20.0 and 0.0, with a non-fatal report.
                Double offerPrice = 0.0;
                Double totalAmount = 0.0;
                try {
                    offerPrice = Double.parseDouble(offerSummary.getOfferPrice().getValue());
                    totalAmount = Double.parseDouble(offerSummary.getTotalAmount().getValue());
                } catch (NumberFormatException nfe) {
                    LogHelper.eReportNonFatal(getClass(),
                            new Exception("Number format exception in buyer review hold offer presenter"));
                }
                displayer.updatePaymentEstimate(
                        offerSummary.getOfferPrice().getName(),
                        offerPrice,
                        offerSummary.getTotalAmount().getName(),
                        totalAmount,
                        offerSummary.getAdjustments());
            }
        }
    }

    private void updateBuyerInstructionsText() {
        String transactionState = model.getTransactionState();
        // Unlisted states leave whatever stops and header were shown before.
        // "BUYER_COMPLETED_SALE" reuses the created/canceled header string.
        switch(transactionState) {
            case "CREATED":
            case "BUYER_MADE_OFFER":
            case "BUYER_CANCELED_OFFER":
            case "SELLER_REJECTED_OFFER":
            case "SELLER_CANCELED_OFFER":
                displayer.showAndSetSubwayStops(getSubwayStopsListForBuyerCreatedMadeCanceledRejectedState());
                displayer.showAndSetInstructionHeaderText(resourceProvider
                        .getString(R.string.payments_buyer_review_offer_created_canceled_instructions_header));
                break;
            case "SELLER_ACCEPTED_OFFER":
                displayer.showAndSetSubwayStops(getSubwayStopsListForSellerAcceptedState());
                displayer.showAndSetInstructionHeaderText(resourceProvider
                        .getString(R.string.payments_buyer_review_offer_accepted_instructions_header));
                break;
            case "BUYER_COMPLETED_SALE":
                displayer.showAndSetSubwayStops(getSubwayStopsListForCompleteSaleState());
                displayer.showAndSetInstructionHeaderText(resourceProvider
                        .getString(R.string.payments_buyer_review_offer_created_canceled_instructions_header));
                break;
        }
    }

    private List<SubwayStop> getSubwayStopsListForBuyerCreatedMadeCanceledRejectedState() {
        // Three stops in display order, each built with last argument 1. The step 2 sub text is
        // formatted with the model's meetup expiration in days.
        List<SubwayStop> subwayStops = new ArrayList<>();

        SubwayStop subwayStopStep1 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_1_main_text),
                resourceProvider.getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_1_sub_text),
                1);

        SubwayStop subwayStopStep2 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_2_main_text),
                resourceProvider.getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_2_sub_text,
                 model.getMeetupExpirationInDays()), 1);

        SubwayStop subwayStopStep3 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_3_main_text),
                resourceProvider.getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_3_sub_text),
                1);

        subwayStops.add(subwayStopStep1);
        subwayStops.add(subwayStopStep2);
        subwayStops.add(subwayStopStep3);

        return subwayStops;
    }

    private List<SubwayStop> getSubwayStopsListForSellerAcceptedState() {
        // Only the first stop uses 2. The second stop takes the step 2 sub-text string, formatted
        // with the expiration days, as its main text, with an empty sub text.
        List<SubwayStop> subwayStops = new ArrayList<>();

        SubwayStop subwayStopStep1 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_accepted_first_step_main_text),
                resourceProvider.getString(R.string.payments_buyer_review_offer_accepted_first_step_sub_text),
                2);

        SubwayStop subwayStopStep2 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_2_sub_text,
                        model.getMeetupExpirationInDays()), "", 1);

        SubwayStop subwayStopStep3 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_created_made_cancelled_offer_step_3_main_text),
                resourceProvider.getString(R.string.payments_buyer_review_offer_seller_accepted_sub_text),
                1);

        subwayStops.add(subwayStopStep1);
        subwayStops.add(subwayStopStep2);
        subwayStops.add(subwayStopStep3);

        return subwayStops;
    }

    private List<SubwayStop> getSubwayStopsListForCompleteSaleState() {
        // All three stops use 2, and the first two have empty sub text.
        List<SubwayStop> subwayStops = new ArrayList<>();

        SubwayStop subwayStopStep1 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_completed_sale_step_one),
                "", 2);

        SubwayStop subwayStopStep2 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_completed_sale_step_two),
                "", 2);

        SubwayStop subwayStopStep3 = new SubwayStop(resourceProvider
                .getString(R.string.payments_buyer_review_offer_completed_sale_step_three_main_text),
                resourceProvider.getString(R.string.payments_buyer_review_offer_completed_sale_step_three_sub_text),
                2);

        subwayStops.add(subwayStopStep1);
        subwayStops.add(subwayStopStep2);
        subwayStops.add(subwayStopStep3);

        return subwayStops;
    }

    private void updateActionButton() {
        String transactionState = model.getTransactionState();
        // Sets which action button and banner are visible for each transaction state. States not
        // listed leave the current buttons as they are.
        switch(transactionState) {
            case "CREATED":
            case "BUYER_CANCELED_OFFER":
            case "SELLER_REJECTED_OFFER":
            case "SELLER_CANCELED_OFFER":
                displayer.showSendHoldRequestButton();
                displayer.hideCancelHoldRequestButton();
                displayer.hideBottomBanner();
                break;
            case "BUYER_MADE_OFFER":
                displayer.showCancelHoldRequestButton();
                displayer.hideSendHoldRequestButton();
                displayer.hideBottomBanner();
                displayer.hideTermsOfServiceView();
                break;
            case "SELLER_ACCEPTED_OFFER":
                displayer.hideSendHoldRequestButton();
                displayer.hideCancelHoldRequestButton();
                displayer.showBottomBanner(resourceProvider
                        .getString(R.string.payments_buyer_review_offer_seller_accepted_bottom_banner_main_text));
                displayer.hideTermsOfServiceView();
                // Only the seller-accepted state also hides the container that holds the payment
                // buttons and banner.
                displayer.hidePaymentButtonsAndBannerContainer();
                break;
            case "BUYER_COMPLETED_SALE":
                displayer.hideSendHoldRequestButton();
                displayer.hideCancelHoldRequestButton();
                displayer.showBottomBanner(resourceProvider
                        .getString(R.string.payments_buyer_review_offer_sale_complete_bottom_banner_main_text));
                // The receipt link shown here leads to gotoViewReceipt, which opens a receipt only
                // for a numeric payment id.
                displayer.showViewReceiptLink();
                displayer.hideTermsOfServiceView();
                break;
        }

    }

    private class BuyerReviewHoldOfferErrorObserver implements BuyerHoldOfferAndPayModel.BuyerHoldOfferErrorObserver {
        @Override
        public void onErrorStateChanged() {
            // The progress dialog is closed first, because no render step runs on this path to
            // close it.
            genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
            handleModelErrorState(model.getBuyerHoldOfferModelErrorState());
        }
    }

    private class ReviewOfferForHoldObserver implements BuyerHoldOfferAndPayModel.BuyerHoldOfferObserver {
        @Override
        public void onSendCancelHoldRequestLoadStateChanged() {
            // Only the send/cancel step runs here, so finishing or the progress dialog follows the
            // request outcome without redrawing other sections.
            navigateBasedOnSendCancelHoldState();
        }
    }

    private class ItemInfoObserver implements BuyerHoldOfferAndPayModel.GetItemInfoObserver {
        @Override
        public void onGetItemLoadStateChanged() {
            updateUIWithItemData();
            // The view events are re-sent here and in the transaction observer, because they need
            // both loads at state 2 and either may finish last.
            sendUIViewEvents();
        }
    }

    private class TransactionUpdatedObserver implements BuyerHoldOfferAndPayModel.BuyerTransactionUpdatedObserver {
        @Override
        public void onTransactionLoadStateChanged() {
            updateUIWithTransactionData();
            sendUIViewEvents();
        }
    }

    private class SamsungPayObserver implements SamsungPayHelper.SamsungPayHelperObserver {
        @Override
        public void onSamsungPayStateChange() {
            // The loading and ready checks include the Samsung Pay state, so a change re-runs the
            // whole transaction render.
            updateUIWithTransactionData();
        }

        @Override
        public void onSamsungPayTokenGenerated(String token) {
            // A newly generated token is charged straight away through the model.
            handleSuccessResultFromSamsungPay(token);
        }

        @Override
        public void onSamsungPayCancelled() {

        }

        @Override
        public void onSamsungPayError() {

        }
    }

    private class GooglePayObserver implements GooglePayStateObserver {
        @Override
        public void onGooglePayStateChanged() {
            // A Google Pay state change can move the screen between loading and ready, so the
            // transaction render runs again.
            updateUIWithTransactionData();
        }
    }
}

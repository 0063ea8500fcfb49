/*
 * Drives the seller's QR-scanning screen in a person-to-person payment. It owns a
 * SellerScanQRCodeModel, observes its transaction, scan and error states, and turns each change
 * into displayer calls, dialogs and navigation. A scanned code is accepted only when its
 * transaction_id matches the loaded transaction. A match moves the screen from the camera to a
 * loading screen, whose status text and timeout are driven by a counter advanced in
 * setStatusTextOnLoadingMoneyBagScreen. Realtime messages about the same transaction track buyer
 * price edits and sale completion, and each triggers a fresh transaction request. onStart and
 * onStop must be paired, because they attach and detach the observer and the subscription and
 * carry loading time across the pause.
 */
package com.tormero.android.payments.presenters;

import android.net.Uri;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.SellerScanQRCodeComponent;
import com.tormero.android.payments.displayers.SellerScanQRCodeDisplayer;
import com.tormero.android.payments.models.SellerScanQRCodeModel;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.paymentsErrorLoggers.PaymentsUnexpectedErrorLoggingHelper;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.streams.AblyQrStateCallback;
import com.tormero.android.streams.dto.AblyMessage;
import com.tormero.android.streams.dto.AblyQRMessage;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SellerScanQRCodePresenter implements SellerScanQRCodeModel.SellerQRCodeScannerModelCallback, AblyProvider.AblyCallback.AblyNotificationListener {

    /**
     * Key that ties each showProgressDialog call to the later dismissProgressDialog calls, so they
     * all act on the same dialog.
     */
    private static final String PROGRESS_DIALOG_KEY = "SellerScanQRCodeDialogKey";

    /**
     * Status text phases of the loading screen. setStatusTextOnLoadingMoneyBagScreen stores the
     * current one, so each text is set once per phase rather than on every call.
     */
    public @interface StatusTextState {
        int PROCESSING_TRANSACTION = 0;
        int FINANCIAL_INSTITUTION_STATE = 1;
        int FINALIZING = 2;
        int FETCH_TRANSACTION_STATE = 4;
        int DEFAULT = -1;
    }

    /**
     * Which screen is up: the camera scanner, the loading screen after a matching scan, or the
     * timeout error screen. Error handling and sale completion both branch on it.
     */
    public @interface SellerScanningState {
        int CAMERA_SHOWING_STATE = 0;
        int LOADING_STATE = 1;
        int LOADING_ERROR_STATE = 2;
    }

    /**
     * Last realtime QR state received for this transaction; it stays DEFAULT_STATE until the first
     * matching message.
     */
    public @interface AblyNotificationState {
        int DEFAULT_STATE = 0;
        int BUYER_EDITING_PRICE = 1;
        int BUYER_CANCEL_EDITING_PRICE = 2;
        int BUYER_EDITED_PRICE = 3;
        int BUYER_COMPLETES_SALE = 4;
    }

    @SellerScanningState
    private int sellerScanningState = SellerScanningState.CAMERA_SHOWING_STATE;

    @StatusTextState
    private int statusTextState = StatusTextState.PROCESSING_TRANSACTION;

    private int ablyNotificationState = AblyNotificationState.DEFAULT_STATE;

    /**
     * Loading-screen counter, set to -1 right after a successful scan. It grows by one on each
     * setStatusTextOnLoadingMoneyBagScreen call and by the whole seconds spent stopped. Its value
     * picks the status phase and the timeout.
     */
    private long totalTimeOnLoadingScreenInSeconds = -1;

    private SellerScanQRCodeModel model;
    private SellerScanQRCodeDisplayer displayer;
    /**
     * Transaction data copied from the model when its transaction state reaches 2. It is null
     * until then, and sellerScanQRCode drops scans while it is null.
     */
    private P2PPaymentTransactionData p2PPaymentTransactionData;
    /**
     * Wall-clock millis taken in onStop while the loading screen is up. It is 0 until then, which
     * onStart treats as nothing to add.
     */
    private long lastStatusTextTimestamp;

    @Inject
    PtpPaymentsService ptpPaymentsService;

    @Inject
    SharedUserPrefs sharedUserPrefs;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    Navigator navigator;

    @Inject
    ActivityController activityController;

    @Inject
    AblyProvider ablyProvider;

    @Inject
    EventFactory eventFactory;

    @Inject
    EngineeringEventTracker engineeringEventTracker;

    private BundleWrapper bundleWrapper;
    private AblyQrStateCallback qrStateNotificationCallback;

    /**
     * component.inject must run first: initialiseModel needs the injected service and prefs, and
     * the last line needs eventFactory and navigator.
     */
    public SellerScanQRCodePresenter(SellerScanQRCodeDisplayer sellerScannerView, SellerScanQRCodeComponent component, BundleWrapper wrapper) {
        displayer = sellerScannerView;
        bundleWrapper = wrapper;
        component.inject(this);
        qrStateNotificationCallback = new AblyQrStateCallback(this);
        initialiseModel();
        eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
    }

    /**
     * The observer is added before updateUI so no change is missed. updateUI then replays the
     * model's current states, because changes made while stopped raised no callbacks here.
     */
    public void onStart() {
        model.addObserver(this);
        ablyProvider.subscribeToNotifications(qrStateNotificationCallback);
        refreshTransactionInfoIfBuyerWasEditingPrice();
        updateUI();
        if (sellerScanningState == SellerScanningState.LOADING_STATE) {
            // Example: stopped at count 5 and away for 20 s gives 25, so the next status call
            // falls in the timeout branch.
            if (lastStatusTextTimestamp > 0) {
                totalTimeOnLoadingScreenInSeconds += TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastStatusTextTimestamp);
            }
            displayer.resumeLoadingMoneyBagAnimationScreen();
            // Re-requests the transaction so that a sale completed while stopped can still launch
            // the paid screen.
            model.requestTransactionInformation();
        }
        engineeringEventTracker.logP2PPaymentsCheckPoint("sellerViewedQRCodeScanner");
    }

    /**
     * Undoes onStart's observer and subscription, so realtime messages arriving while stopped are
     * not seen. refreshTransactionInfoIfBuyerWasEditingPrice and the loading re-request in onStart
     * make up for that.
     */
    public void onStop() {
        model.removeObserver(this);
        ablyProvider.unsubscribeFromNotifications(qrStateNotificationCallback);
        if (sellerScanningState == SellerScanningState.LOADING_STATE) {
            displayer.pauseLoadingMoneyBagAnimationScreen();
            lastStatusTextTimestamp = System.currentTimeMillis();
        } else if (ablyNotificationState == AblyNotificationState.BUYER_EDITING_PRICE) {
            displayer.stopLoadingDotsAnimation();
        }
        if (sellerScanningState == SellerScanningState.LOADING_STATE) {
            lastStatusTextTimestamp = System.currentTimeMillis();
        }
    }

    /**
     * Saves the model under the key initialiseModel reads, so a recreated presenter resumes with
     * the same transaction and states.
     */
    public void save(BundleWrapper wrapper) {
        wrapper.put("sellerScanQRCodeModel", model);
    }

    /**
     * Scans made before the transaction data has loaded are reported as non-fatal and dropped.
     */
    public void sellerScanQRCode(String qrCodeData) {
        if (p2PPaymentTransactionData == null) {
            LogHelper.eReportNonFatal(this.getClass(), new Exception("Transaction data was null while scanning the QR code"));
            return;
        }
        // The code must parse as a URI whose transaction_id query parameter equals the loaded
        // transaction id. For example, a code ending in ?transaction_id=42 passes only when the id
        // is "42". A missing parameter yields null and counts as a wrong code.
        Uri qrCodeDataUri = Uri.parse(qrCodeData);
        String qrCodeTransactionId = qrCodeDataUri.getQueryParameter("transaction_id");
        if (p2PPaymentTransactionData.getTransactionId().equals(qrCodeTransactionId)) {
            sellerScanningState = SellerScanningState.LOADING_STATE;
            displayer.hideQRCodeScannerScreen();
            displayer.showLoadingMoneyBagScreen();
            // Resets the phase and the counter, so the next loading run starts from the first
            // status text.
            statusTextState = StatusTextState.PROCESSING_TRANSACTION;
            totalTimeOnLoadingScreenInSeconds = -1;
            model.sellerSuccessfullyScansQRCode();
        } else {
            displayer.showWrongQRCodeToastMessage();
            PaymentsUnexpectedErrorLoggingHelper.logSellerScanWrongQRCodeError(this.getClass());
        }
    }

    /**
     * The counter is left as is; the next matching scan resets it.
     */
    public void onScanCodeAgainButtonPressedInTheLoadingScreen() {
        sellerScanningState = SellerScanningState.CAMERA_SHOWING_STATE;
        String screenSource = model.getScreenSource();
        eventFactory.onIPPQrCodePayEventData(navigator.getAnalyticsIdentifier(), screenSource, "RetryQRScan",
                ElementType.Button, ActionType.View, model.getItemId(), model.getBuyerId(), null, model.getPaymentId());
        displayer.hideLoadingTimeoutErrorScreen();
        displayer.showQrCodeScannerScreen();
    }

    public void onHelpButtonPressed() {
        activityController.goToSellerQRCodeHelpCenter();
    }

    public void onTermsOfServiceClicked() {
        activityController.goToTerms(true);
    }

    /**
     * Each call advances the counter one step and shows the text for its band, setting a text only
     * when the phase changes. Traced from a scan: -1 matches no band and becomes 0. Counts 0 to 2
     * keep the processing text already stored. 3 shows the institution text and 6 the finalizing
     * text. 12 requests the transaction once, 15 matches no band, and 16 shows the timeout screen
     * and logs it.
     */
    public void setStatusTextOnLoadingMoneyBagScreen() {

        if (totalTimeOnLoadingScreenInSeconds >= 0 && totalTimeOnLoadingScreenInSeconds < 3) {

            if (statusTextState != StatusTextState.PROCESSING_TRANSACTION) {
                displayer.setStatusText(resourceProvider.getString(R.string.processing_transactions));
                statusTextState = StatusTextState.PROCESSING_TRANSACTION;
            }
        } else if (totalTimeOnLoadingScreenInSeconds >= 3 && totalTimeOnLoadingScreenInSeconds < 6) {

            if (statusTextState != StatusTextState.FINANCIAL_INSTITUTION_STATE) {
                displayer.setStatusText(resourceProvider.getString(R.string.connecting_with_financial));
                statusTextState = StatusTextState.FINANCIAL_INSTITUTION_STATE;
            }
        } else if (totalTimeOnLoadingScreenInSeconds >= 6 && totalTimeOnLoadingScreenInSeconds < 12) {

            if (statusTextState != StatusTextState.FINALIZING) {
                displayer.setStatusText(resourceProvider.getString(R.string.finalizing));
                statusTextState = StatusTextState.FINALIZING;
            }
        } else if (totalTimeOnLoadingScreenInSeconds >= 12 && totalTimeOnLoadingScreenInSeconds < 15) {
            if (statusTextState != StatusTextState.FETCH_TRANSACTION_STATE) {
                // Makes one extra transaction request in this band, which may find the sale
                // complete and launch the paid screen.
                model.requestTransactionInformation();
                statusTextState = StatusTextState.FETCH_TRANSACTION_STATE;
            }
        } else if (totalTimeOnLoadingScreenInSeconds > 15) {
            // The count ends at 1 after the increment below. A later loading run resets it when
            // the next scan succeeds.
            totalTimeOnLoadingScreenInSeconds = 0;
            sellerScanningState = SellerScanningState.LOADING_ERROR_STATE;

            displayer.hideLoadingMoneyBagScreen();
            displayer.showLoadingTimeOutErrorScreen();

            Map<String, String> performanceParams = new HashMap<>();

            // Params are added only when present; the timeout log is still sent with an empty map.
            if (model.getP2PPaymentTransactionData() != null) {
                performanceParams.put("transaction_state", model.getP2PPaymentTransactionData().getTransactionState());
                performanceParams.put("transaction_id", model.getP2PPaymentTransactionData().getTransactionId());
            }

            if (sharedUserPrefs.getUserId() != 0) {
                performanceParams.put("current_user_id", String.valueOf(sharedUserPrefs.getUserId()));
            }

            PaymentsUnexpectedErrorLoggingHelper.logSellerScanQRCodeTimeoutError(this.getClass(), performanceParams);
            engineeringEventTracker.logP2PPaymentsCheckPoint("sellerHitTimeoutForSaleCompleteNotification");
        }

        totalTimeOnLoadingScreenInSeconds = totalTimeOnLoadingScreenInSeconds + 1;
    }

    /**
     * Both this and the next override are no-ops, because this screen reacts only to QR state
     * messages.
     */
    @Override
    public void onNewNotificationPosted() {

    }

    @Override
    public void onUpdateChatMessageReceived() {

    }

    @Override
    public void onAblyMessageReceived(AblyMessage message) {
        // Only QR-state messages are handled. Each is cast to AblyQRMessage and dropped unless its
        // transaction id matches the model's current transaction. States not listed below are
        // ignored.
        if ("p2p_qr_state_updated".equals(message.getType())) {
            AblyQRMessage ablyQRMessage = (AblyQRMessage) message;
            String transactionId = ablyQRMessage.getTransactionId();
            if (transactionId != null && model.getP2PPaymentTransactionData() != null
                    && transactionId.equals(model.getP2PPaymentTransactionData().getTransactionId())) {
                switch (ablyQRMessage.getQrState()) {
                    case "SALE_COMPLETE":
                        onSaleCompleteAblyMessageReceived();
                        break;

                    case "BUYER_BEGAN_EDITING_PRICE":
                        onBuyerBeganEditingPriceAblyMessageReceived();
                        break;

                    case "BUYER_EDITED_PRICE":
                        onBuyerEditedPriceAblyMessageReceived();
                        break;

                    case "BUYER_CANCELLED_EDITING_PRICE":
                        onBuyerCancelsEditingPriceAblyMessageReceived();
                        break;
                }
            }
        }
    }

    @Override
    public void onTransactionDataStateChange() {
        updateUIOnTransactionStateChange();
    }

    @Override
    public void onQRCodeScanningStateChange() {
        updateUIOnSuccessfullyScanOfQRCode();
    }

    @Override
    public void onErrorStateChange() {
        updateUIOnErrorStateChange();
    }

    /**
     * Transaction state 1 shows the wait dialog, except over the loading screen, which has its own
     * progress display. State 2 stores the data, then either opens the paid screen or, on the
     * camera screen only, hides the editing overlay and redraws the price summary. The dialog is
     * dismissed in both cases. Other values do nothing.
     */
    private void updateUIOnTransactionStateChange() {
        switch (model.getTransactionInformationState()) {
            case 1:
                if (sellerScanningState != SellerScanningState.LOADING_STATE) {
                    genericDialogDisplayer.showProgressDialog(PROGRESS_DIALOG_KEY, R.string.please_wait);
                }
                break;

            case 2:
                p2PPaymentTransactionData = model.getP2PPaymentTransactionData();
                if (checkForTheLaunchOfYGP(p2PPaymentTransactionData)) {
                    launchYouGotPaidScreen();
                } else if (sellerScanningState == SellerScanningState.CAMERA_SHOWING_STATE) {
                    displayer.hideBuyerEditingPriceState();
                    updateTheUIWithTormeRoSummaryData(p2PPaymentTransactionData.getOfferSummary());
                }
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                break;
        }

    }

    /**
     * This also runs from updateUI on every onStart, so the checkpoint can be logged again while
     * the state stays 2.
     */
    private void updateUIOnSuccessfullyScanOfQRCode() {
        if (model.getQrSuccessfullyScannedState() == 2) {
            engineeringEventTracker.logP2PPaymentsCheckPoint("sellerScannedQRCode");
        }
    }

    /**
     * Each handled error state dismisses the wait dialog first. States 4 and 6 show a dialog for
     * the model's throwable, 3 shows a network error, and 5 shows a dialog built from the server
     * error response.
     */
    private void updateUIOnErrorStateChange() {
        switch (model.getErrorState()) {
            case 3:
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
                break;

            case 4:
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                showErrorDialogForThrowables(model.getThrowable());
                break;

            case 5:
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                ErrorResponse errorResponse = model.getErrorResponse();
                if (errorResponse != null) {
                    // On the loading screen, closing the dialog returns the seller to the camera
                    // to scan again. On the camera screen the dialog offers a finish button, and
                    // otherwise a plain response dialog is shown.
                    if (sellerScanningState == SellerScanningState.LOADING_STATE) {
                        genericDialogDisplayer.showAppStyleError(errorResponse.getErrorTitle(resourceProvider.getString(R.string.network_generic_error_title)),
                                errorResponse.getErrorDescription(resourceProvider.getString(R.string.network_generic_error_message)),
                                dialog -> {
                                    sellerScanningState = SellerScanningState.CAMERA_SHOWING_STATE;
                                    displayer.hideLoadingMoneyBagScreen();
                                    displayer.showQrCodeScannerScreen();
                                });
                    } else if (sellerScanningState == SellerScanningState.CAMERA_SHOWING_STATE) {
                        genericDialogDisplayer.showErrorResponseDialogWithFinishButton(errorResponse, R.string.network_generic_error_message);
                    } else {
                        genericDialogDisplayer.showErrorResponseDialog(errorResponse);
                    }
                } else {
                    genericDialogDisplayer.showGenericErrorMessage();
                }
                break;

            case 6:
                genericDialogDisplayer.dismissProgressDialog(PROGRESS_DIALOG_KEY);
                Throwable throwable = model.getThrowable();
                showErrorDialogForThrowables(throwable);
                break;
        }
    }

    /**
     * Retrofit failures get their own dialog tagged with the screen's analytics id; any other
     * throwable, or null, gets the generic message.
     */
    private void showErrorDialogForThrowables(Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof RetrofitException) {
                genericDialogDisplayer.showRetrofitError(((RetrofitException) throwable), navigator.getAnalyticsIdentifier());
            } else {
                genericDialogDisplayer.showGenericErrorMessage();
            }
        } else {
            genericDialogDisplayer.showGenericErrorMessage();
        }
    }

    /**
     * Replays all three handlers against the model's current state, as if each had just changed.
     */
    private void updateUI() {
        updateUIOnTransactionStateChange();
        updateUIOnSuccessfullyScanOfQRCode();
        updateUIOnErrorStateChange();
    }

    /**
     * Nothing is drawn when the summary or its offer price is null. Both amounts default to 0 and
     * are parsed in order, so a parse failure keeps whatever was parsed before it. An offer of
     * "12.50" with a total of "abc" shows 12.5 and 0, and a bad offer leaves both at 0.
     */
    private void updateTheUIWithTormeRoSummaryData(OfferSummary offerSummary) {
        if (offerSummary != null && offerSummary.getOfferPrice() != null) {
            double tormeRoSummaryTotalPrice = 0d;
            double tormeRoSummaryOfferPrice = 0d;
            try {
                tormeRoSummaryOfferPrice = Double.parseDouble(offerSummary.getOfferPrice().getValue());
                tormeRoSummaryTotalPrice = Double.parseDouble(offerSummary.getTotalAmount().getValue());
            } catch (NumberFormatException e) {
                LogHelper.eReportNonFatal(this.getClass(), new Exception("Number format exception in inspect and pay for item flow"));
            }

            displayer.updatePaymentEstimate(offerSummary.getOfferPrice().getName(),
                    tormeRoSummaryOfferPrice,
                    offerSummary.getTotalAmount().getName(),
                    tormeRoSummaryTotalPrice,
                    offerSummary.getAdjustments());
        }
    }

    /**
     * A buyer who began editing may have finished while this screen was stopped and unsubscribed,
     * so the transaction is fetched again.
     */
    private void refreshTransactionInfoIfBuyerWasEditingPrice() {
        if (ablyNotificationState == AblyNotificationState.BUYER_EDITING_PRICE) {
            model.requestTransactionInformation();
        }
    }

    private void onBuyerBeganEditingPriceAblyMessageReceived() {
        ablyNotificationState = AblyNotificationState.BUYER_EDITING_PRICE;
        displayer.showBuyerEditingPriceState();
    }

    /**
     * Makes no new request: it re-runs the state handler on the data already held, which hides the
     * editing overlay on the camera screen.
     */
    private void onBuyerCancelsEditingPriceAblyMessageReceived() {
        ablyNotificationState = AblyNotificationState.BUYER_CANCEL_EDITING_PRICE;
        updateUIOnTransactionStateChange();
    }

    /**
     * The refreshed data arrives through onTransactionDataStateChange, which redraws the summary.
     */
    private void onBuyerEditedPriceAblyMessageReceived() {
        ablyNotificationState = AblyNotificationState.BUYER_EDITED_PRICE;
        model.requestTransactionInformation();
    }

    /**
     * The state is set before the request so that the resulting state-2 update launches the paid
     * screen whichever screen is up.
     */
    private void onSaleCompleteAblyMessageReceived() {
        ablyNotificationState = AblyNotificationState.BUYER_COMPLETES_SALE;
        model.requestTransactionInformation();
    }

    /**
     * Payment and item ids are parsed from strings. This screen is finished after launching, so
     * going back does not return to it.
     */
    private void launchYouGotPaidScreen() {
        String amountCharged = model.getOfferSummary().getTotalAmount().getValue();
        long paymentID = Long.parseLong(p2PPaymentTransactionData.getPaymentId());
        long itemId = Long.parseLong(p2PPaymentTransactionData.getItemId());
        long discussionId = model.getDiscussionId();
        activityController.launchYouGotPaidActivity(itemId, discussionId ,paymentID, amountCharged);
        displayer.finishActivity();
    }

    /**
     * A model saved by save() is reused and handed the service through init; otherwise a new one
     * is built from the bundle, service and prefs.
     */
    private void initialiseModel() {
        model = (SellerScanQRCodeModel) bundleWrapper.getParcelable("sellerScanQRCodeModel");
        if (model == null) {
            model = new SellerScanQRCodeModel(bundleWrapper, ptpPaymentsService, sharedUserPrefs);
        } else {
            model.init(ptpPaymentsService);
        }
    }

    /**
     * A sale-complete message always wins. Without one, a server state of BUYER_COMPLETED_SALE
     * counts only on the loading screen; on the camera screen the same data just redraws the
     * summary.
     */
    private boolean checkForTheLaunchOfYGP(P2PPaymentTransactionData p2PPaymentTransactionData) {
        if (ablyNotificationState == AblyNotificationState.BUYER_COMPLETES_SALE) {
            return true;
        } else return "BUYER_COMPLETED_SALE".equals(p2PPaymentTransactionData.getTransactionState())
                && sellerScanningState == SellerScanningState.LOADING_STATE;
    }
}

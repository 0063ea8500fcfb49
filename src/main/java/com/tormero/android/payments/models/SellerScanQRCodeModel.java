/*
 * Keeps the state of a seller's QR-scanning screen for one payment transaction, and survives
 * screen recreation by implementing Parcelable. The public constructor reads ids from a bundle,
 * then at once fetches the transaction and reports that the scanner was viewed;
 * sellerSuccessfullyScansQRCode reports a completed scan. Each request marks its own state field
 * LOADING, runs on the io scheduler and delivers results on the Android main thread. There,
 * success sets LOADED and failures go through one shared error policy into errorState. Registered
 * callbacks hear of transaction, scanning and error changes and read the new values through the
 * getters.
 */
package com.tormero.android.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.dto.payments.P2PPaymentTransactionResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.paymentsErrorLoggers.PaymentsUnexpectedErrorLoggingHelper;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerScanQRCodeModel implements Parcelable {

    /**
     * Only read when building error-log data; it is not parcelled, so after a restore from a
     * Parcel it stays null and the user id is left out of logs.
     */
    private SharedUserPrefs sharedUserPrefs;

    /**
     * Callbacks carry no arguments; each one fires only after the matching state field has been
     * updated, so a listener reads the new value through the getters.
     */
    public interface SellerQRCodeScannerModelCallback {
        void onTransactionDataStateChange();
        void onQRCodeScanningStateChange();
        void onErrorStateChange();
    }

    /**
     * Plain int constants that tag the four state fields; for errorState, UNKNOWN means no current
     * error and is written back on every successful response.
     */
    public @interface ModelState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int LOADED = 2;
        int NETWORK_ERROR = 3;
        int THROWABLE_ERROR = 4;
        int ERROR_RESPONSE = 5;
        int UNEXPECTED_ERROR_RESPONSE = 6;
    }

    @ModelState
    private int errorState = ModelState.UNKNOWN;
    @ModelState
    private int transactionInformationState = ModelState.UNKNOWN;
    @ModelState
    private int qrScannerViewedState = ModelState.UNKNOWN;
    @ModelState
    private int qrSuccessfullyScannedState = ModelState.UNKNOWN;

    /**
     * Not parcelled, so after a restore it is null until init is called, and every request method
     * dereferences it.
     */
    private PtpPaymentsService ptpPaymentsService;
    /**
     * Built once in the private constructor that both other constructors chain to, and shared by
     * all three subscribers, so every request sends network, response and throwable failures to
     * the same handlers.
     */
    private TormeRoNetworkErrorPolicy onP2pErrorPolicy;

    private Throwable throwable;
    private ErrorResponse errorResponse;
    private P2PPaymentTransactionResponse transactionResponse;
    private P2PPaymentTransactionData p2PPaymentTransactionData;
    private OfferSummary offerSummary;
    /**
     * Key for all three service calls, taken from the "qr_code_transaction_id" bundle entry and
     * kept across parcelling.
     */
    private String transactionId;
    private long discussionId;
    private long buyerId;
    private long itemId;
    private String screenSource;
    private String paymentId;

    /**
     * A HashSet ignores a second registration of the same callback, and notification order is
     * unspecified. Its iterator is fail-fast, so adding or removing an observer from inside a
     * callback during notification can throw ConcurrentModificationException.
     */
    private HashSet<SellerQRCodeScannerModelCallback> sellerQRCodeScannerModelCallbacksListeners =
            new HashSet<>();

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. The service, prefs, throwable and errorResponse are not restored, so
     * init must be called before any new request.
     */
    protected SellerScanQRCodeModel(Parcel in) {
        this();
        transactionId = in.readString();
        p2PPaymentTransactionData = in.readParcelable(P2PPaymentTransactionData.class.getClassLoader());
        transactionResponse = in.readParcelable(P2PPaymentTransactionResponse.class.getClassLoader());
        errorState = in.readInt();
        transactionInformationState = in.readInt();
        qrScannerViewedState = in.readInt();
        qrSuccessfullyScannedState = in.readInt();
        discussionId = in.readLong();
        screenSource = in.readString();
        paymentId = in.readString();
        itemId = in.readLong();
        buyerId = in.readLong();
    }

    /**
     * Network failures become NETWORK_ERROR, error responses become ERROR_RESPONSE with the body
     * kept, and other throwables become THROWABLE_ERROR; Java picks the overloaded
     * onGettingErrorResponse by argument type.
     */
    private SellerScanQRCodeModel() {
        onP2pErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(throwable -> onGettingNetworkError())
                .setDefaultResponseErrorHandler(errorResponse1 ->
                        onGettingErrorResponse(errorResponse1))
                .setDefaultThrowableErrorHandler(throwable -> onGettingErrorResponse
                        (throwable))
                .build();
    }

    public SellerScanQRCodeModel(BundleWrapper bundleWrapper,
                                 PtpPaymentsService ptpPaymentsService,
                                 SharedUserPrefs sharedUserPrefs) {
        this();
        this.ptpPaymentsService = ptpPaymentsService;
        transactionId = bundleWrapper.getString("qr_code_transaction_id");
        discussionId = bundleWrapper.getLong("qr_code_message_thread_id");
        screenSource = bundleWrapper.getString("screenSource");
        itemId = bundleWrapper.getLong("itemId");
        buyerId = bundleWrapper.getLong("buyerId");
        this.sharedUserPrefs = sharedUserPrefs;

        // Both requests start while the constructor is still running, before any caller can
        // register a callback, so the LOADING notification sent now reaches no one; callers should
        // read the state getters after addObserver. Results arrive later on the main thread and do
        // reach observers registered by then.
        requestTransactionInformation();
        sellerViewsQRScannerCode();
    }

    public void init(PtpPaymentsService ptpPaymentsService) {
        this.ptpPaymentsService = ptpPaymentsService;
    }

    public void requestTransactionInformation() {

        transactionInformationState = ModelState.LOADING;
        notifyTransactionInformationStateChange();

        ptpPaymentsService.getTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TormeRoNetworkSubscriber<P2PPaymentTransactionResponse>
                        (onP2pErrorPolicy) {
                    @Override
                    public void onSuccess(P2PPaymentTransactionResponse response) {
                        // A response without data is treated as a throwable error carrying an
                        // empty Throwable; transactionInformationState then stays LOADING while
                        // errorState becomes THROWABLE_ERROR.
                        if(response!=null && response.getData() != null) {
                            errorState = ModelState.UNKNOWN;
                            transactionInformationState = ModelState.LOADED;
                            transactionResponse = response;
                            p2PPaymentTransactionData = response.getData();
                            // This is the only place paymentId is set, so getPaymentId returns
                            // null until the transaction has loaded once.
                            paymentId = p2PPaymentTransactionData.getPaymentId();
                            notifyTransactionInformationStateChange();
                        }
                        else {
                            onGettingErrorResponse(new Throwable());
                        }
                    }

                    @Override
                    public void onUnexpectedError(Throwable throwable) {
                        // The state is set and observers notified before logging, and the log map
                        // holds transaction id and state only if an earlier fetch succeeded.
                        onGettingUnexpectedErrorResponse(throwable);
                        PaymentsUnexpectedErrorLoggingHelper.logUnexpectedErrorWhileFetchingTransaction(
                                getClass(),
                                throwable,
                                createExtraDataForErrorLogging());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Unlike the other two requests, this one notifies no callback on LOADING or LOADED; only a
     * failure is visible, through onErrorStateChange.
     */
    public void sellerViewsQRScannerCode() {

        qrScannerViewedState = ModelState.LOADING;

        ptpPaymentsService.sellerViewQRScanner(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TormeRoNetworkSubscriber<BaseResponse>(onP2pErrorPolicy) {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        errorState = ModelState.UNKNOWN;
                        qrScannerViewedState = ModelState.LOADED;
                    }

                    @Override
                    public void onUnexpectedError(Throwable throwable) {
                        onGettingUnexpectedErrorResponse(throwable);
                        PaymentsUnexpectedErrorLoggingHelper
                                .logUnexpectedErrorWhileSellerViewQRCodeScannerScreen(
                                        getClass(),
                                        throwable,
                                        createExtraDataForErrorLogging());
                    }
                });
    }

    public void sellerSuccessfullyScansQRCode() {

        qrSuccessfullyScannedState = ModelState.LOADING;

        // On success observers get onQRCodeScanningStateChange twice, first with LOADING and then
        // with LOADED; on failure the state stays LOADING and only the error callback fires.
        notifyGetQRCodeSuccessfullyScannedStateChange();
        ptpPaymentsService.sellerCompletesQRScanning(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TormeRoNetworkSubscriber<BaseResponse>(onP2pErrorPolicy) {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        errorState = ModelState.UNKNOWN;
                        qrSuccessfullyScannedState = ModelState.LOADED;
                        notifyGetQRCodeSuccessfullyScannedStateChange();
                    }

                    @Override
                    public void onUnexpectedError(Throwable throwable) {
                        onGettingUnexpectedErrorResponse(throwable);
                        PaymentsUnexpectedErrorLoggingHelper
                                .logUnexpectedErrorWhileSellerSuccessfullyScanQRCodeScannerScreen(
                                        getClass(),
                                        throwable,
                                        createExtraDataForErrorLogging());
                    }
                });
    }

    public P2PPaymentTransactionResponse getTransactionResponse() {
        return transactionResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public int getErrorState() {
        return errorState;
    }

    public int getTransactionInformationState() {
        return transactionInformationState;
    }

    public int getQrScannerViewedState() {
        return qrScannerViewedState;
    }

    public int getQrSuccessfullyScannedState() {
        return qrSuccessfullyScannedState;
    }

    public long getDiscussionId() {
        return discussionId;
    }

    /**
     * Null until transaction data has loaded.
     */
    public OfferSummary getOfferSummary() {
        if (p2PPaymentTransactionData != null) {
            return p2PPaymentTransactionData.getOfferSummary();
        }
        return null;
    }

    public long getItemId(){
        return itemId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public String getScreenSource() {
        return screenSource;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public P2PPaymentTransactionData getP2PPaymentTransactionData() {
        return p2PPaymentTransactionData;
    }

    public void addObserver(SellerQRCodeScannerModelCallback sellerQRCodeScannerModelCallback) {
        sellerQRCodeScannerModelCallbacksListeners.add(sellerQRCodeScannerModelCallback);
    }

    public void removeObserver(SellerQRCodeScannerModelCallback sellerQRCodeScannerModelCallback) {
        sellerQRCodeScannerModelCallbacksListeners.remove(sellerQRCodeScannerModelCallback);
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void onGettingNetworkError() {
        errorState = ModelState.NETWORK_ERROR;
        notifyErrorStateChange();
    }

    /**
     * Only errorResponse is updated; getThrowable keeps whatever an earlier error stored, so
     * callers should pick the getter by errorState.
     */
    private void onGettingErrorResponse(ErrorResponse errorResponse) {
        errorState = ModelState.ERROR_RESPONSE;
        this.errorResponse = errorResponse;
        notifyErrorStateChange();
    }

    private void onGettingErrorResponse(Throwable throwable) {
        errorState = ModelState.THROWABLE_ERROR;
        this.throwable = throwable;
        notifyErrorStateChange();
    }

    private void onGettingUnexpectedErrorResponse(Throwable throwable) {
        errorState = ModelState.UNEXPECTED_ERROR_RESPONSE;
        this.throwable = throwable;
        notifyErrorStateChange();
    }

    private void notifyTransactionInformationStateChange() {
        for(SellerQRCodeScannerModelCallback sellerQRCodeScannerModelCallback :
                sellerQRCodeScannerModelCallbacksListeners) {
            sellerQRCodeScannerModelCallback.onTransactionDataStateChange();
        }
    }

    private void notifyGetQRCodeSuccessfullyScannedStateChange() {
        for(SellerQRCodeScannerModelCallback sellerQRCodeScannerModelCallback :
                sellerQRCodeScannerModelCallbacksListeners) {
            sellerQRCodeScannerModelCallback.onQRCodeScanningStateChange();
        }
    }

    private void notifyErrorStateChange() {
        for(SellerQRCodeScannerModelCallback sellerQRCodeScannerModelCallback :
                sellerQRCodeScannerModelCallbacksListeners) {
            sellerQRCodeScannerModelCallback.onErrorStateChange();
        }
    }

    /**
     * Returns an empty map when no transaction has loaded. Otherwise it holds transaction_id and
     * transaction_state, plus current_user_id only when prefs exist and the stored id is non-zero.
     * Example: after a load with user id 42 the map has three entries, and with id 0 it has two.
     */
    private Map<String, String> createExtraDataForErrorLogging() {
        Map<String, String> dataMap = new HashMap<>();
        if (p2PPaymentTransactionData != null) {
            dataMap.put("transaction_id",
                    p2PPaymentTransactionData.getTransactionId());
            dataMap.put("transaction_state",
                    p2PPaymentTransactionData.getTransactionState());
            if(sharedUserPrefs != null && sharedUserPrefs.getUserId() != 0) {
                dataMap.put("current_user_id",
                        String.valueOf(sharedUserPrefs.getUserId()));
            }
        }
        return dataMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(transactionId);
        parcel.writeParcelable(p2PPaymentTransactionData, i);
        parcel.writeParcelable(transactionResponse, i);
        parcel.writeInt(errorState);
        parcel.writeInt(transactionInformationState);
        parcel.writeInt(qrScannerViewedState);
        parcel.writeInt(qrSuccessfullyScannedState);
        parcel.writeLong(discussionId);
        parcel.writeString(screenSource);
        parcel.writeString(paymentId);
        parcel.writeLong(itemId);
        parcel.writeLong(buyerId);
    }

    /**
     * Goes through the protected Parcel constructor, which chains to the private one, so a
     * restored model gets a fresh error policy.
     */
    public static final Creator<SellerScanQRCodeModel> CREATOR = new Creator<SellerScanQRCodeModel>() {
        @Override
        public SellerScanQRCodeModel createFromParcel(Parcel in) {
            return new SellerScanQRCodeModel(in);
        }

        @Override
        public SellerScanQRCodeModel[] newArray(int size) {
            return new SellerScanQRCodeModel[size];
        }
    };
}

/*
 * Holds the state of a buyer's hold-offer-and-pay screen flow: the item, the peer-to-peer
 * transaction data, the prices and four load states, each with its own observer set. Each public
 * action sets its state to LOADING and notifies those observers. It then calls the item or
 * payments service on an IO thread, and a subscriber on the main thread writes the response back
 * into the shared fields and notifies again. Failures go through one of two error policies built
 * in the private constructor, or through notifyObserversOfError for item fetches. Most transaction
 * actions dereference p2PPaymentTransactionData, so it must be loaded first. A model restored from
 * a Parcel needs init before any network call.
 */
package com.tormero.android.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.payments.OfferSummary;
import com.tormero.android.dto.payments.P2PPaymentTransactionData;
import com.tormero.android.dto.payments.P2PPaymentTransactionResponse;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.QrCode;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.payments.data.P2POfferPrice;
import com.tormero.android.payments.data.P2PPaymentMethod;
import com.tormero.android.payments.data.P2PPaymentMethodBasicPayRequestBody;
import com.tormero.android.payments.data.P2PPaymentMethodBasicPayWithoutIdRequestBody;
import com.tormero.android.payments.data.P2PPaymentMethodWithoutId;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.paymentsErrorLoggers.PaymentsUnexpectedErrorLoggingHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Whoever is responsible for maintaining the BuyerHoldOfferActivities need to watch out for
 * adding new dynamic data into this model without adding it in the strict save instance of this class
 * and making sure it is working on all phone config, when the connectivity to the internet has changed
 */
public class BuyerHoldOfferAndPayModel implements Parcelable {
    /**
     * Service and cache dependencies are set only by init and are never written to the Parcel, so
     * after CREATOR restores a model they stay null until init runs again.
     */
    private ItemService itemService;
    private ItemCache itemCache;
    private PtpPaymentsService ptpPaymentsService;
    private ResourceProvider resourceProvider;
    /**
     * Read only by fetchItem, which turns it into lat/lon or zip query parameters; null means no
     * location parameters are sent.
     */
    private TormeRoLocation searchLocation;
    /**
     * Last failure details, read through getters by error observers. Every successful subscriber
     * callback resets both to null, and neither is parceled.
     */
    private Throwable throwableError;
    private ErrorResponse errorResponse;

    /**
     * Both ids come from the bundle and are parceled. getOrCreateHoldTransaction sends them, and
     * fetchItem/fetchItemIfNeeded use itemId.
     */
    private long itemId;
    private long buyerId;
    /**
     * Set only by the bundle constructor, defaulting to "NoContextSet" when the key is absent.
     * writeToParcel does not include it, so a restored model returns null from getContext.
     */
    private String context;

    private Item item;
    private String screenSource;

    /**
     * Each of the four load states pairs with one observer set and one notify method. All start
     * NOT_REQUESTED, and none of the error paths moves a state back out of LOADING.
     */
    @BuyerHoldOfferState
    private int loadItemState = BuyerHoldOfferState.NOT_REQUESTED;
    @BuyerHoldOfferState
    private int loadTransactionState = BuyerHoldOfferState.NOT_REQUESTED;
    @BuyerHoldOfferState
    private int sendCancelHoldOfferLoadState = BuyerHoldOfferState.NOT_REQUESTED;
    @BuyerHoldOfferState
    private int loadMakePaymentState = BuyerHoldOfferState.NOT_REQUESTED;

    /**
     * Stored only through setPaymentToken and parceled; no network call in this class reads it.
     */
    private String paymentToken;

    /**
     * One error state shared by every operation, so whichever failure or success arrived last
     * determines what error observers read.
     */
    @ErrorState
    private int buyerHoldOfferModelErrorState = ErrorState.NONE;

    /**
     * Central transaction snapshot, replaced wholesale by each transaction-returning response.
     * Getters and most actions dereference it without a null check.
     */
    private P2PPaymentTransactionData p2PPaymentTransactionData;
    /**
     * Zero means no offer price; getOrCreateHoldTransaction then sends an empty price object. It
     * is refreshed from the offer summary string on each transaction response.
     */
    private double offerPrice;
    private double totalAmount;
    /**
     * Payment method picked by the user during the flow. Every payment and hold request prefers
     * its id over the one in the transaction data.
     */
    private PaymentMethod updatedPaymentMethod;
    /**
     * Copy of the transaction's payment method, refreshed on each response and exposed only
     * through its getter. Request bodies do not read it.
     */
    private PaymentMethod paymentMethodFromTransactionInfo;
    private String transactionId;

    /**
     * HashSets, so registering the same observer twice keeps one entry; notification order follows
     * set iteration and is not fixed.
     */
    private Set<GetItemInfoObserver> observers = new HashSet<>();
    private Set<BuyerHoldOfferObserver> sendCancelHoldOfferObservers = new HashSet<>();
    private Set<BuyerHoldOfferErrorObserver> buyerHoldObserverErrorObservers = new HashSet<>();
    private Set<BuyerMakePaymentObserver> buyerMakePaymentObservers = new HashSet<>();
    private Set<BuyerTransactionUpdatedObserver> buyerTransactionUpdatedObservers = new HashSet<>();
    /**
     * Policy for the fire-and-forget seller notifications (QR viewed, price editing
     * started/cancelled). Every failure kind is only logged.
     */
    private final TormeRoNetworkErrorPolicy onP2pBuyerActionNotifySellerErrorPolicy;
    /**
     * Guards buyerViewedQrCode so the seller is notified once per model; it is parceled, so the
     * guard survives recreation.
     */
    private boolean hasCalledBuyerViewedQRCode;
    private boolean buyerNeedsAuthorizeEwallet;
    private SharedUserPrefs sharedUserPrefs;

    /**
     * Policy for transaction, hold-offer and payment calls. It turns failures into an ErrorState
     * and notifies error observers.
     */
    private final TormeRoNetworkErrorPolicy onP2pTransactionErrorPolicy;

    /**
     * Used directly by CREATOR and through this() by the public constructor, so both paths get
     * both error policies.
     */
    private BuyerHoldOfferAndPayModel() {
        // Network errors map to NETWORK_ERROR. The method reference picks the ErrorResponse
        // overload for response errors (ERROR_RESPONSE) and the Throwable overload for throwables
        // (THROWABLE_ERROR).
        onP2pTransactionErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(volleyError -> onP2pTransactionNetworkError())
                .setDefaultResponseErrorHandler(this::onP2pTransactionErrorResponse)
                .setDefaultThrowableErrorHandler(this::onP2pTransactionErrorResponse)
                .build();

        // All three failure kinds end in the same log call, so no load or error state changes and
        // no observer hears about them.
        onP2pBuyerActionNotifySellerErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(volleyError -> onP2pBuyerActionNotifySellerError())
                .setDefaultResponseErrorHandler(baseResponse -> onP2pBuyerActionNotifySellerError())
                .setDefaultThrowableErrorHandler(throwable -> onP2pBuyerActionNotifySellerError())
                .build();
    }

    /**
     * Reads launch extras from the bundle, then wires dependencies through init. A null bundle
     * leaves the ids at 0, the strings null and every state NOT_REQUESTED.
     */
    public BuyerHoldOfferAndPayModel(BundleWrapper bundleWrapper, ItemService itemService,
                                     PtpPaymentsService ptpPaymentsService,
                                     ResourceProvider resourceProvider,
                                     TormeRoLocation searchLocation, ItemCache itemCache,
                                     SharedUserPrefs sharedUserPrefs) {
        this();

        if (bundleWrapper != null) {
            itemId = bundleWrapper.getLong("itemId");
            buyerId = bundleWrapper.getLong("buyerId");
            transactionId = bundleWrapper.getString("transactionId");

            // Offer price from the extras is only a starting value; transaction data in the same
            // bundle overwrites it just below.
            if (bundleWrapper.containsKey("inperson_payments_offer_price")) {
                offerPrice = bundleWrapper.getDouble("inperson_payments_offer_price");
            }

            if (bundleWrapper.containsKey("context")) {
                context = bundleWrapper.getString("context");
            } else {
                // Fallback used when the caller did not pass a context key.
                context = "NoContextSet";
            }

            // When the caller already has the transaction, it is treated as loaded, so
            // loadTransactionIfNeeded reports LOADED without a network call.
            p2PPaymentTransactionData = (P2PPaymentTransactionData) bundleWrapper.getParcelable("p2pTransactionData");

            if (p2PPaymentTransactionData != null) {
                loadTransactionState = BuyerHoldOfferState.LOADED;
                // Prices arrive as strings in the offer summary; for example "25.50" becomes 25.5.
                // Double.parseDouble throws on a null or non-numeric value.
                offerPrice = Double.parseDouble(p2PPaymentTransactionData.getOfferSummary()
                        .getOfferPrice()
                        .getValue());
                totalAmount = Double.parseDouble(p2PPaymentTransactionData.getOfferSummary()
                        .getTotalAmount()
                        .getValue());
                paymentMethodFromTransactionInfo = p2PPaymentTransactionData.getPaymentMethod();
                buyerNeedsAuthorizeEwallet = p2PPaymentTransactionData.isBuyerNeedsAuthorizeEwallet();
            }

            screenSource = bundleWrapper.getString("screenSource");
        }

        // Starts false so the first buyerViewedQrCode call on this model notifies the seller.
        hasCalledBuyerViewedQRCode = false;
        init(itemService,
                itemCache,
                ptpPaymentsService,
                resourceProvider,
                searchLocation,
                sharedUserPrefs);
    }

    // *****************************************************************************************************************
    // Saving State
    // *****************************************************************************************************************

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * The write order here must match the read order in createFromParcel field for field;
     * inserting or reordering a field in one place only shifts every later read. Services,
     * observers, context and the error objects are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeLong(buyerId);
        dest.writeDouble(offerPrice);
        dest.writeDouble(totalAmount);
        dest.writeParcelable(item, flags);
        dest.writeString(screenSource);
        dest.writeInt(loadTransactionState);
        dest.writeInt(loadItemState);
        dest.writeInt(buyerHoldOfferModelErrorState);
        dest.writeInt(sendCancelHoldOfferLoadState);
        dest.writeParcelable(p2PPaymentTransactionData, flags);
        dest.writeParcelable(updatedPaymentMethod, flags);
        dest.writeString(transactionId);
        // Parcel has no boolean write here, so booleans are stored as 1 or 0 and read back as
        // non-zero checks.
        dest.writeInt(hasCalledBuyerViewedQRCode ? 1 : 0);
        dest.writeInt(loadMakePaymentState);
        dest.writeInt(buyerNeedsAuthorizeEwallet ? 1 : 0);
        dest.writeString(paymentToken);
        dest.writeParcelable(paymentMethodFromTransactionInfo, flags);
    }

    /**
     * Restoring goes through the private constructor, so error policies are rebuilt, observer sets
     * start empty and services stay null until init is called.
     */
    public static final Creator<BuyerHoldOfferAndPayModel> CREATOR = new Creator<BuyerHoldOfferAndPayModel>() {
        @Override
        public BuyerHoldOfferAndPayModel createFromParcel(Parcel in) {
            BuyerHoldOfferAndPayModel model = new BuyerHoldOfferAndPayModel();
            model.itemId = in.readLong();
            model.buyerId = in.readLong();
            model.offerPrice = in.readDouble();
            model.totalAmount = in.readDouble();
            // Each nested Parcelable is read with its own class loader so the concrete type can be
            // instantiated.
            model.item = in.readParcelable(Item.class.getClassLoader());
            model.screenSource = in.readString();
            model.loadTransactionState = in.readInt();
            model.loadItemState = in.readInt();
            model.buyerHoldOfferModelErrorState = in.readInt();
            model.sendCancelHoldOfferLoadState = in.readInt();
            model.p2PPaymentTransactionData = in.readParcelable(P2PPaymentTransactionData.class.getClassLoader());
            model.updatedPaymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
            model.transactionId = in.readString();
            // Any non-zero int reads as true, mirroring the 1/0 written above.
            model.hasCalledBuyerViewedQRCode = in.readInt() != 0;
            model.loadMakePaymentState = in.readInt();
            model.buyerNeedsAuthorizeEwallet = in.readInt() != 0;
            model.paymentToken = in.readString();
            model.paymentMethodFromTransactionInfo = in.readParcelable(PaymentMethod.class.getClassLoader());
            return model;
        }

        @Override
        public BuyerHoldOfferAndPayModel[] newArray(int size) {
            return new BuyerHoldOfferAndPayModel[size];
        }
    };

    // ****************************************************
    // Observers
    // ****************************************************

    public interface GetItemInfoObserver {
        /**
         * Called after loadItemState changes (LOADING, then LOADED on success); implementers read
         * getLoadItemState and getItem.
         */
        void onGetItemLoadStateChanged();
    }

    public interface BuyerHoldOfferErrorObserver {
        /**
         * Called whenever buyerHoldOfferModelErrorState changes through any error handler,
         * including item fetch errors and unexpected subscriber errors.
         */
        void onErrorStateChanged();
    }

    public interface BuyerHoldOfferObserver {
        /**
         * Sending and cancelling a hold offer share sendCancelHoldOfferLoadState, so one callback
         * covers both.
         */
        void onSendCancelHoldRequestLoadStateChanged();
    }

    public interface BuyerMakePaymentObserver {
        /**
         * Called when loadMakePaymentState changes for plain, QR or token payments.
         */
        void onMakePaymentStateChanged();
    }

    public interface BuyerTransactionUpdatedObserver {
        /**
         * Called when loadTransactionState changes for load, get-or-create and price-update calls.
         */
        void onTransactionLoadStateChanged();
    }

    /**
     * Overloads are selected by the observer's interface type, and each adds to a separate set.
     */
    public void addObserver(GetItemInfoObserver observer) {
        observers.add(observer);
    }

    public void addObserver(BuyerHoldOfferObserver observer) {
        sendCancelHoldOfferObservers.add(observer);
    }

    public void removeObserver(GetItemInfoObserver observer) {
        observers.remove(observer);
    }

    public void removeObserver(BuyerHoldOfferObserver observer) {
        sendCancelHoldOfferObservers.remove(observer);
    }

    public void addObserver(BuyerHoldOfferErrorObserver observer) {
        buyerHoldObserverErrorObservers.add(observer);
    }

    public void removeObserver(BuyerHoldOfferErrorObserver observer) {
        buyerHoldObserverErrorObservers.remove(observer);
    }

    public void addObserver(BuyerMakePaymentObserver observer) {
        buyerMakePaymentObservers.add(observer);
    }

    public void removeObserver(BuyerMakePaymentObserver observer) {
        buyerMakePaymentObservers.remove(observer);
    }

    public void addObserver(BuyerTransactionUpdatedObserver observer) {
        buyerTransactionUpdatedObservers.add(observer);
    }

    public void removeObserver(BuyerTransactionUpdatedObserver observer) {
        buyerTransactionUpdatedObservers.remove(observer);
    }


    //**********************************************************
    //Setters and Init
    //**********************************************************

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    /**
     * Public so a model restored from a Parcel can receive its dependencies again; it must run
     * before any method that calls a service or the cache.
     */
    public void init(ItemService itemService, ItemCache itemCache, PtpPaymentsService ptpPaymentsService,
                     ResourceProvider resourceProvider, TormeRoLocation searchLocation, SharedUserPrefs sharedUserPrefs) {
        this.itemService = itemService;
        this.itemCache = itemCache;
        this.ptpPaymentsService = ptpPaymentsService;
        this.resourceProvider = resourceProvider;
        this.searchLocation = searchLocation;
        this.sharedUserPrefs = sharedUserPrefs;
    }

    // ****************************************************
    // Methods that we call
    // ****************************************************

    public void fetchItemIfNeeded() {
        // Reset to NOT_REQUESTED first so a repeat call always ends in either LOADING plus a
        // fetch, or LOADED.
        loadItemState = BuyerHoldOfferState.NOT_REQUESTED;
        // A cache hit sets LOADED and notifies synchronously within this call; a miss notifies
        // LOADING and waits for GetItemSubscriber.
        item = itemCache.getItemById(itemId);
        if (item == null) {
            loadItemState = BuyerHoldOfferState.LOADING;
            notifyObserversOfItemLoadStateChanged();
            fetchItem();
        } else {
            loadItemState = BuyerHoldOfferState.LOADED;
            notifyObserversOfItemLoadStateChanged();
        }
    }

    public void loadTransactionIfNeeded() {

        // Fetches the transaction by its id only when no transaction data has been passed in yet.
        loadTransactionState = BuyerHoldOfferState.NOT_REQUESTED;

        // Transaction data passed in the bundle or loaded earlier skips the request entirely.
        if (p2PPaymentTransactionData == null) {
            loadTransactionState = BuyerHoldOfferState.LOADING;
            notifyObserversOfTransactionLoadStateChanged();
            // Looks up by the bundle's transactionId.
            // GetOrCreateOrUpdateTransactionResponseSubscriber stores the result and notifies
            // transaction observers.
            ptpPaymentsService
                    .getTransaction(transactionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetOrCreateOrUpdateTransactionResponseSubscriber(onP2pTransactionErrorPolicy));
        } else {
            loadTransactionState = BuyerHoldOfferState.LOADED;
            notifyObserversOfTransactionLoadStateChanged();
        }
    }

    /**
     * Completes the sale with the stored payment method and the QR flag false. The result lands in
     * MakePaymentSubscriber, and failures reach error observers while loadMakePaymentState stays
     * LOADING.
     */
    public void makePaymentForItem() {
        loadMakePaymentState = BuyerHoldOfferState.LOADING;
        notifyObserversOfMakePaymentLoadStateChanged();

        P2PPaymentMethodBasicPayRequestBody p2pPaymentMethodBasicPayRequestBody;
        /*
        Prefer the payment method the user updated during the purchase flow over
        "p2PPaymentTransactionData.getPaymentMethod().getId()", which may be outdated.
         */
        if (updatedPaymentMethod != null) {
            // The second argument is the QR-code flag; this path always sends false.
            p2pPaymentMethodBasicPayRequestBody = new P2PPaymentMethodBasicPayRequestBody(updatedPaymentMethod.getId(), false);
        } else {
            p2pPaymentMethodBasicPayRequestBody = new P2PPaymentMethodBasicPayRequestBody(p2PPaymentTransactionData.getPaymentMethod().getId(), false);
        }
        // The transaction id comes from the loaded transaction data, not the bundle field, so the
        // transaction must be loaded first.
        ptpPaymentsService
                .buyerCompleteSale(p2PPaymentTransactionData.getTransactionId(), p2pPaymentMethodBasicPayRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MakePaymentSubscriber(onP2pTransactionErrorPolicy));
    }

    /**
     * Same request as makePaymentForItem except the QR-code flag is true.
     */
    public void makePaymentForItemUsingQRCode() {
        loadMakePaymentState = BuyerHoldOfferState.LOADING;
        notifyObserversOfMakePaymentLoadStateChanged();
        P2PPaymentMethodBasicPayRequestBody p2pPaymentMethodBasicPayRequestBody;
        /*
        Prefer the payment method the user updated during the purchase flow over
        "p2PPaymentTransactionData.getPaymentMethod().getId()", which may be outdated.
         */
        if (updatedPaymentMethod != null) {
            p2pPaymentMethodBasicPayRequestBody = new P2PPaymentMethodBasicPayRequestBody(updatedPaymentMethod.getId(), true);
        } else {
            p2pPaymentMethodBasicPayRequestBody = new P2PPaymentMethodBasicPayRequestBody(p2PPaymentTransactionData.getPaymentMethod().getId(), true);
        }
        ptpPaymentsService
                .buyerCompleteSale(p2PPaymentTransactionData.getTransactionId(), p2pPaymentMethodBasicPayRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MakePaymentSubscriber(onP2pTransactionErrorPolicy));
    }

    /**
     * Completes the sale with a freshly created payment token. A payment method id of 0 is read as
     * "no stored method", so the id-less request body is sent instead.
     */
    public void chargeTokenToCompleteSale(String token, String tokenSource, boolean qrCodeBuy) {
        loadMakePaymentState = BuyerHoldOfferState.LOADING;
        notifyObserversOfMakePaymentLoadStateChanged();

        // The updated method wins; otherwise the transaction's method is used, which requires
        // transaction data to be loaded.
        long paymentMethodId = updatedPaymentMethod != null ? updatedPaymentMethod.getId() :
                p2PPaymentTransactionData.getPaymentMethod().getId();
        if (paymentMethodId != 0) {
            P2PPaymentMethodBasicPayRequestBody p2PPaymentMethod = new P2PPaymentMethodBasicPayRequestBody(paymentMethodId, qrCodeBuy, token, tokenSource);
            ptpPaymentsService
                    .buyerCompleteSale(p2PPaymentTransactionData.getTransactionId(), p2PPaymentMethod)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MakePaymentSubscriber(onP2pTransactionErrorPolicy));
        } else {
            // Example: the transaction's method has id 0 and no updated method is set, so the body
            // carries only qrCodeBuy, token and tokenSource.
            P2PPaymentMethodBasicPayWithoutIdRequestBody p2PPaymentMethodWithoutId = new P2PPaymentMethodBasicPayWithoutIdRequestBody(qrCodeBuy, token, tokenSource);
            ptpPaymentsService
                    .buyerCompleteSale(p2PPaymentTransactionData.getTransactionId(), p2PPaymentMethodWithoutId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MakePaymentSubscriber(onP2pTransactionErrorPolicy));
        }
    }

    /**
     * Hold-offer counterpart of chargeTokenToCompleteSale, using the same id choice and zero
     * check. It reports through the send/cancel state and SendHoldOfferSubscriber.
     */
    public void chargeTokenToMakeHoldOffer(String token, String tokenSource) {
        sendCancelHoldOfferLoadState = BuyerHoldOfferState.LOADING;
        notifyObserversOfSendCancelHoldOfferLoadStateChanged();

        long paymentMethodId = updatedPaymentMethod != null ? updatedPaymentMethod.getId() :
                p2PPaymentTransactionData.getPaymentMethod().getId();
        if (paymentMethodId != 0) {
            P2PPaymentMethod p2PPaymentMethod = new P2PPaymentMethod(paymentMethodId, token, tokenSource);
            ptpPaymentsService
                    .buyerMakeOffer(p2PPaymentTransactionData.getTransactionId(), p2PPaymentMethod)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendHoldOfferSubscriber(onP2pTransactionErrorPolicy));

        } else {
            P2PPaymentMethodWithoutId p2PPaymentMethodWithoutId = new P2PPaymentMethodWithoutId(token, tokenSource);
            ptpPaymentsService
                    .buyerMakeOffer(p2PPaymentTransactionData.getTransactionId(), p2PPaymentMethodWithoutId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendHoldOfferSubscriber(onP2pTransactionErrorPolicy));

        }
    }


    /**
     * Asks the server for the buyer's hold transaction on this item and sends the current offer
     * price only when one is set. The response replaces the transaction data and both prices.
     */
    public void getOrCreateHoldTransaction() {
        loadTransactionState = BuyerHoldOfferState.LOADING;
        notifyObserversOfTransactionLoadStateChanged();
        P2POfferPrice offerPriceObject;
        // An exact 0.0 check: any non-zero price, however small, is sent as a price.
        if (offerPrice == 0.0) {
            // no offer price set
            offerPriceObject = new P2POfferPrice();
        } else {
            // String.valueOf on the boxed price gives Java's double text, for example 25.5 becomes
            // "25.5" and 100 becomes "100.0".
            offerPriceObject = new P2POfferPrice(String.valueOf(getOfferPrice()));
        }
        ptpPaymentsService
                .getOrCreateTransaction(itemId, buyerId, offerPriceObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetOrCreateOrUpdateTransactionResponseSubscriber(onP2pTransactionErrorPolicy));
    }

    //Requires the transaction data to be loaded
    public void buyerStartedEditingPrice() {
        // Fire-and-forget: success is ignored and policy failures are only logged. An unexpected
        // error in the subscriber still goes through the transaction error path and notifies error
        // observers.
        ptpPaymentsService
                .buyerStartedEditingPrice(p2PPaymentTransactionData.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyerActionNotifySellerResponseSubscriber(onP2pBuyerActionNotifySellerErrorPolicy));
    }

    //Requires the transaction data to be loaded
    public void buyerCancelledEditingPrice() {
        // Same fire-and-forget handling as buyerStartedEditingPrice, for the cancel-editing
        // notification.
        ptpPaymentsService
                .buyerCancelledEditingPrice(p2PPaymentTransactionData.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyerActionNotifySellerResponseSubscriber(onP2pBuyerActionNotifySellerErrorPolicy));
    }

    /**
     * Sends the new price as text; a null argument becomes the string "null" through
     * String.valueOf. The response replaces the transaction and both prices, like a transaction
     * load.
     */
    public void buyerUpdateOfferPrice(Double newOfferPrice) {
        loadTransactionState = BuyerHoldOfferState.LOADING;
        notifyObserversOfTransactionLoadStateChanged();
        ptpPaymentsService
                .buyerUpdateOfferPrice(p2PPaymentTransactionData.getTransactionId(), new P2POfferPrice(String.valueOf(newOfferPrice)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetOrCreateOrUpdateTransactionResponseSubscriber(onP2pTransactionErrorPolicy));
    }

    //Requires the transaction data to be loaded
    public void buyerMakeHoldOffer() {
        // Sending a hold offer uses the send/cancel state, not the transaction state, so
        // transaction observers are not told about it.
        sendCancelHoldOfferLoadState = BuyerHoldOfferState.LOADING;
        notifyObserversOfSendCancelHoldOfferLoadStateChanged();
        /*
        Prefer the payment method the user updated during the purchase flow over
        "p2PPaymentTransactionData.getPaymentMethod().getId()", which may be outdated.
         */
        P2PPaymentMethod p2PPaymentMethod;
        if (updatedPaymentMethod != null) {
            p2PPaymentMethod = new P2PPaymentMethod(updatedPaymentMethod.getId());
        }else{
            p2PPaymentMethod = new P2PPaymentMethod(p2PPaymentTransactionData.getPaymentMethod().getId());
        }
        ptpPaymentsService
                .buyerMakeOffer(p2PPaymentTransactionData.getTransactionId(), p2PPaymentMethod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendHoldOfferSubscriber(onP2pTransactionErrorPolicy));
    }

    //Requires the transaction data to be loaded
    public void buyerCancelHoldOffer() {
        // Cancelling needs only the transaction id; no payment method is chosen.
        sendCancelHoldOfferLoadState = BuyerHoldOfferState.LOADING;
        notifyObserversOfSendCancelHoldOfferLoadStateChanged();
        ptpPaymentsService
                .buyerCancelOffer(p2PPaymentTransactionData.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelHoldOfferSubscriber(onP2pTransactionErrorPolicy));
    }

    // ****************************************************
    // Getters
    // ****************************************************

    public long getBuyerId() {
        // Getters below that read p2PPaymentTransactionData throw NullPointerException until a
        // transaction is loaded; the others return stored fields.
        return buyerId;
    }

    public String getContext() {
        return context;
    }

    /**
     * The primitive field is boxed, so this never returns null; 0.0 means no offer price.
     */
    public Double getOfferPrice() {
        return offerPrice;
    }

    /**
     * Refreshed only by the constructor and by GetOrCreateOrUpdateTransactionResponseSubscriber;
     * hold, cancel and payment responses leave it unchanged.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getScreenSource() {
        return screenSource;
    }

    public PaymentMethod getPaymentMethodFromTransactionInfo() {
        return paymentMethodFromTransactionInfo;
    }

    /**
     * Reads the loaded transaction, not the transactionId field taken from the bundle.
     */
    public String getTransactionId() {
        return p2PPaymentTransactionData.getTransactionId();
    }

    public String getPaymentId() {
        return p2PPaymentTransactionData.getPaymentId();
    }

    public String getTransactionState() {
        return p2PPaymentTransactionData.getTransactionState();
    }

    public OfferSummary getOfferSummary() {
        return p2PPaymentTransactionData.getOfferSummary();
    }

    public String getMeetupExpirationInDays() {
        return p2PPaymentTransactionData.getMeetupExpirationOffsetInDays();
    }

    public String getOfferExpiryTimeInHours(){
        return p2PPaymentTransactionData.getOfferExpiryTimeInHours();
    }

    public Item getItem() {
        return item;
    }

    public long getItemId() {
        return itemId;
    }

    public Throwable getThrowableError() {
        return throwableError;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public QrCode getQrCode() {
        return p2PPaymentTransactionData.getQrCode();
    }

    public P2PPaymentTransactionData getP2PPaymentTransactionData() {
        return p2PPaymentTransactionData;
    }

    public long getChatThreadId() {
        return p2PPaymentTransactionData.getChatThreadId();
    }

    public boolean isBuyerNeedsAuthorizeEwallet() {
        return buyerNeedsAuthorizeEwallet;
    }

    /**
     * Returns one of the BuyerHoldOfferState constants.
     */
    @BuyerHoldOfferState
    public int getLoadTransactionState() {
        return loadTransactionState;
    }

    @BuyerHoldOfferState
    public int getLoadItemState() {
        return loadItemState;
    }

    @BuyerHoldOfferState
    public int getLoadMakePaymentState() {
        return loadMakePaymentState;
    }

    @BuyerHoldOfferState
    public int getSendCancelHoldOfferLoadState() {
        return sendCancelHoldOfferLoadState;
    }

    /**
     * Returns one of the ErrorState constants; NONE after any successful response.
     */
    @ErrorState
    public int getBuyerHoldOfferModelErrorState() {
        return buyerHoldOfferModelErrorState;
    }


    /**
     * Setting null makes later requests fall back to the transaction's own payment method.
     */
    public void setUpdatedPaymentMethod(PaymentMethod updatedPaymentMethod) {
        this.updatedPaymentMethod = updatedPaymentMethod;
    }

    /**
     * Changes the state without notifying observers, so callers must refresh their own view.
     */
    public void setSendCancelHoldOfferLoadState(@BuyerHoldOfferState int sendCancelHoldOfferLoadState) {
        this.sendCancelHoldOfferLoadState = sendCancelHoldOfferLoadState;
    }

    public PaymentMethod getUpdatedPaymentMethod() {
        return updatedPaymentMethod;
    }

    //************************************************
    //Misc
    //**************************************************

    public void buyerViewedQrCode() {
        // The flag is set right after subscribing, not on success, so a failed notification is not
        // retried by later calls.
        if (!hasCalledBuyerViewedQRCode) {
            ptpPaymentsService
                    .buyerViewedQRCode(p2PPaymentTransactionData.getTransactionId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BuyerActionNotifySellerResponseSubscriber(onP2pBuyerActionNotifySellerErrorPolicy));
            hasCalledBuyerViewedQRCode = true;
        }
    }

    /**
     * Clears both copies; later requests then use p2PPaymentTransactionData's method, which this
     * does not touch.
     */
    public void setDefaultPaymentMethodToNull() {
        updatedPaymentMethod = null;
        paymentMethodFromTransactionInfo = null;
    }

    public void setBuyerNeedsAuthorizeEwallet(boolean buyerNeedsAuthorizeEwallet) {
        this.buyerNeedsAuthorizeEwallet = buyerNeedsAuthorizeEwallet;
    }


    // ****************************************************
    // Network
    // ****************************************************

    private void fetchItem() {

        // Lat/lon are used only when both are non-zero; otherwise a non-blank zip is used. For
        // example, latitude 0 with longitude 10 and zip "12345" sends only search_zip.
        Map<String, String> queryMap = new HashMap<>();

        if (searchLocation != null) {
            if (searchLocation.getLatitude() != 0 && searchLocation.getLongitude() != 0) {
                queryMap.put("search_lat", String.valueOf(searchLocation.getLatitude()));
                queryMap.put("search_lon", String.valueOf(searchLocation.getLongitude()));

            } else if (StringUtils.isNotBlank(searchLocation.getZip())) {
                queryMap.put("search_zip", searchLocation.getZip());
            }
        }

        // Screen size from the resource provider goes along with the item id; GetItemSubscriber
        // handles the outcome.
        itemService
                .getItem(itemId, resourceProvider.getScreenSize(), queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetItemSubscriber());
    }

    /**
     * Error path for item fetches, which have no error policy. A RetrofitException of kind NETWORK
     * maps to NETWORK_ERROR and anything else to THROWABLE_ERROR; loadItemState stays LOADING.
     */
    private void notifyObserversOfError(Throwable throwable) {
        throwableError = throwable;
        if (throwable instanceof RetrofitException) {
            if (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) {
                buyerHoldOfferModelErrorState = ErrorState.NETWORK_ERROR;
            } else {
                buyerHoldOfferModelErrorState = ErrorState.THROWABLE_ERROR;
            }
        } else {
            buyerHoldOfferModelErrorState = ErrorState.THROWABLE_ERROR;
        }

        notifyObserverOfErrorStateChange();
    }


    // **************************
    // List of error functions
    // **************************


    private void onP2pBuyerActionNotifySellerError() {
        // Only reports a non-fatal log; the load states, error state and observers stay as they
        // were.
        LogHelper.eReportNonFatal(BuyerHoldOfferAndPayModel.class, new Exception("Buyer QR Code view, edit price or cancel price call failed "));
    }

    /**
     * Server returned a structured error; it is stored so error observers can read it through
     * getErrorResponse.
     */
    private void onP2pTransactionErrorResponse(final ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
        buyerHoldOfferModelErrorState = ErrorState.ERROR_RESPONSE;
        notifyObserverOfErrorStateChange();
    }

    /**
     * Also used for null responses and unexpected subscriber errors, so THROWABLE_ERROR covers all
     * of those cases.
     */
    private void onP2pTransactionErrorResponse(final Throwable error) {
        this.throwableError = error;
        buyerHoldOfferModelErrorState = ErrorState.THROWABLE_ERROR;
        notifyObserverOfErrorStateChange();
    }

    /**
     * Leaves throwableError and errorResponse as they were, so they may still hold an earlier
     * failure.
     */
    private void onP2pTransactionNetworkError() {
        buyerHoldOfferModelErrorState = ErrorState.NETWORK_ERROR;
        notifyObserverOfErrorStateChange();
    }

    // **************************
    // List of functions to notify observer of state changes
    // **************************

    private void notifyObserverOfErrorStateChange() {
        // Notifications run synchronously on the calling thread, which is the main thread for
        // subscriber callbacks.
        for (BuyerHoldOfferErrorObserver observer : buyerHoldObserverErrorObservers) {
            observer.onErrorStateChanged();
        }
    }

    private void notifyObserversOfItemLoadStateChanged() {
        for (GetItemInfoObserver observer : observers) {
            observer.onGetItemLoadStateChanged();
        }
    }

    private void notifyObserversOfTransactionLoadStateChanged() {
        for (BuyerTransactionUpdatedObserver observer : buyerTransactionUpdatedObservers) {
            observer.onTransactionLoadStateChanged();
        }
    }

    private void notifyObserversOfSendCancelHoldOfferLoadStateChanged() {
        for (BuyerHoldOfferObserver observer : sendCancelHoldOfferObservers) {
            observer.onSendCancelHoldRequestLoadStateChanged();
        }
    }

    private void notifyObserversOfMakePaymentLoadStateChanged() {
        for (BuyerMakePaymentObserver observer : buyerMakePaymentObservers) {
            observer.onMakePaymentStateChanged();
        }
    }

    /**
     * Returns an empty map when no transaction is loaded. The user id is added only when prefs
     * exist and report a non-zero id.
     */
    private Map<String, String> createExtraDataForErrorLogging() {
        Map<String, String> ext = new HashMap<>();
        if (p2PPaymentTransactionData != null) {
            ext.put("transaction_id", p2PPaymentTransactionData.getTransactionId());
            ext.put("transaction_state", p2PPaymentTransactionData.getTransactionState());
            if (sharedUserPrefs != null && sharedUserPrefs.getUserId() != 0) {
                ext.put("current_user_id", String.valueOf(sharedUserPrefs.getUserId()));
            }
        }
        return ext;
    }

    /****************************************************
     * Defs
     ****************************************************/

    @Retention(RetentionPolicy.SOURCE)
    public @interface BuyerHoldOfferState {
        /**
         * Values 1 to 3 do not overlap ErrorState's 4 to 7, so the two kinds of int cannot be
         * confused by value.
         */
        int NOT_REQUESTED = 3;
        int LOADING = 1;
        int LOADED = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorState {
        int NONE = 4;
        int NETWORK_ERROR = 5;
        int ERROR_RESPONSE = 6;
        int THROWABLE_ERROR = 7;
    }

    //****************************************************
    // Network Subscribers
    // ****************************************************

    private class GetItemSubscriber extends Subscriber<ItemResponse> {

        /**
         * A plain rx Subscriber without an error policy; failures arrive in onError.
         */
        @Override
        public void onCompleted() {
            // This needs to be implemented in order to subscribe, but we aren't notifying listeners of anything here.
        }

        @Override
        public void onError(Throwable throwable) {
            // Routes item failures into the shared error state and notifies error observers.
            notifyObserversOfError(throwable);
        }

        @Override
        public void onNext(ItemResponse response) {
            // A successful item fetch clears the shared error fields too, even if the earlier
            // failure came from a transaction call.
            loadItemState = BuyerHoldOfferState.LOADED;
            buyerHoldOfferModelErrorState = ErrorState.NONE;
            throwableError = null;
            errorResponse = null;

            item = response.getItem();
            notifyObserversOfItemLoadStateChanged();

        }
    }

    /**
     * Handles get, get-or-create and price-update responses, all of which report through
     * loadTransactionState.
     */
    private class GetOrCreateOrUpdateTransactionResponseSubscriber extends TormeRoNetworkSubscriber<P2PPaymentTransactionResponse> {

        /**
         * @param errorPolicy Setup an TormeRoNetworkErrorPolicy to handle Network Errors and any
         *                    other expected success false scenarios.
         * @see TormeRoNetworkErrorPolicy
         */
        GetOrCreateOrUpdateTransactionResponseSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final P2PPaymentTransactionResponse response) {
            // LOADED is set before the null check, so a null response leaves LOADED set, reports
            // THROWABLE_ERROR and does not notify transaction observers.
            loadTransactionState = BuyerHoldOfferState.LOADED;
            buyerHoldOfferModelErrorState = ErrorState.NONE;
            throwableError = null;
            errorResponse = null;

            if (response != null) {
                p2PPaymentTransactionData = response.getData();
                // Unlike the hold, cancel and payment subscribers, this one also refreshes
                // totalAmount.
                offerPrice = Double.parseDouble(response.getData().getOfferSummary().getOfferPrice().getValue());
                totalAmount = Double.parseDouble(response.getData().getOfferSummary().getTotalAmount().getValue());

                paymentMethodFromTransactionInfo = p2PPaymentTransactionData.getPaymentMethod();
                buyerNeedsAuthorizeEwallet = p2PPaymentTransactionData.isBuyerNeedsAuthorizeEwallet();
                notifyObserversOfTransactionLoadStateChanged();
            } else {
                // A message-less Throwable signals that the call succeeded with no body.
                onP2pTransactionErrorResponse(new Throwable());
            }
        }

        @Override
        public void onCompleted() {
            // no operation
        }

        @Override
        public void onUnexpectedError(Throwable throwable) {
            // Handle an unexpected error
            onP2pTransactionErrorResponse(throwable);
            // Logs with the transaction id, state and user id from createExtraDataForErrorLogging
            // after notifying error observers.
            PaymentsUnexpectedErrorLoggingHelper.logUnexpectedErrorWhileFetchingTransaction(getClass(), throwable, createExtraDataForErrorLogging());
        }
    }

    /**
     * Stores the transaction returned by a hold-offer request and reports through the send/cancel
     * state.
     */
    private class SendHoldOfferSubscriber extends TormeRoNetworkSubscriber<P2PPaymentTransactionResponse> {
        SendHoldOfferSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final P2PPaymentTransactionResponse response) {
            sendCancelHoldOfferLoadState = BuyerHoldOfferState.LOADED;
            buyerHoldOfferModelErrorState = ErrorState.NONE;
            throwableError = null;
            errorResponse = null;

            if (response != null) {
                // Replaces the transaction and refreshes the offer price, payment method and
                // ewallet flag; totalAmount keeps its previous value.
                p2PPaymentTransactionData = response.getData();

                offerPrice = Double.parseDouble(p2PPaymentTransactionData.getOfferSummary().getOfferPrice().getValue());
                paymentMethodFromTransactionInfo = p2PPaymentTransactionData.getPaymentMethod();
                buyerNeedsAuthorizeEwallet = p2PPaymentTransactionData.isBuyerNeedsAuthorizeEwallet();
                notifyObserversOfSendCancelHoldOfferLoadStateChanged();
            } else {
                onP2pTransactionErrorResponse(new Throwable());
            }

        }

        @Override
        public void onCompleted() {
            // no operation
        }

        @Override
        public void onUnexpectedError(Throwable throwable) {
            // Handle an unexpected error
            onP2pTransactionErrorResponse(throwable);
            PaymentsUnexpectedErrorLoggingHelper.logUnexpectedErrorWhileBuyerMakeHoldOffer(getClass(), throwable, createExtraDataForErrorLogging());
        }
    }

    /**
     * Same updates as SendHoldOfferSubscriber but logs cancellation failures under their own
     * helper.
     */
    private class CancelHoldOfferSubscriber extends TormeRoNetworkSubscriber<P2PPaymentTransactionResponse> {
        CancelHoldOfferSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final P2PPaymentTransactionResponse response) {
            sendCancelHoldOfferLoadState = BuyerHoldOfferState.LOADED;
            buyerHoldOfferModelErrorState = ErrorState.NONE;
            throwableError = null;
            errorResponse = null;

            if (response != null) {
                p2PPaymentTransactionData = response.getData();

                offerPrice = Double.parseDouble(p2PPaymentTransactionData.getOfferSummary().getOfferPrice().getValue());
                paymentMethodFromTransactionInfo = p2PPaymentTransactionData.getPaymentMethod();
                buyerNeedsAuthorizeEwallet = p2PPaymentTransactionData.isBuyerNeedsAuthorizeEwallet();

                notifyObserversOfSendCancelHoldOfferLoadStateChanged();
            } else {
                onP2pTransactionErrorResponse(new Throwable());
            }

        }

        @Override
        public void onCompleted() {
            // no operation
        }

        @Override
        public void onUnexpectedError(Throwable throwable) {
            // Handle an unexpected error
            onP2pTransactionErrorResponse(throwable);
            PaymentsUnexpectedErrorLoggingHelper.logUnexpectedErrorWhileBuyerCancelHoldOffer(getClass(), throwable, createExtraDataForErrorLogging());
        }
    }

    /**
     * Used for seller notifications whose response body is not needed.
     */
    private class BuyerActionNotifySellerResponseSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {
        BuyerActionNotifySellerResponseSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final BaseResponse response) {

        }

        @Override
        public void onCompleted() {
            // no operation
        }

        /**
         * Unexpected errors, unlike policy failures, set THROWABLE_ERROR and notify error
         * observers.
         */
        @Override
        public void onUnexpectedError(Throwable throwable) {
            // Handle an unexpected error
            onP2pTransactionErrorResponse(throwable);
            PaymentsUnexpectedErrorLoggingHelper.logUnexpectedErrorWhileBuyerNotifySellerAction(getClass(), throwable, createExtraDataForErrorLogging());
        }

    }

    /**
     * Stores the transaction returned by buyerCompleteSale and reports through
     * loadMakePaymentState.
     */
    private class MakePaymentSubscriber extends TormeRoNetworkSubscriber<P2PPaymentTransactionResponse> {

        MakePaymentSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(final P2PPaymentTransactionResponse response) {
            loadMakePaymentState = BuyerHoldOfferState.LOADED;
            buyerHoldOfferModelErrorState = ErrorState.NONE;
            throwableError = null;
            errorResponse = null;

            // The response is read directly here, without the null check the other transaction
            // subscribers make.
            p2PPaymentTransactionData = response.getData();
            offerPrice = Double.parseDouble(p2PPaymentTransactionData.getOfferSummary().getOfferPrice().getValue());
            paymentMethodFromTransactionInfo = p2PPaymentTransactionData.getPaymentMethod();
            buyerNeedsAuthorizeEwallet = p2PPaymentTransactionData.isBuyerNeedsAuthorizeEwallet();

            // Only payment observers are notified; transaction observers learn of the new data
            // only through their own calls.
            notifyObserversOfMakePaymentLoadStateChanged();

        }

        @Override
        public void onCompleted() {
            // no operation
        }

        @Override
        public void onUnexpectedError(Throwable throwable) {
            // Handle an unexpected error
            onP2pTransactionErrorResponse(throwable);
            PaymentsUnexpectedErrorLoggingHelper.logUnexpectedErrorWhileBuyerCompleteSale(getClass(), throwable, createExtraDataForErrorLogging());
        }

    }

}

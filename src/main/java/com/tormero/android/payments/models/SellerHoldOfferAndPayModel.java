package com.tormero.android.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.payments.P2PPaymentTransactionResponse;
import com.tormero.android.dto.payments.PaymentAccountResponse;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The seller's side of a hold offer: the item, the transaction the buyer made, the seller's answer
 * (accept, decline, cancel) and whether the seller has a deposit method. Parcelled with its ids,
 * states and loaded data; services and observers are handed back through init and addObserver.
 */
public class SellerHoldOfferAndPayModel implements Parcelable {

    public interface SellerReviewHoldOfferModelCallback {
        void onGetHoldOfferTransactionInformationStateChanged();
        void onGetItemStateChanged();
        void onGetUserAccountInfo();
        void onGetSellerAcceptHoldOfferActionStateChange();
        void onGetSellerDeclineHoldOfferActionStateChange();
        void onGetSellerCancelsHoldOfferActionStateChange();
        void onErrorStateChange();
    }

    /** The same numbering as the presenter's switches read: 1 loading, 2 loaded, 3 to 6 errors. */
    public @interface ModelState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int LOADED = 2;
        int NETWORK_ERROR = 3;
        int THROWABLE_ERROR = 4;
        int ERROR_RESPONSE = 5;
        int UNEXPECTED_ERROR_RESPONSE = 6;
    }

    private PtpPaymentsService ptpPaymentsService;
    private PaymentService paymentService;
    private ItemService itemService;
    private ResourceProvider resourceProvider;
    private TormeRoLocation searchLocation;
    private ItemCache itemCache;
    private TormeRoNetworkErrorPolicy errorPolicy;

    private String transactionId;
    private long itemId;
    private Item item;
    private P2PPaymentTransactionResponse transactionResponse;
    private boolean hasDepositMethod;
    private ArrayList<InformationNeeded> informationNeededList = new ArrayList<>();

    private int itemState = ModelState.UNKNOWN;
    private int holdOfferTransactionInformationState = ModelState.UNKNOWN;
    private int userDepositMethodInfoState = ModelState.UNKNOWN;
    private int sellerAcceptActionState = ModelState.UNKNOWN;
    private int sellerDeclinesActionState = ModelState.UNKNOWN;
    private int sellerCancelsActionState = ModelState.UNKNOWN;
    private int errorState = ModelState.UNKNOWN;
    private Throwable throwable;
    private ErrorResponse errorResponse;

    private final Set<SellerReviewHoldOfferModelCallback> observers = new HashSet<>();

    private SellerHoldOfferAndPayModel() {
        errorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(t -> setError(ModelState.NETWORK_ERROR, null, null))
                .setDefaultResponseErrorHandler(response -> setError(ModelState.ERROR_RESPONSE, null, response))
                .setDefaultThrowableErrorHandler(t -> setError(ModelState.THROWABLE_ERROR, t, null))
                .build();
    }

    public SellerHoldOfferAndPayModel(BundleWrapper bundleWrapper,
                                      PtpPaymentsService ptpPaymentsService,
                                      PaymentService paymentService,
                                      ItemService itemService,
                                      ResourceProvider resourceProvider,
                                      TormeRoLocation searchLocation,
                                      ItemCache itemCache,
                                      SharedUserPrefs sharedUserPrefs) {
        this();
        if (bundleWrapper != null) {
            transactionId = bundleWrapper.getString("transactionId");
            itemId = bundleWrapper.getLong("itemId");
        }
        init(ptpPaymentsService, paymentService, itemService, resourceProvider, searchLocation, itemCache);
    }

    public void init(PtpPaymentsService ptpPaymentsService,
                     PaymentService paymentService,
                     ItemService itemService,
                     ResourceProvider resourceProvider,
                     TormeRoLocation searchLocation,
                     ItemCache itemCache) {
        this.ptpPaymentsService = ptpPaymentsService;
        this.paymentService = paymentService;
        this.itemService = itemService;
        this.resourceProvider = resourceProvider;
        this.searchLocation = searchLocation;
        this.itemCache = itemCache;
    }

    public void addObserver(SellerReviewHoldOfferModelCallback observer) {
        observers.add(observer);
    }

    public void removeObserver(SellerReviewHoldOfferModelCallback observer) {
        observers.remove(observer);
    }

    // ---- requests -------------------------------------------------------------------------------

    /** A cached item is used as it is; otherwise it is fetched near the search location. */
    public void fetchItem() {
        item = itemCache == null ? null : itemCache.getItemById(itemId);
        if (item != null) {
            itemState = ModelState.LOADED;
            notifyObservers(SellerReviewHoldOfferModelCallback::onGetItemStateChanged);
            return;
        }
        itemState = ModelState.LOADING;
        notifyObservers(SellerReviewHoldOfferModelCallback::onGetItemStateChanged);
        Map<String, String> queryMap = new HashMap<>();
        if (searchLocation != null) {
            if (searchLocation.getLatitude() != 0 && searchLocation.getLongitude() != 0) {
                queryMap.put("search_lat", String.valueOf(searchLocation.getLatitude()));
                queryMap.put("search_lon", String.valueOf(searchLocation.getLongitude()));
            } else if (StringUtils.isNotBlank(searchLocation.getZip())) {
                queryMap.put("search_zip", searchLocation.getZip());
            }
        }
        itemService.getItem(itemId, resourceProvider.getScreenSize(), queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ItemResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onNext(ItemResponse response) {
                        item = response.getItem();
                        itemState = ModelState.LOADED;
                        notifyObservers(SellerReviewHoldOfferModelCallback::onGetItemStateChanged);
                    }
                });
    }

    public void requestHoldOfferTransactionInformation() {
        holdOfferTransactionInformationState = ModelState.LOADING;
        notifyObservers(SellerReviewHoldOfferModelCallback::onGetHoldOfferTransactionInformationStateChanged);
        subscribeToTransaction(ptpPaymentsService.getTransaction(transactionId), () -> {
            holdOfferTransactionInformationState = ModelState.LOADED;
            notifyObservers(SellerReviewHoldOfferModelCallback::onGetHoldOfferTransactionInformationStateChanged);
        });
    }

    public void fetchSellerAcceptsHoldOfferActionData() {
        sellerAcceptActionState = ModelState.LOADING;
        notifyObservers(SellerReviewHoldOfferModelCallback::onGetSellerAcceptHoldOfferActionStateChange);
        subscribeToTransaction(ptpPaymentsService.sellerAcceptOffer(getTransactionId()), () -> {
            sellerAcceptActionState = ModelState.LOADED;
            notifyObservers(SellerReviewHoldOfferModelCallback::onGetSellerAcceptHoldOfferActionStateChange);
        });
    }

    public void fetchSellerDeclinesHoldOfferActionData() {
        sellerDeclinesActionState = ModelState.LOADING;
        notifyObservers(SellerReviewHoldOfferModelCallback::onGetSellerDeclineHoldOfferActionStateChange);
        subscribeToTransaction(ptpPaymentsService.sellerDeclineOffer(getTransactionId()), () -> {
            sellerDeclinesActionState = ModelState.LOADED;
            notifyObservers(SellerReviewHoldOfferModelCallback::onGetSellerDeclineHoldOfferActionStateChange);
        });
    }

    public void fetchSellerCancelsHoldOfferActionData() {
        sellerCancelsActionState = ModelState.LOADING;
        notifyObservers(SellerReviewHoldOfferModelCallback::onGetSellerCancelsHoldOfferActionStateChange);
        subscribeToTransaction(ptpPaymentsService.sellerCancelOffer(getTransactionId()), () -> {
            sellerCancelsActionState = ModelState.LOADED;
            notifyObservers(SellerReviewHoldOfferModelCallback::onGetSellerCancelsHoldOfferActionStateChange);
        });
    }

    /** Whether the seller has somewhere to be paid, and what the payment account still needs. */
    public void fetchUserPaymentAccountInformation() {
        userDepositMethodInfoState = ModelState.LOADING;
        notifyObservers(SellerReviewHoldOfferModelCallback::onGetUserAccountInfo);
        paymentService.getPaymentAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentAccountResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onNext(PaymentAccountResponse response) {
                        hasDepositMethod = response.getDepositMethods() != null
                                && !response.getDepositMethods().isEmpty();
                        informationNeededList = response.getInformationNeededList() == null
                                ? new ArrayList<>()
                                : new ArrayList<>(response.getInformationNeededList());
                        userDepositMethodInfoState = ModelState.LOADED;
                        notifyObservers(SellerReviewHoldOfferModelCallback::onGetUserAccountInfo);
                    }
                });
    }

    private void subscribeToTransaction(TormeRoNetworkObservable<P2PPaymentTransactionResponse> call,
                                        Runnable onLoaded) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TormeRoNetworkSubscriber<P2PPaymentTransactionResponse>(errorPolicy) {
                    @Override
                    public void onSuccess(P2PPaymentTransactionResponse response) {
                        if (response == null || response.getData() == null) {
                            setError(ModelState.THROWABLE_ERROR, new Throwable(), null);
                            return;
                        }
                        transactionResponse = response;
                        errorState = ModelState.UNKNOWN;
                        onLoaded.run();
                    }

                    @Override
                    public void onUnexpectedError(Throwable t) {
                        setError(ModelState.UNEXPECTED_ERROR_RESPONSE, t, null);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void onRequestFailed(Throwable t) {
        boolean network = t instanceof RetrofitException
                && ((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK;
        setError(network ? ModelState.NETWORK_ERROR : ModelState.THROWABLE_ERROR, t, null);
    }

    private void setError(int state, Throwable t, ErrorResponse response) {
        errorState = state;
        throwable = t;
        errorResponse = response;
        notifyObservers(SellerReviewHoldOfferModelCallback::onErrorStateChange);
    }

    private interface Notification {
        void send(SellerReviewHoldOfferModelCallback observer);
    }

    private void notifyObservers(Notification notification) {
        for (SellerReviewHoldOfferModelCallback observer : new ArrayList<>(observers)) {
            notification.send(observer);
        }
    }

    // ---- state ----------------------------------------------------------------------------------

    public P2PPaymentTransactionResponse getP2PPaymentTransactionResponse() {
        return transactionResponse;
    }

    /** The loaded transaction's id; the one the screen was opened with until it loads. */
    private String getTransactionId() {
        if (transactionResponse != null && transactionResponse.getData() != null) {
            return transactionResponse.getData().getTransactionId();
        }
        return transactionId;
    }

    public String getTransactionState() {
        if (transactionResponse != null && transactionResponse.getData() != null) {
            return transactionResponse.getData().getTransactionState();
        }
        return null;
    }

    /** The day the meetup must happen by: today plus the transaction's offset in days. */
    public String getMeetupExpirationDate() {
        long days = 0;
        if (transactionResponse != null && transactionResponse.getData() != null
                && StringUtils.isNotBlank(transactionResponse.getData().getMeetupExpirationOffsetInDays())) {
            try {
                days = Long.parseLong(transactionResponse.getData().getMeetupExpirationOffsetInDays().trim());
            } catch (NumberFormatException e) {
                days = 0;
            }
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }

    public double getOfferPrice() {
        if (transactionResponse != null && transactionResponse.getData() != null
                && transactionResponse.getData().getOfferSummary() != null
                && transactionResponse.getData().getOfferSummary().getOfferPrice() != null) {
            try {
                return Double.parseDouble(
                        transactionResponse.getData().getOfferSummary().getOfferPrice().getValue());
            } catch (NumberFormatException | NullPointerException e) {
                return 0;
            }
        }
        return 0;
    }

    public long getItemId() {
        return itemId;
    }

    public Item getItem() {
        return item;
    }

    public ArrayList<InformationNeeded> getInformationNeededList() {
        return informationNeededList;
    }

    public boolean doesUserHaveDepositMethod() {
        return hasDepositMethod;
    }

    public int getItemState() {
        return itemState;
    }

    public int getHoldOfferTransactionInformationState() {
        return holdOfferTransactionInformationState;
    }

    public int getUserDepositMethodInfoState() {
        return userDepositMethodInfoState;
    }

    public int getSellerAcceptActionState() {
        return sellerAcceptActionState;
    }

    public int getSellerDeclinesActionState() {
        return sellerDeclinesActionState;
    }

    public int getSellerCancelsActionState() {
        return sellerCancelsActionState;
    }

    public int getErrorState() {
        return errorState;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    // ---- parcel ---------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    /** The read order in CREATOR must match this write order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeLong(itemId);
        dest.writeParcelable(item, flags);
        dest.writeParcelable(transactionResponse, flags);
        dest.writeInt(hasDepositMethod ? 1 : 0);
        dest.writeTypedList(informationNeededList);
        dest.writeInt(itemState);
        dest.writeInt(holdOfferTransactionInformationState);
        dest.writeInt(userDepositMethodInfoState);
        dest.writeInt(sellerAcceptActionState);
        dest.writeInt(sellerDeclinesActionState);
        dest.writeInt(sellerCancelsActionState);
        dest.writeInt(errorState);
    }

    public static final Creator<SellerHoldOfferAndPayModel> CREATOR = new Creator<SellerHoldOfferAndPayModel>() {
        @Override
        public SellerHoldOfferAndPayModel createFromParcel(Parcel in) {
            SellerHoldOfferAndPayModel model = new SellerHoldOfferAndPayModel();
            model.transactionId = in.readString();
            model.itemId = in.readLong();
            model.item = in.readParcelable(Item.class.getClassLoader());
            model.transactionResponse = in.readParcelable(P2PPaymentTransactionResponse.class.getClassLoader());
            model.hasDepositMethod = in.readInt() != 0;
            in.readTypedList(model.informationNeededList, InformationNeeded.CREATOR);
            model.itemState = in.readInt();
            model.holdOfferTransactionInformationState = in.readInt();
            model.userDepositMethodInfoState = in.readInt();
            model.sellerAcceptActionState = in.readInt();
            model.sellerDeclinesActionState = in.readInt();
            model.sellerCancelsActionState = in.readInt();
            model.errorState = in.readInt();
            return model;
        }

        @Override
        public SellerHoldOfferAndPayModel[] newArray(int size) {
            return new SellerHoldOfferAndPayModel[size];
        }
    };
}

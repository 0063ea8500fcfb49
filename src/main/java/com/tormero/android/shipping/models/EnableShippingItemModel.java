/*
 * Holds everything needed to enable shipping for one item. It fetches the item, collects price,
 * weight range and who pays, and sends an item update. Two separate state ints track progress:
 * `itemModelState` for the fetch and `enableShippingModelState` for the update. Each is set before
 * notifying, and the matching notify method turns the current value into one observer callback.
 * The model is Parcelable, but services, observers, subscriptions and the error body are not
 * written. After restoring, call `setServiceAndUtils` before any request. The model is also the
 * `INetworkErrorPolicy` for its own update request, so policy callbacks feed the update state
 * machine. Observers attach in `onStart`, which either fetches the item or replays the current
 * item state, and detach in `onStop`.
 */
package com.tormero.android.shipping.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPostRequestBody;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnableShippingItemModel implements Parcelable, INetworkErrorPolicy {
    public static final String EXTRA_ENABLE_SHIPPING_ITEM_MODEL = "EnableShippingItemModel::Model";

    /**
     * Used by both the fetch and the update. `setItem` overwrites it with the id of whichever item
     * the server returned.
     */
    private long itemId;
    private Item item;

    /**
     * ITEM_NOT_REQUESTED produces no callback in `notifyItemDataObserver`.
     */
    @ItemModelState
    private int itemModelState = ItemModelState.ITEM_NOT_REQUESTED;

    /**
     * UNKNOWN has no case in `notifyEnableShippingModelObserver`, so notifying in this state calls
     * nothing.
     */
    @EnableShippingModelState
    private int enableShippingModelState = EnableShippingModelState.UNKNOWN;

    private ItemWeightRange weightRange;
    /**
     * Set only by the error-policy callbacks and read when notifying ERROR_WITH_RESPONSE.
     */
    private ErrorResponse errorResponse;
    private String apiErrorMsg;

    private boolean isSellerPayingForShipping;
    /**
     * Boxed so it can be null until `setPrice` is called; parcelled with `writeValue` so null
     * survives.
     */
    private Double price;
    /**
     * Replaced on every fetch; the previous fetch is unsubscribed first, and the current one is
     * unsubscribed in `onStop`.
     */
    private Subscription itemSubscription;
    private Subscription enableShippingSubscription;

    private Set<EnableShippingModelObserver> observers = new HashSet<>();
    private ItemService itemService;
    private ResourceProvider resourceProvider;
    private TormeRoLocation searchLocation;

    /**
     * Used by `CREATOR`; leaves every service null.
     */
    public EnableShippingItemModel() {

    }

    public EnableShippingItemModel(long itemId, ItemService itemService, ResourceProvider resourceProvider, TormeRoLocation searchLocation) {
        this();
        this.itemId = itemId;
        setServiceAndUtils(itemService, resourceProvider, searchLocation);
    }

    /**
     * The observer is added before any notification, so it receives the IN_PROGRESS callback from
     * `fetchItem` or the replay. The replay goes to all registered observers, not only the new
     * one.
     */
    public void onStart(EnableShippingModelObserver observer){
        observers.add(observer);
        // if the item is already fetched, then just simply notify the observer
        if (item == null) {
            fetchItem();
        } else {
            notifyItemDataObserver();
        }
    }

    public void onStop(EnableShippingModelObserver observer){
        observers.remove(observer);
        // Drops the pending fetch so its result is not delivered after the observer leaves.
        RxUtil.unsubscribeSubscription(itemSubscription);
    }

    /**
     * Required after unparcelling, since services and location are not written to the parcel.
     */
    public void setServiceAndUtils(ItemService itemService, ResourceProvider resourceProvider, TormeRoLocation searchLocation) {
        this.itemService = itemService;
        this.resourceProvider = resourceProvider;
        this.searchLocation = searchLocation;
    }

    public Item getItem() {
        return item;
    }


    public String getApiErrorMsg() {
        return apiErrorMsg;
    }

    public boolean isSellerPayingForShipping() {
        return isSellerPayingForShipping;
    }

    public void setWhoPaysForShipping(boolean isSellerPayingForShipping) {
        this.isSellerPayingForShipping = isSellerPayingForShipping;
    }

    public ItemWeightRange getWeightRange() {
        return weightRange;
    }

    public void setItemWeightRange(ItemWeightRange itemWeightRange) {
        weightRange = itemWeightRange;
    }

    /**
     * Returns the price from `setPrice` or from the parcel; null if neither supplied one.
     */
    public Double getUpdatedPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public  void fetchItem() {
        // Observers are told the fetch is in progress before the request is built.
        setItemModelState(ItemModelState.IN_PROGRESS);
        notifyItemDataObserver();

        Map<String, String> data = new HashMap<>();

        // Lat/lon are sent only when both are nonzero; otherwise a non-blank zip is sent. A null
        // location sends no filters.
        if (searchLocation != null) {
            if (searchLocation.getLatitude() != 0 && searchLocation.getLongitude() != 0) {
                data.put("search_lat", String.valueOf(searchLocation.getLatitude()));
                data.put("search_lon", String.valueOf(searchLocation.getLongitude()));
            } else if (StringUtils.isNotBlank(searchLocation.getZip())) {
                data.put("search_zip", searchLocation.getZip());
            }
        }

        // Cancelling the older request first means only the latest fetch can update state.
        RxUtil.unsubscribeSubscription(itemSubscription);
        itemSubscription = itemService.getItem(itemId, resourceProvider.getScreenSize(), data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemSubscriber(this));
    }

    /**
     * Static, with an explicit model field instead of an implicit outer reference.
     */
    private static class ItemSubscriber extends Subscriber<ItemResponse> {
        EnableShippingItemModel model;
        ItemSubscriber(EnableShippingItemModel model) {
            this.model = model;
        }

        @Override
        public void onCompleted() {
            //no op
        }

        @Override
        public void onError(Throwable throwable) {
            // Classifies failures. A `RetrofitException` of kind NETWORK becomes NETWORK_ERROR and
            // keeps any earlier message. Any other `RetrofitException` becomes ERROR with a
            // message from `ErrorHelper`. Any other throwable becomes ERROR with the message
            // cleared.
            if (throwable instanceof RetrofitException) {
                Throwable innerThrowable = (RetrofitException) throwable;

                if (((RetrofitException) innerThrowable).getKind() == RetrofitException.Kind.NETWORK) {
                    model.setItemModelState(ItemModelState.NETWORK_ERROR);
                } else {
                    String errorString = ErrorHelper.getErrorMessage((RetrofitException)innerThrowable);
                    model.setItemModelState(ItemModelState.ERROR);
                    model.setErrorMessage(errorString);
                }
            } else {
                model.setItemModelState(ItemModelState.ERROR);
                model.resetApiErrorMessageState();
            }
            // One notification after classification, so observers see the final state and message
            // together.
            model.notifyItemDataObserver();
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            // The stale error message is cleared and the state set before observers run, so
            // `getItem` and `getApiErrorMsg` are consistent inside `onGetItemSuccess`.
            model.resetApiErrorMessageState();
            model.setItemModelState(ItemModelState.ITEM_AVAILABLE);
            model.setItem(itemResponse.getItem());
            model.notifyItemDataObserver();
        }
    }

    public void enableShippingForTheItem() {
        // Observers hear IN_PROGRESS before the request is built.
        setEnableShippingModelState(EnableShippingModelState.IN_PROGRESS);
        notifyEnableShippingModelObserver();

        // Built from the price (possibly null), a constant `true`, and the weight range id.
        // `weightRange` must be set first; a null range throws here.
        ItemPostRequestBody itemPostRequestBody = new ItemPostRequestBody(price, true, weightRange.getId());
        enableShippingSubscription = itemService.updateItem(itemId, itemPostRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnableShippingSubscriber(this, this));
    }

    private static class EnableShippingSubscriber extends TormeRoNetworkSubscriber<ItemResponse> {
        EnableShippingItemModel model;

        public EnableShippingSubscriber(INetworkErrorPolicy iNetworkErrorPolicy, EnableShippingItemModel model) {
            super(iNetworkErrorPolicy);
            this.model = model;
        }

        @Override
        public void onSuccess(ItemResponse itemResponse) {
            model.resetApiErrorMessageState();
            model.setItem(itemResponse.getItem());
            model.setEnableShippingModelState(EnableShippingModelState.ENABLE_SHIPPING_SUCCESS);
            model.notifyEnableShippingModelObserver();
        }

        @Override
        public void onCompleted() {
            //no op
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.itemId);
        dest.writeParcelable(this.item, flags);
        dest.writeInt(this.itemModelState);
        dest.writeInt(this.enableShippingModelState);
        dest.writeParcelable(this.weightRange, flags);
        dest.writeString(this.apiErrorMsg);
        dest.writeByte(this.isSellerPayingForShipping ? (byte) 1 : (byte) 0);
        // `writeValue` writes a type tag, so a null price is restored as null.
        dest.writeValue(this.price);
    }

    public static final Parcelable.Creator<EnableShippingItemModel> CREATOR = new Parcelable.Creator<EnableShippingItemModel>() {
        @Override
        public EnableShippingItemModel createFromParcel(Parcel source) {
            // Restores only the parcelled fields. Services stay null until `setServiceAndUtils` is
            // called.
            EnableShippingItemModel model = new EnableShippingItemModel();
            model.itemId = source.readLong();
            model.item = source.readParcelable(Item.class.getClassLoader());
            model.itemModelState = source.readInt();
            model.enableShippingModelState = source.readInt();
            model.weightRange = source.readParcelable(ItemWeightRange.class.getClassLoader());
            model.apiErrorMsg = source.readString();
            model.isSellerPayingForShipping = source.readByte() != 0;
            model.price = (Double) source.readValue(Double.class.getClassLoader());
            return model;
        }

        @Override
        public EnableShippingItemModel[] newArray(int size) {
            return new EnableShippingItemModel[size];
        }
    };

    @Override
    public void onAuthenticationError(ErrorResponse errResponse) {
        // Authentication and client errors are treated like server errors and end in
        // ERROR_WITH_RESPONSE.
        onServerError(errResponse);
    }

    @Override
    public void onClientError(ErrorResponse errResponse) {
        onServerError(errResponse);
    }

    @Override
    public void onServerError(ErrorResponse errResponse) {
        // Stored before the state change, so the notification can pass this error body to
        // observers.
        this.errorResponse = errResponse;
        setEnableShippingModelState(EnableShippingModelState.ERROR_WITH_RESPONSE);
        notifyEnableShippingModelObserver();
    }

    @Override
    public void onNetworkError(IOException e) {
        // The exception is discarded; observers get only `onEnableShippingNetworkError`.
        setEnableShippingModelState(EnableShippingModelState.NETWORK_ERROR);
        notifyEnableShippingModelObserver();
    }

    @Override
    public void onUnexpectedError(Throwable throwable) {
        setEnableShippingModelState(EnableShippingModelState.ERROR);
        notifyEnableShippingModelObserver();
    }

    private void setItem(Item item) {
        // The item must be non-null, since its id is read right after.
        this.item = item;
        this.itemId = item.getId();
    }

    private void setErrorMessage(String errorMessage) {
        this.apiErrorMsg = errorMessage;
    }

    private void resetApiErrorMessageState() {
        this.apiErrorMsg = null;
    }

    private void setItemModelState(@ItemModelState int modelState) {
        this.itemModelState = modelState;
    }

    private void setEnableShippingModelState(@EnableShippingModelState int modelState) {
        this.enableShippingModelState = modelState;
    }

    /**
     * Each observer gets exactly one callback chosen by the current fetch state.
     */
    private void notifyItemDataObserver() {
        for (EnableShippingItemModel.EnableShippingModelObserver observer : observers) {
            switch (itemModelState) {
                case ItemModelState.ERROR:
                    observer.onErrorState();
                    break;
                case ItemModelState.IN_PROGRESS:
                    observer.onFetchItemInProgress();
                    break;
                case ItemModelState.NETWORK_ERROR:
                    observer.onNetworkError();
                    break;
                case ItemModelState.ITEM_AVAILABLE:
                    observer.onGetItemSuccess();
                    break;
                case ItemModelState.ITEM_NOT_REQUESTED:
                    break;
            }
        }
    }

    private void notifyEnableShippingModelObserver() {
        for (EnableShippingItemModel.EnableShippingModelObserver observer : observers) {
            switch (enableShippingModelState) {
                case EnableShippingModelState.IN_PROGRESS:
                    observer.onEnablingItemForShippingInProgress();
                    break;
                case EnableShippingModelState.ENABLE_SHIPPING_SUCCESS:
                    observer.onEnableShippingSuccess();
                    break;
                case EnableShippingModelState.ERROR:
                    // This is the same `onErrorState()` used for a failed item fetch, so observers
                    // cannot tell the two flows apart from this callback alone.
                    observer.onErrorState();
                    break;
                case EnableShippingModelState.ERROR_WITH_RESPONSE:
                    observer.onErrorState(errorResponse);
                    break;
                case EnableShippingModelState.NETWORK_ERROR:
                    observer.onEnableShippingNetworkError();
                    break;
            }
        }
    }

    /**
     * Numbered from 1. The values overlap with `EnableShippingModelState`, but the two are stored
     * in separate fields and never compared with each other.
     */
    @IntDef({ItemModelState.IN_PROGRESS, ItemModelState.ITEM_AVAILABLE, ItemModelState.ITEM_NOT_REQUESTED, ItemModelState.NETWORK_ERROR, ItemModelState.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemModelState {
        int IN_PROGRESS = 1;
        int ITEM_AVAILABLE = 2;
        int ITEM_NOT_REQUESTED = 3;
        int NETWORK_ERROR = 4;
        int ERROR = 5;
    }

    @IntDef({EnableShippingModelState.UNKNOWN, EnableShippingModelState.IN_PROGRESS, EnableShippingModelState.ENABLE_SHIPPING_SUCCESS, EnableShippingModelState.NETWORK_ERROR, EnableShippingModelState.ERROR, EnableShippingModelState.ERROR_WITH_RESPONSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnableShippingModelState {
        int UNKNOWN = 1;
        int IN_PROGRESS = 2;
        int ENABLE_SHIPPING_SUCCESS = 3;
        int NETWORK_ERROR = 4;
        int ERROR = 5;
        int ERROR_WITH_RESPONSE = 6;
    }

    /**
     * `onNetworkError` and `onGetItemSuccess` serve the item fetch, and the enabling callbacks
     * serve the update. Both flows share the no-argument `onErrorState`.
     */
    public interface EnableShippingModelObserver {
        void onErrorState();

        void onErrorState(ErrorResponse errorResponse);

        void onFetchItemInProgress();

        void onEnablingItemForShippingInProgress();

        void onEnableShippingSuccess();

        void onEnableShippingNetworkError();

        void onNetworkError();

        void onGetItemSuccess();
    }
}

/*
 * Drives the buyer side of a buy-and-ship flow: load the item, load its shipping transaction for
 * the current user, then accept or cancel that transaction. Each request runs on the IO scheduler
 * and delivers on the main thread to a subscriber. The subscriber writes the result into the
 * shared `BuyAndShipState` and then calls the matching method on every observer. Calls must come
 * in order: `getTransactionInfo` reads the item id stored by `fetchItem`, and accept or cancel
 * read the transaction id stored by `getTransactionInfo`. Accept failures pass through an error
 * policy that separates network errors from response and unexpected errors; other failures go
 * straight to per-request error callbacks.
 */
package com.tormero.android.shipping.models;

import androidx.annotation.IntDef;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.ShippingPaymentMethod;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.shipping.statemanagers.BuyAndShipState;
import com.tormero.android.shipping.util.ShipmentTransactionUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyAndShipModel {
    private ShippingService shippingService;
    private BuyAndShipState state;
    private ItemService itemService;
    private Set<BuyAndShipDataObserver> observers = new HashSet<>();
    private ResourceProvider resourceProvider;
    private CurrentUserRepository currentUserRepository;
    private TormeRoLocation searchLocation;
    /**
     * Tracks only the `getTransactionInfo` request: UNKNOWN until first called, LOADING while in
     * flight, then LOADED or ERROR.
     */
    private @ShippingTransactionInfoState int shippingTransactionInfoState;

    /**
     * Built once and shared by both accept calls, so the checkout with and without a payment
     * method report errors the same way.
     */
    private TormeRoNetworkErrorPolicy acceptBuyerErrorPolicy;

    public BuyAndShipModel(ShippingService shippingService, ItemService itemService, BuyAndShipState state, ResourceProvider resourceProvider
            , CurrentUserRepository currentUserRepository, TormeRoLocation searchLocation){
        this.shippingService = shippingService;
        this.itemService = itemService;
        this.state = state;
        this.resourceProvider = resourceProvider;
        this.currentUserRepository = currentUserRepository;
        this.searchLocation = searchLocation;
        shippingTransactionInfoState = ShippingTransactionInfoState.UNKNOWN;

        // Response errors and unexpected errors both go to the overloaded
        // `notifyObserversOfAcceptBuyerError`. The overload chosen follows each handler's
        // parameter type. Network errors drop the exception and call the no-argument notifier.
        acceptBuyerErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(this::notifyObserversOfAcceptBuyerError)
                .setUnexpectedErrorHandler(this::notifyObserversOfAcceptBuyerError)
                .setNetworkErrorHandler((e) -> notifyObserversOfAcceptBuyerNetworkError())
                .build();
    }

    public BuyAndShipState getState() {
        return state;
    }

    public void addObserver(BuyAndShipDataObserver observer) {
        this.observers.add(observer);
    }

    public void removeObserver(BuyAndShipDataObserver observer) {
        this.observers.remove(observer);
    }

    public void fetchItem() {
        // Location filters sent with the item request. Latitude and longitude are sent as a pair
        // only when both are nonzero; for example, latitude 0 with longitude 10 falls through to
        // the zip check. The zip is sent only when it is not blank. A null location leaves the map
        // empty.
        Map<String, String> data = new HashMap<>();
        if (searchLocation != null) {
            if (searchLocation.getLatitude() != 0 && searchLocation.getLongitude() != 0) {
                data.put("search_lat", String.valueOf(searchLocation.getLatitude()));
                data.put("search_lon", String.valueOf(searchLocation.getLongitude()));
            } else if (StringUtils.isNotBlank(searchLocation.getZip())) {
                data.put("search_zip", searchLocation.getZip());
            }
        }

        // The item id comes from the state, so it must be set before this call.
        itemService.getItem(state.getItemId(), resourceProvider.getScreenSize(), data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ItemResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable t) {
                    for (BuyAndShipDataObserver observer : observers) {
                        observer.onGetItemError(t);
                    }
                }

                @Override
                public void onNext(ItemResponse response) {
                    // The item is stored before observers run, so `getTransactionInfo` can be
                    // called from `onGetItemSuccess`.
                    state.setItem(response.getItem());
                    for (BuyAndShipDataObserver observer : observers) {
                        observer.onGetItemSuccess(state.getItem());
                    }
                }
            });
    }

    public void getTransactionInfo(){
        // Set before the request, so callers polling `getShippingTransactionInfoState` see the
        // request as in flight immediately.
        shippingTransactionInfoState = ShippingTransactionInfoState.LOADING;
        // `state.getItem()` must already hold the fetched item; otherwise dereferencing it throws
        // `NullPointerException` here.
        shippingService.getTransactionInfo(state.getItem().getId(), currentUserRepository.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetTransactionInfoSubscriber());
    }

    public int getShippingTransactionInfoState() {
        return shippingTransactionInfoState;
    }

    public void acceptShipping() {
        // Needs the transaction info loaded by `getTransactionInfo`.
        shippingService.checkoutBuyer(state.getShippingTransactionInfo().getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptBuyerSubscriber(acceptBuyerErrorPolicy));
    }

    public void chargeTokenToMakeShippingOffer(String paymentMethodId) {
        // Same checkout as `acceptShipping`, but the payment method id is wrapped in the request.
        // Success and error handling are identical.
        shippingService.checkoutBuyer(state.getShippingTransactionInfo().getTransactionId(), new ShippingPaymentMethod(paymentMethodId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptBuyerSubscriber(acceptBuyerErrorPolicy));
    }

    /**
     * The `IOException` is not passed on; observers only learn that a network error happened.
     */
    private void notifyObserversOfAcceptBuyerNetworkError() {
        for (BuyAndShipDataObserver observer : observers) {
            observer.onAcceptBuyerNetworkError();
        }
    }

    private void notifyObserversOfAcceptBuyerError(Throwable throwable) {
        for (BuyAndShipDataObserver observer : observers) {
            observer.onAcceptBuyerThrowableError(throwable);
        }
    }

    /**
     * Overload for errors that came back with a parsed server error body.
     */
    private void notifyObserversOfAcceptBuyerError(ErrorResponse errorResponse) {
        for (BuyAndShipDataObserver observer : observers) {
            observer.onAcceptBuyerErrorResponse(errorResponse);
        }
    }

    public void cancelShipping() {
        // Cancel failures bypass the error policy and reach observers as a raw throwable through
        // `onCancelBuyerError`.
        shippingService.cancelBuyer(state.getShippingTransactionInfo().getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelBuyerSubscriber());
    }

    private class GetTransactionInfoSubscriber extends Subscriber<ShippingTransactionResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable t) {
            // The state flag is updated before observers run, so they see ERROR if they query it.
            shippingTransactionInfoState = ShippingTransactionInfoState.ERROR;

            for (BuyAndShipDataObserver observer : observers) {
                observer.onGetTransactionError(t);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse response) {
            // LOADED is set before the state fields are filled, but observers are notified only
            // after every field below is written.
            shippingTransactionInfoState = ShippingTransactionInfoState.LOADED;
            state.setShippingTransactionInfo(response.getData());

            // True whenever the transaction already carries a buyer address.
            state.setAddressPreloaded(response.getData().getBuyerAddress() != null);
            // Whether the offer price can be edited depends on both the transaction state and the
            // item loaded earlier by `fetchItem`.
            state.setPriceEditable(ShipmentTransactionUtil.allowEditingOfferPrice(response.getData().getTransactionState(), state.getItem()));
            state.setPaymentMethod(response.getData().getPaymentMethod());

            for (BuyAndShipDataObserver observer: observers) {
                observer.onGetTransactionSuccess();
            }
        }
    }

    private class AcceptBuyerSubscriber extends TormeRoNetworkSubscriber<ShippingTransactionResponse> {
        AcceptBuyerSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(ShippingTransactionResponse response) {
            // Stores step value 3, then replaces the transaction info with the server's copy
            // before observers are told of success.
            state.setBuyAndShipState(3);
            state.setShippingTransactionInfo(response.getData());
            for (BuyAndShipDataObserver observer : observers) {
                observer.onAcceptBuyerSuccess();
            }
        }
    }

    private class CancelBuyerSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            for (BuyAndShipDataObserver observer : observers) {
                observer.onCancelBuyerError(e);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse) {
            // Stores step value 2. Unlike accept, the transaction info in the state is not
            // refreshed from the response.
            state.setBuyAndShipState(2);
            for (BuyAndShipDataObserver observer : observers) {
                observer.onCancelBuyerSuccess();
            }
        }
    }

    /**
     * One success/error pair per request, with accept split into three error kinds. All callbacks
     * arrive on the main thread.
     */
    public interface BuyAndShipDataObserver{
        void onGetItemSuccess(Item item);
        void onGetItemError(Throwable t);
        void onGetTransactionSuccess();
        void onGetTransactionError(Throwable t);
        void onAcceptBuyerSuccess();
        void onAcceptBuyerNetworkError();
        void onAcceptBuyerThrowableError(Throwable throwable);
        void onAcceptBuyerErrorResponse(ErrorResponse errorResponse);
        void onCancelBuyerSuccess();
        void onCancelBuyerError(Throwable throwable);
    }

    /**
     * Source retention: the allowed values are checked only by lint at build time, not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ShippingTransactionInfoState.UNKNOWN, ShippingTransactionInfoState.LOADING,
            ShippingTransactionInfoState.LOADED, ShippingTransactionInfoState.ERROR})
    public @interface ShippingTransactionInfoState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int LOADED = 2;
        int ERROR = 3;
    }
}

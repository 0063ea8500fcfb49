/*
 * Loads what a seller needs to decide on a buyer's shipping request (the item, the buyer's profile
 * and the shipping transaction) and lets the seller reject it. Each call runs on an IO thread and
 * handles its result on the main thread. It first writes the result into the shared
 * SellerAcceptState, then notifies every registered observer through a success or error callback
 * specific to that call. The buyer fetch uses TormeRoNetworkSubscriber with an error policy that
 * folds all error kinds into onGetBuyerError; the other calls use plain Rx Subscribers. reject
 * needs the transaction info that getTransactionInfo stores.
 */
package com.tormero.android.shipping.models;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.dto.response.UserProfileResponse;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.shipping.statemanagers.SellerAcceptState;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerAcceptModel {
    private ShippingService shippingService;
    private ItemService itemService;
    private UserService userService;
    private SellerAcceptState state;
    private ResourceProvider resourceProvider;
    private Set<SellerAcceptDataObserver> observers = new HashSet<>();
    /**
     * May be null; when set, it adds search coordinates or a zip to the item request.
     */
    private TormeRoLocation searchLocation;
    private TormeRoNetworkErrorPolicy getUserInformationErrorPolicy;

    public SellerAcceptModel(ShippingService shippingService,
                             ItemService itemService,
                             UserService userService,
                             SellerAcceptState state,
                             ResourceProvider resourceProvider,
                             TormeRoLocation searchLocation) {
        this.shippingService = shippingService;
        this.itemService = itemService;
        this.userService = userService;
        this.state = state;
        this.resourceProvider = resourceProvider;
        this.searchLocation = searchLocation;

        // Network errors and thrown exceptions reach handleUserInformationException directly,
        // while error responses are first converted in handleUserInformationErrorResponse, so
        // observers get a single onGetBuyerError path for all three.
        getUserInformationErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setNetworkErrorHandler(this::handleUserInformationException)
                .setDefaultResponseErrorHandler(this::handleUserInformationErrorResponse)
                .setDefaultThrowableErrorHandler(this::handleUserInformationException)
                .build();
    }

    public SellerAcceptState getState() {
        return state;
    }

    public void addObserver (SellerAcceptDataObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(SellerAcceptDataObserver observer) {
        observers.remove(observer);
    }

    public void fetchItem() {
        Map<String, String> queryParams = new HashMap<>();
        // Coordinates win over zip, but only when both are non-zero. For example, a location at
        // latitude 0 and longitude 24.5 sends search_zip if the zip is not blank, and nothing
        // otherwise. A null location sends an empty map.
        if (searchLocation != null) {
            if (searchLocation.getLatitude() != 0 && searchLocation.getLongitude() != 0) {
                queryParams.put("search_lat", String.valueOf(searchLocation.getLatitude()));
                queryParams.put("search_lon", String.valueOf(searchLocation.getLongitude()));
            } else if (StringUtils.isNotBlank(searchLocation.getZip())){
                queryParams.put("search_zip", searchLocation.getZip());
            }
        }

        itemService.getItem(state.getItemId(), resourceProvider.getScreenSize(), queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ItemResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Item errors arrive through Rx onError as the raw Throwable, without the
                        // error policy used for the buyer fetch.
                        for (SellerAcceptDataObserver observer : observers) {
                            observer.onGetItemError(e);
                        }
                    }

                    @Override
                    public void onNext(ItemResponse itemResponse) {
                        // The item is stored first, and observers then receive the item read back
                        // from state.
                        state.setItem(itemResponse.getItem());

                        for (SellerAcceptDataObserver observer : observers) {
                            observer.onGetItemSuccess(state.getItem());
                        }
                    }
                });
    }

    /**
     * The buyer id comes from state, and results go to GetUserInformationSubscriber on the main
     * thread.
     */
    public void fetchBuyer() {
        userService.getUserInformation(state.getBuyerId(), resourceProvider.getScreenSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetUserInformationSubscriber(getUserInformationErrorPolicy));
    }

    private void handleUserInformationException(Throwable throwable) {
        for (SellerAcceptDataObserver observer : observers) {
            observer.onGetBuyerError(throwable);
        }
    }

    private void handleUserInformationErrorResponse(ErrorResponse errorResponse) {
        for (SellerAcceptDataObserver observer : observers) {
            // The ErrorResponse is wrapped in a plain Exception that carries only its error title,
            // so observers see none of the rest of the response.
            observer.onGetBuyerError(new Exception(errorResponse.getErrorTitle()));
        }
    }

    private class GetUserInformationSubscriber extends TormeRoNetworkSubscriber<UserProfileResponse> {
        GetUserInformationSubscriber(INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
        }

        @Override
        public void onSuccess(UserProfileResponse userProfileResponse) {
            UserProfile profile = userProfileResponse.getUserProfile();

            // Observers get display values that the state derives from the stored profile, not the
            // profile itself, so setBuyer must run first.
            state.setBuyer(profile);

            for (SellerAcceptDataObserver observer : observers) {
                observer.onGetBuyerSuccess(
                        state.getBuyerNormalAvatar(),
                        state.getBuyerName(),
                        state.getBuyerLocationName(),
                        state.getBuyerRating()
                );
            }
        }

        @Override
        public void onCompleted() {}
    }

    public void getTransactionInfo() {
        // Looks the transaction up by item and buyer ids; its transaction id becomes available to
        // reject only after this call succeeds.
        shippingService.getTransactionInfo(state.getItemId(), state.getBuyerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetTransactionInfoSubscriber());
    }

    public void reject() {
        // Precondition: a ShippingTransactionInfo must already be in state, normally stored by
        // getTransactionInfo, because its transaction id is read here.
        shippingService.sellerReject(state.getShippingTransactionInfo().getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RejectTransactionSubscriber());
    }

    public interface SellerAcceptDataObserver {
        void onGetItemSuccess(Item item);

        void onGetItemError(Throwable throwable);

        void onGetBuyerSuccess(String normalAvatar, String name, String locationName, Rating rating);

        void onGetBuyerError(Throwable throwable);

        void onGetTransactionSuccess(ShippingTransactionInfo info);

        void onGetTransactionError(Throwable throwable);

        void onSellerRejectSuccess();

        void onSellerRejectError(Throwable throwable);
    }

    /**
     * A plain Rx subscriber with no error policy, so every failure goes to onGetTransactionError
     * as the raw Throwable.
     */
    private class GetTransactionInfoSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            for (SellerAcceptDataObserver observer : observers) {
                observer.onGetTransactionError(e);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse) {
            state.setShippingTransactionInfo(shippingTransactionResponse.getData());
            // addressPreloaded is true exactly when the response already carries a seller address,
            // and false when that address is null.
            state.setAddressPreloaded(shippingTransactionResponse.getData().getSellerAddress() != null);

            for (SellerAcceptDataObserver observer : observers) {
                observer.onGetTransactionSuccess(state.getShippingTransactionInfo());
            }
        }
    }

    private class RejectTransactionSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            for (SellerAcceptDataObserver observer : observers) {
                observer.onSellerRejectError(e);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse) {
            // The rejected flag is set and the returned info replaces the stored info before
            // observers are told. onSellerRejectSuccess carries no data, so observers read the
            // result from state.
            state.setSellerRejected(true);
            state.setShippingTransactionInfo(shippingTransactionResponse.getData());

            for (SellerAcceptDataObserver observer : observers) {
                observer.onSellerRejectSuccess();
            }
        }
    }
}

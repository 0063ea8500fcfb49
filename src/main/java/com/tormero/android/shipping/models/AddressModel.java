/*
 * Sends a shipping address for one transaction to the server and reports the result to registered
 * observers. `submit` picks the buyer or seller endpoint from the shared `AddressState`. It runs
 * the call on the IO scheduler and delivers it on the Android main thread to
 * `SetAddressSubscriber`. On success, the subscriber first stores the returned transaction info in
 * that state and then notifies observers, so they can read the state as well as the callback
 * arguments.
 */
package com.tormero.android.shipping.models;

import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.statemanagers.AddressState;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressModel {
    private ShippingService shippingService;
    private AddressState state;
    /**
     * A set, so registering the same observer twice still gives one callback per event, and
     * removing an observer that was never added does nothing.
     */
    private Set<AddressDataObserver> observers = new HashSet<>();

    public AddressModel(ShippingService shippingService, AddressState state){
        this.shippingService = shippingService;
        this.state = state;
    }

    public AddressState getState() {
        return state;
    }

    public void addObserver(AddressDataObserver observer) {
        this.observers.add(observer);
    }

    public void removeObserver(AddressDataObserver observer) {
        this.observers.remove(observer);
    }

    public void submit() {
        Observable<ShippingTransactionResponse> call = null;
        // Both branches send the same transaction id and address info; only the endpoint differs.
        if (state.isBuyerAddress()) {
            call = shippingService.setBuyerAddress(state.getTransactionId(), state.getAddressInfo());
        } else {
            call = shippingService.setSellerAddress(state.getTransactionId(), state.getAddressInfo());
        }

        // Observer callbacks therefore run on the Android main thread.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetAddressSubscriber());
    }


    private class SetAddressSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable t) {
            // On failure the state is left untouched and every observer gets the same throwable.
            for (AddressDataObserver observer : observers) {
                observer.onSetAddressError(t);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse response) {
            // The state is written before the loop, so each observer receives the freshly stored
            // transaction info and the same buyer/seller flag that chose the endpoint.
            state.setTransactionInfo(response.getData());
            for (AddressDataObserver observer : observers) {
                observer.onSetAddressSuccess(state.getTransactionInfo(), state.isBuyerAddress());
            }
        }
    }

    /**
     * Observer interface for consumers of this model to implement
     */
    public interface AddressDataObserver {
        /**
         * Notifies observers of address info, success of set one must be handled as well in this callback.
         */
        void onSetAddressSuccess(ShippingTransactionInfo transactionInfo, boolean isBuyer);
        
        /**
         * Notifies observers of a set address error
         */
        void onSetAddressError(Throwable t);
    }
}

/*
 * Submits a new offer price for a shipping transaction and reports the outcome to registered
 * observers. confirm reads the price string and transaction id from the shared PriceChangeState
 * and sends them through ShippingService on an IO thread. SetOfferPriceSubscriber then handles the
 * reply on the Android main thread. On success the returned transaction info is written back into
 * the state before observers are told, so observers and later readers of the state see the same
 * data.
 */
package com.tormero.android.shipping.models;

import com.tormero.android.dto.ShippingOfferPrice;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.statemanagers.PriceChangeState;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceChangeModel {
    private ShippingService shippingService;
    private PriceChangeState state;
    /**
     * A HashSet keeps each observer only once and notifies them in no fixed order.
     */
    private Set<PriceChangeDataObserver> observers = new HashSet<>();

    public PriceChangeModel(
            ShippingService shippingService,
            PriceChangeState state) {
        this.shippingService = shippingService;
        this.state = state;
    }

    public PriceChangeState getState() {
        return state;
    }

    public void addObserver (PriceChangeDataObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(PriceChangeDataObserver observer) {
        observers.remove(observer);
    }

    public void confirm() {
        // Price and id are read when confirm is called, so whatever the state holds at that moment
        // is what gets sent.
        ShippingOfferPrice offerPrice = new ShippingOfferPrice(state.getPriceString());
        shippingService.setOfferPrice(state.getTransactionId(), offerPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetOfferPriceSubscriber());
    }

    public interface PriceChangeDataObserver {
        void onSetPriceSuccess(ShippingTransactionInfo transactionInfo);
        void onSetPriceError(Throwable throwable);
    }

    private class SetOfferPriceSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            for (PriceChangeDataObserver observer : observers) {
                observer.onSetPriceError(e);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse) {
            // The state is updated first, and observers then receive the info read back from state
            // rather than the raw response.
            state.setTransactionInfo(shippingTransactionResponse.getData());

            for (PriceChangeDataObserver observer : observers) {
                observer.onSetPriceSuccess(state.getTransactionInfo());
            }
        }
    }
}

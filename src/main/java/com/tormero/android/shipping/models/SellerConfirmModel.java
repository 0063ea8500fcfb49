/*
 * Sends the seller's acceptance of a shipping transaction and reports the outcome to registered
 * observers. accept reads the transaction id from the ShippingTransactionInfo already held in
 * SellerConfirmState and calls ShippingService on an IO thread. AcceptTransactionSubscriber then
 * handles the reply on the main thread.
 */
package com.tormero.android.shipping.models;

import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.statemanagers.SellerConfirmState;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerConfirmModel {
    private ShippingService shippingService;
    private SellerConfirmState state;
    /**
     * Because this is a HashSet, registering the same observer twice has no effect, and
     * notification order is not fixed.
     */
    private Set<SellerConfirmDataObserver> observers = new HashSet<>();

    public SellerConfirmModel(
            ShippingService shippingService,
            SellerConfirmState state) {
        this.shippingService = shippingService;
        this.state = state;
    }

    public SellerConfirmState getState() {
        return state;
    }

    public void addObserver (SellerConfirmDataObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(SellerConfirmDataObserver observer) {
        observers.remove(observer);
    }

    public void accept() {
        // Precondition: the state must already hold ShippingTransactionInfo, since its transaction
        // id is read here.
        shippingService.sellerAccept(state.getShippingTransactionInfo().getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptTransactionSubscriber());
    }

    public interface SellerConfirmDataObserver {
        void onSellerAcceptSuccess();

        void onSellerAcceptError(Throwable throwable);
    }

    private class AcceptTransactionSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors are passed on to every observer as the raw Throwable.
            for (SellerConfirmDataObserver observer : observers) {
                observer.onSellerAcceptError(e);
            }
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse) {
            // Only the hasConfirmed flag is recorded; the returned transaction data is not stored,
            // and observers receive no payload.
            state.setHasConfirmed(true);

            for (SellerConfirmDataObserver observer : observers) {
                observer.onSellerAcceptSuccess();
            }
        }
    }
}

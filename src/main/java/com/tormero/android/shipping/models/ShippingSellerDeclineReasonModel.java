package com.tormero.android.shipping.models;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.SellerShippingRejectReason;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.statemanagers.ShippingSellerDeclineReasonState;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the seller's reason for declining a shipping offer and tells registered observers, on the
 * main thread, whether it was accepted.
 */
public class ShippingSellerDeclineReasonModel {
    private ShippingService shippingService;
    private ShippingSellerDeclineReasonState state;
    private Set<SellerDeclineOfferResponseObserver> observers = new HashSet<>();

    public ShippingSellerDeclineReasonModel(ShippingService shippingService,
            ShippingSellerDeclineReasonState state) {
        this.shippingService = shippingService;
        this.state = state;
    }

    public void addObserver(SellerDeclineOfferResponseObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(SellerDeclineOfferResponseObserver observer) {
        observers.remove(observer);
    }

    public void sendRejectReason(String reason) {
        shippingService.sellerRejectReason(state.getTransactionId(), new SellerShippingRejectReason(reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmptyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        for (SellerDeclineOfferResponseObserver observer : observers) {
                            observer.rejectReasonError(e);
                        }
                    }

                    @Override
                    public void onNext(EmptyResponse response) {
                        for (SellerDeclineOfferResponseObserver observer : observers) {
                            observer.rejectReasonSuccess();
                        }
                    }
                });
    }

    public String[] getDeclineOfferReasons() {
        return state.getDeclineOfferReasons();
    }

    public String getBuyerNormalAvatar() {
        return state.getBuyerNormalAvatar();
    }

    public String getBuyerName() {
        return state.getBuyerName();
    }

    public String getBuyerLocationName() {
        return state.getBuyerLocationName();
    }

    public Rating getBuyerRating() {
        return state.getBuyerRating();
    }

    public long getBuyerId() {
        return state.getBuyerId();
    }

    public Item getItem() {
        return state.getItem();
    }

    public interface SellerDeclineOfferResponseObserver {
        void rejectReasonSuccess();

        void rejectReasonError(Throwable throwable);
    }
}

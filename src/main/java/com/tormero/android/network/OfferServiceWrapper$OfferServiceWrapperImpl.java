package com.tormero.android.network;

import com.tormero.android.dto.OfferResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.Callback;

public class OfferServiceWrapper$OfferServiceWrapperImpl implements OfferServiceWrapper {

    private static final ExecutorService OFFER_EXECUTOR = Executors.newCachedThreadPool();

    @Override
    public void makeOffer(long itemId, double amount, Callback<OfferResponse> callback) {
        // Each call builds a new adapter on a shared executor. The callback runs on
        // the Android main thread.
        RetrofitFactory.getOfferService(RetrofitFactory.getDefaultClientAdapter(OFFER_EXECUTOR)).makeOffer(itemId, amount, callback);
    }

}

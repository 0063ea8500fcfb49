package com.tormero.android.network;

import com.tormero.android.dto.OfferResponse;

import java.util.concurrent.Executors;

import retrofit.Callback;

public class OfferServiceWrapper$OfferServiceWrapperImpl implements OfferServiceWrapper {

    @Override
    public void makeOffer(long itemId, double amount, Callback<OfferResponse> callback) {
        // Each call builds a new adapter on its own single-thread executor. The callback runs on
        // the Android main thread.
        RetrofitFactory.getOfferService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor())).makeOffer(itemId, amount, callback);
    }

}

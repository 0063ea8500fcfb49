/*
 * Places an offer of a given amount on an item and reports the outcome through a Callback.
 */
package com.tormero.android.network;

import com.tormero.android.dto.OfferResponse;

import retrofit.Callback;

public interface OfferServiceWrapper {

    public void makeOffer(long itemId, double amount, Callback<OfferResponse> callback);
}

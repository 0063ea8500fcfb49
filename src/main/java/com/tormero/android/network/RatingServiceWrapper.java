/*
 * Submits a rating for an item and offer through a slow-timeout adapter. The adapter and a new
 * cached thread pool are built on every call, and the callback is delivered on the main thread.
 */
package com.tormero.android.network;

import com.tormero.android.dto.response.RatingResponse;

import java.util.concurrent.Executors;

import retrofit.Callback;

public class RatingServiceWrapper {


  public static void submitRating(
      long itemId, long offerId, int rating, Callback<RatingResponse> callback) {
    RetrofitFactory.getRatingService(RetrofitFactory.getSlowTimeoutClientAdapter(Executors
        .newCachedThreadPool())).submitRating(itemId, offerId, rating, callback);
  }

}

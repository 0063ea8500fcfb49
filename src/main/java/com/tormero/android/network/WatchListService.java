/*
 * Declares the Retrofit endpoints for the current user's watch list: a GET lists watched items,
 * while POST and DELETE on the same item path add or remove one item, each returned as an rx
 * Observable.
 */
package com.tormero.android.network;

import com.tormero.android.dto.response.UserWatchlistResponse;
import com.tormero.android.dto.response.WatchlistUpdateResponse;

import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface WatchListService {

    @GET("/user/me/items/watching/")
    public Observable<UserWatchlistResponse> getItemsWatched();

    @DELETE("/user/me/items/{itemId}/watching/")
    public Observable<WatchlistUpdateResponse> removeFromWatchlist(@Path("itemId") long itemId);

    @POST("/user/me/items/{itemId}/watching/")
    public Observable<WatchlistUpdateResponse> addToWatchlist(@Path("itemId") long itemId);

}

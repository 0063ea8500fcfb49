/*
 * Retrofit declarations for reading, updating, deleting and marking sold a single item, and for
 * fetching its rating screens. Every call goes through the Retrofit named "standard", built once
 * per application scope by the nested module.
 */
package com.tormero.android.item.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemPostRequestBody;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.response.DeleteItemResponse;
import com.tormero.android.dto.response.RateTransactionResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import java.util.Map;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Item endpoints on the "standard" Retrofit. Methods return either RxJava 1 Observables or
 * TormeRoNetworkObservable.
 */
public interface ItemService {

    @GET("item/{itemId}/") Observable<ItemResponse> getItem(@Path("itemId") long id,
                                                            @Query("image-quality") String quality,
                                                            @Query("vehicle_history") String vehicleHistoryEnabled,
                                                            @QueryMap Map<String, String> paramsMap);

    @GET("item/{itemId}/") Observable<ItemResponse> getItem(@Path("itemId") long id,
                                                            @Query("image-quality") String quality,
                                                            @QueryMap Map<String, String> paramsMap);

    /**
     * Hits the same URL as markItemSold; the two differ only in that one returns an RxJava
     * Observable and the other a TormeRoNetworkObservable.
     */
    @kotlin.Deprecated(message = "Please use the below markItemSold method that uses TormeRoNetworkObservable.")
    @PUT("item/{itemId}/sold/?in_app_ratings=true") Observable<ItemResponse> markItemAsSold(@Path("itemId") long id);

    /**
     * in_app_ratings=true is fixed in the path string, so every sold request carries it.
     */
    @PUT("item/{itemId}/sold/?in_app_ratings=true") TormeRoNetworkObservable<ItemResponse> markItemSold(@Path("itemId") long id);

    /**
     * Form-encoded variant that sends only the state field. The overload below sends a whole
     * ItemPostRequestBody to the same URL through Retrofit's converter.
     */
    @PUT("item/{itemId}/") @FormUrlEncoded Observable<ItemResponse> updateItem(@Path("itemId") long id,
                                                                               @Field("state") int newState);

    @PUT("item/{itemId}/") TormeRoNetworkObservable<ItemResponse> updateItem(@Path("itemId") long id,
                                                                             @Body ItemPostRequestBody itemPostRequestBody);

    @DELETE("item/{itemId}/") Observable<DeleteItemResponse> deleteItem(@Path("itemId") long id);

    /**
     * Fetches rating data from the item id alone, while getRatingContent also names the user being
     * rated.
     */
    @GET("item/{itemId}/rate-transaction/") Observable<RateTransactionResponse> getItemWithUserEngagement(@Path("itemId") long itemId);

    @GET("ratings/items/{itemId}/users/{rated_user_id}/screens/write-interaction-rating/") Observable<RateTransactionResponse> getRatingContent(@Path("itemId") long itemId,
                                                                                                                                               @Path("rated_user_id") long ratedUserId);

    @dagger.Module
    public static class Module {
        @Provides
        @ApplicationScope
        ItemService provideItemService(@Named("standard") Retrofit standardRestAdapter) {

            return standardRestAdapter.create(ItemService.class);
        }
    }

    /**
     * Interface fields are implicitly public static final. These hold query key names that callers
     * can put in getItem's paramsMap.
     */
    String SEARCH_LAT_PARAM = "search_lat";
    String SEARCH_LON_PARAM = "search_lon";
    String SEARCH_ZIP = "search_zip";
}

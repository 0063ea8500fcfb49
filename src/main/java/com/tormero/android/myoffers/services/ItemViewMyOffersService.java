/*
 * Retrofit interface for the seller's listed items, with a nested Dagger module that builds it
 * from the Retrofit instance named "service" and keeps it in application scope. Every call sends
 * the OU-Experiment-Data header, and both listing calls return a TormeRoNetworkObservable of
 * ItemsResponse.
 */
package com.tormero.android.myoffers.services;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ItemViewMyOffersService {

    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        ItemViewMyOffersService provideItemViewMyOffersService(@Named("service") Retrofit restAdapter) {
            // Retrofit builds the implementation from the method annotations below, so the paths,
            // query names and header names there are what go on the wire.
            return restAdapter.create(ItemViewMyOffersService.class);
        }
    }

    @Deprecated
    @GET("itemview/v1/myitems/selling/{itemid}")
    Observable<ItemResponse> getItemInfo(@Path("itemid") long itemId, @Header("OU-Experiment-Data") String experimentDataHeader);

    /**
     * First page of listed items: the limit query sets how many the server is asked for.
     */
    @GET("itemview/v1/myitems/selling")
    TormeRoNetworkObservable<ItemsResponse> getMyListedItems(@Query("limit") int count,
                                                             @Header("OU-Experiment-Data") String experimentDataHeader,
                                                             @Query("image-quality") String quality);

    /**
     * Later pages use the same path but are queried by page_cursor instead of limit. The cursor
     * value is supplied by the caller.
     */
    @GET("itemview/v1/myitems/selling")
    TormeRoNetworkObservable<ItemsResponse> getMyListedItems(@Query("page_cursor") String cursor, @Header("OU-Experiment-Data") String experimentDataHeader,
                                                             @Query("image-quality") String quality);
}

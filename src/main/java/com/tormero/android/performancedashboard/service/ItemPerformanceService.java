/*
 * Declares the item performance HTTP endpoints as a Retrofit interface. A nested Dagger module
 * builds the implementation from the Retrofit instance named service, scoped to the application.
 */
package com.tormero.android.performancedashboard.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.itemperformance.dto.ItemDashItemPerformanceResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.performancedashboard.dto.MOSPerformanceResultsResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ItemPerformanceService {

    /**
     * Paged promo results; page_cursor selects the page and is sent as a query parameter.
     */
    @GET("itemperformance/v1/promo")
    TormeRoNetworkObservable<MOSPerformanceResultsResponse> getPerformanceResults(@Query("page_cursor") String pageCursor);

    /**
     * One item's performance, with the id substituted into the URL path.
     */
    @GET("itemperformance/v1/item/{item_id}")
    Observable<ItemDashItemPerformanceResponse> getItemPerformanceResult(@Path("item_id") String itemId);

    @dagger.Module
    class Module {
        @ApplicationScope
        @Provides
        public ItemPerformanceService provideItemPerformanceService(@Named("service") Retrofit retrofit) {
            return retrofit.create(ItemPerformanceService.class);
        }
    }
}

/*
 * Retrofit interface that fetches similar-item ads as a search response, plus a Dagger module that
 * builds it once per application scope. The module uses the Retrofit instance named for the slow
 * service. The experiment hash is sent as a header, and the other arguments are sent as query
 * parameters.
 */
package com.tormero.android.ads.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.search.service.dto.filter.SearchResponseV4;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AdService {

    @GET("similaritems/v1/items")
    TormeRoNetworkObservable<SearchResponseV4> getSimilarItemAds(
            @Header("OU-Experiment-Data") String experimentDataHash,
            @Query("lat") Double latitude,
            @Query("lon") Double longitude,
            @Query("page_origin") String pageOrigin,
            @Query("q") String query,
            @Query("cid") int siteId,
            @Query("image-quality") String imageQuality);

    @dagger.Module
    class Module {
        /**
         * Retrofit generates the implementation from the annotations on AdService.
         */
        @Provides
        @ApplicationScope
        AdService provideAdService(@Named("slow_service_includes_http_user_agent_and_advertising_id")Retrofit retrofit) {
            return retrofit.create(AdService.class);
        }
    }
}

/*
 * Declares the Retrofit search endpoints and a Dagger module that builds them. Three GET methods
 * hit the v4, v5 and v6 feed paths with identical parameters and all parse into SearchResponseV4;
 * a POST sends search preference values. The module creates one application-scoped SearchService
 * from the Retrofit instance named slow_service_includes_http_user_agent_and_advertising_id.
 */
package com.tormero.android.search.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.search.service.dto.SearchPreferenceResponse;
import com.tormero.android.search.service.dto.filter.SearchResponseV4;

import dagger.Provides;

import java.util.Map;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SearchService {
    /**
     * limit is a query value, every map entry becomes its own query parameter, experimentData
     * travels as the OU-Experiment-Data header, and imageQuality and enabledFeatures become query
     * values.
     */
    @GET("search/v4/feed")
    Observable<SearchResponseV4> search(
            @Query("limit") int limit,
            @QueryMap Map<String, String> data,
            @Header("OU-Experiment-Data") String experimentData,
            @Query("image-quality") String imageQuality,
            @Query("enabled_features") String enabledFeatures
    );

    @GET("search/v5/feed")
    Observable<SearchResponseV4> searchV5(
            @Query("limit") int limit,
            @QueryMap Map<String, String> data,
            @Header("OU-Experiment-Data") String experimentData,
            @Query("image-quality") String imageQuality,
            @Query("enabled_features") String enabledFeatures
    );

    @GET("search/v6/feed")
    Observable<SearchResponseV4> searchV6(
            @Query("limit") int limit,
            @QueryMap Map<String, String> data,
            @Header("OU-Experiment-Data") String experimentData,
            @Query("image-quality") String imageQuality,
            @Query("enabled_features") String enabledFeatures
    );

    /**
     * Preferences go out as query parameters taken from the map, with no request body.
     */
    @POST("search/v1/searchpreferences")
    Observable<SearchPreferenceResponse> updateSearchPreferences(@QueryMap Map<String, String> data);

    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        SearchService provideSearchService(@Named("slow_service_includes_http_user_agent_and_advertising_id") Retrofit adapter) {
            return adapter.create(SearchService.class);
        }
    }
}

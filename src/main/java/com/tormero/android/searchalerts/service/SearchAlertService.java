/*
 * Declares the three search alert calls, each relative to the Retrofit base URL, and a nested
 * Dagger module. The module builds the service implementation from the Retrofit instance bound
 * under the name "service".
 */
package com.tormero.android.searchalerts.service;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.searchalerts.service.dto.SaveSearchAlertResponse;
import com.tormero.android.searchalerts.service.dto.SearchAlertResponse;

import dagger.Provides;

import java.util.Map;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for the search alert endpoints. Each call returns an TormeRoNetworkObservable
 * that the caller must subscribe to.
 */
public interface SearchAlertService {

    /**
     * Every map entry is sent as a URL query parameter. The reply carries the id of the new alert.
     */
    @POST("search/v1/searchalerts")
    TormeRoNetworkObservable<SaveSearchAlertResponse> saveSearch(@QueryMap Map<String, String> query);

    /**
     * The alertId argument fills the {alertId} path segment of the PUT request.
     */
    @PUT("search/v1/searchalerts/{alertId}")
    TormeRoNetworkObservable<BaseResponse> disableSearchAlert(@Path("alertId") String alertId);

    @GET("search/v1/searchalerts")
    TormeRoNetworkObservable<SearchAlertResponse> getAlerts();

    /**
     * Dagger module that hands out the Retrofit-built implementation, marked with the activity
     * scope.
     */
    @dagger.Module
    class Module {

        @ActivityScope
        @Provides
        SearchAlertService provideSearchAlertService(@Named("service") Retrofit adapter) {
            // Retrofit returns a proxy that turns each annotated method into an HTTP request on
            // that instance's base URL.
            return adapter.create(SearchAlertService.class);
        }
    }
}

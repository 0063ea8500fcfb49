/*
 * Declares two reverse geocoding calls to the maps geocode JSON endpoint as Retrofit methods that
 * return Observables. A Dagger module builds the implementation from the Retrofit named
 * google_maps, once per application scope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.geocode.GoogleMapsGeocodeResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleMapsService {

    String LAT_LONG_KEY = "latlng";
    String COMPONENTS_KEY = "components";

    /**
     * Both calls fix sensor=true in the path. Only the latlng or components query value changes
     * between them, and the caller's string is sent as it is.
     */
    @GET("maps/api/geocode/json?sensor=true")
    Observable<GoogleMapsGeocodeResponse> getReverseLookupLocationByLatLong(
        @Query(LAT_LONG_KEY) String latLong);

    @GET("maps/api/geocode/json?sensor=true")
    Observable<GoogleMapsGeocodeResponse> getReverseLookupLocationByZip(
        @Query(COMPONENTS_KEY) String zipCode);

    @dagger.Module
    class Module {

        @ApplicationScope
        @Provides
        public GoogleMapsService googleMapsService(@Named("google_maps") Retrofit retrofit) {
            return retrofit.create(GoogleMapsService.class);
        }
    }

}

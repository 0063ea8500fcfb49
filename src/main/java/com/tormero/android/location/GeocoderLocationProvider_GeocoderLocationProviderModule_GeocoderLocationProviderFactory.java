/*
 * Supplies GeocoderLocationProvider instances to Dagger by pulling GeocodeUtils and
 * GoogleMapsService from their providers and passing them to GeocoderLocationProviderModule. The
 * static create method only wraps the three arguments. The static geocoderLocationProvider method
 * rejects a null result from the module method with a NullPointerException carrying the given
 * message.
 */
package com.tormero.android.location;

import com.tormero.android.network.GoogleMapsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory implements Factory<GeocoderLocationProvider> {
    private final GeocoderLocationProvider.GeocoderLocationProviderModule module;

    private final Provider<GeocodeUtils> geocodeUtilsProvider;

    private final Provider<GoogleMapsService> googleMapsServiceProvider;

    public GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory(GeocoderLocationProvider.GeocoderLocationProviderModule module, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GoogleMapsService> googleMapsServiceProvider) {
        this.module = module;
        this.geocodeUtilsProvider = geocodeUtilsProvider;
        this.googleMapsServiceProvider = googleMapsServiceProvider;
    }

    @Override
    public GeocoderLocationProvider get() {
        // Each call pulls fresh values from both providers and builds a new provider through the
        // module, with no caching here.
        return geocoderLocationProvider(module, geocodeUtilsProvider.get(), googleMapsServiceProvider.get());
    }

    public static GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory create(GeocoderLocationProvider.GeocoderLocationProviderModule module, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GoogleMapsService> googleMapsServiceProvider) {
        return new GeocoderLocationProvider_GeocoderLocationProviderModule_GeocoderLocationProviderFactory(module, geocodeUtilsProvider, googleMapsServiceProvider);
    }

    public static GeocoderLocationProvider geocoderLocationProvider(GeocoderLocationProvider.GeocoderLocationProviderModule module, GeocodeUtils geocodeUtils, GoogleMapsService googleMapsService) {
        return Preconditions.checkNotNull(module.geocoderLocationProvider(geocodeUtils, googleMapsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies GetZipContract.Model by fetching five dependencies from their Providers and passing
 * them to GetZipModule.getZipModelProvider, which restores or builds the model. get resolves the
 * Providers; the static getZipModelProvider takes values directly. Both paths end in the same null
 * check, which throws a NullPointerException instead of returning null.
 */
package com.tormero.android.locationv2;

import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetZipModule_GetZipModelProviderFactory implements Factory<GetZipContract.Model> {
  private final GetZipModule module;
  /**
   * One Provider for each parameter of the module method, so nothing is resolved until get runs.
   */
  private final Provider<BundleWrapper> bundleWrapperProvider;
  private final Provider<LocationProvider> locationProvider;
  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
  private final Provider<GeocodeUtils> geocodeUtilsProvider;
  private final Provider<ResourceProvider> resourceProvider;

  public GetZipModule_GetZipModelProviderFactory(GetZipModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.locationProvider = locationProvider;
    this.geocoderLocationProvider = geocoderLocationProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetZipContract.Model get() {
    // All five Providers are queried on every get, even when the module returns a restored model
    // and never uses resourceProvider.
    return getZipModelProvider(module, bundleWrapperProvider.get(), locationProvider.get(), geocoderLocationProvider.get(), geocodeUtilsProvider.get(), resourceProvider.get());
  }

  public static GetZipModule_GetZipModelProviderFactory create(GetZipModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider, Provider<ResourceProvider> resourceProvider) {
    return new GetZipModule_GetZipModelProviderFactory(module, bundleWrapperProvider, locationProvider, geocoderLocationProvider, geocodeUtilsProvider, resourceProvider);
  }

  /**
   * The argument order must match the module method: bundle wrapper, location provider, geocoder
   * provider, geocode utils, resource provider. The geocoder provider arrives there as
   * mapsGeoLogLocationProvider.
   */
  public static GetZipContract.Model getZipModelProvider(GetZipModule instance,
      BundleWrapper bundleWrapper, LocationProvider locationProvider,
      GeocoderLocationProvider mapsGeoLogLocationProvider, GeocodeUtils geocodeUtils,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.getZipModelProvider(bundleWrapper, locationProvider, mapsGeoLogLocationProvider, geocodeUtils, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

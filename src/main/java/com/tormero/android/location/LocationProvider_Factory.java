/*
 * Builds LocationProvider objects for Dagger from three dependencies: the activity, an
 * ActivityScopedObjectsFactory and a FusedLocationProviderApi. get() resolves all three providers
 * on every call and passes the results straight to the LocationProvider constructor, so each call
 * produces a new object and this class caches nothing. create() wraps a set of providers, and
 * newInstance() skips the providers when the caller already has the values.
 */
package com.tormero.android.location;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProvider_Factory implements Factory<LocationProvider> {
  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private final Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  public LocationProvider_Factory(
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    this.activityProvider = activityProvider;
    this.activityScopedObjectsFactoryProvider = activityScopedObjectsFactoryProvider;
    this.fusedLocationProviderApiProvider = fusedLocationProviderApiProvider;
  }

  @Override
  public LocationProvider get() {
    // The providers are resolved left to right, in the constructor's parameter order.
    return new LocationProvider(
        activityProvider.get(),
        activityScopedObjectsFactoryProvider.get(),
        fusedLocationProviderApiProvider.get());
  }

  public static LocationProvider_Factory create(
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    return new LocationProvider_Factory(
        activityProvider, 
        activityScopedObjectsFactoryProvider, 
        fusedLocationProviderApiProvider);
  }

  /** Proxies {@link @Inject} constructor invocation. */
  public static LocationProvider newInstance(
      BaseTormeRoActivity activity,
      ActivityScopedObjectsFactory activityScopedObjectsFactory,
      FusedLocationProviderApi fusedLocationProviderApi) {
    // Uses the same constructor as get(), so both paths build identical objects from identical
    // inputs.
    return new LocationProvider(activity, activityScopedObjectsFactory, fusedLocationProviderApi);
  }
}

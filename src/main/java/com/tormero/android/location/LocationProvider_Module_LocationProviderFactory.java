/*
 * Supplies LocationProvider through the locationProvider method of a LocationProvider.Module
 * instance instead of calling a constructor. On each get(), the activity, the scoped-objects
 * factory and the fused location API are resolved from their providers. They are then handed,
 * together with the module, to the static locationProvider helper, which calls the module and
 * rejects a null result.
 */
package com.tormero.android.location;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProvider_Module_LocationProviderFactory implements Factory<LocationProvider> {
  /**
   * This module instance decides how the LocationProvider is built, and every call to get() goes
   * through this same object.
   */
  private final LocationProvider.Module module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private final Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  public LocationProvider_Module_LocationProviderFactory(
      LocationProvider.Module module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityScopedObjectsFactoryProvider = activityScopedObjectsFactoryProvider;
    this.fusedLocationProviderApiProvider = fusedLocationProviderApiProvider;
  }

  @Override
  public LocationProvider get() {
    // Each provider is resolved on every call and nothing is kept here, so any sharing of
    // LocationProvider instances has to come from scoping outside this class.
    return locationProvider(
        module,
        activityProvider.get(),
        activityScopedObjectsFactoryProvider.get(),
        fusedLocationProviderApiProvider.get());
  }

  public static LocationProvider_Module_LocationProviderFactory create(
      LocationProvider.Module module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    return new LocationProvider_Module_LocationProviderFactory(
        module, 
        activityProvider, 
        activityScopedObjectsFactoryProvider, 
        fusedLocationProviderApiProvider);
  }

  /** Proxies {@link com.tormero.android.location.LocationProvider.Module#locationProvider(com.tormero.android.activities.BaseTormeRoActivity, com.tormero.android.dagger.ActivityScopedObjectsFactory, com.google.android.gms.location.FusedLocationProviderApi)}. */
  public static LocationProvider locationProvider(
      LocationProvider.Module instance,
      BaseTormeRoActivity activity,
      ActivityScopedObjectsFactory activityScopedObjectsFactory,
      FusedLocationProviderApi fusedLocationProviderApi) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.locationProvider(activity, activityScopedObjectsFactory, fusedLocationProviderApi), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

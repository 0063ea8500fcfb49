/*
 * Dagger factory for LocationProvider. It holds the module and two Providers for the
 * ActivityScopedObjectsFactory and FusedLocationProviderApi dependencies. Each get() resolves both
 * Providers at that moment and passes them to the module's locationProvider method, and a null
 * result fails through checkNotNull. Nothing is cached here.
 */
package com.tormero.android.meetup.spot;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetupSpotModule_LocationProviderFactory
    implements Factory<LocationProvider> {
  private final MeetupSpotModule module;

  /**
   * Resolved lazily, once per get() call, not at construction.
   */
  private final Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private final Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  public MeetupSpotModule_LocationProviderFactory(
      MeetupSpotModule module,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    this.module = module;
    this.activityScopedObjectsFactoryProvider = activityScopedObjectsFactoryProvider;
    this.fusedLocationProviderApiProvider = fusedLocationProviderApiProvider;
  }

  @Override
  public LocationProvider get() {
    return locationProvider(module, activityScopedObjectsFactoryProvider.get(), fusedLocationProviderApiProvider.get());
  }

  public static MeetupSpotModule_LocationProviderFactory create(MeetupSpotModule module, Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider, Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    return new MeetupSpotModule_LocationProviderFactory(module, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider);
  }

  /**
   * Static entry point that callers can use with dependencies they already hold, skipping the
   * Providers.
   */
  public static LocationProvider locationProvider(MeetupSpotModule module, ActivityScopedObjectsFactory objectsFactory, FusedLocationProviderApi locProvider) {
    return Preconditions.checkNotNull(module.locationProvider(objectsFactory, locProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

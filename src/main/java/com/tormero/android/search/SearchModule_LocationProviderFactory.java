/*
 * Dagger factory for LocationProvider. It holds the module plus providers for the activity, the
 * activity-scoped objects factory and the fused location API. It resolves all three providers on
 * each request and hands them to SearchModule.locationProvider.
 */
package com.tormero.android.search;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_LocationProviderFactory
    implements Factory<LocationProvider> {
  private final SearchModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private final Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Stores the module and the three providers without calling them; nothing is resolved until get
   * runs.
   */
  public SearchModule_LocationProviderFactory(
      SearchModule module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityScopedObjectsFactoryProvider = activityScopedObjectsFactoryProvider;
    this.fusedLocationProviderApiProvider = fusedLocationProviderApiProvider;
  }

  /**
   * Resolves the activity, the objects factory and the fused location API in that order, then
   * builds a new LocationProvider through the module. Repeated calls produce separate instances
   * unless an outer wrapper caches them.
   */
  @Override
  public LocationProvider get() {
    return locationProvider(
        module,
        activityProvider.get(),
        activityScopedObjectsFactoryProvider.get(),
        fusedLocationProviderApiProvider.get());
  }

  public static SearchModule_LocationProviderFactory create(
      SearchModule module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    return new SearchModule_LocationProviderFactory(
        module, activityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider);
  }

  /**
   * Proxies {@link SearchModule#locationProvider(BaseTormeRoActivity, ActivityScopedObjectsFactory,
   * FusedLocationProviderApi)}.
   */
  public static LocationProvider locationProvider(
      SearchModule instance,
      BaseTormeRoActivity activity,
      ActivityScopedObjectsFactory objectsFactory,
      FusedLocationProviderApi fusedLocationProviderApi) {
    // The module method must not return null; if it does, this throws a NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        instance.locationProvider(activity, objectsFactory, fusedLocationProviderApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

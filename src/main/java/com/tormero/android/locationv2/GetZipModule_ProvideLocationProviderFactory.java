/*
 * Supplies the LocationProvider by fetching the activity, the ActivityScopedObjectsFactory and the
 * FusedLocationProviderApi from their Providers. It passes them to
 * GetZipModule.provideLocationProvider. create builds the factory from the Providers, get resolves
 * them on each call, and the static provideLocationProvider applies the null check.
 */
package com.tormero.android.locationv2;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetZipModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final GetZipModule module;
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
  /**
   * Providers are held rather than values, so none of the three is resolved until get runs.
   */
  private final Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;
  private final Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  public GetZipModule_ProvideLocationProviderFactory(GetZipModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
    this.activityScopedObjectsFactoryProvider = activityScopedObjectsFactoryProvider;
    this.fusedLocationProviderApiProvider = fusedLocationProviderApiProvider;
  }

  @Override
  public LocationProvider get() {
    // The Providers are read in the module's parameter order; each get resolves all three again
    // and has the module build a new LocationProvider.
    return provideLocationProvider(module, baseTormeRoActivityProvider.get(), activityScopedObjectsFactoryProvider.get(), fusedLocationProviderApiProvider.get());
  }

  public static GetZipModule_ProvideLocationProviderFactory create(GetZipModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    return new GetZipModule_ProvideLocationProviderFactory(module, baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider);
  }

  public static LocationProvider provideLocationProvider(GetZipModule instance,
      BaseTormeRoActivity baseTormeRoActivity,
      ActivityScopedObjectsFactory objectsFactory,
      FusedLocationProviderApi fusedLocationProviderApi) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching GetZipModel.
    return Preconditions.checkNotNull(instance.provideLocationProvider(baseTormeRoActivity, objectsFactory, fusedLocationProviderApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

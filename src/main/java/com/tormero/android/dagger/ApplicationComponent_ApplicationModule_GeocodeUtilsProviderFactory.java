/*
 * Supplies GeocodeUtils through the application module's geocodeUtilsProvider method. No other
 * dependency is needed and no result is stored, so each get() calls the module.
 */
package com.tormero.android.dagger;

import com.tormero.android.location.GeocodeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_GeocodeUtilsProviderFactory implements Factory<GeocodeUtils> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_GeocodeUtilsProviderFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GeocodeUtils get() {
    return geocodeUtilsProvider(module);
  }

  public static ApplicationComponent_ApplicationModule_GeocodeUtilsProviderFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_GeocodeUtilsProviderFactory(module);
  }

  public static GeocodeUtils geocodeUtilsProvider(ApplicationComponent.ApplicationModule instance) {
    // Static entry usable with just a module; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.geocodeUtilsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

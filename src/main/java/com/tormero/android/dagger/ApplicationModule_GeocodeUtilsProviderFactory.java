/*
 * Supplies a GeocodeUtils to Dagger by asking the stored ApplicationModule for one on every get()
 * call. Nothing is cached here, and a null from the module is turned into a NullPointerException
 * with a fixed message.
 */
package com.tormero.android.dagger;

import com.tormero.android.location.GeocodeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GeocodeUtilsProviderFactory
    implements Factory<GeocodeUtils> {
  private final ApplicationModule module;

  public ApplicationModule_GeocodeUtilsProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GeocodeUtils get() {
    return geocodeUtilsProvider(module);
  }

  public static ApplicationModule_GeocodeUtilsProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_GeocodeUtilsProviderFactory(module);
  }

  public static GeocodeUtils geocodeUtilsProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.geocodeUtilsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

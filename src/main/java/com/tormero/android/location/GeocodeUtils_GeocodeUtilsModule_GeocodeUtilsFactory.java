/*
 * Supplies GeocodeUtils by calling the module on every get. It throws a NullPointerException with
 * a message if the module returns null.
 */
package com.tormero.android.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeocodeUtils_GeocodeUtilsModule_GeocodeUtilsFactory implements Factory<GeocodeUtils> {
  private final GeocodeUtils.GeocodeUtilsModule module;

  public GeocodeUtils_GeocodeUtilsModule_GeocodeUtilsFactory(GeocodeUtils.GeocodeUtilsModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final GeocodeUtils get() {
    return Preconditions.checkNotNull(
        module.geocodeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeocodeUtils> create(GeocodeUtils.GeocodeUtilsModule module) {
    return new GeocodeUtils_GeocodeUtilsModule_GeocodeUtilsFactory(module);
  }

  /** Proxies {@link GeocodeUtils.GeocodeUtilsModule#geocodeUtils()}. */
  public static GeocodeUtils proxyGeocodeUtils(GeocodeUtils.GeocodeUtilsModule instance) {
    // Unlike get, this passes a null result through unchecked.
    return instance.geocodeUtils();
  }
}

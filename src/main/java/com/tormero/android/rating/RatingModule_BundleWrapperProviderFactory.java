/*
 * Yields the module's BundleWrapper. Both get and the static bundleWrapperProvider call the
 * module's method, and Preconditions.checkNotNull throws with the given message if that method
 * returns null. create is a static shortcut for the constructor.
 */
package com.tormero.android.rating;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingModule_BundleWrapperProviderFactory
    implements Factory<BundleWrapper> {
  private final RatingModule module;

  public RatingModule_BundleWrapperProviderFactory(RatingModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static RatingModule_BundleWrapperProviderFactory create(RatingModule module) {
    return new RatingModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(RatingModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

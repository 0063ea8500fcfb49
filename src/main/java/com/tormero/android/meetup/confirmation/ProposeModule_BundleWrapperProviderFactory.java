/*
 * Dagger factory for the module's BundleWrapper: get and the static bundleWrapperProvider both
 * call the module method and throw if it returns null, because that method is not marked
 * @Nullable.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProposeModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final ProposeModule module;

  public ProposeModule_BundleWrapperProviderFactory(ProposeModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static ProposeModule_BundleWrapperProviderFactory create(ProposeModule module) {
    return new ProposeModule_BundleWrapperProviderFactory(module);
  }

  /**
   * Used by get, and callable directly without a factory instance.
   */
  public static BundleWrapper bundleWrapperProvider(ProposeModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

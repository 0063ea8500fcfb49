/*
 * Builds the BundleWrapper binding by calling ItemPromoModule.bundleWrapperProvider, either
 * through a Factory instance's get or through the static helper.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemPromoModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final ItemPromoModule module;

  public ItemPromoModule_BundleWrapperProviderFactory(ItemPromoModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static ItemPromoModule_BundleWrapperProviderFactory create(ItemPromoModule module) {
    return new ItemPromoModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(ItemPromoModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so consumers never receive a null wrapper.
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

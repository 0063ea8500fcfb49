package com.tormero.android.item.itemdetail;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for BundleWrapper: get() runs the module's provider method again on each call,
 * and the static helper rejects a null result with a NullPointerException.
 */
public final class ItemDetailModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final ItemDetailModule module;

  public ItemDetailModule_BundleWrapperProviderFactory(ItemDetailModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static ItemDetailModule_BundleWrapperProviderFactory create(ItemDetailModule module) {
    return new ItemDetailModule_BundleWrapperProviderFactory(module);
  }

  /**
   * Static so code holding a module instance can get a checked result without creating a factory.
   */
  public static BundleWrapper bundleWrapperProvider(ItemDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.bundleWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

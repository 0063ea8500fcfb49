/*
 * Dagger factory for the BundleWrapper: get() and the static proxy both call the module's
 * bundleWrapperProvider. Preconditions.checkNotNull throws a NullPointerException carrying the
 * shown message if that method returns null. create only wraps the given module in a new factory.
 */
package com.tormero.android.item.transactions;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemTransactionsModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final ItemTransactionsModule module;

  public ItemTransactionsModule_BundleWrapperProviderFactory(ItemTransactionsModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    // Calls the module on every get(); this factory itself caches nothing.
    return Preconditions.checkNotNull(
        module.bundleWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemTransactionsModule_BundleWrapperProviderFactory create(ItemTransactionsModule module) {
    return new ItemTransactionsModule_BundleWrapperProviderFactory(module);
  }

  /** Proxies {@link ItemTransactionsModule#bundleWrapperProvider()}. */
  public static BundleWrapper bundleWrapperProvider(ItemTransactionsModule instance) {
    return Preconditions.checkNotNull(
        instance.bundleWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

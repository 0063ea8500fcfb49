package com.tormero.android.item.transactions;

import com.tormero.android.item.service.ItemTransactionsService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the model. get() pulls a BundleWrapper and an ItemTransactionsService from
 * their providers and passes them to the module's itemTransactionsModelProvider. A null result
 * fails with a NullPointerException carrying the shown message. The static proxy does the same
 * with values supplied directly instead of providers.
 */
public final class ItemTransactionsModule_ItemTransactionsModelProviderFactory implements Factory<ItemTransactionsModel> {
  private final ItemTransactionsModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ItemTransactionsService> serviceProvider;

  public ItemTransactionsModule_ItemTransactionsModelProviderFactory(ItemTransactionsModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<ItemTransactionsService> serviceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ItemTransactionsModel get() {
    // Each get() asks both providers again and asks the module for a model; this factory itself
    // keeps no instance between calls.
    return Preconditions.checkNotNull(
        module.itemTransactionsModelProvider(bundleWrapperProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemTransactionsModule_ItemTransactionsModelProviderFactory create(ItemTransactionsModule module, Provider<BundleWrapper> bundleWrapperProvider, Provider<ItemTransactionsService> serviceProvider) {
    return new ItemTransactionsModule_ItemTransactionsModelProviderFactory(module, bundleWrapperProvider, serviceProvider);
  }

  /** Proxies {@link ItemTransactionsModule#itemTransactionsModelProvider(BundleWrapper, ItemTransactionsService)}. */
  public static ItemTransactionsModel itemTransactionsModelProvider(ItemTransactionsModule instance, BundleWrapper bundleWrapper, ItemTransactionsService service) {
    // Uses the given instance and arguments directly, bypassing any Provider.
    return Preconditions.checkNotNull(
        instance.itemTransactionsModelProvider(bundleWrapper, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

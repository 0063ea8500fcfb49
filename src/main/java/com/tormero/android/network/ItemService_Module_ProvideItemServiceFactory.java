/*
 * Dagger factory that builds an item service by taking a RestAdapter from its provider on each get
 * and passing it to the module's provider method. A static proxy calls the same module method
 * directly.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ItemService_Module_ProvideItemServiceFactory implements Factory<ItemService> {
  private final ItemService$Module module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ItemService_Module_ProvideItemServiceFactory(ItemService$Module module, Provider<RestAdapter> restAdapterProvider) {  
    // Both asserts only run when assertions are enabled; otherwise a null argument surfaces later
    // in get.
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override 
  public final ItemService get() {  
    // The adapter provider is asked on each get, and a null service from the module throws with
    // this message.
    return Preconditions.checkNotNull(
        module.provideItemService(restAdapterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemService> create(ItemService$Module module, Provider<RestAdapter> restAdapterProvider) {  
    return new ItemService_Module_ProvideItemServiceFactory(module, restAdapterProvider);
  }

  /**
   * Calls the module method directly with a given adapter, skipping both the provider and the null
   * check.
   */
  public static ItemService proxyProvideItemService(ItemService$Module instance, RestAdapter restAdapter) {
    return instance.provideItemService(restAdapter);
  }
}

/*
 * Dagger factory that yields ItemService by passing the Retrofit from its provider to
 * ItemService.Module on each get. It caches nothing itself.
 */
package com.tormero.android.item.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemService_Module_ProvideItemServiceFactory implements Factory<ItemService> {
  private final ItemService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public ItemService_Module_ProvideItemServiceFactory(
      ItemService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ItemService get() {
    // Throws NullPointerException with this message if the module returns null, since
    // provideItemService is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideItemService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemService_Module_ProvideItemServiceFactory create(
      ItemService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ItemService_Module_ProvideItemServiceFactory(module, restAdapterProvider);
  }

  /**
   * Static form that takes the module and a Retrofit directly, with the same null check.
   */
  public static ItemService provideItemService(
      ItemService.Module instance, Retrofit standardRestAdapter) {
    return Preconditions.checkNotNull(
        instance.provideItemService(standardRestAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that produces ItemPromoService by passing the Retrofit instance from its provider
 * to the module's provides method. The static itemPromoService method performs that call and
 * rejects a null result.
 */
package com.tormero.android.itempromo.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemPromoService_Module_ItemPromoServiceFactory implements Factory<ItemPromoService> {
  private final ItemPromoService.Module module;
  private final Provider<Retrofit> restAdapterProvider;

  public ItemPromoService_Module_ItemPromoServiceFactory(ItemPromoService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ItemPromoService get() {
    // Fetches the Retrofit instance from its provider on every call before delegating.
    return itemPromoService(module, restAdapterProvider.get());
  }

  public static ItemPromoService_Module_ItemPromoServiceFactory create(ItemPromoService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ItemPromoService_Module_ItemPromoServiceFactory(module, restAdapterProvider);
  }

  public static ItemPromoService itemPromoService(ItemPromoService.Module instance, Retrofit restAdapter) {
    // A null from the module's method throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.itemPromoService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

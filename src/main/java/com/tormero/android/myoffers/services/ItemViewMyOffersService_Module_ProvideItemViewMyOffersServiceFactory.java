/*
 * Dagger factory that supplies ItemViewMyOffersService. get() pulls a Retrofit from its provider
 * and passes it to the module's provide method. The static provide method rejects a null result
 * before it can be injected.
 */
package com.tormero.android.myoffers.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory implements Factory<ItemViewMyOffersService> {
  private final ItemViewMyOffersService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory(ItemViewMyOffersService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ItemViewMyOffersService get() {
    // Each get() asks the provider again and calls the module, so repeated calls build new service
    // objects unless something above caches them.
    return provideItemViewMyOffersService(module, restAdapterProvider.get());
  }

  public static ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory create(
      ItemViewMyOffersService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ItemViewMyOffersService_Module_ProvideItemViewMyOffersServiceFactory(module, restAdapterProvider);
  }

  public static ItemViewMyOffersService provideItemViewMyOffersService(ItemViewMyOffersService.Module instance,
      Retrofit restAdapter) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideItemViewMyOffersService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that exposes the module's provideItemViewService method as a Factory. get()
 * fetches a Retrofit from the injected provider, hands it to the module, and throws if the module
 * returns null.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemViewService_Module_ProvideItemViewServiceFactory
    implements Factory<ItemViewService> {
  private final ItemViewService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public ItemViewService_Module_ProvideItemViewServiceFactory(
      ItemViewService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ItemViewService get() {
    return provideItemViewService(module, restAdapterProvider.get());
  }

  public static ItemViewService_Module_ProvideItemViewServiceFactory create(
      ItemViewService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ItemViewService_Module_ProvideItemViewServiceFactory(module, restAdapterProvider);
  }

  /**
   * The static form lets callers reuse the null check without a factory instance.
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message.
   */
  public static ItemViewService provideItemViewService(
      ItemViewService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideItemViewService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that produces ItemTransactionsService by passing the Retrofit from its provider
 * to ItemTransactionsService.Module.
 */
package com.tormero.android.item.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemTransactionsService_Module_ProvideItemTransactionsServiceFactory implements Factory<ItemTransactionsService> {
  private final ItemTransactionsService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public ItemTransactionsService_Module_ProvideItemTransactionsServiceFactory(
      ItemTransactionsService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ItemTransactionsService get() {
    // Fetches the Retrofit and calls the module on every get. This class holds no cached service,
    // so each call builds a new one.
    return Preconditions.checkNotNull(
        module.provideItemTransactionsService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ItemTransactionsService_Module_ProvideItemTransactionsServiceFactory create(
      ItemTransactionsService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ItemTransactionsService_Module_ProvideItemTransactionsServiceFactory(
        module, restAdapterProvider);
  }

  public static ItemTransactionsService provideItemTransactionsService(
      ItemTransactionsService.Module instance, Retrofit standardRestAdapter) {
    // Static form that takes the module and a Retrofit directly. It throws NullPointerException
    // with the message above if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideItemTransactionsService(standardRestAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

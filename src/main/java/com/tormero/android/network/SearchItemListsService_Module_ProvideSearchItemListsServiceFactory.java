/*
 * Supplies SearchItemListsService instances for Dagger: each get call takes a Retrofit from the
 * injected provider and passes it to the module's provideSearchItemListsService method. A null
 * result from the module is rejected with a NullPointerException carrying the message shown, and
 * create simply builds a factory from the module and provider.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory methods for dependencies
 */

public final class SearchItemListsService_Module_ProvideSearchItemListsServiceFactory implements Factory<SearchItemListsService> {
  private final SearchItemListsService.Module module;
  private final Provider<Retrofit> adapterProvider;

  public SearchItemListsService_Module_ProvideSearchItemListsServiceFactory(SearchItemListsService.Module module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final SearchItemListsService get() {
    // Asks the provider for a Retrofit on each call, so whether instances are shared depends on
    // how that provider is scoped.
    return provideSearchItemListsService(module, adapterProvider.get());
  }

  public static SearchItemListsService_Module_ProvideSearchItemListsServiceFactory create(SearchItemListsService.Module module, Provider<Retrofit> adapterProvider) {
    return new SearchItemListsService_Module_ProvideSearchItemListsServiceFactory(module, adapterProvider);
  }

  public static SearchItemListsService provideSearchItemListsService(SearchItemListsService.Module instance, Retrofit adapter) {
    // The module method must not return null; checkNotNull throws with this message instead of
    // handing out a null service.
    return Preconditions.checkNotNull(instance.provideSearchItemListsService(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

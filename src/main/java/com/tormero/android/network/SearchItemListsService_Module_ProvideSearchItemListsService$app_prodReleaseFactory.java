/*
 * Dagger factory that produces SearchItemListsService by passing a Retrofit from adapterProvider
 * to the module's provide method.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchItemListsService_Module_ProvideSearchItemListsService$app_prodReleaseFactory implements Factory<SearchItemListsService> {
  private final SearchItemListsService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public SearchItemListsService_Module_ProvideSearchItemListsService$app_prodReleaseFactory(SearchItemListsService.Module module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchItemListsService get() {
    // Asks adapterProvider for Retrofit only when get is called, not when the factory is
    // constructed.
    return provideSearchItemListsService$app_prodRelease(module, adapterProvider.get());
  }

  public static SearchItemListsService_Module_ProvideSearchItemListsService$app_prodReleaseFactory create(SearchItemListsService.Module module, Provider<Retrofit> adapterProvider) {
    // Static creation that only wraps the two arguments in a new factory.
    return new SearchItemListsService_Module_ProvideSearchItemListsService$app_prodReleaseFactory(module, adapterProvider);
  }

  public static SearchItemListsService provideSearchItemListsService$app_prodRelease(SearchItemListsService.Module instance, Retrofit adapter) {
    // A null result from the module becomes a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideSearchItemListsService$app_prodRelease(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SearchService instances to Dagger by calling SearchService.Module. get() asks the
 * Retrofit provider for an adapter on every call and passes it to the static provideSearchService,
 * so no instance is cached here.
 */
package com.tormero.android.search.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchService_Module_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final SearchService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public SearchService_Module_ProvideSearchServiceFactory(SearchService.Module module, Provider<Retrofit> adapterProvider) {  
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override 
  public SearchService get() {  
    return provideSearchService(module, adapterProvider.get());
  }

  public static SearchService_Module_ProvideSearchServiceFactory create(SearchService.Module module, Provider<Retrofit> adapterProvider) {  
    return new SearchService_Module_ProvideSearchServiceFactory(module, adapterProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null, instead of handing null to injected code.
   */
  public static SearchService provideSearchService(SearchService.Module module, Retrofit adapter) {
    return Preconditions.checkNotNull(
        module.provideSearchService(adapter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger Factory for SearchService: get() takes a RestAdapter from the injected provider, passes
 * it to SearchService$Module.provideSearchService, and fails fast if the module returns null.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class SearchService_Module_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final SearchService$Module module;
  private final Provider<RestAdapter> adapterProvider;

  public SearchService_Module_ProvideSearchServiceFactory(SearchService$Module module, Provider<RestAdapter> adapterProvider) {  
    // The asserts only run when assertions are enabled; otherwise null arguments surface later in
    // get().
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchService get() {  
    // adapterProvider.get() is called on every get(), so whether the adapter is shared depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideSearchService(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(SearchService$Module module, Provider<RestAdapter> adapterProvider) {  
    return new SearchService_Module_ProvideSearchServiceFactory(module, adapterProvider);
  }

  /**
   * Static bridge that calls the package-private provider method directly with an adapter from the
   * caller, bypassing adapterProvider.
   */
  public static SearchService proxyProvideSearchService(SearchService$Module instance, RestAdapter restAdapter) {
    return instance.provideSearchService(restAdapter);
  }
}

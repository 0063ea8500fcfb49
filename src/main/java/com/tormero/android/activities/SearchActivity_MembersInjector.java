/*
 * Dagger members injector that fills a SearchActivity's four dependency fields from providers.
 * create builds the injector from the providers. Each call to injectMembers then pulls a value
 * from every provider and assigns it to the instance. The static inject methods set one field at a
 * time from a given provider and skip the null check on the instance. The fields are written
 * directly, so they must be visible from this package.
 */
package com.tormero.android.activities;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.SearchService;
import com.tormero.android.utils.SearchKeyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<SearchKeyHelper> searchKeyHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<AdHelper> adHelperProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchKeyHelper> searchKeyHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<AdHelper> adHelperProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later at its first get().
    assert searchKeyHelperProvider != null;
    this.searchKeyHelperProvider = searchKeyHelperProvider;
    assert gateHelperProvider != null;
    this.gateHelperProvider = gateHelperProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert adHelperProvider != null;
    this.adHelperProvider = adHelperProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchKeyHelper> searchKeyHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<AdHelper> adHelperProvider) {
    return new SearchActivity_MembersInjector(
        searchKeyHelperProvider,
        gateHelperProvider,
        searchServiceProvider,
        adHelperProvider);
  }

  @Override
  public final void injectMembers(SearchActivity instance) {
    // Fails fast with a clear message instead of a bare exception from the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object or return a shared one, depending on how the provider is
    // bound.
    instance.searchKeyHelper = searchKeyHelperProvider.get();
    instance.gateHelper = gateHelperProvider.get();
    instance.searchService = searchServiceProvider.get();
    instance.adHelper = adHelperProvider.get();
  }

  public static void injectSearchKeyHelper(
      SearchActivity instance, Provider<SearchKeyHelper> searchKeyHelperProvider) {
    instance.searchKeyHelper = searchKeyHelperProvider.get();
  }

  public static void injectGateHelper(
      SearchActivity instance, Provider<GateHelper> gateHelperProvider) {
    instance.gateHelper = gateHelperProvider.get();
  }

  public static void injectSearchService(
      SearchActivity instance, Provider<SearchService> searchServiceProvider) {
    instance.searchService = searchServiceProvider.get();
  }

  public static void injectAdHelper(
      SearchActivity instance, Provider<AdHelper> adHelperProvider) {
    instance.adHelper = adHelperProvider.get();
  }
}

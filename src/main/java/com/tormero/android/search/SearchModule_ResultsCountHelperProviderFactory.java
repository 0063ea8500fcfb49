/*
 * Supplies ResultsCountHelper to Dagger. Each get() resolves the search display from its provider
 * and passes it to the module's resultsCountHelperProvider. The factory keeps only the module and
 * display provider references, so any state the module holds is shared by every helper it builds.
 * A null result throws NullPointerException.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ResultsCountHelperProviderFactory
    implements Factory<ResultsCountHelper> {
  private final SearchModule module;

  private final Provider<SearchContract.Display> searchDisplayProvider;

  public SearchModule_ResultsCountHelperProviderFactory(
      SearchModule module, Provider<SearchContract.Display> searchDisplayProvider) {
    this.module = module;
    this.searchDisplayProvider = searchDisplayProvider;
  }

  @Override
  public ResultsCountHelper get() {
    // The display is fetched before the module is called, so a failing display provider aborts
    // before the module runs.
    return resultsCountHelperProvider(module, searchDisplayProvider.get());
  }

  public static SearchModule_ResultsCountHelperProviderFactory create(
      SearchModule module, Provider<SearchContract.Display> searchDisplayProvider) {
    return new SearchModule_ResultsCountHelperProviderFactory(module, searchDisplayProvider);
  }

  public static ResultsCountHelper resultsCountHelperProvider(
      SearchModule instance, SearchContract.Display searchDisplay) {
    return Preconditions.checkNotNull(
        instance.resultsCountHelperProvider(searchDisplay),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the module's searchAlertsModelProvider as a Dagger Factory for
 * SearchAlertsContract.Model. The factory keeps only the module reference and calls into it on
 * each get(), so any reuse of the model is decided by the module or the surrounding component. A
 * null model aborts with NullPointerException.
 */
package com.tormero.android.search;

import com.tormero.android.searchalerts.SearchAlertsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_SearchAlertsModelProviderFactory
    implements Factory<SearchAlertsContract.Model> {
  private final SearchModule module;

  public SearchModule_SearchAlertsModelProviderFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchAlertsContract.Model get() {
    return searchAlertsModelProvider(module);
  }

  public static SearchModule_SearchAlertsModelProviderFactory create(SearchModule module) {
    return new SearchModule_SearchAlertsModelProviderFactory(module);
  }

  public static SearchAlertsContract.Model searchAlertsModelProvider(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.searchAlertsModelProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts the module's searchModelProvider to Dagger's Factory interface for SearchContract.Model.
 * Each get() delegates straight to the module with no caching. A null model triggers
 * NullPointerException, so the failure surfaces at injection time.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_SearchModelProviderFactory
    implements Factory<SearchContract.Model> {
  private final SearchModule module;

  public SearchModule_SearchModelProviderFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.Model get() {
    return searchModelProvider(module);
  }

  public static SearchModule_SearchModelProviderFactory create(SearchModule module) {
    return new SearchModule_SearchModelProviderFactory(module);
  }

  public static SearchContract.Model searchModelProvider(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.searchModelProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

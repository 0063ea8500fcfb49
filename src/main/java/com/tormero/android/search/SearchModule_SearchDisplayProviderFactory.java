/*
 * Turns the module's searchDisplayProvider into a Dagger Factory for SearchContract.Display. It
 * calls the module afresh on every get() and stores nothing between calls.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_SearchDisplayProviderFactory
    implements Factory<SearchContract.Display> {
  private final SearchModule module;

  public SearchModule_SearchDisplayProviderFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.Display get() {
    return searchDisplayProvider(module);
  }

  public static SearchModule_SearchDisplayProviderFactory create(SearchModule module) {
    return new SearchModule_SearchDisplayProviderFactory(module);
  }

  /**
   * The module must return a non-null display; otherwise a NullPointerException carrying the
   * message below is thrown.
   */
  public static SearchContract.Display searchDisplayProvider(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.searchDisplayProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

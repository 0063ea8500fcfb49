/*
 * Bridges the module's searchPresenterProvider into a Dagger Factory for SearchContract.Presenter.
 * get() forwards to the static helper, which calls the module and throws NullPointerException with
 * a fixed message if the module returns null. Nothing is stored between calls.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_SearchPresenterProviderFactory
    implements Factory<SearchContract.Presenter> {
  private final SearchModule module;

  public SearchModule_SearchPresenterProviderFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.Presenter get() {
    return searchPresenterProvider(module);
  }

  public static SearchModule_SearchPresenterProviderFactory create(SearchModule module) {
    return new SearchModule_SearchPresenterProviderFactory(module);
  }

  public static SearchContract.Presenter searchPresenterProvider(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.searchPresenterProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

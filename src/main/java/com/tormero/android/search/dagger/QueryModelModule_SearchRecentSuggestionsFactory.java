/*
 * Adapts QueryModelModule.searchRecentSuggestions to a Factory. Each get resolves the application
 * from its provider and calls the module again, so any single-instance behaviour depends on how
 * this factory is wrapped. The static method serves callers that already hold the application.
 */
package com.tormero.android.search.dagger;

import android.provider.SearchRecentSuggestions;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryModelModule_SearchRecentSuggestionsFactory
    implements Factory<SearchRecentSuggestions> {
  private final QueryModelModule module;

  private final Provider<TormeRoApplication> appProvider;

  public QueryModelModule_SearchRecentSuggestionsFactory(
      QueryModelModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SearchRecentSuggestions get() {
    return searchRecentSuggestions(module, appProvider.get());
  }

  public static QueryModelModule_SearchRecentSuggestionsFactory create(
      QueryModelModule module, Provider<TormeRoApplication> appProvider) {
    return new QueryModelModule_SearchRecentSuggestionsFactory(module, appProvider);
  }

  public static SearchRecentSuggestions searchRecentSuggestions(
      QueryModelModule instance, TormeRoApplication application) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNull(
        instance.searchRecentSuggestions(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

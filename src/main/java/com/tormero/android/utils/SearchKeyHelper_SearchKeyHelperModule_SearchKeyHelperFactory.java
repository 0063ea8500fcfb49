/*
 * Dagger factory for SearchKeyHelper: each get() calls the module's searchKeyHelper() provider
 * method, and create() and the static searchKeyHelper() let callers use it with or without a
 * factory instance.
 */
package com.tormero.android.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory implements Factory<SearchKeyHelper> {
  private final SearchKeyHelper.SearchKeyHelperModule module;

  public SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory(
      SearchKeyHelper.SearchKeyHelperModule module) {
    this.module = module;
  }

  @Override
  public SearchKeyHelper get() {
    return searchKeyHelper(module);
  }

  public static SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory create(
      SearchKeyHelper.SearchKeyHelperModule module) {
    return new SearchKeyHelper_SearchKeyHelperModule_SearchKeyHelperFactory(module);
  }

  public static SearchKeyHelper searchKeyHelper(SearchKeyHelper.SearchKeyHelperModule module) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.searchKeyHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

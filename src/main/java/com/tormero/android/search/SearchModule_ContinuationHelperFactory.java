/*
 * Dagger factory for SearchContinuationHelper. Each get calls SearchModule.continuationHelper on
 * the stored module.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ContinuationHelperFactory
    implements Factory<SearchContinuationHelper> {
  private final SearchModule module;

  public SearchModule_ContinuationHelperFactory(SearchModule module) {
    this.module = module;
  }

  /**
   * This factory does no caching, so each call returns a freshly built helper from the module.
   */
  @Override
  public SearchContinuationHelper get() {
    return continuationHelper(module);
  }

  public static SearchModule_ContinuationHelperFactory create(SearchModule module) {
    return new SearchModule_ContinuationHelperFactory(module);
  }

  /** Proxies {@link SearchModule#continuationHelper()}. */
  public static SearchContinuationHelper continuationHelper(SearchModule instance) {
    // A null result is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNull(
        instance.continuationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

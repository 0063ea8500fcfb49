/*
 * Dagger factory for the FilterDisplayerProvider binding. It forwards each request to
 * SearchModule.filterDisplayerFactory on the stored module.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_FilterDisplayerFactoryFactory
    implements Factory<FilterDisplayerProvider> {
  private final SearchModule module;

  public SearchModule_FilterDisplayerFactoryFactory(SearchModule module) {
    this.module = module;
  }

  /**
   * Each get yields a new FilterDisplayerProvider; any per-scope reuse happens outside this class.
   */
  @Override
  public FilterDisplayerProvider get() {
    return filterDisplayerFactory(module);
  }

  public static SearchModule_FilterDisplayerFactoryFactory create(SearchModule module) {
    return new SearchModule_FilterDisplayerFactoryFactory(module);
  }

  /** Proxies {@link SearchModule#filterDisplayerFactory()}. */
  public static FilterDisplayerProvider filterDisplayerFactory(SearchModule instance) {
    // Guards against a null from the module by throwing a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        instance.filterDisplayerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps the module's provideFeedItemConverter method as a Dagger Factory. Each get() calls the
 * module again, and no instance is cached here. A null from the module raises a
 * NullPointerException instead of being returned.
 */
package com.tormero.android.search;

import com.tormero.android.utils.FeedItemConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideFeedItemConverterFactory
    implements Factory<FeedItemConverter> {
  private final SearchModule module;

  public SearchModule_ProvideFeedItemConverterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public FeedItemConverter get() {
    return provideFeedItemConverter(module);
  }

  public static SearchModule_ProvideFeedItemConverterFactory create(SearchModule module) {
    return new SearchModule_ProvideFeedItemConverterFactory(module);
  }

  /**
   * Static entry point that needs no factory instance; get() routes through it.
   */
  public static FeedItemConverter provideFeedItemConverter(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedItemConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory for PostCategoryModule's Context binding: get forwards to the static
 * applicationContextProvider, which calls the module and fails fast on null. The module returns
 * the same stored field each time, so repeated get calls yield one context object even though
 * nothing is cached here.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCategoryModule_ApplicationContextProviderFactory implements Factory<Context> {
  private final PostCategoryModule module;

  public PostCategoryModule_ApplicationContextProviderFactory(PostCategoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return applicationContextProvider(module);
  }

  public static PostCategoryModule_ApplicationContextProviderFactory create(PostCategoryModule module) {
    return new PostCategoryModule_ApplicationContextProviderFactory(module);
  }

  /**
   * Proxies {@link PostCategoryModule#applicationContextProvider()}.
   */
  public static Context applicationContextProvider(PostCategoryModule instance) {
    // Throws NullPointerException with this message if the stored context is null.
    return Preconditions.checkNotNull(instance.applicationContextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

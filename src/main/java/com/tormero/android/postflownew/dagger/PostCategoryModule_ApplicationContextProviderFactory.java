/*
 * Wraps the category module's application-context binding as a Dagger Factory. get forwards to the
 * static helper, which returns the context captured in the module's constructor and throws
 * NullPointerException with the shown message if that context is null.
 */
package com.tormero.android.postflownew.dagger;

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

  public static PostCategoryModule_ApplicationContextProviderFactory create(
      PostCategoryModule module) {
    return new PostCategoryModule_ApplicationContextProviderFactory(module);
  }

  public static Context applicationContextProvider(PostCategoryModule instance) {
    return Preconditions.checkNotNull(instance.applicationContextProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}

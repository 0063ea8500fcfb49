/*
 * Supplies a Context to the Dagger graph by calling the module's contextProvider method on every
 * get(), with no caching and no other dependencies. A null result from the module is turned into a
 * NullPointerException carrying the @Provides message, so null never reaches a consumer.
 */
package com.tormero.android.postflownew.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostPhotoTitleModule_ContextProviderFactory implements Factory<Context> {
  private final PostPhotoTitleModule module;

  public PostPhotoTitleModule_ContextProviderFactory(PostPhotoTitleModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return contextProvider(module);
  }

  public static PostPhotoTitleModule_ContextProviderFactory create(PostPhotoTitleModule module) {
    return new PostPhotoTitleModule_ContextProviderFactory(module);
  }

  public static Context contextProvider(PostPhotoTitleModule instance) {
    return Preconditions.checkNotNull(instance.contextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

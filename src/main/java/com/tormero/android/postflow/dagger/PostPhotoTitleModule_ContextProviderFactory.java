/*
 * Exposes PostPhotoTitleModule.contextProvider as a Factory. The module method has no parameters,
 * so this factory holds only the module.
 */
package com.tormero.android.postflow.dagger;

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

  /**
   * Proxies {@link PostPhotoTitleModule#contextProvider()}.
   */
  public static Context contextProvider(PostPhotoTitleModule instance) {
    // This check is where an unattached fragment shows up: getContext() then returns null, and
    // this call throws NullPointerException.
    return Preconditions.checkNotNull(instance.contextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts PostCategoryModule's postSharedPrefsProvider() method to Dagger's Factory interface:
 * get() delegates to the static helper, which calls the module and throws NullPointerException if
 * it returns null.
 */
package com.tormero.android.postflow.dagger;

import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCategoryModule_PostSharedPrefsProviderFactory
    implements Factory<PostSharedPrefs> {
  private final PostCategoryModule module;

  public PostCategoryModule_PostSharedPrefsProviderFactory(
      PostCategoryModule module) {
    this.module = module;
  }

  @Override
  public PostSharedPrefs get() {
    return postSharedPrefsProvider(module);
  }

  public static PostCategoryModule_PostSharedPrefsProviderFactory create(
      PostCategoryModule module) {
    return new PostCategoryModule_PostSharedPrefsProviderFactory(module);
  }

  /**
   * Callable without a factory instance; there is no caching, so each call invokes the module
   * method again.
   */
  public static PostSharedPrefs postSharedPrefsProvider(PostCategoryModule instance) {
    return Preconditions.checkNotNull(
        instance.postSharedPrefsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

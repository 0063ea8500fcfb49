/*
 * Wraps the category module's PostSharedPrefs binding as a Dagger Factory. Each get calls
 * PostSharedPrefs.init again; the one-per-activity behaviour of the scoped binding comes from a
 * component caching this factory, not from the factory itself. A null result throws
 * NullPointerException.
 */
package com.tormero.android.postflownew.dagger;

import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCategoryModule_PostSharedPrefsProviderFactory implements Factory<PostSharedPrefs> {
  private final PostCategoryModule module;

  public PostCategoryModule_PostSharedPrefsProviderFactory(PostCategoryModule module) {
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

  public static PostSharedPrefs postSharedPrefsProvider(PostCategoryModule instance) {
    return Preconditions.checkNotNull(instance.postSharedPrefsProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}

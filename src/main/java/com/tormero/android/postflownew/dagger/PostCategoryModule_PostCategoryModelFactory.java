/*
 * Wraps the category module's model binding as a Dagger Factory. Nothing is cached here and the
 * module builds a new PostCategoryModel per call, so every get yields a different model unless a
 * component caches it. A null result throws NullPointerException.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.postflownew.contracts.PostCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCategoryModule_PostCategoryModelFactory implements Factory<PostCategoryContract.Model> {
  private final PostCategoryModule module;

  public PostCategoryModule_PostCategoryModelFactory(PostCategoryModule module) {
    this.module = module;
  }

  @Override
  public PostCategoryContract.Model get() {
    return postCategoryModel(module);
  }

  public static PostCategoryModule_PostCategoryModelFactory create(PostCategoryModule module) {
    return new PostCategoryModule_PostCategoryModelFactory(module);
  }

  public static PostCategoryContract.Model postCategoryModel(PostCategoryModule instance) {
    return Preconditions.checkNotNull(instance.postCategoryModel(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}

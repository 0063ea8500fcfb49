/*
 * Factory for the PostCategoryContract.Model binding; get routes through the static
 * postCategoryModel, which asks the module and rejects null. The module builds a new
 * PostCategoryModel each time, so every get call returns a different instance.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.postflow.contract.PostCategoryContract;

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
    // checkNotNull throws NullPointerException with this message on a null model.
    return Preconditions.checkNotNull(instance.postCategoryModel(), "Cannot return null from a "
      + "non-@Nullable @Provides method");
  }
}

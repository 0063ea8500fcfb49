/*
 * Supplies a PostingModel by calling the Module's provider method. A null result fails with
 * Preconditions' NullPointerException instead of being handed out.
 */
package com.tormero.android.postflow.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostingModel_Module_GetPostingModelFactory implements Factory<PostingModel> {
  private final PostingModel.Module module;

  public PostingModel_Module_GetPostingModelFactory(PostingModel.Module module) {
    this.module = module;
  }

  /**
   * Calls the module on every get(); any single-instance behaviour comes from how the component
   * wraps this factory.
   */
  @Override
  public PostingModel get() {
    return getPostingModel(module);
  }

  public static PostingModel_Module_GetPostingModelFactory create(PostingModel.Module module) {
    return new PostingModel_Module_GetPostingModelFactory(module);
  }

  public static PostingModel getPostingModel(PostingModel.Module instance) {
    return Preconditions.checkNotNull(instance.getPostingModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

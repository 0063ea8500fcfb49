/*
 * Fills the three injected fields of PostCategoryModel from providers held by the injector. The
 * constructor and create only store the providers. Values are fetched only when injectMembers
 * runs, and each one is passed to a static method that sets a single field.
 */
package com.tormero.android.postflownew.models;

import com.tormero.android.categories.data.CategoriesModel;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.model.PostingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryModel_MembersInjector implements MembersInjector<PostCategoryModel> {
  private final Provider<PostflowService> postflowServiceProvider;
  private final Provider<CategoriesModel> mCategoriesModelProvider;
  private final Provider<PostingModel> postingModelProvider;

  public PostCategoryModel_MembersInjector(
      Provider<PostflowService> postflowServiceProvider,
      Provider<CategoriesModel> mCategoriesModelProvider,
      Provider<PostingModel> postingModelProvider) {
    this.postflowServiceProvider = postflowServiceProvider;
    this.mCategoriesModelProvider = mCategoriesModelProvider;
    this.postingModelProvider = postingModelProvider;
  }

  public static MembersInjector<PostCategoryModel> create(
      Provider<PostflowService> postflowServiceProvider,
      Provider<CategoriesModel> mCategoriesModelProvider,
      Provider<PostingModel> postingModelProvider) {
    return new PostCategoryModel_MembersInjector(
        postflowServiceProvider, mCategoriesModelProvider, postingModelProvider);
  }

  /**
   * Each call asks every provider for a value, so whether instances are shared between models
   * depends on how each provider is scoped.
   */
  @Override
  public final void injectMembers(PostCategoryModel instance) {
    injectPostflowService(instance, postflowServiceProvider.get());
    injectMCategoriesModel(instance, mCategoriesModelProvider.get());
    injectPostingModel(instance, postingModelProvider.get());
  }

  /**
   * Direct assignment works because the field is package-private and this class is in the same
   * package.
   */
  public static void injectPostflowService(
      PostCategoryModel instance, PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  public static void injectMCategoriesModel(
      PostCategoryModel instance, CategoriesModel mCategoriesModel) {
    instance.mCategoriesModel = mCategoriesModel;
  }

  public static void injectPostingModel(
      PostCategoryModel instance, PostingModel postingModel) {
    instance.postingModel = postingModel;
  }
}

/*
 * Dagger members injector that fills the four @Inject fields of a PostCategoryModel from the
 * providers given at construction. injectMembers asks each provider for one value and passes it to
 * the matching static method. Each static method assigns a package-private field directly, which
 * is possible because this class is in the same package. PostCategoryModel.init reaches this
 * injection through component.inject, so any field added there needs a provider and a setter here.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.PostflowService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryModel_MembersInjector
    implements MembersInjector<PostCategoryModel> {
  private final Provider<PostflowService> postflowServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<PostingModel> postingModelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public PostCategoryModel_MembersInjector(
      Provider<PostflowService> postflowServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PostingModel> postingModelProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.postflowServiceProvider = postflowServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.postingModelProvider = postingModelProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Factory that does the same as the constructor; providers are stored and only read when
   * injectMembers runs.
   */
  public static MembersInjector<PostCategoryModel> create(
      Provider<PostflowService> postflowServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PostingModel> postingModelProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new PostCategoryModel_MembersInjector(
        postflowServiceProvider, categoryRepositoryProvider, postingModelProvider, gateHelperProvider);
  }

  /**
   * Calls each provider's get once per call, in this order: service, repository, posting model,
   * gate helper.
   */
  @Override
  public void injectMembers(PostCategoryModel instance) {
    injectPostflowService(instance, postflowServiceProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectPostingModel(instance, postingModelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  public static void injectPostflowService(
      PostCategoryModel instance, PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  public static void injectCategoryRepository(
      PostCategoryModel instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  /**
   * Sets only the posting model, without touching the other fields.
   */
  public static void injectPostingModel(PostCategoryModel instance, PostingModel postingModel) {
    instance.postingModel = postingModel;
  }

  public static void injectGateHelper(PostCategoryModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}

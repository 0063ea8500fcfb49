/*
 * Dagger members injector that sets the fragment's categoryService and gson fields from their
 * providers. It runs when the component's inject is called in the fragment's onAttach. Each
 * injectMembers call asks both providers again, so whether the instances are shared depends on the
 * providers' scope.
 */
package com.tormero.android.postflow.fragments;

import com.google.gson.Gson;
import com.tormero.android.network.CategoryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCategoryFragmentOld_MembersInjector implements MembersInjector<PostCategoryFragmentOld> {
  private final Provider<CategoryService> categoryServiceProvider;
  private final Provider<Gson> gsonProvider;

  public PostCategoryFragmentOld_MembersInjector(
      Provider<CategoryService> categoryServiceProvider, Provider<Gson> gsonProvider) {
    // These checks only run when assertions are enabled.
    assert categoryServiceProvider != null;
    this.categoryServiceProvider = categoryServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PostCategoryFragmentOld> create(
      Provider<CategoryService> categoryServiceProvider, Provider<Gson> gsonProvider) {
    return new PostCategoryFragmentOld_MembersInjector(categoryServiceProvider, gsonProvider);
  }

  @Override
  public final void injectMembers(PostCategoryFragmentOld instance) {
    // A null instance fails here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.categoryService = categoryServiceProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets a single field on its own, without the null check done in injectMembers.
   */
  public static void injectCategoryService(
      PostCategoryFragmentOld instance, Provider<CategoryService> categoryServiceProvider) {
    instance.categoryService = categoryServiceProvider.get();
  }

  public static void injectGson(PostCategoryFragmentOld instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}

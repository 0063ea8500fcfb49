package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies CategoryService by fetching a Retrofit from the provider on each get() and handing it to the
 * module's provide method.
 */
public final class CategoryService_Module_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final CategoryService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public CategoryService_Module_ProvideCategoryServiceFactory(CategoryService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public CategoryService get() {
    return provideCategoryService(module, restAdapterProvider.get());
  }

  public static CategoryService_Module_ProvideCategoryServiceFactory create(CategoryService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new CategoryService_Module_ProvideCategoryServiceFactory(module, restAdapterProvider);
  }

  public static CategoryService provideCategoryService(CategoryService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(instance.provideCategoryService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

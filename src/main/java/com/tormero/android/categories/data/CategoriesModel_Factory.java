/*
 * Creates CategoriesModel instances for dependency injection by taking each of the four
 * dependencies from its provider and passing them to the model's constructor. Nothing is cached
 * here, so each get() builds a new model.
 */
package com.tormero.android.categories.data;

import com.google.gson.Gson;
import com.tormero.android.network.CategoryService;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesModel_Factory implements Factory<CategoriesModel> {
  private final Provider<CategoryService> categoryServiceProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider;

  public CategoriesModel_Factory(
      Provider<CategoryService> categoryServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.itemPostPropertiesPrefsProvider = itemPostPropertiesPrefsProvider;
  }

  /**
   * Each call asks every provider again and runs the model constructor, which may check the
   * network and start a category fetch.
   */
  @Override
  public CategoriesModel get() {
    return new CategoriesModel(categoryServiceProvider.get(), networkUtilsProvider.get(), gsonProvider.get(), itemPostPropertiesPrefsProvider.get());
  }

  /**
   * Static builder that wraps the four providers without resolving them; they are read only when
   * get() runs.
   */
  public static CategoriesModel_Factory create(
          Provider<CategoryService> categoryServiceProvider,
          Provider<NetworkUtils> networkUtilsProvider,
          Provider<Gson> gsonProvider,
          Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider) {
    return new CategoriesModel_Factory(
            categoryServiceProvider, networkUtilsProvider, gsonProvider, itemPostPropertiesPrefsProvider);
  }

  /**
   * Builds a model directly from dependencies that are already resolved, without going through the
   * providers.
   */
  public static CategoriesModel newInstance(
          CategoryService categoryService,
          NetworkUtils networkUtils,
          Gson gson,
          ItemPostPropertiesPrefs itemPostPropertiesPrefs) {
    return new CategoriesModel(categoryService, networkUtils, gson, itemPostPropertiesPrefs);
  }
}

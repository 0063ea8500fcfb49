/*
 * Produces CategoriesModel through the provides method of a CategoriesModel.Module instance,
 * resolving the four dependencies from providers on each get(). The static provideCategoriesModel
 * makes the actual call and rejects a null result, so a module that returns null fails with an
 * exception instead of injecting null.
 */
package com.tormero.android.categories.data;

import com.google.gson.Gson;
import com.tormero.android.network.CategoryService;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesModel_Module_ProvideCategoriesModelFactory
    implements Factory<CategoriesModel> {
  /**
   * The module instance whose provides method builds the model; because that method is called on
   * the instance, a subclass of Module can change how the model is made.
   */
  private final CategoriesModel.Module module;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<NetworkUtils> networkUtilesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ItemPostPropertiesPrefs> categorySharedPrefsProvider;

  public CategoriesModel_Module_ProvideCategoriesModelFactory(
      CategoriesModel.Module module,
      Provider<CategoryService> categoryServiceProvider,
      Provider<NetworkUtils> networkUtilesProvider,
      Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> categorySharedPrefsProvider) {
    this.module = module;
    this.categoryServiceProvider = categoryServiceProvider;
    this.networkUtilesProvider = networkUtilesProvider;
    this.gsonProvider = gsonProvider;
    this.categorySharedPrefsProvider = categorySharedPrefsProvider;
  }

  /**
   * Resolves the providers in the order the module method takes them and returns whatever the
   * module builds on each call; this class keeps no instance itself.
   */
  @Override
  public CategoriesModel get() {
    return provideCategoriesModel(
        module,
        categoryServiceProvider.get(),
        networkUtilesProvider.get(),
        gsonProvider.get(),
        categorySharedPrefsProvider.get());
  }

  public static CategoriesModel_Module_ProvideCategoriesModelFactory create(
      CategoriesModel.Module module,
      Provider<CategoryService> categoryServiceProvider,
      Provider<NetworkUtils> networkUtilesProvider,
      Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> categorySharedPrefsProvider) {
    return new CategoriesModel_Module_ProvideCategoriesModelFactory(
        module, categoryServiceProvider, networkUtilesProvider, gsonProvider, categorySharedPrefsProvider);
  }

  public static CategoriesModel provideCategoriesModel(
      CategoriesModel.Module instance,
      CategoryService categoryService,
      NetworkUtils networkUtiles,
      Gson gson,
      ItemPostPropertiesPrefs categorySharedPrefs) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideCategoriesModel(
            categoryService, networkUtiles, gson, categorySharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

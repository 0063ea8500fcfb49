/*
 * Produces a CategoryRepository from the application and a CategoryService through
 * RoomModule.providesCategoryRepo. The constructor and create() only store the module and the two
 * providers. The providers are read later, in get(), which passes their current values to the
 * static providesCategoryRepo.
 */
package com.tormero.android.database;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.network.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesCategoryRepoFactory implements Factory<CategoryRepository> {
  private final RoomModule module;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  public RoomModule_ProvidesCategoryRepoFactory(
      RoomModule module,
      Provider<TormeRoApplication> appProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  /**
   * Java evaluates arguments left to right, so on every call the app provider is queried before
   * the category service provider.
   */
  @Override
  public CategoryRepository get() {
    return providesCategoryRepo(module, appProvider.get(), categoryServiceProvider.get());
  }

  public static RoomModule_ProvidesCategoryRepoFactory create(
      RoomModule module,
      Provider<TormeRoApplication> appProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new RoomModule_ProvidesCategoryRepoFactory(module, appProvider, categoryServiceProvider);
  }

  public static CategoryRepository providesCategoryRepo(
      RoomModule instance,
      TormeRoApplication app,
      CategoryService categoryService) {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNull(instance.providesCategoryRepo(app, categoryService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ItemPostPropertiesPrefs for injection. get() obtains the application from appProvider
 * and hands it, with the module, to the static categoriesSharedPrefs. That method calls the
 * module's provider method and passes the result through Preconditions.checkNotNull, which throws
 * a NullPointerException with the stated message on null, so get() never returns null. Repeated
 * calls reach the same object through the init singleton.
 */
package com.dalrevo.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPostPropertiesPrefs_Module_CategoriesSharedPrefsFactory implements Factory<ItemPostPropertiesPrefs> {
  private final ItemPostPropertiesPrefs.Module module;

  private final Provider<TormeRoApplication> appProvider;

  public ItemPostPropertiesPrefs_Module_CategoriesSharedPrefsFactory(ItemPostPropertiesPrefs.Module module,
      Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ItemPostPropertiesPrefs get() {
    return categoriesSharedPrefs(module, appProvider.get());
  }

  public static ItemPostPropertiesPrefs_Module_CategoriesSharedPrefsFactory create(ItemPostPropertiesPrefs.Module module,
      Provider<TormeRoApplication> appProvider) {
    return new ItemPostPropertiesPrefs_Module_CategoriesSharedPrefsFactory(module, appProvider);
  }

  /**
   * Proxies {@link ItemPostPropertiesPrefs.Module#categoriesSharedPrefs(TormeRoApplication)}.
   */
  public static ItemPostPropertiesPrefs categoriesSharedPrefs(ItemPostPropertiesPrefs.Module instance,
      TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.categoriesSharedPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

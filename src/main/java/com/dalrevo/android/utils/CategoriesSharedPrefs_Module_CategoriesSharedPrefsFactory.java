/*
 * Dagger factory that produces the CategoriesSharedPrefs on each get call by asking the module,
 * and throws a NullPointerException with the given message if the module returns null. create is
 * the static way to wrap a module.
 */
package com.dalrevo.android.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesSharedPrefs_Module_CategoriesSharedPrefsFactory implements Factory<CategoriesSharedPrefs> {
  private final CategoriesSharedPrefs$Module module;

  public CategoriesSharedPrefs_Module_CategoriesSharedPrefsFactory(CategoriesSharedPrefs$Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoriesSharedPrefs get() {
    return Preconditions.checkNotNull(
        module.categoriesSharedPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesSharedPrefs> create(CategoriesSharedPrefs$Module module) {
    return new CategoriesSharedPrefs_Module_CategoriesSharedPrefsFactory(module);
  }
}

/*
 * Supplies an ItemCache by calling the application module's itemCache method. The factory holds
 * only the module and stores no result, so each get() calls the module again.
 */
package com.tormero.android.dagger;

import com.tormero.android.item.cache.ItemCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_ItemCacheFactory implements Factory<ItemCache> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_ItemCacheFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ItemCache get() {
    return itemCache(module);
  }

  public static ApplicationComponent_ApplicationModule_ItemCacheFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_ItemCacheFactory(module);
  }

  public static ItemCache itemCache(ApplicationComponent.ApplicationModule instance) {
    // Static form usable with a module alone; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.itemCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

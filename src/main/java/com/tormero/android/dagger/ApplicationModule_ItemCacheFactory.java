/*
 * Supplies an ItemCache by calling the module's itemCache method, with no other inputs, each time
 * get() runs. Whether callers share one cache depends on the module's method or a scope, not on
 * this factory, which stores no result.
 */
package com.tormero.android.dagger;

import com.tormero.android.item.cache.ItemCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ItemCacheFactory implements Factory<ItemCache> {
  private final ApplicationModule module;

  public ApplicationModule_ItemCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ItemCache get() {
    return itemCache(module);
  }

  public static ApplicationModule_ItemCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ItemCacheFactory(module);
  }

  public static ItemCache itemCache(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.itemCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

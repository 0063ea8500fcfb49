/*
 * Wraps ItemDashboardModule.provideItemDashboardModel as a Factory. get() resolves the item cache
 * and the view service from their providers, then hands them with the module to the static helper.
 * That helper calls the module method and rejects a null result. Each call runs the module method
 * again, so it restores or builds a separate model from the module's Bundle.
 */
package com.tormero.android.dashboard.dagger;

import com.tormero.android.dashboard.item.ItemDashboardLiveDataModel;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.network.ItemViewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDashboardModule_ProvideItemDashboardModelFactory implements Factory<ItemDashboardLiveDataModel> {
  private final ItemDashboardModule module;

  /**
   * Stored unresolved; ItemCache is only requested inside get().
   */
  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<ItemViewService> itemViewServiceProvider;

  public ItemDashboardModule_ProvideItemDashboardModelFactory(
      ItemDashboardModule module,
      Provider<ItemCache> itemCacheProvider,
      Provider<ItemViewService> itemViewServiceProvider) {
    this.module = module;
    this.itemCacheProvider = itemCacheProvider;
    this.itemViewServiceProvider = itemViewServiceProvider;
  }

  @Override
  public ItemDashboardLiveDataModel get() {
    // Resolves the cache provider before the service provider, once each per call.
    return provideItemDashboardModel(module, itemCacheProvider.get(), itemViewServiceProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static ItemDashboardModule_ProvideItemDashboardModelFactory create(
      ItemDashboardModule module,
      Provider<ItemCache> itemCacheProvider,
      Provider<ItemViewService> itemViewServiceProvider) {
    return new ItemDashboardModule_ProvideItemDashboardModelFactory(
        module, itemCacheProvider, itemViewServiceProvider);
  }

  public static ItemDashboardLiveDataModel provideItemDashboardModel(
      ItemDashboardModule instance, ItemCache itemCache, ItemViewService itemService) {
    // checkNotNull throws with this message if the module returns null, since the method isn't
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideItemDashboardModel(itemCache, itemService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

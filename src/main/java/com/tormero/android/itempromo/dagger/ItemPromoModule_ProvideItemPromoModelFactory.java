/*
 * Builds ItemPromoModel. get pulls the wrapper, image utility, global helper and cache from their
 * providers in that order and hands them to ItemPromoModule.provideItemPromoModel. That method
 * either restores a model from the Bundle or builds one from the cached item. The static helpers
 * let callers create the factory or invoke the module directly.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPromoModule_ProvideItemPromoModelFactory implements Factory<ItemPromoModel> {
  private final ItemPromoModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  /**
   * Supplies the ItemCache argument, which is the last one passed to the module.
   */
  private final Provider<ItemCache> singleItemCacheProvider;

  public ItemPromoModule_ProvideItemPromoModelFactory(ItemPromoModule module,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<ItemCache> singleItemCacheProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.singleItemCacheProvider = singleItemCacheProvider;
  }

  @Override
  public ItemPromoModel get() {
    // Each call asks every provider anew. All four values are used whether the model is restored
    // through reloadDependency or built fresh from the cached item.
    return provideItemPromoModel(module, bundleWrapperProvider.get(), imageUtilProvider.get(), itemPromoGlobalHelperProvider.get(), singleItemCacheProvider.get());
  }

  public static ItemPromoModule_ProvideItemPromoModelFactory create(ItemPromoModule module,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<ItemCache> singleItemCacheProvider) {
    return new ItemPromoModule_ProvideItemPromoModelFactory(module, bundleWrapperProvider, imageUtilProvider, itemPromoGlobalHelperProvider, singleItemCacheProvider);
  }

  public static ItemPromoModel provideItemPromoModel(ItemPromoModule instance,
      BundleWrapper bundleWrapper, ImageUtil imageUtil,
      ItemPromoGlobalHelper itemPromoGlobalHelper, ItemCache itemCache) {
    // A null model from the module triggers NullPointerException here, with the fixed message.
    return Preconditions.checkNotNull(instance.provideItemPromoModel(bundleWrapper, imageUtil, itemPromoGlobalHelper, itemCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

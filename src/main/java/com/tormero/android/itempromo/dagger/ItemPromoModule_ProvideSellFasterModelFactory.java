/*
 * Builds SellFasterModel. get resolves the item view service, cache, promo service, subscription
 * helper and gate helper from their providers, then passes them with the module to
 * ItemPromoModule.provideSellFasterModel. The module adds the item id read from its Bundle, which
 * ties the model to the item the screen was opened for. create and the static helper offer the
 * same path without calling the constructor or get directly.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.sellfaster.dao.SellFasterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPromoModule_ProvideSellFasterModelFactory implements Factory<SellFasterModel> {
  private final ItemPromoModule module;

  private final Provider<ItemViewService> itemViewServiceProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<ItemPromoService> itemPromoServiceProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * The providers are stored as given; none of them is called until get runs.
   */
  public ItemPromoModule_ProvideSellFasterModelFactory(ItemPromoModule module,
      Provider<ItemViewService> itemViewServiceProvider, Provider<ItemCache> itemCacheProvider,
      Provider<ItemPromoService> itemPromoServiceProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.module = module;
    this.itemViewServiceProvider = itemViewServiceProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.itemPromoServiceProvider = itemPromoServiceProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public SellFasterModel get() {
    // Arguments follow the module method's parameter order (itemViewService, itemCache,
    // itemPromoService, globalSubscriptionHelper, gateHelper), not the SellFasterModel constructor
    // order. Each provider is queried again on every call.
    return provideSellFasterModel(module, itemViewServiceProvider.get(), itemCacheProvider.get(), itemPromoServiceProvider.get(), globalSubscriptionHelperProvider.get(), gateHelperProvider.get());
  }

  public static ItemPromoModule_ProvideSellFasterModelFactory create(ItemPromoModule module,
      Provider<ItemViewService> itemViewServiceProvider, Provider<ItemCache> itemCacheProvider,
      Provider<ItemPromoService> itemPromoServiceProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new ItemPromoModule_ProvideSellFasterModelFactory(module, itemViewServiceProvider, itemCacheProvider, itemPromoServiceProvider, globalSubscriptionHelperProvider, gateHelperProvider);
  }

  public static SellFasterModel provideSellFasterModel(ItemPromoModule instance,
      ItemViewService itemViewService, ItemCache itemCache,
      ItemPromoService itemPromoService, GlobalSubscriptionHelper globalSubscriptionHelper,
      GateHelper gateHelper) {
    // A null SellFasterModel from the module fails here with NullPointerException and the fixed
    // message.
    return Preconditions.checkNotNull(instance.provideSellFasterModel(itemViewService, itemCache, itemPromoService, globalSubscriptionHelper, gateHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

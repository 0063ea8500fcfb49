/*
 * Supplies the item promotion objects that depend on the launching Bundle. The module holds that
 * Bundle and reads the item id, a saved promotion model and the analytics source from it. Each
 * binding is activity-scoped, so one component instance reuses a single ItemPromoModel,
 * SellFasterModel and so on for every class it injects.
 */
package com.tormero.android.itempromo.dagger;

import android.os.Bundle;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.Item;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.sellfaster.dao.SellFasterModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ProgressDialogCallback;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ItemPromoModule {

  /**
   * The BundleWrapper, both model providers and the analytics source all read this same Bundle, so
   * they all see the same keys.
   */
  private Bundle bundle;

  public ItemPromoModule(Bundle bundle) {
    this.bundle = bundle;
  }

  @ActivityScope
  @Provides
  PlayServicesHelper providePlayServicesHelper(TormeRoApplication application) {
    return new PlayServicesHelper(application.getApplicationContext());
  }

  @ActivityScope
  @Provides
  BundleWrapper bundleWrapperProvider() {
    return new BundleWrapper(bundle);
  }

  @ActivityScope
  @Provides
  public ProgressDialogCallback.ProgressDialogImpl progressDialogProvider(
      BaseTormeRoActivity baseTormeRoActivity) {
    return new ProgressDialogCallback.ProgressDialogImpl(baseTormeRoActivity);
  }

  @ActivityScope
  @Provides
  ItemPromoDTOExtractor itemPromoDTOExtractor() {
    return new ItemPromoDTOExtractor();
  }

  @ActivityScope
  @Provides
  ItemPromoModel provideItemPromoModel(
      BundleWrapper bundleWrapper,
      ImageUtil imageUtil,
      ItemPromoGlobalHelper itemPromoGlobalHelper,
      ItemCache itemCache) {
    // A model already parcelled under "item_promo_model" takes precedence, so it is reused instead
    // of being rebuilt from the cache. BundleWrapper wraps the same Bundle that this module holds.
    ItemPromoModel itemPromoModel = (ItemPromoModel) bundleWrapper.getParcelable("item_promo_model");
    if (itemPromoModel == null) {
      // Example: extras with itemId 42 and no saved model look up item 42 in the cache. A missing
      // itemId falls back to 0.
      Item item = itemCache.getItemById(bundle.getLong("itemId", 0));
      itemPromoModel = new ItemPromoModel(item, imageUtil, itemPromoGlobalHelper);
    } else {
      // A restored model is handed the current ImageUtil, helper and cache through
      // reloadDependency, since these come from the graph rather than from the Bundle.
      itemPromoModel.reloadDependency(imageUtil, itemPromoGlobalHelper, itemCache);
    }
    return itemPromoModel;
  }

  @ActivityScope
  @Provides
  SellFasterModel provideSellFasterModel(
      ItemViewService itemViewService,
      ItemCache itemCache,
      ItemPromoService itemPromoService,
      GlobalSubscriptionHelper globalSubscriptionHelper,
      GateHelper gateHelper) {
    // getLong without a default also returns 0 when "itemId" is absent, matching the explicit 0
    // used for the promo model. The constructor takes itemCache before itemViewService, the
    // reverse of this method's parameter order.
    long itemId = bundle.getLong("itemId");
    return new SellFasterModel(
            itemId, itemCache, itemViewService, itemPromoService, globalSubscriptionHelper, gateHelper);
  }

  @ActivityScope
  @Provides
  @Named("sourceForAnalytics")
  String providesSourceForAnalytics() {
    // Returns null when the Bundle has no "source" entry.
    return bundle.getString("source");
  }

}

/*
 * Declares the activity-scoped injector for the item promotion screens, wiring eight targets from
 * ItemPromoModule, BaseTormeRoActivityModule and the display-helper module on top of objects
 * exported by ApplicationComponent.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.itempromo.ItemPromoActivity;
import com.tormero.android.itempromo.PromotedItemSoldCongratulationsActivity;
import com.tormero.android.itempromo.SubscriptionPurchaseActivity;
import com.tormero.android.itempromo.SubscriptionSwapActivity;
import com.tormero.android.itempromo.UnsoldItemsAdapter;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.presenter.ItemPromoSimplifiedPresenter;
import com.tormero.android.sellfaster.SellFasterActivity;
import com.tormero.android.sellfaster.SellFasterViewModel;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
      ItemPromoModule.class,
      BaseTormeRoActivityModule.class,
      ItemPromoLogicDisplayHelper.Module.class
    }
)
public interface ItemPromoComponent {
  void inject(ItemPromoActivity activity);

  void inject(SellFasterActivity activity);

  void inject(SubscriptionPurchaseActivity activity);

  // The presenter, adapter and view model get their fields filled only when code explicitly calls
  // inject with them.
  void inject(ItemPromoSimplifiedPresenter itemPromoSimplifiedPresenter);

  void inject(UnsoldItemsAdapter unsoldItemsAdapter);

  void inject(PromotedItemSoldCongratulationsActivity promotedItemSoldCongratulationsActivity);

  void inject(SubscriptionSwapActivity subscriptionSwapActivity);

  void inject(SellFasterViewModel sellFasterViewModel);
}

/*
 * Dagger members injector that fills the itemPromoLogicDisplayHelper field of a
 * PromoOptionViewHolder. injectMembers asks its provider for a helper each time it runs. The
 * static injectItemPromoLogicDisplayHelper performs the bare field write for callers that already
 * hold a value.
 */
package com.tormero.android.itempromo;

import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoOptionViewHolder_MembersInjector implements MembersInjector<PromoOptionViewHolder> {
  private final Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  public PromoOptionViewHolder_MembersInjector(Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider) {
    this.itemPromoLogicDisplayHelperProvider = itemPromoLogicDisplayHelperProvider;
  }

  public static MembersInjector<PromoOptionViewHolder> create(Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider) {
    return new PromoOptionViewHolder_MembersInjector(itemPromoLogicDisplayHelperProvider);
  }

  @Override
  public void injectMembers(PromoOptionViewHolder instance) {
    // Each holder triggers a fresh provider lookup, so whether rows share one helper depends on
    // the binding's scope.
    injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
  }

  public static void injectItemPromoLogicDisplayHelper(PromoOptionViewHolder instance, ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    instance.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
  }
}

/*
 * Dagger members injector that fills the three @Inject fields of an AvailablePromosModel from the
 * providers given at construction. injectMembers asks each provider for a value and hands it to
 * the matching static method. Each static method writes its field directly, which works because
 * the fields are package-private and this class shares their package.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailablePromosModel_MembersInjector
    implements MembersInjector<AvailablePromosModel> {
  private final Provider<ItemPromoService> itemPromoServiceProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public AvailablePromosModel_MembersInjector(
      Provider<ItemPromoService> itemPromoServiceProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.itemPromoServiceProvider = itemPromoServiceProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Factory that does the same as the constructor; the providers are kept and read later, not
   * resolved here.
   */
  public static MembersInjector<AvailablePromosModel> create(
      Provider<ItemPromoService> itemPromoServiceProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new AvailablePromosModel_MembersInjector(
        itemPromoServiceProvider, globalSubscriptionHelperProvider, gateHelperProvider);
  }

  /**
   * Calls each provider's get once per call, in this order: promo service, subscription helper,
   * gate helper.
   */
  @Override
  public void injectMembers(AvailablePromosModel instance) {
    injectItemPromoService(instance, itemPromoServiceProvider.get());
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Usable on its own to set just this one field, for example in a test.
   */
  public static void injectItemPromoService(
      AvailablePromosModel instance, ItemPromoService itemPromoService) {
    instance.itemPromoService = itemPromoService;
  }

  public static void injectGlobalSubscriptionHelper(
      AvailablePromosModel instance, GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }

  public static void injectGateHelper(AvailablePromosModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}

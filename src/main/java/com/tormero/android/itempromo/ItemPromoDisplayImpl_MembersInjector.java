/*
 * Dagger members injector for ItemPromoDisplayImpl. injectMembers pulls a GateHelper from its
 * provider and writes it into the display's package-visible gateHelper field. The static
 * injectGateHelper does the same assignment directly for callers that already hold a value.
 */
package com.tormero.android.itempromo;

import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemPromoDisplayImpl_MembersInjector implements MembersInjector<ItemPromoDisplayImpl> {
  private final Provider<GateHelper> gateHelperProvider;

  public ItemPromoDisplayImpl_MembersInjector(Provider<GateHelper> gateHelperProvider) {
    this.gateHelperProvider = gateHelperProvider;
  }

  public static MembersInjector<ItemPromoDisplayImpl> create(Provider<GateHelper> gateHelperProvider) {
    return new ItemPromoDisplayImpl_MembersInjector(gateHelperProvider);
  }

  @Override
  public void injectMembers(ItemPromoDisplayImpl instance) {
    // Each call asks the provider anew, so the binding's scoping decides whether displays share
    // one GateHelper.
    injectGateHelper(instance, gateHelperProvider.get());
  }

  public static void injectGateHelper(ItemPromoDisplayImpl instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}

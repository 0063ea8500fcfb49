/*
 * Supplies AdTestData for AlertComponent. Each get pulls a GateHelper from its provider and hands
 * it to AlertModule.provideAdTestData. The static helper turns a null module result into a
 * NullPointerException carrying the given message. The create method and the constructor build the
 * same object.
 */
package com.tormero.android.dagger;

import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.dagger.AlertComponent.AlertModule;
import com.tormero.android.gating.GateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertComponent_AlertModule_ProvideAdTestDataFactory implements Factory<AdTestData> {
  private final AlertModule module;

  private final Provider<GateHelper> gateHelperProvider;

  public AlertComponent_AlertModule_ProvideAdTestDataFactory(
      AlertModule module,
      Provider<GateHelper> gateHelperProvider) {
    this.module = module;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public AdTestData get() {
    // The GateHelper provider is queried on every call, so any reuse of one instance depends on
    // how that provider is scoped.
    return provideAdTestData(module, gateHelperProvider.get());
  }

  public static AlertComponent_AlertModule_ProvideAdTestDataFactory create(
      AlertModule module,
      Provider<GateHelper> gateHelperProvider) {
    return new AlertComponent_AlertModule_ProvideAdTestDataFactory(module, gateHelperProvider);
  }

  public static AdTestData provideAdTestData(AlertModule instance, GateHelper gateHelper) {
    return Preconditions.checkNotNull(instance.provideAdTestData(gateHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

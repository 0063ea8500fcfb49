/*
 * Adapts GateHelper.GateHelperModule into a Factory<GateHelper>. Its get method obtains the
 * application from its provider and asks the module for a GateHelper with no caching, so each get
 * call runs module.gateHelper again.
 */
package com.tormero.android.gating;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GateHelper_GateHelperModule_GateHelperFactory implements Factory<GateHelper> {
  private final GateHelper.GateHelperModule module;

  private final Provider<TormeRoApplication> appProvider;

  public GateHelper_GateHelperModule_GateHelperFactory(
      GateHelper.GateHelperModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public GateHelper get() {
    return gateHelper(module, appProvider.get());
  }

  public static GateHelper_GateHelperModule_GateHelperFactory create(
      GateHelper.GateHelperModule module, Provider<TormeRoApplication> appProvider) {
    return new GateHelper_GateHelperModule_GateHelperFactory(module, appProvider);
  }

  public static GateHelper gateHelper(GateHelper.GateHelperModule module, TormeRoApplication app) {
    // A null return from module.gateHelper becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(module.gateHelper(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

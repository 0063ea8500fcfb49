/*
 * Exposes AlertModule's ScreenNameProvider binding as a Factory for Provider-based wiring, plus a
 * static proxy that calls the module directly. get refuses a null result with a
 * NullPointerException.
 */
package com.tormero.android.dagger;

import com.tormero.android.dagger.AlertComponent.AlertModule;
import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertComponent_AlertModule_ScreenNameProviderFactory
    implements Factory<ScreenNameProvider> {
  private final AlertModule module;

  public AlertComponent_AlertModule_ScreenNameProviderFactory(AlertModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreenNameProvider get() {
    // The module method runs on each get; this class keeps no state beyond the module reference.
    return Preconditions.checkNotNull(
      module.screenNameProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(AlertModule module) {
    return new AlertComponent_AlertModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link AlertModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(AlertModule instance) {
    return instance.screenNameProvider();
  }
}

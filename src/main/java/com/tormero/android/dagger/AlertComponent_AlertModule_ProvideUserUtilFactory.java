/*
 * Wraps AlertModule's provideUserUtil as a Factory, with a static proxy for direct calls. get
 * calls the module every time and throws a NullPointerException if it returns null. The proxy
 * skips that check.
 */
package com.tormero.android.dagger;

import com.tormero.android.dagger.AlertComponent.AlertModule;
import com.tormero.android.providers.UserUtilProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertComponent_AlertModule_ProvideUserUtilFactory
    implements Factory<UserUtilProvider> {
  private final AlertModule module;

  public AlertComponent_AlertModule_ProvideUserUtilFactory(AlertModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserUtilProvider get() {
    // Repeated gets share an instance only if provideUserUtil itself returns the same object.
    return Preconditions.checkNotNull(
      module.provideUserUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserUtilProvider> create(AlertModule module) {
    return new AlertComponent_AlertModule_ProvideUserUtilFactory(module);
  }

  /** Proxies {@link AlertModule#provideUserUtil()}. */
  public static UserUtilProvider proxyProvideUserUtil(AlertModule instance) {
    return instance.provideUserUtil();
  }
}

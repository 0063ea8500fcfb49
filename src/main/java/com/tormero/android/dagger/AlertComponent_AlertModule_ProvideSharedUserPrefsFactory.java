/*
 * Exposes AlertModule's SharedUserPrefs binding as a Factory for Provider-based wiring, plus a
 * static proxy that calls the module directly. get turns a null from the module into a
 * NullPointerException carrying the message below.
 */
package com.tormero.android.dagger;

import com.tormero.android.dagger.AlertComponent.AlertModule;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertComponent_AlertModule_ProvideSharedUserPrefsFactory
    implements Factory<SharedUserPrefs> {
  private final AlertModule module;

  public AlertComponent_AlertModule_ProvideSharedUserPrefsFactory(AlertModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedUserPrefs get() {
    // No caching happens here, so each get returns whatever the module builds or holds at that
    // moment.
    return Preconditions.checkNotNull(
      module.provideSharedUserPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedUserPrefs> create(AlertModule module) {
    return new AlertComponent_AlertModule_ProvideSharedUserPrefsFactory(module);
  }

  /** Proxies {@link AlertModule#provideSharedUserPrefs()}. */
  public static SharedUserPrefs proxyProvideSharedUserPrefs(AlertModule instance) {
    return instance.provideSharedUserPrefs();
  }
}

/*
 * Supplies a SharedUserPrefs.ArchivePrefsProvider by fetching SharedUserPrefs from the injected
 * provider and handing it to the alert module's provide method. The factory stores only the module
 * and the provider, never a result, so each get() fetches prefs again and calls the module again.
 */
package com.tormero.android.dagger;

import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertComponent_AlertModule_ProvideArchivePrefsProviderFactory implements Factory<SharedUserPrefs.ArchivePrefsProvider> {
  private final AlertComponent.AlertModule module;

  private final Provider<SharedUserPrefs> prefsProvider;

  public AlertComponent_AlertModule_ProvideArchivePrefsProviderFactory(AlertComponent.AlertModule module, Provider<SharedUserPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SharedUserPrefs.ArchivePrefsProvider get() {
    // Prefs are resolved here and not in the constructor, so constructing the factory creates no
    // SharedUserPrefs.
    return provideArchivePrefsProvider(module, prefsProvider.get());
  }

  public static AlertComponent_AlertModule_ProvideArchivePrefsProviderFactory create(
      AlertComponent.AlertModule module, Provider<SharedUserPrefs> prefsProvider) {
    return new AlertComponent_AlertModule_ProvideArchivePrefsProviderFactory(module, prefsProvider);
  }

  public static SharedUserPrefs.ArchivePrefsProvider provideArchivePrefsProvider(
      AlertComponent.AlertModule instance, SharedUserPrefs prefs) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.provideArchivePrefsProvider(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

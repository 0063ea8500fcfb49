/*
 * Supplies a SharedUserPrefs.UnarchivePrefsProvider by passing SharedUserPrefs, taken from the
 * injected provider, to the alert module's unarchive provide method. It mirrors the archive
 * factory except for the module method it calls, and it keeps no result, so each get() repeats
 * both the prefs lookup and the module call.
 */
package com.tormero.android.dagger;

import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertComponent_AlertModule_ProvideUnarchivePrefsProviderFactory implements Factory<SharedUserPrefs.UnarchivePrefsProvider> {
  private final AlertComponent.AlertModule module;

  private final Provider<SharedUserPrefs> prefsProvider;

  public AlertComponent_AlertModule_ProvideUnarchivePrefsProviderFactory(AlertComponent.AlertModule module, Provider<SharedUserPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SharedUserPrefs.UnarchivePrefsProvider get() {
    // Resolving prefs on each call, not at construction, means the factory can be built before any
    // SharedUserPrefs exists.
    return provideUnarchivePrefsProvider(module, prefsProvider.get());
  }

  public static AlertComponent_AlertModule_ProvideUnarchivePrefsProviderFactory create(
      AlertComponent.AlertModule module, Provider<SharedUserPrefs> prefsProvider) {
    return new AlertComponent_AlertModule_ProvideUnarchivePrefsProviderFactory(module, prefsProvider);
  }

  public static SharedUserPrefs.UnarchivePrefsProvider provideUnarchivePrefsProvider(
      AlertComponent.AlertModule instance, SharedUserPrefs prefs) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnarchivePrefsProvider(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

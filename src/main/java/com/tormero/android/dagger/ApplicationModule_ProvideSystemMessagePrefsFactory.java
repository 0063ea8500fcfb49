/*
 * Supplies SystemMessagePrefs by handing the application from appProvider to the module's
 * provideSystemMessagePrefs method. Like the other application-based factories here, it stores
 * only the module and the provider and does the lookup inside get() rather than at construction. A
 * null module result is turned into a NullPointerException with a fixed message.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.SystemMessagePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSystemMessagePrefsFactory
    implements Factory<SystemMessagePrefs> {
  private final ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationModule_ProvideSystemMessagePrefsFactory(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SystemMessagePrefs get() {
    return provideSystemMessagePrefs(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSystemMessagePrefsFactory create(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationModule_ProvideSystemMessagePrefsFactory(module, appProvider);
  }

  /**
   * Callers holding the module and application can call this directly and skip the provider.
   */
  public static SystemMessagePrefs provideSystemMessagePrefs(
      ApplicationModule instance, TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.provideSystemMessagePrefs(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

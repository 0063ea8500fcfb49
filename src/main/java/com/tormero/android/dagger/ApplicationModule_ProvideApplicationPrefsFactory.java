/*
 * Provides ApplicationStatusPrefs through the module method named provideApplicationPrefs, passing
 * it the application read from appProvider. get() fetches the application and forwards to the
 * static helper, and that helper rejects a null result with a NullPointerException. No instance is
 * kept, so each get() reaches the module again.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.ApplicationStatusPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationPrefsFactory
    implements Factory<ApplicationStatusPrefs> {
  private final ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationModule_ProvideApplicationPrefsFactory(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ApplicationStatusPrefs get() {
    return provideApplicationPrefs(module, appProvider.get());
  }

  public static ApplicationModule_ProvideApplicationPrefsFactory create(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationModule_ProvideApplicationPrefsFactory(module, appProvider);
  }

  public static ApplicationStatusPrefs provideApplicationPrefs(
      ApplicationModule instance, TormeRoApplication app) {
    // Consumers are matched by the returned type ApplicationStatusPrefs; the method name plays no
    // part in which binding they receive.
    return Preconditions.checkNotNull(
        instance.provideApplicationPrefs(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

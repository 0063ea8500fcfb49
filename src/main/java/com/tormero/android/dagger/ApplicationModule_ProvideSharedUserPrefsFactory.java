/*
 * Builds SharedUserPrefs from the application object: get() reads the application from appProvider
 * and passes it to the module's provideSharedUserPrefs method through the static helper. The
 * factory keeps no result, so each get() calls the module anew, and a null from the module raises
 * NullPointerException.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedUserPrefsFactory
    implements Factory<SharedUserPrefs> {
  private final ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationModule_ProvideSharedUserPrefsFactory(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedUserPrefs get() {
    // Each call resolves the application again before the module sees it.
    return provideSharedUserPrefs(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSharedUserPrefsFactory create(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationModule_ProvideSharedUserPrefsFactory(module, appProvider);
  }

  public static SharedUserPrefs provideSharedUserPrefs(
      ApplicationModule instance, TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.provideSharedUserPrefs(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

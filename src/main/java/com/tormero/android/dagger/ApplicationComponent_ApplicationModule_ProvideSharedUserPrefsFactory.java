/*
 * Builds SharedUserPrefs by resolving the application from the injected provider and passing it to
 * the application module's provideSharedUserPrefs method. SharedUserPrefs is the type the alert
 * factories take through their own provider. This factory keeps no result, so each get() performs
 * a new application lookup and a new module call.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_ProvideSharedUserPrefsFactory implements Factory<SharedUserPrefs> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_ProvideSharedUserPrefsFactory(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedUserPrefs get() {
    // The application is fetched when get() runs, not when the factory is built, so the lookup
    // happens only on request.
    return provideSharedUserPrefs(module, appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_ProvideSharedUserPrefsFactory create(
      ApplicationComponent.ApplicationModule module,
      Provider<TormeRoApplication> appProvider) {
    return new ApplicationComponent_ApplicationModule_ProvideSharedUserPrefsFactory(module, appProvider);
  }

  public static SharedUserPrefs provideSharedUserPrefs(
      ApplicationComponent.ApplicationModule instance, TormeRoApplication app) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.provideSharedUserPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

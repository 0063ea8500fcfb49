/*
 * Builds ApplicationStatusPrefs by taking the application from the injected provider and passing
 * it to the application module's provideApplicationPrefs method. The factory keeps the module and
 * the provider from its constructor and no result, so every get() repeats both the application
 * lookup and the module call.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.ApplicationStatusPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_ProvideApplicationPrefsFactory implements Factory<ApplicationStatusPrefs> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_ProvideApplicationPrefsFactory(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ApplicationStatusPrefs get() {
    // The application is resolved on each call rather than at construction, so the factory can be
    // created before an application is available from its provider.
    return provideApplicationPrefs(module, appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_ProvideApplicationPrefsFactory create(
      ApplicationComponent.ApplicationModule module,
      Provider<TormeRoApplication> appProvider) {
    return new ApplicationComponent_ApplicationModule_ProvideApplicationPrefsFactory(module, appProvider);
  }

  public static ApplicationStatusPrefs provideApplicationPrefs(
      ApplicationComponent.ApplicationModule instance, TormeRoApplication app) {
    // A null ApplicationStatusPrefs from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

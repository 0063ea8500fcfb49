/*
 * Builds NotificationPrefs by resolving the application from the injected provider and handing it
 * to the application module's notificationPrefs method. The module and provider are fixed at
 * construction, and no result is kept, so each get() performs a fresh application lookup and a
 * fresh module call.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.NotificationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_NotificationPrefsFactory implements Factory<NotificationPrefs> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_NotificationPrefsFactory(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NotificationPrefs get() {
    // The application is taken from its provider at call time, so building the factory needs no
    // application instance yet.
    return notificationPrefs(module, appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_NotificationPrefsFactory create(
      ApplicationComponent.ApplicationModule module,
      Provider<TormeRoApplication> appProvider) {
    return new ApplicationComponent_ApplicationModule_NotificationPrefsFactory(module, appProvider);
  }

  public static NotificationPrefs notificationPrefs(ApplicationComponent.ApplicationModule instance,
      TormeRoApplication app) {
    // A null NotificationPrefs from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.notificationPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

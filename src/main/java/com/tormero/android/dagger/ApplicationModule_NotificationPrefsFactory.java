/*
 * Provides NotificationPrefs built by the module from the application object, which is read from
 * appProvider on every get(). The static notificationPrefs method is the shared path for both
 * get() and direct callers, and it throws NullPointerException with a fixed message if the module
 * hands back null.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.dalrevo.android.utils.NotificationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NotificationPrefsFactory
    implements Factory<NotificationPrefs> {
  private final ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationModule_NotificationPrefsFactory(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NotificationPrefs get() {
    // The provider is asked first, so a failure there stops the call before the module runs.
    return notificationPrefs(module, appProvider.get());
  }

  public static ApplicationModule_NotificationPrefsFactory create(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationModule_NotificationPrefsFactory(module, appProvider);
  }

  public static NotificationPrefs notificationPrefs(
      ApplicationModule instance, TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.notificationPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

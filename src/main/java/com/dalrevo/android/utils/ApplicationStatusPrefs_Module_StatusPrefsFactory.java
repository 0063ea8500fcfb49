/*
 * Supplies ApplicationStatusPrefs for injection. get() takes the application from appProvider and
 * passes it, with the module, to the static statusPrefs, which calls the module's provider method.
 * Preconditions.checkNotNull throws a NullPointerException with the given message if that method
 * returns null, so get() never returns null.
 */
package com.dalrevo.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationStatusPrefs_Module_StatusPrefsFactory implements Factory<ApplicationStatusPrefs> {
  private final ApplicationStatusPrefs.Module module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationStatusPrefs_Module_StatusPrefsFactory(ApplicationStatusPrefs.Module module,
      Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ApplicationStatusPrefs get() {
    // The application is fetched on every call; the same object comes back because the module goes
    // through the init singleton.
    return statusPrefs(module, appProvider.get());
  }

  public static ApplicationStatusPrefs_Module_StatusPrefsFactory create(ApplicationStatusPrefs.Module module,
      Provider<TormeRoApplication> appProvider) {
    return new ApplicationStatusPrefs_Module_StatusPrefsFactory(module, appProvider);
  }

  /**
   * Proxies {@link ApplicationStatusPrefs.Module#statusPrefs(TormeRoApplication)}.
   */
  public static ApplicationStatusPrefs statusPrefs(ApplicationStatusPrefs.Module instance,
      TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.statusPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

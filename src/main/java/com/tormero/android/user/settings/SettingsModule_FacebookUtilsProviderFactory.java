/*
 * Dagger factory that produces a FacebookUtilsProvider. It fetches the base activity from its
 * provider and passes it to SettingsModule.facebookUtilsProvider. It keeps no cache, so each get()
 * calls the module method again, and the one-per-component scope has to be applied by whatever
 * wraps this factory.
 */
package com.tormero.android.user.settings;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_FacebookUtilsProviderFactory implements Factory<FacebookUtilsProvider> {
  private final SettingsModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public SettingsModule_FacebookUtilsProviderFactory(SettingsModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookUtilsProvider get() {
    return facebookUtilsProvider(module, activityProvider.get());
  }

  public static SettingsModule_FacebookUtilsProviderFactory create(SettingsModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new SettingsModule_FacebookUtilsProviderFactory(module, activityProvider);
  }

  public static FacebookUtilsProvider facebookUtilsProvider(SettingsModule instance,
      BaseTormeRoActivity activity) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.facebookUtilsProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

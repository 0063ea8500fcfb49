/*
 * Exposes the module's UserUtilProvider method as a Factory whose single dependency,
 * SharedUserPrefs, comes from a provider resolved on every get() call. The static helper makes the
 * module call and rejects a null result.
 */
package com.tormero.android.dagger;

import com.tormero.android.providers.UserUtilProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_UserUtilProviderFactory
  implements Factory<UserUtilProvider>
{
  private final ApplicationComponent.ApplicationModule module;
  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  public ApplicationComponent_ApplicationModule_UserUtilProviderFactory(ApplicationComponent.ApplicationModule module, Provider<SharedUserPrefs> sharedUserPrefsProvider)
  {
    this.module = module;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
  }

  @Override
  public final UserUtilProvider get()
  {
    // The prefs provider is asked on each call, so whatever instance it supplies at that moment is
    // what the module receives.
    return userUtilProvider(this.module, this.sharedUserPrefsProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_UserUtilProviderFactory create(ApplicationComponent.ApplicationModule module, Provider<SharedUserPrefs> sharedUserPrefsProvider)
  {
    return new ApplicationComponent_ApplicationModule_UserUtilProviderFactory(module, sharedUserPrefsProvider);
  }

  public static UserUtilProvider userUtilProvider(ApplicationComponent.ApplicationModule module, SharedUserPrefs sharedUserPrefs)
  {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.userUtilProvider(sharedUserPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

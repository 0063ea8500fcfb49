/*
 * Dagger factory that builds the billing data provider. Each get() fetches the prefs from its
 * provider and passes them to the module's provider method, and the static getIABDataProvider
 * makes that same call directly. If the module returns null, the result is turned into a
 * NullPointerException with a message instead of being returned.
 */
package com.tormero.android.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IABHelper_IABHelperModule_GetIABDataProviderFactory implements Factory<IABDataProvider> {
  private final IABHelper.IABHelperModule module;

  private final Provider<IABPrefs> iabPrefsProvider;

  public IABHelper_IABHelperModule_GetIABDataProviderFactory(IABHelper.IABHelperModule module,
      Provider<IABPrefs> iabPrefsProvider) {
    this.module = module;
    this.iabPrefsProvider = iabPrefsProvider;
  }

  @Override
  public IABDataProvider get() {
    return getIABDataProvider(module, iabPrefsProvider.get());
  }

  public static IABHelper_IABHelperModule_GetIABDataProviderFactory create(
      IABHelper.IABHelperModule module, Provider<IABPrefs> iabPrefsProvider) {
    return new IABHelper_IABHelperModule_GetIABDataProviderFactory(module, iabPrefsProvider);
  }

  public static IABDataProvider getIABDataProvider(
      IABHelper.IABHelperModule instance, IABPrefs iabPrefs) {
    return Preconditions.checkNotNull(instance.getIABDataProvider(iabPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

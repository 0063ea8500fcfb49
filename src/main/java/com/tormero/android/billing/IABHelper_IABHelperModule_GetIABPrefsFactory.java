/*
 * Dagger factory for the billing preferences. Each get() pulls the application and the Gson
 * instance from their providers and hands them to the module's provider method, so the module is
 * called again on every get(). create and the constructor only store the module and the providers.
 * The static getIABPrefs rejects a null result by throwing a NullPointerException that carries a
 * message.
 */
package com.tormero.android.billing;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IABHelper_IABHelperModule_GetIABPrefsFactory implements Factory<IABPrefs> {
  private final IABHelper.IABHelperModule module;

  private final Provider<TormeRoApplication> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public IABHelper_IABHelperModule_GetIABPrefsFactory(IABHelper.IABHelperModule module,
      Provider<TormeRoApplication> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IABPrefs get() {
    return getIABPrefs(module, applicationProvider.get(), gsonProvider.get());
  }

  public static IABHelper_IABHelperModule_GetIABPrefsFactory create(
      IABHelper.IABHelperModule module, Provider<TormeRoApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new IABHelper_IABHelperModule_GetIABPrefsFactory(module, applicationProvider, gsonProvider);
  }

  public static IABPrefs getIABPrefs(IABHelper.IABHelperModule instance,
      TormeRoApplication application, Gson gson) {
    return Preconditions.checkNotNull(instance.getIABPrefs(application, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

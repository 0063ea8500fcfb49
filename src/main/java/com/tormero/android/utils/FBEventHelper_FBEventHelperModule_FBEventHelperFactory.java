/*
 * Dagger Factory that builds an FBEventHelper. Each get call fetches the application from the
 * provider and passes it to the module's fBEventHelper method.
 */
package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBEventHelper_FBEventHelperModule_FBEventHelperFactory implements Factory<FBEventHelper> {
  private final FBEventHelper.FBEventHelperModule module;

  private final Provider<TormeRoApplication> appProvider;

  public FBEventHelper_FBEventHelperModule_FBEventHelperFactory(
      FBEventHelper.FBEventHelperModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FBEventHelper get() {
    return fBEventHelper(module, appProvider.get());
  }

  public static FBEventHelper_FBEventHelperModule_FBEventHelperFactory create(
      FBEventHelper.FBEventHelperModule module, Provider<TormeRoApplication> appProvider) {
    return new FBEventHelper_FBEventHelperModule_FBEventHelperFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null.
   */
  public static FBEventHelper fBEventHelper(
      FBEventHelper.FBEventHelperModule instance, TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.fBEventHelper(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

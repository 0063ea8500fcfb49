/*
 * Produces an IntentUtil on each get() call: the application is taken from appProvider and handed
 * to the module's intentUtil method. The static intentUtil helper does the same work for callers
 * that already hold the module and application, and it throws NullPointerException if the module
 * returns null.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.IntentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_IntentUtilFactory implements Factory<IntentUtil> {
  private final ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationModule_IntentUtilFactory(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IntentUtil get() {
    return intentUtil(module, appProvider.get());
  }

  public static ApplicationModule_IntentUtilFactory create(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationModule_IntentUtilFactory(module, appProvider);
  }

  public static IntentUtil intentUtil(ApplicationModule instance, TormeRoApplication app) {
    // A non-null result is passed back as is.
    return Preconditions.checkNotNull(
        instance.intentUtil(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds an IntentUtil by passing the application, resolved from the injected provider, to the
 * application module's intentUtil method. The factory holds the module and that provider and keeps
 * no result, so every get() repeats the application lookup and the module call.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.IntentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_IntentUtilFactory implements Factory<IntentUtil> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_IntentUtilFactory(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IntentUtil get() {
    // Resolving the application here, not in the constructor, delays that lookup until an
    // IntentUtil is actually requested.
    return intentUtil(module, appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_IntentUtilFactory create(
      ApplicationComponent.ApplicationModule module,
      Provider<TormeRoApplication> appProvider) {
    return new ApplicationComponent_ApplicationModule_IntentUtilFactory(module, appProvider);
  }

  public static IntentUtil intentUtil(ApplicationComponent.ApplicationModule instance,
      TormeRoApplication app) {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.intentUtil(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

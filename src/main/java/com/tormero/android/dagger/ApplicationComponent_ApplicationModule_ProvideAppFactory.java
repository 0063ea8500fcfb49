/*
 * Supplies the TormeRoApplication by calling the application module's provideApp method. Only the
 * module is held, and no result is stored, so each get() reaches the module.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_ProvideAppFactory implements Factory<TormeRoApplication> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_ProvideAppFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TormeRoApplication get() {
    return provideApp(module);
  }

  public static ApplicationComponent_ApplicationModule_ProvideAppFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_ProvideAppFactory(module);
  }

  public static TormeRoApplication provideApp(ApplicationComponent.ApplicationModule instance) {
    // Static entry needing only a module; a null application from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

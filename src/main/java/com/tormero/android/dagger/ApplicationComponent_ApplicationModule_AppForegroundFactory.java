/*
 * Supplies AppForeground by calling the application module's appForeground method, with no other
 * dependency. Nothing is stored, so every get() reaches the module.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.AppForeground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_AppForegroundFactory implements Factory<AppForeground> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_AppForegroundFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppForeground get() {
    return appForeground(module);
  }

  public static ApplicationComponent_ApplicationModule_AppForegroundFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_AppForegroundFactory(module);
  }

  /**
   * Static, so code holding the module can get the value without a factory instance; a null result
   * throws NullPointerException.
   */
  public static AppForeground appForeground(ApplicationComponent.ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.appForeground(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

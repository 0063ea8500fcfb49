/*
 * Wraps ApplicationModule.appForeground() as a Dagger Factory. get() and the static helper call
 * the module and turn a null result into a NullPointerException carrying the message below. The
 * class stores nothing, but the module always returns its one constructor-built object.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.AppForeground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AppForegroundFactory implements Factory<AppForeground> {
  private final ApplicationModule module;

  public ApplicationModule_AppForegroundFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppForeground get() {
    return appForeground(module);
  }

  public static ApplicationModule_AppForegroundFactory create(ApplicationModule module) {
    return new ApplicationModule_AppForegroundFactory(module);
  }

  public static AppForeground appForeground(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.appForeground(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

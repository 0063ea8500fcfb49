/*
 * Supplies an Android Context by calling the application module's provideContext method. The
 * factory holds only the module and stores no result, so each get() calls the module.
 */
package com.tormero.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_ProvideContextFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ApplicationComponent_ApplicationModule_ProvideContextFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationComponent.ApplicationModule instance) {
    // Usable with a module alone; a null Context from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

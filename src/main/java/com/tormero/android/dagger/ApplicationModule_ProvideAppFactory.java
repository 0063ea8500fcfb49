package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the application held by the module. The other factories here take their
 * TormeRoApplication from a provider of this type.
 */
public final class ApplicationModule_ProvideAppFactory implements Factory<TormeRoApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TormeRoApplication get() {
    return provideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  /**
   * Throws NullPointerException if the module has no application to return.
   */
  public static TormeRoApplication provideApp(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

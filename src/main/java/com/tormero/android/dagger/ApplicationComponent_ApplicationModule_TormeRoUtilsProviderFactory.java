package com.tormero.android.dagger;

import com.tormero.android.utils.TormeRoUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates each get() to the module's TormeRoUtils method. The factory keeps no result, so every
 * call reaches the module.
 */
public final class ApplicationComponent_ApplicationModule_TormeRoUtilsProviderFactory implements Factory<TormeRoUtils> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_TormeRoUtilsProviderFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TormeRoUtils get() {
    return tormeRoUtilsProvider(module);
  }

  public static ApplicationComponent_ApplicationModule_TormeRoUtilsProviderFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_TormeRoUtilsProviderFactory(module);
  }

  public static TormeRoUtils tormeRoUtilsProvider(ApplicationComponent.ApplicationModule instance) {
    // A null from the module raises NullPointerException with this message instead of injecting
    // null TormeRoUtils.
    return Preconditions.checkNotNull(instance.tormeRoUtilsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

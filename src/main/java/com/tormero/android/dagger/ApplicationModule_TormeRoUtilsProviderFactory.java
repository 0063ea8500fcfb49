package com.tormero.android.dagger;

import com.tormero.android.utils.TormeRoUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TormeRoUtils by calling the module on every get(). This factory caches nothing, so each
 * call reaches the module again.
 */
public final class ApplicationModule_TormeRoUtilsProviderFactory
    implements Factory<TormeRoUtils> {
  private final ApplicationModule module;

  public ApplicationModule_TormeRoUtilsProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TormeRoUtils get() {
    return tormeRoUtilsProvider(module);
  }

  public static ApplicationModule_TormeRoUtilsProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_TormeRoUtilsProviderFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static TormeRoUtils tormeRoUtilsProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.tormeRoUtilsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

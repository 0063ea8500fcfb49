/*
 * Dagger factory for the module's adLifeCycleManagerProvider binding; get() calls the module
 * method on each call, and a null result is rejected rather than returned.
 */
package com.tormero.android.ads;

import com.tormero.android.ads.util.AdLifeCycleManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory implements Factory<AdLifeCycleManagerProvider> {
  private final AdHelper.AdHelperModule module;

  public AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory(AdHelper.AdHelperModule module) {
    this.module = module;
  }

  @Override
  public AdLifeCycleManagerProvider get() {
    return adLifeCycleManagerProvider(module);
  }

  public static AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory create(
      AdHelper.AdHelperModule module) {
    return new AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory(module);
  }

  /**
   * Static form, usable without a factory instance; checkNotNull throws if the module method
   * returns null.
   */
  public static AdLifeCycleManagerProvider adLifeCycleManagerProvider(
      AdHelper.AdHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.adLifeCycleManagerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the module's adTimeOutHelper binding; every get() calls the module method
 * again and throws on a null result.
 */
package com.tormero.android.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdHelper_AdHelperModule_AdTimeOutHelperFactory implements Factory<AdTimeOutHelper> {
  private final AdHelper.AdHelperModule module;

  public AdHelper_AdHelperModule_AdTimeOutHelperFactory(AdHelper.AdHelperModule module) {
    this.module = module;
  }

  @Override
  public AdTimeOutHelper get() {
    return adTimeOutHelper(module);
  }

  public static AdHelper_AdHelperModule_AdTimeOutHelperFactory create(AdHelper.AdHelperModule module) {
    return new AdHelper_AdHelperModule_AdTimeOutHelperFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check as get().
   */
  public static AdTimeOutHelper adTimeOutHelper(AdHelper.AdHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.adTimeOutHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

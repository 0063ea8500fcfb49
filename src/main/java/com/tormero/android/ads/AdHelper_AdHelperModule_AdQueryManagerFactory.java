/*
 * Dagger factory for the module's adQueryManager binding; get() invokes the module method on every
 * call, and a null result throws.
 */
package com.tormero.android.ads;

import com.tormero.android.ads.util.AdQueryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdHelper_AdHelperModule_AdQueryManagerFactory implements Factory<AdQueryManager> {
  private final AdHelper.AdHelperModule module;

  public AdHelper_AdHelperModule_AdQueryManagerFactory(AdHelper.AdHelperModule module) {
    this.module = module;
  }

  @Override
  public AdQueryManager get() {
    return adQueryManager(module);
  }

  public static AdHelper_AdHelperModule_AdQueryManagerFactory create(AdHelper.AdHelperModule module) {
    return new AdHelper_AdHelperModule_AdQueryManagerFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check as get().
   */
  public static AdQueryManager adQueryManager(AdHelper.AdHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.adQueryManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

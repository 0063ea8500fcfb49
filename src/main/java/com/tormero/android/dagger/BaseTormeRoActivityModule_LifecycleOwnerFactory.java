/*
 * get() resolves the activity through its provider and hands it to the static helper. The helper
 * asks the module's lifecycleOwner method for the owner and throws NullPointerException on a null
 * return. No value is kept between calls, so each get() goes back to the module.
 */
package com.tormero.android.dagger;

import androidx.lifecycle.LifecycleOwner;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LifecycleOwner that the module derives from a BaseTormeRoActivity.
 */
public final class BaseTormeRoActivityModule_LifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  private final BaseTormeRoActivityModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public BaseTormeRoActivityModule_LifecycleOwnerFactory(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public LifecycleOwner get() {
    // The activity comes from the provider at call time, so the owner is derived from the instance
    // current at that moment.
    return lifecycleOwner(module, baseTormeRoActivityProvider.get());
  }

  public static BaseTormeRoActivityModule_LifecycleOwnerFactory create(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new BaseTormeRoActivityModule_LifecycleOwnerFactory(
        module, baseTormeRoActivityProvider);
  }

  /**
   * Callable without a factory; a null from the module fails here rather than later at a use site.
   */
  public static LifecycleOwner lifecycleOwner(
      BaseTormeRoActivityModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(
        instance.lifecycleOwner(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

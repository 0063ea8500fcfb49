/*
 * get() reaches the activity through the module's BaseTormeRoActivity() method by way of the
 * static helper. The helper throws NullPointerException if the module returns null. Unlike its
 * siblings, this factory needs only the module and no other providers.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements Provider<BaseTormeRoActivity>, the type the sibling factories in this package accept
 * for their activity argument.
 */
public final class BaseTormeRoActivityModule_BaseTormeRoActivityFactory
    implements Factory<BaseTormeRoActivity> {
  private final BaseTormeRoActivityModule module;

  public BaseTormeRoActivityModule_BaseTormeRoActivityFactory(BaseTormeRoActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseTormeRoActivity get() {
    return BaseTormeRoActivity(module);
  }

  public static BaseTormeRoActivityModule_BaseTormeRoActivityFactory create(
      BaseTormeRoActivityModule module) {
    return new BaseTormeRoActivityModule_BaseTormeRoActivityFactory(module);
  }

  /**
   * The method shares its return type's name, so call sites look like construction but are a plain
   * static call.
   */
  public static BaseTormeRoActivity BaseTormeRoActivity(BaseTormeRoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.BaseTormeRoActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

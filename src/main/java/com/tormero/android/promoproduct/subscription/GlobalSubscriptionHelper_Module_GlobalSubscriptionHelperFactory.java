/*
 * Dagger factory that supplies GlobalSubscriptionHelper by delegating to the module's provider
 * method on every get call, with a static create for building the factory and a static method that
 * performs the call.
 */
package com.tormero.android.promoproduct.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalSubscriptionHelper_Module_GlobalSubscriptionHelperFactory
    implements Factory<GlobalSubscriptionHelper> {
  private final GlobalSubscriptionHelper.Module module;

  public GlobalSubscriptionHelper_Module_GlobalSubscriptionHelperFactory(
      GlobalSubscriptionHelper.Module module) {
    this.module = module;
  }

  @Override
  public GlobalSubscriptionHelper get() {
    return globalSubscriptionHelper(module);
  }

  public static GlobalSubscriptionHelper_Module_GlobalSubscriptionHelperFactory create(
      GlobalSubscriptionHelper.Module module) {
    return new GlobalSubscriptionHelper_Module_GlobalSubscriptionHelperFactory(module);
  }

  public static GlobalSubscriptionHelper globalSubscriptionHelper(
      GlobalSubscriptionHelper.Module instance) {
    // checkNotNull throws with this message if the module returns null, because the provider
    // method is not marked Nullable.
    return Preconditions.checkNotNull(instance.globalSubscriptionHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Lets the injection graph obtain an ActivityController from a PhoneVerificationModule: get()
 * calls the module's method and rejects null, and the static proxy calls it directly without that
 * check.
 */
package com.tormero.android.truyou.phone;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneVerificationModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_ActivityControllerProviderFactory(PhoneVerificationModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {
    // Calls the module on every request and caches nothing; null becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(PhoneVerificationModule module) {
    return new PhoneVerificationModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link PhoneVerificationModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(
      PhoneVerificationModule instance) {
    return instance.activityControllerProvider();
  }
}

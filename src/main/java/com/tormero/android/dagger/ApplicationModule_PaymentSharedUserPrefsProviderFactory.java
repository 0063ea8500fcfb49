/*
 * Supplies PaymentSharedUserPrefs on each get() by calling the module's
 * paymentSharedUserPrefsProvider method, which takes no arguments. The factory holds only the
 * module, keeps no result between calls, and throws NullPointerException when the module returns
 * null.
 */
package com.tormero.android.dagger;

import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_PaymentSharedUserPrefsProviderFactory
    implements Factory<PaymentSharedUserPrefs> {
  private final ApplicationModule module;

  public ApplicationModule_PaymentSharedUserPrefsProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PaymentSharedUserPrefs get() {
    return paymentSharedUserPrefsProvider(module);
  }

  public static ApplicationModule_PaymentSharedUserPrefsProviderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_PaymentSharedUserPrefsProviderFactory(module);
  }

  /**
   * Usable without a factory instance when the caller already has the module.
   */
  public static PaymentSharedUserPrefs paymentSharedUserPrefsProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.paymentSharedUserPrefsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

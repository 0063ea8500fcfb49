/*
 * Supplies PaymentSharedUserPrefs through the application module's paymentSharedUserPrefsProvider
 * method. Unlike the SharedUserPrefs factory, it passes no application to the module; the factory
 * holds only the module and keeps no result, so each get() calls it again.
 */
package com.tormero.android.dagger;

import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_PaymentSharedUserPrefsProviderFactory implements Factory<PaymentSharedUserPrefs> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_PaymentSharedUserPrefsProviderFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PaymentSharedUserPrefs get() {
    return paymentSharedUserPrefsProvider(module);
  }

  public static ApplicationComponent_ApplicationModule_PaymentSharedUserPrefsProviderFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_PaymentSharedUserPrefsProviderFactory(module);
  }

  public static PaymentSharedUserPrefs paymentSharedUserPrefsProvider(
      ApplicationComponent.ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.paymentSharedUserPrefsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a PaymentHelper through the application module's paymentHelperProvider method. The
 * factory needs no dependency beyond the module and stores no result, so each get() reaches the
 * module.
 */
package com.tormero.android.dagger;

import com.tormero.android.payments.utils.PaymentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_PaymentHelperProviderFactory implements Factory<PaymentHelper> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_PaymentHelperProviderFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PaymentHelper get() {
    return paymentHelperProvider(module);
  }

  public static ApplicationComponent_ApplicationModule_PaymentHelperProviderFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_PaymentHelperProviderFactory(module);
  }

  public static PaymentHelper paymentHelperProvider(ApplicationComponent.ApplicationModule instance) {
    // Static, so callers with a module can skip the factory; a null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.paymentHelperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

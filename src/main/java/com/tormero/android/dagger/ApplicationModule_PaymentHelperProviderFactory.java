/*
 * Provides a PaymentHelper from the module, feeding it the UserUtilProvider that userUtilProvider
 * supplies on each get(). That UserUtilProvider is itself built by UserUtilProviderFactory from
 * the current-user and item-post repositories, so asking for a PaymentHelper can pull in that
 * whole chain. A null from the module ends in a NullPointerException.
 */
package com.tormero.android.dagger;

import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PaymentHelperProviderFactory
    implements Factory<PaymentHelper> {
  private final ApplicationModule module;

  private final Provider<UserUtilProvider> userUtilProvider;

  public ApplicationModule_PaymentHelperProviderFactory(
      ApplicationModule module, Provider<UserUtilProvider> userUtilProvider) {
    this.module = module;
    this.userUtilProvider = userUtilProvider;
  }

  @Override
  public PaymentHelper get() {
    // The UserUtilProvider is looked up again on every call; no value is kept between calls.
    return paymentHelperProvider(module, userUtilProvider.get());
  }

  public static ApplicationModule_PaymentHelperProviderFactory create(
      ApplicationModule module, Provider<UserUtilProvider> userUtilProvider) {
    return new ApplicationModule_PaymentHelperProviderFactory(module, userUtilProvider);
  }

  public static PaymentHelper paymentHelperProvider(
      ApplicationModule instance, UserUtilProvider userUtilProvider) {
    return Preconditions.checkNotNull(
        instance.paymentHelperProvider(userUtilProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

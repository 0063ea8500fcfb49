/*
 * Produces PaymentMethodModel instances for Dagger through
 * PaymentModule.providePaymentMethodModel. The constructor and create only record the module and
 * the PaymentService and StripeWrapper Providers. get() resolves both providers and passes them to
 * the static providePaymentMethodModel, which checks the module's result for null.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.payments.models.PaymentMethodModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.processors.StripeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentMethodModelFactory implements Factory<PaymentMethodModel> {
  private final PaymentModule module;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<StripeWrapper> stripeProvider;

  public PaymentModule_ProvidePaymentMethodModelFactory(
      PaymentModule module,
      Provider<PaymentService> serviceProvider,
      Provider<StripeWrapper> stripeProvider) {

    this.module = module;
    this.serviceProvider = serviceProvider;
    this.stripeProvider = stripeProvider;
  }

  @Override
  public PaymentMethodModel get() {
    // The service is resolved before the StripeWrapper, in argument order, and both are resolved
    // anew for every call.
    return providePaymentMethodModel(module, serviceProvider.get(), stripeProvider.get());
  }

  public static PaymentModule_ProvidePaymentMethodModelFactory create(
      PaymentModule module,
      Provider<PaymentService> serviceProvider,
      Provider<StripeWrapper> stripeProvider) {
    return new PaymentModule_ProvidePaymentMethodModelFactory(module, serviceProvider, stripeProvider);
  }

  public static PaymentMethodModel providePaymentMethodModel(
      PaymentModule instance, PaymentService paymentService, StripeWrapper stripeWrapper) {
    // A null model from the module throws NullPointerException here rather than reaching an
    // injection target.
    return Preconditions.checkNotNull(
        instance.providePaymentMethodModel(paymentService, stripeWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

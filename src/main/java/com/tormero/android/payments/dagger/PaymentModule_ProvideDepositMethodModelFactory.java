/*
 * Produces DepositMethodModel instances for Dagger through
 * PaymentModule.provideDepositMethodModel, pulling a PaymentService and a StripeWrapper from its
 * two Providers on each get(). The static create and the constructor only store the module and
 * providers. No model is built until get() or the static provideDepositMethodModel is called.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.payments.models.DepositMethodModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.processors.StripeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideDepositMethodModelFactory implements Factory<DepositMethodModel> {
  private final PaymentModule module;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<StripeWrapper> stripeProvider;

  public PaymentModule_ProvideDepositMethodModelFactory(
      PaymentModule module,
      Provider<PaymentService> serviceProvider,
      Provider<StripeWrapper> stripeProvider) {

    this.module = module;
    this.serviceProvider = serviceProvider;
    this.stripeProvider = stripeProvider;
  }

  @Override
  public DepositMethodModel get() {
    // Both providers are queried on every call before the module method runs, so a failing
    // provider stops the work before the model is constructed.
    return provideDepositMethodModel(module, serviceProvider.get(), stripeProvider.get());
  }

  public static PaymentModule_ProvideDepositMethodModelFactory create(
      PaymentModule module,
      Provider<PaymentService> serviceProvider,
      Provider<StripeWrapper> stripeProvider) {
    return new PaymentModule_ProvideDepositMethodModelFactory(module, serviceProvider, stripeProvider);
  }

  public static DepositMethodModel provideDepositMethodModel(
      PaymentModule instance, PaymentService paymentService, StripeWrapper stripeWrapper) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDepositMethodModel(paymentService, stripeWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

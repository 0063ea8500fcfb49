/*
 * Produces KycModel instances for Dagger via PaymentModule.provideKycModel, fetching a
 * PaymentService and a StripeWrapper from its Providers each time get() runs. Callers that already
 * hold those objects can use the static provideKycModel directly, which adds only a null check on
 * the module's result.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.payments.models.KycModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.processors.StripeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideKycModelFactory implements Factory<KycModel> {
  private final PaymentModule module;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<StripeWrapper> stripeWrapperProvider;

  public PaymentModule_ProvideKycModelFactory(
      PaymentModule module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<StripeWrapper> stripeWrapperProvider) {

    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
    this.stripeWrapperProvider = stripeWrapperProvider;
  }

  @Override
  public KycModel get() {
    // Each call yields a new KycModel from freshly fetched dependencies; nothing is cached in this
    // factory.
    return provideKycModel(module, paymentServiceProvider.get(), stripeWrapperProvider.get());
  }

  public static PaymentModule_ProvideKycModelFactory create(
      PaymentModule module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<StripeWrapper> stripeWrapperProvider) {
    return new PaymentModule_ProvideKycModelFactory(module, paymentServiceProvider, stripeWrapperProvider);
  }

  public static KycModel provideKycModel(
      PaymentModule instance, PaymentService paymentService, StripeWrapper stripeWrapper) {
    // Throws NullPointerException with this message if provideKycModel returns null.
    return Preconditions.checkNotNull(
        instance.provideKycModel(paymentService, stripeWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies PaymentService instances to Dagger: get() pulls a Retrofit from the provider on each
 * call and hands it, with the stored module, to the module's providePaymentService. The static
 * helper lets callers that already hold both values use the same path, and this factory caches
 * nothing.
 */
package com.tormero.android.payments.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentService_Module_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final PaymentService.Module module;
  private final Provider<Retrofit> restAdapterProvider;

  public PaymentService_Module_ProvidePaymentServiceFactory(PaymentService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PaymentService get() {
    return providePaymentService(module, restAdapterProvider.get());
  }

  public static PaymentService_Module_ProvidePaymentServiceFactory create(PaymentService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new PaymentService_Module_ProvidePaymentServiceFactory(module, restAdapterProvider);
  }

  public static PaymentService providePaymentService(PaymentService.Module instance, Retrofit restAdapter) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands a null service to injection sites.
    return Preconditions.checkNotNull(instance.providePaymentService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger members injector that sets PaymentLocationService.paymentService from a Provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectPaymentService, which writes the field directly, so that field must stay non-private.
 */
package com.tormero.android.payments.service;

import com.tormero.android.payments.network.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentLocationService_MembersInjector implements
    MembersInjector<PaymentLocationService> {

  private final Provider<PaymentService> paymentServiceProvider;

  public PaymentLocationService_MembersInjector(
      Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<PaymentLocationService> create(
      Provider<PaymentService> paymentServiceProvider) {
    return new PaymentLocationService_MembersInjector(paymentServiceProvider);
  }

  @Override
  public void injectMembers(PaymentLocationService instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(PaymentLocationService instance,
      PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}

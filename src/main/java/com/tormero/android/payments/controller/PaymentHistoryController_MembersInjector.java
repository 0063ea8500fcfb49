/*
 * Implements Dagger's MembersInjector for PaymentHistoryController. injectMembers asks the
 * Provider for a PaymentService on each call and writes it into the controller's package-visible
 * field through the static injectPaymentService.
 */
package com.tormero.android.payments.controller;

import com.tormero.android.payments.network.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryController_MembersInjector implements MembersInjector<PaymentHistoryController> {
  private final Provider<PaymentService> paymentServiceProvider;

  public PaymentHistoryController_MembersInjector(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<PaymentHistoryController> create(
      Provider<PaymentService> paymentServiceProvider) {
    return new PaymentHistoryController_MembersInjector(paymentServiceProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryController instance) {
    // get() runs on every injection, so whether controllers share one service depends on the
    // binding behind the Provider.
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(
      PaymentHistoryController instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}

/*
 * Assigns KycDobAndNameController's package-private paymentService field from a Provider. The
 * constructor and create just keep the provider; each injectMembers call takes a fresh get() from
 * it and hands the value to injectPaymentService.
 */
package com.tormero.android.payments.controller;

import com.tormero.android.payments.network.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycDobAndNameController_MembersInjector implements MembersInjector<KycDobAndNameController> {
  private final Provider<PaymentService> paymentServiceProvider;

  public KycDobAndNameController_MembersInjector(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<KycDobAndNameController> create(
      Provider<PaymentService> paymentServiceProvider) {
    return new KycDobAndNameController_MembersInjector(paymentServiceProvider);
  }

  @Override
  public final void injectMembers(KycDobAndNameController instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  /**
   * A direct field write that also accepts any PaymentService passed in by hand.
   */
  public static void injectPaymentService(KycDobAndNameController instance,
      PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}

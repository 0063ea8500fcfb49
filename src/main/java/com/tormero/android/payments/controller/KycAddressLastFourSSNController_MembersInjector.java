/*
 * Sets the controller's package-private paymentService field from a Provider, which is why that
 * field is not private. The constructor and create only capture the provider; each injectMembers
 * call asks it for a PaymentService and assigns it through injectPaymentService.
 */
package com.tormero.android.payments.controller;

import com.tormero.android.payments.network.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycAddressLastFourSSNController_MembersInjector implements MembersInjector<KycAddressLastFourSSNController> {
  private final Provider<PaymentService> paymentServiceProvider;

  public KycAddressLastFourSSNController_MembersInjector(
      Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<KycAddressLastFourSSNController> create(
      Provider<PaymentService> paymentServiceProvider) {
    return new KycAddressLastFourSSNController_MembersInjector(paymentServiceProvider);
  }

  @Override
  public final void injectMembers(KycAddressLastFourSSNController instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  /**
   * A plain field assignment that can also be called directly with any PaymentService instance,
   * for example a test double.
   */
  public static void injectPaymentService(KycAddressLastFourSSNController instance,
      PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}

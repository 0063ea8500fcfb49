/*
 * Dagger members injector for BuyActivity. It holds one Provider for each @Inject field.
 * injectMembers calls get() on each provider and writes the result straight into the activity's
 * package-visible fields. The static inject methods set a single field the same way and
 * dereference both arguments without checks.
 */
package com.tormero.android.activities;

import com.tormero.android.network.OfferService;
import com.tormero.android.payments.data.PaymentMethodsModel;
import com.tormero.android.payments.network.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  private final Provider<OfferService> mOfferServiceProvider;

  private final Provider<PaymentService> mPaymentServiceProvider;

  private final Provider<PaymentMethodsModel> mPaymentMethodsModelProvider;

  public BuyActivity_MembersInjector(
      Provider<OfferService> mOfferServiceProvider,
      Provider<PaymentService> mPaymentServiceProvider,
      Provider<PaymentMethodsModel> mPaymentMethodsModelProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // is stored and fails later, at get().
    assert mOfferServiceProvider != null;
    this.mOfferServiceProvider = mOfferServiceProvider;
    assert mPaymentServiceProvider != null;
    this.mPaymentServiceProvider = mPaymentServiceProvider;
    assert mPaymentMethodsModelProvider != null;
    this.mPaymentMethodsModelProvider = mPaymentMethodsModelProvider;
  }

  public static MembersInjector<BuyActivity> create(
      Provider<OfferService> mOfferServiceProvider,
      Provider<PaymentService> mPaymentServiceProvider,
      Provider<PaymentMethodsModel> mPaymentMethodsModelProvider) {
    return new BuyActivity_MembersInjector(
        mOfferServiceProvider, mPaymentServiceProvider, mPaymentMethodsModelProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    // A null target is rejected with an explicit exception before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's scoping decides whether separate
    // activities receive the same service instance.
    instance.mOfferService = mOfferServiceProvider.get();
    instance.mPaymentService = mPaymentServiceProvider.get();
    instance.mPaymentMethodsModel = mPaymentMethodsModelProvider.get();
  }

  public static void injectMOfferService(
      BuyActivity instance, Provider<OfferService> mOfferServiceProvider) {
    instance.mOfferService = mOfferServiceProvider.get();
  }

  public static void injectMPaymentService(
      BuyActivity instance, Provider<PaymentService> mPaymentServiceProvider) {
    instance.mPaymentService = mPaymentServiceProvider.get();
  }

  public static void injectMPaymentMethodsModel(
      BuyActivity instance, Provider<PaymentMethodsModel> mPaymentMethodsModelProvider) {
    instance.mPaymentMethodsModel = mPaymentMethodsModelProvider.get();
  }
}

/*
 * Fills five fields of a PaymentMethodCaptureViewModel: network utilities, event factory,
 * navigator, payment method model and deposit method model. The providers are kept from
 * construction, and every injectMembers call resolves each one again and assigns the results
 * straight to the instance fields, so those fields must not be private. Each static inject method
 * sets exactly one field and can be called alone to change one dependency without touching the
 * others.
 */
package com.tormero.android.payments.viewmodel;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.models.DepositMethodModel;
import com.tormero.android.payments.models.PaymentMethodModel;
import com.tormero.android.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodCaptureViewModel_MembersInjector implements MembersInjector<PaymentMethodCaptureViewModel> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PaymentMethodModel> paymentMethodModelProvider;

  private final Provider<DepositMethodModel> depositMethodModelProvider;

  public PaymentMethodCaptureViewModel_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodModel> paymentMethodModelProvider,
      Provider<DepositMethodModel> depositMethodModelProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodModelProvider = paymentMethodModelProvider;
    this.depositMethodModelProvider = depositMethodModelProvider;
  }

  /**
   * Does the same as the constructor, taking the providers in the same order, so swapping two
   * arguments of the same shape here would silently inject the wrong values.
   */
  public static MembersInjector<PaymentMethodCaptureViewModel> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodModel> paymentMethodModelProvider,
      Provider<DepositMethodModel> depositMethodModelProvider) {
    return new PaymentMethodCaptureViewModel_MembersInjector(
        networkUtilsProvider,
        eventFactoryProvider,
        navigatorProvider,
        paymentMethodModelProvider,
        depositMethodModelProvider);
  }

  @Override
  public void injectMembers(PaymentMethodCaptureViewModel instance) {
    // Dependencies are resolved and assigned one at a time in declaration order. If an earlier
    // provider throws, for instance while the navigator is being resolved, the payment and deposit
    // models after it are never set.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPaymentMethodModel(instance, paymentMethodModelProvider.get());
    injectDepositMethodModel(instance, depositMethodModelProvider.get());
  }

  /**
   * Overwrites the field on every call, so running injectMembers twice on one instance replaces
   * all five references with whatever the providers return the second time.
   */
  public static void injectNetworkUtils(PaymentMethodCaptureViewModel instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectEventFactory(PaymentMethodCaptureViewModel instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Stores the navigator reference without copying or checking it; a null from the provider
   * reaches the field unchanged.
   */
  public static void injectNavigator(PaymentMethodCaptureViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPaymentMethodModel(PaymentMethodCaptureViewModel instance,
      PaymentMethodModel paymentMethodModel) {
    instance.paymentMethodModel = paymentMethodModel;
  }

  public static void injectDepositMethodModel(PaymentMethodCaptureViewModel instance,
      DepositMethodModel depositMethodModel) {
    instance.depositMethodModel = depositMethodModel;
  }
}

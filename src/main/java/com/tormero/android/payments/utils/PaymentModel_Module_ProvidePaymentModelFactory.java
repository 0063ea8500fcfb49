/*
 * Supplies a PaymentModel to Dagger by calling the module's providePaymentModel with a
 * PaymentService and a NetworkUtils fetched from their providers. get resolves both dependencies
 * and passes them to the static providePaymentModel. That method makes the call and rejects a null
 * result, so a module method returning null fails at once with a NullPointerException instead of
 * handing null to the object that asked for it.
 */
package com.tormero.android.payments.utils;

import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModel_Module_ProvidePaymentModelFactory implements Factory<PaymentModel> {
  private final PaymentModel.Module module;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public PaymentModel_Module_ProvidePaymentModelFactory(
      PaymentModel.Module module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public PaymentModel get() {
    // Each call asks both providers again, so whether the model gets fresh or shared dependencies
    // depends on how those providers are scoped.
    return providePaymentModel(module, paymentServiceProvider.get(), networkUtilsProvider.get());
  }

  public static PaymentModel_Module_ProvidePaymentModelFactory create(
      PaymentModel.Module module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new PaymentModel_Module_ProvidePaymentModelFactory(module, paymentServiceProvider, networkUtilsProvider);
  }

  public static PaymentModel providePaymentModel(
      PaymentModel.Module instance,
      PaymentService paymentService,
      NetworkUtils networkUtils) {
    return Preconditions.checkNotNull(instance.providePaymentModel(paymentService, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}

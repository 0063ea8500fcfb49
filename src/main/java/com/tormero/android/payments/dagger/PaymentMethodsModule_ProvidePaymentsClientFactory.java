/*
 * Supplies PaymentsClient instances for Dagger by calling
 * PaymentMethodsModule.providePaymentsClient with an application taken from its Provider. get()
 * delegates to the static providePaymentsClient. Callers can also use that method directly with
 * their own module and application, and it turns a null result into a NullPointerException.
 */
package com.tormero.android.payments.dagger;

import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodsModule_ProvidePaymentsClientFactory implements Factory<PaymentsClient> {
  private final PaymentMethodsModule module;

  private final Provider<TormeRoApplication> applicationProvider;

  public PaymentMethodsModule_ProvidePaymentsClientFactory(
      PaymentMethodsModule module, Provider<TormeRoApplication> applicationProvider) {

    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentsClient get() {
    // Each call fetches the application and invokes the module method anew; this factory keeps no
    // instance of its own.
    return providePaymentsClient(module, applicationProvider.get());
  }

  public static PaymentMethodsModule_ProvidePaymentsClientFactory create(
      PaymentMethodsModule module, Provider<TormeRoApplication> applicationProvider) {
    return new PaymentMethodsModule_ProvidePaymentsClientFactory(module, applicationProvider);
  }

  public static PaymentsClient providePaymentsClient(
      PaymentMethodsModule instance, TormeRoApplication application) {
    return Preconditions.checkNotNull(
        instance.providePaymentsClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts the module's model provider method to Dagger's Factory interface, holding the module plus
 * one Provider per dependency. Each get pulls a BundleWrapper, PaymentService, PtpPaymentsService
 * and PaymentHelper from their providers and hands them to the static method. That method calls
 * the module and rejects a null result. The create method builds the factory from the same five
 * arguments as the constructor.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.payments.models.InPersonPaymentsAcknowledgementModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InPersonPaymentsAcknowledgementModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory
    implements Factory<InPersonPaymentsAcknowledgementModel> {
  private final InPersonPaymentsAcknowledgementModule module;

  /**
   * Providers rather than instances are stored so each dependency is resolved on every get call;
   * whether that yields a shared object depends on the provider's own scoping.
   */
  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<PtpPaymentsService> ptpPaymentsServiceProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  public InPersonPaymentsAcknowledgementModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory(
      InPersonPaymentsAcknowledgementModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<PtpPaymentsService> ptpPaymentsServiceProvider,
      Provider<PaymentHelper> paymentHelperProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.ptpPaymentsServiceProvider = ptpPaymentsServiceProvider;
    this.paymentHelperProvider = paymentHelperProvider;
  }

  @Override
  public InPersonPaymentsAcknowledgementModel get() {
    // All four dependencies are fetched in parameter order on every call, even when the wrapper
    // already holds a stored model and the helper goes unused.
    return provideInPersonPaymentsMakeBasicPaymentFlowModel(
        module,
        bundleWrapperProvider.get(),
        paymentServiceProvider.get(),
        ptpPaymentsServiceProvider.get(),
        paymentHelperProvider.get());
  }

  public static InPersonPaymentsAcknowledgementModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory create(
      InPersonPaymentsAcknowledgementModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<PtpPaymentsService> ptpPaymentsServiceProvider,
      Provider<PaymentHelper> paymentHelperProvider) {
    return new InPersonPaymentsAcknowledgementModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory(
        module,
        bundleWrapperProvider,
        paymentServiceProvider,
        ptpPaymentsServiceProvider,
        paymentHelperProvider);
  }

  public static InPersonPaymentsAcknowledgementModel provideInPersonPaymentsMakeBasicPaymentFlowModel(
      InPersonPaymentsAcknowledgementModule instance,
      BundleWrapper bundleWrapper,
      PaymentService paymentService,
      PtpPaymentsService ptpPaymentsService,
      PaymentHelper paymentHelper) {
    // The module method never returns null, since it constructs a model whenever the bundle has
    // none, so this check does not fire in practice.
    return Preconditions.checkNotNull(
        instance.provideInPersonPaymentsMakeBasicPaymentFlowModel(bundleWrapper, paymentService, ptpPaymentsService, paymentHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

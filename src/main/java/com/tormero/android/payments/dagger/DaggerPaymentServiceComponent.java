/*
 * Implements PaymentServiceComponent by taking its dependencies from an ApplicationComponent. The
 * Builder requires that component, and build passes it to the private constructor. Each inject
 * call writes one service into its target through that target's MembersInjector helper.
 * PaidReceiptService gets the messaging service and PaymentLocationService gets the payment
 * service. Each is fetched from the ApplicationComponent on every inject call and checked for
 * null.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.payments.service.PaidReceiptService;
import com.tormero.android.payments.service.PaidReceiptService_MembersInjector;
import com.tormero.android.payments.service.PaymentLocationService;
import com.tormero.android.payments.service.PaymentLocationService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPaymentServiceComponent implements PaymentServiceComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerPaymentServiceComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PaidReceiptService paidReceiptService) {
    injectPaidReceiptService(paidReceiptService);
  }

  @Override
  public void inject(PaymentLocationService paymentLocationService) {
    injectPaymentLocationService(paymentLocationService);
  }

  private PaidReceiptService injectPaidReceiptService(PaidReceiptService instance) {
    // A null messagingService from ApplicationComponent throws NullPointerException with this
    // message instead of being injected.
    PaidReceiptService_MembersInjector.injectMessagingService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.messagingService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PaymentLocationService injectPaymentLocationService(PaymentLocationService instance) {
    PaymentLocationService_MembersInjector.injectPaymentService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects a null component at once, so build can fail only when this setter was never
      // called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PaymentServiceComponent build() {
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPaymentServiceComponent(applicationComponent);
    }
  }
}

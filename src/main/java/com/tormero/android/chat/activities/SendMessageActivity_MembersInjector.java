/*
 * Fills the two service fields of SendMessageActivity from providers. The constructor and create
 * store one provider per field. injectMembers takes one instance from each provider and assigns
 * it, throwing NullPointerException for a null target. The two static methods set a single field
 * from a provider passed in.
 */
package com.tormero.android.chat.activities;

import com.tormero.android.network.MessagingService;
import com.tormero.android.payments.network.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageActivity_MembersInjector implements MembersInjector<SendMessageActivity> {
  private final Provider<PaymentService> paymentServiceWrapperProvider;
  private final Provider<MessagingService> messagingServiceWrapperProvider;

  public SendMessageActivity_MembersInjector(Provider<PaymentService> paymentServiceWrapperProvider, Provider<MessagingService> messagingServiceWrapperProvider) {  
    // The assert checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, on its first get().
    assert paymentServiceWrapperProvider != null;
    this.paymentServiceWrapperProvider = paymentServiceWrapperProvider;
    assert messagingServiceWrapperProvider != null;
    this.messagingServiceWrapperProvider = messagingServiceWrapperProvider;
  }

  public static MembersInjector<SendMessageActivity> create(Provider<PaymentService> paymentServiceWrapperProvider, Provider<MessagingService> messagingServiceWrapperProvider) {  
      return new SendMessageActivity_MembersInjector(paymentServiceWrapperProvider, messagingServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(SendMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks each provider once, so whether instances are shared depends on
    // the provider.
    instance.paymentServiceWrapper = paymentServiceWrapperProvider.get();
    instance.messagingServiceWrapper = messagingServiceWrapperProvider.get();
  }

  /**
   * Sets only this field, leaving the messaging service field as it was.
   */
  public static void injectPaymentServiceWrapper(SendMessageActivity instance, Provider<PaymentService> paymentServiceWrapperProvider) {
    instance.paymentServiceWrapper = paymentServiceWrapperProvider.get();
  }

  public static void injectMessagingServiceWrapper(SendMessageActivity instance, Provider<MessagingService> messagingServiceWrapperProvider) {
    instance.messagingServiceWrapper = messagingServiceWrapperProvider.get();
  }
}

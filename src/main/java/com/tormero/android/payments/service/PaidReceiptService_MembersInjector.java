/*
 * Dagger members injector that sets PaidReceiptService.messagingService from a Provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectMessagingService, which writes the field directly, so that field must stay non-private.
 */
package com.tormero.android.payments.service;

import com.tormero.android.network.MessagingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaidReceiptService_MembersInjector implements
    MembersInjector<PaidReceiptService> {

  private final Provider<MessagingService> messagingServiceProvider;

  public PaidReceiptService_MembersInjector(
      Provider<MessagingService> messagingServiceProvider) {
    this.messagingServiceProvider = messagingServiceProvider;
  }

  public static MembersInjector<PaidReceiptService> create(
      Provider<MessagingService> messagingServiceProvider) {
    return new PaidReceiptService_MembersInjector(messagingServiceProvider);
  }

  @Override
  public void injectMembers(PaidReceiptService instance) {
    injectMessagingService(instance, messagingServiceProvider.get());
  }

  public static void injectMessagingService(PaidReceiptService instance,
      MessagingService messagingService) {
    instance.messagingService = messagingService;
  }
}

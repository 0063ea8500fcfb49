/*
 * A Dagger MembersInjector that fills the messaging service, gate helper and push notification
 * presenter fields of MessageIntentService from three providers. injectMembers fetches and assigns
 * them in a fixed order: messaging, gate, push. The static inject methods let a caller set one
 * field at a time without an injector instance. They write the fields directly, so those fields
 * must stay visible to this package.
 */
package com.tormero.android.chat.services;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.MessagingService;
import com.tormero.android.pushnotification.PushNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageIntentService_MembersInjector implements MembersInjector<MessageIntentService> {
  private final Provider<MessagingService> messagingServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  public MessageIntentService_MembersInjector(Provider<MessagingService> messagingServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider) {
    this.messagingServiceProvider = messagingServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.pushNotificationPresenterProvider = pushNotificationPresenterProvider;
  }

  public static MembersInjector<MessageIntentService> create(
      Provider<MessagingService> messagingServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider) {
    return new MessageIntentService_MembersInjector(
        messagingServiceProvider, gateHelperProvider, pushNotificationPresenterProvider);
  }

  @Override
  public void injectMembers(MessageIntentService instance) {
    // Every injectMembers call asks each provider again. Whether the instance receives new objects
    // or shared ones depends on the providers' scopes.
    injectMessagingService(instance, messagingServiceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
  }

  /**
   * Static, with no provider involved, so a caller can supply the value directly.
   */
  public static void injectMessagingService(
      MessageIntentService instance, MessagingService messagingService) {
    instance.messagingService = messagingService;
  }

  public static void injectGateHelper(MessageIntentService instance,
      GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPushNotificationPresenter(MessageIntentService instance,
      PushNotificationPresenter pushNotificationPresenter) {
    instance.pushNotificationPresenter = pushNotificationPresenter;
  }
}

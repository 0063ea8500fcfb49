/*
 * Fills the three @Inject fields of a ChatController from Dagger providers. The constructor and
 * create only store the providers. injectMembers pulls one instance from each provider on every
 * call and assigns it, and it rejects a null target with a NullPointerException. The three static
 * inject methods each set a single field, with no null check on the instance.
 */
package com.tormero.android.chat;

import com.tormero.android.network.MessagingService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.tracker.EventTrackerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatController_MembersInjector implements MembersInjector<ChatController> {
  private final Provider<MessagingService> messagingServiceProvider;
  private final Provider<UserRelationService> userRelationServiceProvider;
  private final Provider<EventTrackerWrapper> eventTrackerWrapperProvider;

  public ChatController_MembersInjector(
      Provider<MessagingService> messagingServiceProvider,
      Provider<UserRelationService> userRelationServiceProvider,
      Provider<EventTrackerWrapper> eventTrackerWrapperProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails only later, when get() is called on it.
    assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;
    assert userRelationServiceProvider != null;
    this.userRelationServiceProvider = userRelationServiceProvider;
    assert eventTrackerWrapperProvider != null;
    this.eventTrackerWrapperProvider = eventTrackerWrapperProvider;
  }

  public static MembersInjector<ChatController> create(
      Provider<MessagingService> messagingServiceProvider,
      Provider<UserRelationService> userRelationServiceProvider,
      Provider<EventTrackerWrapper> eventTrackerWrapperProvider) {  
    return new ChatController_MembersInjector(
        messagingServiceProvider, userRelationServiceProvider, eventTrackerWrapperProvider);
  }

  @Override
  public final void injectMembers(ChatController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every provider each time, so whether controllers share instances depends
    // on how each provider is scoped.
    instance.messagingService = messagingServiceProvider.get();
    instance.userRelationService = userRelationServiceProvider.get();
    instance.eventTrackerWrapper = eventTrackerWrapperProvider.get();
  }

  public static void injectMessagingService(
      ChatController instance, Provider<MessagingService> messagingServiceProvider) {  
    instance.messagingService = messagingServiceProvider.get();
  }

  public static void injectUserRelationService(
      ChatController instance, Provider<UserRelationService> userRelationServiceProvider) {  
    instance.userRelationService = userRelationServiceProvider.get();
  }

  public static void injectEventTrackerWrapper(
      ChatController instance, Provider<EventTrackerWrapper> eventTrackerWrapperProvider) {  
    instance.eventTrackerWrapper = eventTrackerWrapperProvider.get();
  }
}

/*
 * Adapts the module's provider method to Dagger's Factory interface. create stores the module and
 * the two input providers. Each get() then fetches the service and the router and calls the module
 * method, which returns a new model. The factory caches nothing itself; the component wraps it in
 * DoubleCheck to keep a single instance.
 */
package com.tormero.android.user.settings;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsPreferencesModule_NotificationPreferencesModelProviderFactory implements Factory<NotificationPreferencesModel> {
  private final NotificationsPreferencesModule module;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public NotificationsPreferencesModule_NotificationPreferencesModelProviderFactory(NotificationsPreferencesModule module,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.module = module;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  @Override
  public NotificationPreferencesModel get() {
    // Both providers are asked again on every call, in the order service first, then router.
    return notificationPreferencesModelProvider(module, notificationsServiceProvider.get(), eventRouterProvider.get());
  }

  public static NotificationsPreferencesModule_NotificationPreferencesModelProviderFactory create(
      NotificationsPreferencesModule module, Provider<NotificationsService> notificationsServiceProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new NotificationsPreferencesModule_NotificationPreferencesModelProviderFactory(module, notificationsServiceProvider, eventRouterProvider);
  }

  public static NotificationPreferencesModel notificationPreferencesModelProvider(
      NotificationsPreferencesModule instance, NotificationsService notificationsService,
      EventRouter eventRouter) {
    // Static, so the module method can be called with plain values and no factory. A null model
    // from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.notificationPreferencesModelProvider(notificationsService, eventRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

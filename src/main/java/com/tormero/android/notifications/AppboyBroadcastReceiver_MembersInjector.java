/*
 * Dagger members injector for AppboyBroadcastReceiver that holds one Provider per @Inject field.
 * On each injectMembers call it asks each provider for a value and assigns it straight to the
 * receiver's package-private field.
 */
package com.tormero.android.notifications;

import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.user.settings.NotificationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppboyBroadcastReceiver_MembersInjector implements MembersInjector<AppboyBroadcastReceiver> {
  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  public AppboyBroadcastReceiver_MembersInjector(
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider) {
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.pushNotificationPresenterProvider = pushNotificationPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor; its argument order matches it, with the
   * notifications service first.
   */
  public static MembersInjector<AppboyBroadcastReceiver> create(
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider) {
    return new AppboyBroadcastReceiver_MembersInjector(
        notificationsServiceProvider, pushNotificationPresenterProvider);
  }

  @Override
  public void injectMembers(AppboyBroadcastReceiver instance) {
    // Fields are set in this order, notifications service before presenter; onReceive needs both
    // in its extras branch.
    injectNotificationsService(instance, notificationsServiceProvider.get());
    injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
  }

  /**
   * The static setters let one field be set without going through the providers; they can assign
   * the field directly only because they share the receiver's package.
   */
  public static void injectNotificationsService(
      AppboyBroadcastReceiver instance, NotificationsService notificationsService) {
    instance.notificationsService = notificationsService;
  }

  public static void injectPushNotificationPresenter(
      AppboyBroadcastReceiver instance, PushNotificationPresenter pushNotificationPresenter) {
    instance.pushNotificationPresenter = pushNotificationPresenter;
  }
}

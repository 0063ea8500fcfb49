/*
 * Fills the three @Inject fields of UnseenNotificationCountManager by assigning them directly,
 * which works because those fields are package-private and this class is in the same package.
 * injectMembers takes one value from each Provider and assigns notificationsService, then
 * gateHelper, then userUtilProvider. Each static inject method does one assignment, and
 * DaggerPushNotificationComponent calls them directly without going through the Providers.
 */
package com.tormero.android.pushnotification;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.settings.NotificationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnseenNotificationCountManager_MembersInjector
    implements MembersInjector<UnseenNotificationCountManager> {
  /**
   * get() is called once per injectMembers call, so whether instances are shared depends on each
   * provider.
   */
  private final Provider<NotificationsService> notificationsServiceProvider;
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<UserUtilProvider> userUtilProvider;

  public UnseenNotificationCountManager_MembersInjector(
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<UnseenNotificationCountManager> create(
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UserUtilProvider> userUtilProvider) {
    return new UnseenNotificationCountManager_MembersInjector(
        notificationsServiceProvider, gateHelperProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(UnseenNotificationCountManager instance) {
    injectNotificationsService(instance, notificationsServiceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
  }

  /**
   * Does no null check itself; DaggerPushNotificationComponent checks for null before calling.
   */
  public static void injectNotificationsService(
      UnseenNotificationCountManager instance,
      NotificationsService notificationsService) {
    instance.notificationsService = notificationsService;
  }

  public static void injectGateHelper(
      UnseenNotificationCountManager instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectUserUtilProvider(
      UnseenNotificationCountManager instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }
}

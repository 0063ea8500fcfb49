/*
 * Dagger members injector that sets UrbanAirshipNotificationReceiver's package-private
 * pushNotificationPresenter field, taking a value from its Provider on each injectMembers call.
 */
package com.tormero.android.notifications;

import com.tormero.android.pushnotification.PushNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrbanAirshipNotificationReceiver_MembersInjector implements MembersInjector<UrbanAirshipNotificationReceiver> {
  private final Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  public UrbanAirshipNotificationReceiver_MembersInjector(
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider) {
    this.pushNotificationPresenterProvider = pushNotificationPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<UrbanAirshipNotificationReceiver> create(
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider) {
    return new UrbanAirshipNotificationReceiver_MembersInjector(
        pushNotificationPresenterProvider);
  }

  @Override
  public void injectMembers(UrbanAirshipNotificationReceiver instance) {
    injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
  }

  /**
   * Static and in the receiver's package, so the field is assigned directly; it can also be called
   * with a presenter obtained without the provider.
   */
  public static void injectPushNotificationPresenter(
      UrbanAirshipNotificationReceiver instance,
      PushNotificationPresenter pushNotificationPresenter) {
    instance.pushNotificationPresenter = pushNotificationPresenter;
  }
}

/*
 * Fills the unseen-notification-count field of an AlertsTabPresenter. create wraps a provider, and
 * injectMembers takes a value from that provider and hands it to the static injectUnseenManager
 * setter, which can also be called directly.
 */
package com.tormero.android.alerts;

import com.tormero.android.pushnotification.UnseenNotificationCountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsTabPresenter_MembersInjector implements MembersInjector<AlertsTabPresenter> {
  private final Provider<UnseenNotificationCountManager> unseenManagerProvider;

  public AlertsTabPresenter_MembersInjector(
      Provider<UnseenNotificationCountManager> unseenManagerProvider) {
    this.unseenManagerProvider = unseenManagerProvider;
  }

  public static MembersInjector<AlertsTabPresenter> create(
      Provider<UnseenNotificationCountManager> unseenManagerProvider) {
    return new AlertsTabPresenter_MembersInjector(unseenManagerProvider);
  }

  @Override
  public void injectMembers(AlertsTabPresenter instance) {
    // The provider is asked on every injection, so each presenter gets whatever the provider
    // returns at that moment.
    injectUnseenManager(instance, unseenManagerProvider.get());
  }

  public static void injectUnseenManager(
      AlertsTabPresenter instance, UnseenNotificationCountManager unseenManager) {
    instance.unseenManager = unseenManager;
  }
}

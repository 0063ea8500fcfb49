/*
 * Supplies UnseenNotificationCountManager by calling PushNotificationModule.unseenCountManager
 * with the provided application. Every get() builds a new manager, which injects itself through
 * its own component, and a null result throws.
 */
package com.tormero.android.pushnotification.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_UnseenCountManagerFactory
    implements Factory<UnseenNotificationCountManager> {
  private final PushNotificationModule module;
  private final Provider<TormeRoApplication> applicationProvider;

  public PushNotificationModule_UnseenCountManagerFactory(
      PushNotificationModule module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Unless something wraps this factory to reuse one instance, separate get() calls give separate
   * managers, each with its own counts and observer set.
   */
  @Override
  public UnseenNotificationCountManager get() {
    return unseenCountManager(module, applicationProvider.get());
  }

  public static PushNotificationModule_UnseenCountManagerFactory create(
      PushNotificationModule module, Provider<TormeRoApplication> applicationProvider) {
    return new PushNotificationModule_UnseenCountManagerFactory(module, applicationProvider);
  }

  public static UnseenNotificationCountManager unseenCountManager(
      PushNotificationModule module, TormeRoApplication application) {
    return Preconditions.checkNotNull(
        module.unseenCountManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

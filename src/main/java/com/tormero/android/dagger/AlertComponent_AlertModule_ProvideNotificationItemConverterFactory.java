/*
 * Supplies NotificationItemConverter for AlertComponent. get hands the stored module to the static
 * helper, which calls provideNotificationItemConverter and rejects a null result with a
 * NullPointerException carrying the given message. It has no other dependencies and keeps no state
 * besides the module.
 */
package com.tormero.android.dagger;

import com.tormero.android.dagger.AlertComponent.AlertModule;
import com.tormero.android.utils.NotificationItemConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertComponent_AlertModule_ProvideNotificationItemConverterFactory
    implements Factory<NotificationItemConverter> {
  private final AlertModule module;

  public AlertComponent_AlertModule_ProvideNotificationItemConverterFactory(AlertModule module) {
    this.module = module;
  }

  @Override
  public NotificationItemConverter get() {
    return provideNotificationItemConverter(module);
  }

  public static AlertComponent_AlertModule_ProvideNotificationItemConverterFactory create(
      AlertModule module) {
    return new AlertComponent_AlertModule_ProvideNotificationItemConverterFactory(module);
  }

  public static NotificationItemConverter provideNotificationItemConverter(
      AlertModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationItemConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that produces a NotificationsService. On each get() it pulls a Retrofit instance
 * from its provider and passes it to the nested module's provider method. It keeps no cache, so
 * every get() call creates a new proxy.
 */
package com.tormero.android.user.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsService_Module_ProvideNotificationsServiceFactory implements Factory<NotificationsService> {
  private final NotificationsService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public NotificationsService_Module_ProvideNotificationsServiceFactory(
      NotificationsService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public NotificationsService get() {
    return provideNotificationsService(module, restAdapterProvider.get());
  }

  public static NotificationsService_Module_ProvideNotificationsServiceFactory create(
      NotificationsService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new NotificationsService_Module_ProvideNotificationsServiceFactory(module, restAdapterProvider);
  }

  public static NotificationsService provideNotificationsService(
      NotificationsService.Module instance, Retrofit restAadapter) {
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideNotificationsService(restAadapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

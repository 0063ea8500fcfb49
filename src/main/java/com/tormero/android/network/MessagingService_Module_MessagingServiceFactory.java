/*
 * Dagger factory that adapts the module's messagingService method. get() obtains a Retrofit from
 * its provider, passes it to the module, and rejects a null result with an exception.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessagingService_Module_MessagingServiceFactory
    implements Factory<MessagingService> {
  private final MessagingService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public MessagingService_Module_MessagingServiceFactory(
      MessagingService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  /**
   * Unscoped: each call asks the provider again and creates a new MessagingService proxy through
   * the module.
   */
  @Override
  public MessagingService get() {
    return messagingService(module, restAdapterProvider.get());
  }

  /**
   * Only stores its arguments; no lookup happens until get().
   */
  public static MessagingService_Module_MessagingServiceFactory create(
      MessagingService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new MessagingService_Module_MessagingServiceFactory(module, restAdapterProvider);
  }

  public static MessagingService messagingService(
      MessagingService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.messagingService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

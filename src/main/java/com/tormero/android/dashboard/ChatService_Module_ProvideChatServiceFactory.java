/*
 * Supplies ChatService instances to Dagger's dependency graph: get() pulls a Retrofit from the
 * injected provider and passes it to the module's provideChatService method through the static
 * helper. The helper throws a NullPointerException with a fixed message if the module returns
 * null.
 */
package com.tormero.android.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatService_Module_ProvideChatServiceFactory implements Factory<ChatService> {
  private final ChatService.Module module;
  private final Provider<Retrofit> restAdapterProvider;

  public ChatService_Module_ProvideChatServiceFactory(
      ChatService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ChatService get() {
    // Asks the provider for a Retrofit on every call, so whether instances are shared depends on
    // how that provider is scoped.
    return provideChatService(module, restAdapterProvider.get());
  }

  public static ChatService_Module_ProvideChatServiceFactory create(
      ChatService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ChatService_Module_ProvideChatServiceFactory(module, restAdapterProvider);
  }

  public static ChatService provideChatService(ChatService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideChatService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

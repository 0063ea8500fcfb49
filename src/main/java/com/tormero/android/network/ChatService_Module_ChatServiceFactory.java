/*
 * Supplies ChatService to the dependency graph. Each get resolves the Retrofit adapter from its
 * provider and passes it to the module's chatService method. It throws a NullPointerException with
 * a fixed message if that returns null. Nothing is cached here, so sharing one instance relies on
 * outside scoping.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatService_Module_ChatServiceFactory implements Factory<ChatService> {
  private final ChatService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public ChatService_Module_ChatServiceFactory(ChatService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ChatService get() {
    // The adapter is fetched from its provider on every call.
    return chatService(module, restAdapterProvider.get());
  }

  public static ChatService_Module_ChatServiceFactory create(ChatService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    return new ChatService_Module_ChatServiceFactory(module, restAdapterProvider);
  }

  public static ChatService chatService(ChatService.Module instance, Retrofit service) {
    return Preconditions.checkNotNull(
        instance.chatService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * A Dagger Factory that builds the chat car buyer profile model by delegating to the module's
 * provider method. It takes a fresh AutosService from its Provider on every get(). Nothing is
 * cached here, so each get() call runs the module method again.
 */
package com.tormero.android.chat.messages.autos;

import com.tormero.android.network.AutosService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatCarBuyerProfileModel_Module_ProvideChatCarBuyerProfileModelFactory implements Factory<ChatCarBuyerProfileContract.Model> {
  private final ChatCarBuyerProfileModel.Module module;

  private final Provider<AutosService> autosServiceProvider;

  public ChatCarBuyerProfileModel_Module_ProvideChatCarBuyerProfileModelFactory(
      ChatCarBuyerProfileModel.Module module, Provider<AutosService> autosServiceProvider) {
    this.module = module;
    this.autosServiceProvider = autosServiceProvider;
  }

  @Override
  public ChatCarBuyerProfileContract.Model get() {
    // The service is resolved at call time, not at construction. Whether repeated calls share a
    // service depends only on that provider.
    return provideChatCarBuyerProfileModel(module, autosServiceProvider.get());
  }

  public static ChatCarBuyerProfileModel_Module_ProvideChatCarBuyerProfileModelFactory create(
      ChatCarBuyerProfileModel.Module module, Provider<AutosService> autosServiceProvider) {
    return new ChatCarBuyerProfileModel_Module_ProvideChatCarBuyerProfileModelFactory(module, autosServiceProvider);
  }

  public static ChatCarBuyerProfileContract.Model provideChatCarBuyerProfileModel(
      ChatCarBuyerProfileModel.Module instance, AutosService autosService) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive a null model.
    return Preconditions.checkNotNull(
        instance.provideChatCarBuyerProfileModel(autosService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

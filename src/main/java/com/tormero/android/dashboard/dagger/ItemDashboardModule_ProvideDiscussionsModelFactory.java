/*
 * Wraps ItemDashboardModule.provideDiscussionsModel as a Factory. Each get() resolves a
 * ChatService from its provider and passes it through the static helper to the module, which
 * builds a new DiscussionsModel on every call.
 */
package com.tormero.android.dashboard.dagger;

import com.tormero.android.dashboard.ChatService;
import com.tormero.android.dashboard.discussions.DiscussionsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDashboardModule_ProvideDiscussionsModelFactory implements Factory<DiscussionsModel> {
  private final ItemDashboardModule module;

  private final Provider<ChatService> chatServiceProvider;

  public ItemDashboardModule_ProvideDiscussionsModelFactory(
      ItemDashboardModule module, Provider<ChatService> chatServiceProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public DiscussionsModel get() {
    return provideDiscussionsModel(module, chatServiceProvider.get());
  }

  /**
   * Same as the constructor; providers are only stored here, so ChatService is first requested
   * when get() runs.
   */
  public static ItemDashboardModule_ProvideDiscussionsModelFactory create(
      ItemDashboardModule module, Provider<ChatService> chatServiceProvider) {
    return new ItemDashboardModule_ProvideDiscussionsModelFactory(module, chatServiceProvider);
  }

  public static DiscussionsModel provideDiscussionsModel(
      ItemDashboardModule instance, ChatService chatService) {
    // checkNotNull throws with this message if the module returns null, because the module method
    // isn't marked @Nullable.
    return Preconditions.checkNotNull(instance.provideDiscussionsModel(chatService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

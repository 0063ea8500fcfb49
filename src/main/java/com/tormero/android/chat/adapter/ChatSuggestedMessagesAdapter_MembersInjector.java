/*
 * Injects the chat messages model into a ChatSuggestedMessagesAdapter, the one field that adapter
 * receives this way. injectMembers calls get() once per call and passes the result to the static
 * setter, which writes the package-visible field directly. The adapter's constructor requests
 * injection from its component before doing anything else.
 */
package com.tormero.android.chat.adapter;

import com.tormero.android.chat.messages.ChatMessagesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSuggestedMessagesAdapter_MembersInjector implements MembersInjector<ChatSuggestedMessagesAdapter> {
  private final Provider<ChatMessagesContract.Model> chatMessagesModelProvider;

  public ChatSuggestedMessagesAdapter_MembersInjector(
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider) {
    this.chatMessagesModelProvider = chatMessagesModelProvider;
  }

  public static MembersInjector<ChatSuggestedMessagesAdapter> create(
      Provider<ChatMessagesContract.Model> chatMessagesModelProvider) {
    return new ChatSuggestedMessagesAdapter_MembersInjector(chatMessagesModelProvider);
  }

  @Override
  public void injectMembers(ChatSuggestedMessagesAdapter instance) {
    injectChatMessagesModel(instance, chatMessagesModelProvider.get());
  }

  public static void injectChatMessagesModel(ChatSuggestedMessagesAdapter instance,
      ChatMessagesContract.Model chatMessagesModel) {
    instance.chatMessagesModel = chatMessagesModel;
  }
}

/*
 * Callback interface for chat message events: loading of the latest and older messages, updates,
 * suggested replies, photo URIs and load errors, each delivered as its own method call.
 */
package com.tormero.android.chat.messages;

import com.tormero.android.network.ErrorState;

import java.util.List;

public interface ChatMessagesObserver {
  void gettingLatestMessages();

  void gettingOlderMessages();

  void onNewMessagesRetrieved();

  void onMessageUpdate(int position);

  void onSuggestedMessagesCleared();

  void onPhotoUrisReceived();

  void onAskSuggestedResponseMessageSent();

  void onAskSuggestedResponseMessageFailedToSend();

  void onGetMessagesError(ErrorState errorState, String errorMessage);

  void onMessageUpdates(List<String> ids, List<String> receipts, boolean shouldAutoScroll);
}

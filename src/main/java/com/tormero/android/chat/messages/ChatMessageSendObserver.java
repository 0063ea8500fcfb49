/*
 * Callbacks reporting whether a chat message was sent or failed.
 */
package com.tormero.android.chat.messages;

import com.tormero.android.network.ErrorState;

public interface ChatMessageSendObserver {
    void onMessageSent(String message, boolean isAutosFirstMessage);
    void onMessageFailed(ErrorState errorState, Throwable throwable);
}

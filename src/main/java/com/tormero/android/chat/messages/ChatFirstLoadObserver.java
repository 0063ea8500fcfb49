/*
 * Single callback for when the chat has loaded.
 */
package com.tormero.android.chat.messages;

public interface ChatFirstLoadObserver {
    void onChatLoaded();
}

/*
 * Callback for changes to the entered chat text and to input focus.
 */
package com.tormero.android.chat.messages;

public interface ChatTextChangedObserver {
  void onEnteredTextChanged(String newText);

  void onUserFocusChanged(boolean hasFocus);
}

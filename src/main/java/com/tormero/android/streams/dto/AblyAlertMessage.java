/*
 * Data holder for a chat alert with sender, recipient, thread and text, reporting the fixed type
 * "new_chat_message".
 */
package com.tormero.android.streams.dto;

public class AblyAlertMessage implements AblyMessage {
    private String alertId;
    private long messageThreadId;
    private int senderId;
    private int recipientId;
    /**
     * Starts as an empty string, so getMessage returns non-null unless something assigns null.
     */
    private String message = "";

    public String getAlertId() {
        return alertId;
    }

    public long getMessageThreadId() {
        return messageThreadId;
    }

    public int getSenderId() {
        return senderId;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getType() {
        return "new_chat_message";
    }
}

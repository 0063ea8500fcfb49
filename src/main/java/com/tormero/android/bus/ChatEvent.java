package com.tormero.android.bus;

/**
 * Bus event carrying a chat thread id and its notification id.
 */
public final class ChatEvent {
    /**
     * Both values are fixed at construction, so one event can be shared among subscribers.
     */
    private final long threadId;
    private final int notificationId;

    public ChatEvent(long threadId, int notificationId) {
        this.threadId = threadId;
        this.notificationId = notificationId;
    }

    public long getThreadId() {
        return this.threadId;
    }

    public int getNotificationId() {
        return this.notificationId;
    }
}

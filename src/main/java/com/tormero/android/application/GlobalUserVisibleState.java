/*
 * Holds shared UI state (whether the alert screen is in the foreground and which chat discussion
 * the user sees) in volatile fields, so each thread reads the latest write.
 */
package com.tormero.android.application;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

public class GlobalUserVisibleState {

    /**
     * Equals the discussion field's default, so it is the value read before any discussion is set.
     */
    public static final int NO_CHAT_DISCUSSION_VALUE = 0;

    private volatile boolean isAlertActivityInForeground;
    private volatile long userVisibleDiscussionId;

    public boolean isAlertActivityInForeground() {
        return isAlertActivityInForeground;
    }

    public void setAlertActivityInForeground(boolean alertActivityInForeground) {
        isAlertActivityInForeground = alertActivityInForeground;
    }

    public long getUserVisibleChatDiscussionId() {
        return userVisibleDiscussionId;
    }

    public void setUserVisibleChatDiscussionId(long discussionId) {
        userVisibleDiscussionId = discussionId;
    }

    @dagger.Module
    public static class Module {

        @ApplicationScope
        @Provides
        public GlobalUserVisibleState stateManager() {
            return new GlobalUserVisibleState();
        }
    }
}

/*
 * Message that carries an unread notification count, set once at construction.
 */
package com.tormero.android.events;

public class NewNavDrawerAlertEvent {
    private int unreadNotification;
    public NewNavDrawerAlertEvent(int unreadNotification) {
        this.unreadNotification = unreadNotification;

    }
    public int getUnreadNotification() {
        return unreadNotification;
    }
}

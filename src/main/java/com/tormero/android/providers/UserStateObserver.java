/*
 * Callback contract for receiving LOGIN, LOGOUT, UPDATE and INVALIDATION user state events.
 */
package com.tormero.android.providers;

public interface UserStateObserver {

    enum UserStateEvent {
        LOGIN,
        LOGOUT,
        UPDATE,
        INVALIDATION
    }

    public void onUserStateEvent(UserStateEvent userStateEvent);
}

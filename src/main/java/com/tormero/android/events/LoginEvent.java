/*
 * Message that carries whether the user is now logged in.
 */
package com.tormero.android.events;

public class LoginEvent {
    boolean isLoggedIn;

    public LoginEvent(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }
}

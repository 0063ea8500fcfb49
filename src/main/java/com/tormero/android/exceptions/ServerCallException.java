/*
 * Checked exception with an optional message and cause; its three constructors only forward to
 * Exception's.
 */
package com.tormero.android.exceptions;

public class ServerCallException extends Exception {

    public ServerCallException () {
        //Do nothing
    }

    public ServerCallException (final String message) {
        super(message);
    }

    public ServerCallException (final String message, final Throwable throwable) {
        super(message, throwable);
    }
}

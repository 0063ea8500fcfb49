/*
 * Names three error outcomes, with NONE meaning no error.
 */
package com.tormero.android.network;

public enum ErrorState {
    UNKNOWN,
    NETWORK_UNAVAILABLE,
    NONE;
}

/*
 * Declares three network states, in this order: UNKNOWN, INACTIVE, ACTIVE.
 */
package com.tormero.android.network;

public enum NetworkState {
    UNKNOWN, INACTIVE, ACTIVE
}

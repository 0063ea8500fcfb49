package com.tormero.ewallets;

/**
 * Told each time GooglePayHelper's availability state changes; the helper is asked for the state.
 */
public interface GooglePayStateObserver {
    void onGooglePayStateChanged();
}

/*
 * Callback that GooglePayHelper invokes whenever its availability state changes.
 */
package com.tormero.android.payments.ewallets;

public interface GooglePayStateObserver {
    void onGooglePayStateChanged();
}

/*
 * Two-outcome callback: setup success with no data, or failure carrying a reason string.
 */
package com.tormero.android.listeners;

public interface WalletSetupListener {
    void walletSetupSucceded();

    void walletSetupFailed(String reason);
}

/*
 * Fills in one CommonWalletObject in place; zzrn writes its zzvp field and returns this builder so
 * calls can chain.
 */
package com.google.android.gms.wallet.wobs;

public final class CommonWalletObject$zza {
    final CommonWalletObject aRM;

    CommonWalletObject$zza(CommonWalletObject walletObject) {
        this.aRM = walletObject;
    }

    public final CommonWalletObject$zza zzrn(String value) {
        aRM.zzvp = value;
        return this;
    }

    /**
     * Returns the very object given to the constructor, with all earlier edits.
     */
    public final CommonWalletObject zzcmd() {
        return aRM;
    }
}

/*
 * Mutable holder for the Android Pay enabled and pre-auth flags and a masked wallet. Each setter
 * returns this, so calls can chain, for example new
 * AndroidPayState().setAndroidPayEnabled(true).setMaskedWallet(w).
 */
package com.tormero.android.dto;

import com.google.android.gms.wallet.MaskedWallet;

public class AndroidPayState
{
    boolean androidPayEnabled;
    boolean androidPayPreAuth;
    /**
     * Stays null until setMaskedWallet is called; the booleans default to false.
     */
    MaskedWallet maskedWallet;

    public boolean isAndroidPayEnabled()
    {
        return androidPayEnabled;
    }

    public AndroidPayState setAndroidPayEnabled(boolean androidPayEnabled)
    {
        this.androidPayEnabled = androidPayEnabled;
        return this;
    }

    public boolean isAndroidPayPreAuth()
    {
        return androidPayPreAuth;
    }

    public AndroidPayState setAndroidPayPreAuth(boolean androidPayPreAuth)
    {
        this.androidPayPreAuth = androidPayPreAuth;
        return this;
    }

    public MaskedWallet getMaskedWallet()
    {
        return maskedWallet;
    }

    public AndroidPayState setMaskedWallet(MaskedWallet maskedWallet)
    {
        this.maskedWallet = maskedWallet;
        return this;
    }
}

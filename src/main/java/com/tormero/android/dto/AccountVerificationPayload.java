/*
 * Holds one email address, set once by the constructor; no accessor reads it back.
 */
package com.tormero.android.dto;

public class AccountVerificationPayload
{
    private String email;

    public AccountVerificationPayload(String email)
    {
        this.email = email;
    }
}

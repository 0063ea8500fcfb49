/*
 * Server answer to a JWS verification request; Gson fills isValidSignature, defaulting to false.
 */
package com.tormero.android.attestation.google;

import com.google.gson.annotations.SerializedName;

class AttestationVerificationResponse
{
    @SerializedName("isValidSignature")
    private boolean isValidSignature;

    boolean isValidSignature()
    {
        return isValidSignature;
    }
}

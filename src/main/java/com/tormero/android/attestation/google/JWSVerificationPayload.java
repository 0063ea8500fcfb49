/*
 * Request body holding the signed attestation string sent for verification.
 */
package com.tormero.android.attestation.google;

class JWSVerificationPayload
{
    private String signedAttestation;

    void setSignedAttestation(String signedAttestation)
    {
        this.signedAttestation = signedAttestation;
    }
}

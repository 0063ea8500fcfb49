package com.tormero.android.attestation.google;

/**
 * The body of a SafetyNet attestation result (the middle part of the JWS), as Gson reads it.
 */
public class JWSResponse
{
    private boolean basicIntegrity;

    private boolean ctsProfileMatch;

    public boolean isBasicIntegrity()
    {
        return basicIntegrity;
    }

    public boolean isCtsProfileMatch()
    {
        return ctsProfileMatch;
    }
}

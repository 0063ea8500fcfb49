/*
 * Receives the DeviceState that a DeviceAttestor produces when attestation ends.
 */
package com.tormero.android.attestation;

public interface DeviceAttestationCallback
{
    void onAttestation(DeviceState state);
}

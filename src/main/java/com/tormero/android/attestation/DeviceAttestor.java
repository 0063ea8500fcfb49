/*
 * Starts device attestation and reports the resulting DeviceState through the given callback.
 */
package com.tormero.android.attestation;

public interface DeviceAttestor
{
    void attestDevice(DeviceAttestationCallback deviceAttestationCallback);
}

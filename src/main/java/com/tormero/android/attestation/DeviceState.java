/*
 * Pairs an Integrity verdict with a signature-verified flag. The private constructor means
 * instances come only from create, and there are no setters. The nested Integrity enum lists the
 * verdicts and turns stored strings back into constants.
 */
package com.tormero.android.attestation;

public class DeviceState
{
    private Integrity integrity;
    private boolean verified;

    private DeviceState()
    {

    }

    /**
     * create accepts a null integrity, which parseFromUserPrefs passes when the stored string
     * matches no constant.
     */
    public static DeviceState create(Integrity integrity, boolean verified)
    {
        DeviceState deviceState = new DeviceState();
        deviceState.integrity = integrity;
        deviceState.verified = verified;
        return deviceState;
    }

    public Integrity getIntegrity()
    {
        return integrity;
    }

    public boolean isSignatureVerified()
    {
        return verified;
    }

    public enum Integrity
    {
        UNKNOWN("UNKNOWN"),
        GENUINE_CERTIFIED("GENUINE_CERTIFIED"),
        GENUINE_UNCERTIFIED("GENUINE_UNCERTIFIED"),
        INGENUINE_CERTIFIED("INGENUINE_CERTIFIED"),
        INGENUINE_UNCERTIFIED("INGENUINE_UNCERTIFIED");

        private String integrity;

        Integrity(String integrity)
        {
            this.integrity = integrity;
        }

        /**
         * The match ignores case against each constant's string, which equals its name, so
         * "genuine_certified" gives GENUINE_CERTIFIED. A null or unmatched input returns null, not
         * UNKNOWN.
         */
        public static Integrity fromString(String value)
        {
            for(Integrity integrity : Integrity.values())
            {
                if(integrity.integrity.equalsIgnoreCase(value))
                {
                    return integrity;
                }
            }
            return null;
        }
    }
}

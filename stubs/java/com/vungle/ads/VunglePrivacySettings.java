// Stand-in for Vungle 7's VunglePrivacySettings (com.vungle.ads), not served by any registry: keeps the CCPA status.
package com.vungle.ads;

public class VunglePrivacySettings {
    private static Boolean ccpaStatus;

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }
}

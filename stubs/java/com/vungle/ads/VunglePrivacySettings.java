// Stand-in for Vungle 7's VunglePrivacySettings (com.vungle.ads), not served by any registry: the CCPA status is not kept.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static void setCCPAStatus(boolean optIn) {
    }
}

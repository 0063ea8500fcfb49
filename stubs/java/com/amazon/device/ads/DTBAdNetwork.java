// Stand-in for Amazon Publisher Services / DTB (com.amazon.device.ads), not served by any registry:
// the ad networks a bid is meant for.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER, ADMOB, MOPUB_AD_SERVER, OTHER
}

// Stand-in for Amazon Publisher Services / DTB (com.amazon.device.ads), not served by any registry:
// MRAID policies.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    AUTO_DETECT, MOPUB, DFP, CUSTOM, NONE
}

// Stand-in for Amazon Publisher Services / DTB (com.amazon.device.ads), not served by any registry:
// the ad network of the app.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    public DTBAdNetwork getAdNetwork() {
        return network;
    }
}

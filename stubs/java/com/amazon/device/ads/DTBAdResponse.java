// Stand-in for Amazon Publisher Services / DTB (com.amazon.device.ads), not served by any registry:
// the custom targeting parameters of a bid.
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final Map<String, List<String>> displayParams = new HashMap<>();
    private final Map<String, String> videoParams = new HashMap<>();

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return displayParams;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return videoParams;
    }
}

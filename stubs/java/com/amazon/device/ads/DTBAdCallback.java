// Stand-in for Amazon Publisher Services / DTB (com.amazon.device.ads), not served by any registry:
// the outcome of a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse adResponse);
}

/*
 * Pairs a native ad with the millisecond time it was cached, so the cache can expire old entries.
 */
package com.tormero.android.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class UnifiedNativeAdTimeStampWrapper {
    UnifiedNativeAd unifiedNativeAd;
    long timestamp;

    public UnifiedNativeAdTimeStampWrapper(UnifiedNativeAd ad, long newTimeStamp) {
        timestamp = newTimeStamp;
        unifiedNativeAd = ad;
    }
}

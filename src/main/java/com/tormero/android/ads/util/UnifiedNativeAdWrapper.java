/*
 * Pairs a Google native ad with a Long timestamp, stored together as one value.
 */
package com.tormero.android.ads.util;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class UnifiedNativeAdWrapper
{
    UnifiedNativeAd unifiedNativeAd;
    Long timestamp;

    UnifiedNativeAdWrapper(UnifiedNativeAd unifiedNativeAd, Long timestamp)
    {
        this.unifiedNativeAd = unifiedNativeAd;
        this.timestamp = timestamp;
    }
}

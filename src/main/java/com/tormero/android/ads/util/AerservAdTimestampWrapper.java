/*
 * Pairs a preloaded banner with the epoch-millisecond time it became ready, so the cache can
 * expire it.
 */
package com.tormero.android.ads.util;

import com.aerserv.sdk.AerServBanner;

class AerservAdTimestampWrapper {
    AerServBanner banner;
    long timestamp;

    public AerservAdTimestampWrapper(AerServBanner banner, long timestamp) {
        this.banner = banner;
        this.timestamp = timestamp;
    }
}

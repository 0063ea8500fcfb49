/*
 * Plugs a preloaded video banner into the ad mediation interface. loadVideoAd takes a ready banner
 * from a cache owned by this adapter, shows it and reports it to the mediation callback. pause,
 * resume, tearDown and onAdHidden all act on that same held banner.
 */
package com.tormero.android.ads.adapters;

import android.app.Activity;

import com.aerserv.sdk.AerServBanner;
import com.tormero.android.ads.AdEventsCallback;
import com.tormero.android.ads.AdLoadMediationCallback;
import com.tormero.android.ads.TrackingDataHelper;
import com.tormero.android.ads.util.AerservAdsViewCache;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.lang.ref.WeakReference;

public class AerservAdapter extends BaseAdAdapter {
    AerservAdsViewCache aerservAdsViewCache;
    private AerServBanner banner;

    /**
     * The cache is built from the activity reference right away, so its SDK setup runs as soon as
     * the adapter is constructed.
     */
    public AerservAdapter(WeakReference<Activity> activity) {
        this.aerservAdsViewCache = new AerservAdsViewCache(activity);
    }

    @Override
    public void loadAd(String s, AdLoadMediationCallback adLoadMediationCallback, TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback) {

    }

    @Override
    public void loadVideoAd(String s, AdLoadMediationCallback adLoadMediationCallback, TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback) {
        this.banner = null;
        // The cache returns null when nothing fresh is queued; then neither show nor onAdLoaded
        // runs, and the cache may start a preload that a later call can use.
        this.banner = aerservAdsViewCache.getBanner(adEventsCallback);

        if (this.banner != null) {
            this.banner.show();
            adLoadMediationCallback.onAdLoaded(this.banner);
        }
    }

    @Override
    public void notifyAdContextChanged() {
    }

    @Override
    public void tearDown() {
        // The null check lets tearDown run more than once, since onAdHidden also calls it, and
        // clearing the field turns later pause and resume calls into no-ops.
        if (this.banner != null) {
            // clean up the banner explicitly if it hasn't been cleaned up
            this.banner.kill();
            this.banner = null;
        }
    }

    @Override
    public void pause() {
        if (this.banner != null) {
            this.banner.pause();
        }
    }

    @Override
    public void resume() {
        // 'pause' pauses video, 'play' resumes it
        if (this.banner != null) {
            this.banner.play();
        }
    }

    @Override
    public void setQuery(String s) {

    }

    @Override
    public void updateLocation(TormeRoLocation location) {

    }

    @Override
    public void onAdHidden() {
        tearDown();
    }
}

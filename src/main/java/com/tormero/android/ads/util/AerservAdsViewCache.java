/*
 * Keeps a first-in-first-out queue of preloaded video banners, with a loading flag that skips a
 * new preload while one is pending. getBanner drops expired entries, hands out the oldest
 * remaining banner and, once the queue is empty, starts a new preload. The SDK listener closes the
 * loop: PRELOAD_READY queues the banner being loaded with its time and clears the flag, AD_FAILED
 * only clears the flag, and click and video events go to the caller's callback.
 */
package com.tormero.android.ads.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServSdk;
import com.tormero.android.ads.AdEventsCallback;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AerservAdsViewCache {
    private static final String AERSERV_APP_ID = "YOUR_AERSERV_APP_ID";
    private static final String AERSERV_PLACEMENT_ID = "YOUR_AERSERV_PLACEMENT_ID";
    /**
     * At 600000 ms, an entry that became ready at time T is dropped by the first getBanner call at
     * or after T + 600000.
     */
    private static final long PRELOAD_TIMEOUT_TIME = 600000L;

    /**
     * The banner currently being configured; the listener queues this field on PRELOAD_READY, so
     * it must still refer to the banner whose preload finished.
     */
    private AerServBanner banner;
    private Activity activity;

    /**
     * Set when a preload starts and cleared by AD_FAILED or PRELOAD_READY in the listener;
     * volatile so those writes are seen by later load attempts.
     */
    private volatile boolean isAdLoading;
    private Queue<AerservAdTimestampWrapper> aerServBannerQueue;

    public AerservAdsViewCache(WeakReference<Activity> theActivity) {
        // The weak reference is read once here, and from then on the activity is held strongly
        // until clearCache sets it to null, which also stops further loads.
        activity = theActivity.get();
        //ONE TIME INIT
        AerServSdk.init(activity, AERSERV_APP_ID);

        aerServBannerQueue = new LinkedList<AerservAdTimestampWrapper>();
    }

    // /////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS

    public void loadAerservAds(AdEventsCallback adEventsCallback) {
        // Returns without loading when there is no activity or a preload is still pending; in that
        // case the callback passed in is not attached to any banner.
        if (activity == null || isAdLoading) {
            return;
        }

        final AerServConfig config = new AerServConfig(activity, AERSERV_PLACEMENT_ID);
        config.setEventListener(new AerservCallbacks(adEventsCallback));

        // Preload mode makes the banner fetch its ad without showing it, and PRELOAD_READY later
        // signals that it can be queued.
        config.setPreload(true);
        banner = new AerServBanner(activity);
        banner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.configure(config);
        isAdLoading = true;

    }

    public AerServBanner getBanner(AdEventsCallback adEventsCallback) {
        AerServBanner aerServBanner = null;

        updateStaleCache();

        if (!aerServBannerQueue.isEmpty()) {
            aerServBanner = removeAdFromCache();
        }

        // This is checked again after the removal, so taking the last queued banner also triggers
        // the next preload; with one entry queued, that entry is returned and a load begins.
        if (aerServBannerQueue.isEmpty()) {
            loadAerservAds(adEventsCallback);
        }
        return aerServBanner;
    }

    public void clearCache() {
        activity = null;
        aerServBannerQueue.clear();
    }

    private AerServBanner removeAdFromCache() {
        return aerServBannerQueue.remove().banner;
    }

    // Update Stale queue entries
    private void updateStaleCache() {
        // banner is timed out after 10 minutes
        while (!aerServBannerQueue.isEmpty()) {
            Object oldestEntry = aerServBannerQueue.peek();
            long timestamp = ((AerservAdTimestampWrapper)oldestEntry).timestamp;
            // For example, an entry 11 minutes old gives 600000 > 660000, which is false, so it is
            // removed and the next one is checked; entries sit in ready order, so the first fresh
            // one ends the scan.
            if (PRELOAD_TIMEOUT_TIME > System.currentTimeMillis() - timestamp) {
                return;
            }
            removeAdFromCache();
        }
    }

    // /////////////////////////////////////////////////////////////////////
    // INNER CLASSES

    private class AerservCallbacks implements AerServEventListener {

        AdEventsCallback adEventsCallback = null;

        public AerservCallbacks(AdEventsCallback adEventsCallback) {
            this.adEventsCallback = adEventsCallback;
        }

        @Override
        public void onAerServEvent(AerServEvent event, List<Object> args) {
            switch (event) {

                case AD_FAILED:
                    isAdLoading = false;
                    break;

                case PRELOAD_READY:
                    // At this moment the banner field holds the one configured by the last
                    // loadAerservAds call.
                    aerServBannerQueue.add(new AerservAdTimestampWrapper(banner, System.currentTimeMillis()));
                    isAdLoading = false;
                    break;

                case AD_CLICKED:
                    if (adEventsCallback != null) {
                        adEventsCallback.adClicked();
                    }
                    break;

                case VIDEO_START:
                    if (adEventsCallback != null) {
                        adEventsCallback.videoAdStarts();
                    }
                    break;

                case VIDEO_COMPLETED:
                    if (adEventsCallback != null) {
                        adEventsCallback.videoAdStops();
                    }
                    break;

                case AD_DISMISSED:
                    break;

                default:
                    break;
            }
        }
    }

}

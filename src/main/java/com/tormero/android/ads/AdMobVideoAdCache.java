/*
 * Keeps a small first-in, first-out cache of AdMob unified native ads that have video, each
 * stamped with the time it was loaded. getNativeVideoAd first destroys and drops entries older
 * than one hour from the head of the queue. It then takes the oldest remaining ad and asks for
 * enough new loads to bring the queue back to its target size. Loading is chained: each loader
 * callback, on success or failure, starts the next request with a count one lower, so requests run
 * one after another.
 */
package com.tormero.android.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.LinkedList;
import java.util.Queue;

public class AdMobVideoAdCache {
    public static final String ADMOB_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Target queue size; loadNativeVideoAdPayloads() requests this minus the current size, so with
     * 1 it asks for one ad or none.
     */
    private static final int VIDEO_AD_LIST_SIZE = 1;
    private Context context;
    private Queue<UnifiedNativeAdTimeStampWrapper> unifiedNativeAdTimeStampWrapperQueue;

    // Constructor
    public AdMobVideoAdCache(Context applicationContext) {
        context = applicationContext;
        unifiedNativeAdTimeStampWrapperQueue = new LinkedList<>();
    }

    // Load up the ad cache
    public void loadNativeVideoAdPayloads() {
        // For example, an empty queue gives 1 - 0 = 1 load, and a queue holding one ad gives 0,
        // which returns at once; loads still in flight are not counted in the size.
        loadNativeVideoAdPayloads(VIDEO_AD_LIST_SIZE - unifiedNativeAdTimeStampWrapperQueue.size());
    }

    // used to retrieve ad from cache.
    public UnifiedNativeAd getNativeVideoAd() {
        // Update cache for stale values
        updateStaleCache();

        // Null when the queue is empty; an ad returned here has left the queue, so cleanUp will no
        // longer destroy it.
        UnifiedNativeAd result = removeAdFromCache();

        // Refills the slot just emptied.
        loadNativeVideoAdPayloads();

        return result;
    }

    /**
     * Loads AdMob native video ads into the cache, one after another
     *
     * @param numRemainingAdToLoad the number of AdMob Video Ads to load
     */
    private void loadNativeVideoAdPayloads(final int numRemainingAdToLoad) {

        // Ends the recursive chain of loads.
        if (numRemainingAdToLoad <= 0) {
            return;
        }

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(
                        NativeAdOptions.ADCHOICES_TOP_LEFT).build();

        AdLoader adLoader = new AdLoader.Builder(context, ADMOB_UNIT_ID).forUnifiedNativeAd(
                nativeDisplayAdAppInstall -> {
                    final VideoController mVideoController = nativeDisplayAdAppInstall.getVideoController();
                    // Ads without video are neither cached nor destroyed here, but the chain still
                    // moves on to the next request.
                    if (mVideoController.hasVideoContent()) {
                        insertAdInCache(nativeDisplayAdAppInstall, System.currentTimeMillis());
                        Log.d("Video Ads", "Loading new ad "
                                + " Size : " + unifiedNativeAdTimeStampWrapperQueue.size());
                    }
                    // The next request starts only after this one has answered, so at most one
                    // load per chain runs at a time.
                    loadNativeVideoAdPayloads(numRemainingAdToLoad - 1);
                }).withNativeAdOptions(adOptions).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failures also count down, so a chain ends after numRemainingAdToLoad attempts
                // instead of retrying without end.
                loadNativeVideoAdPayloads(numRemainingAdToLoad - 1);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //This is used to cleanup the cache
    public void cleanUp() {
        // Destroys every ad still in the queue; ads already handed out by getNativeVideoAd are not
        // touched.
        for (UnifiedNativeAdTimeStampWrapper wrapper : unifiedNativeAdTimeStampWrapperQueue) {
            if (wrapper.unifiedNativeAd != null) {
                wrapper.unifiedNativeAd.destroy();
            }
        }
        unifiedNativeAdTimeStampWrapperQueue.clear();
    }

    //Removes all the stale items from the cache
    public void updateStaleCache() {
        // Ads are added in load order, so the head is the oldest, and the loop stops at the first
        // ad that is still fresh.
        while (!unifiedNativeAdTimeStampWrapperQueue.isEmpty()) {
            long timeStampInQueue = unifiedNativeAdTimeStampWrapperQueue.peek().timestamp;
            // cached ads are kept for one hour
            if (3600000L > (System.currentTimeMillis() - timeStampInQueue)) {
                break;
            }
            UnifiedNativeAd staleAd = removeAdFromCache();
            if (staleAd != null) {
                staleAd.destroy();
            }
        }
    }

    /**
     * Remove the oldest cached ad from the list
     */
    public UnifiedNativeAd removeAdFromCache() {
        if (!unifiedNativeAdTimeStampWrapperQueue.isEmpty()) {
            // poll removes the head, which is the oldest entry.
            return unifiedNativeAdTimeStampWrapperQueue.poll().unifiedNativeAd;
        }
        return null;
    }

    /**
     * Insert an ad in the cache.
     */
    public void insertAdInCache(UnifiedNativeAd unifiedNativeAd, long timestamp) {
        unifiedNativeAdTimeStampWrapperQueue.add(
                new UnifiedNativeAdTimeStampWrapper(unifiedNativeAd, timestamp));
    }
}

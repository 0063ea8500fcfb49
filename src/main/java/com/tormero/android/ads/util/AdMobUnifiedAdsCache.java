package com.tormero.android.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Keeps fetched AdMob unified native ads in a first-in, first-out queue and hands them to waiting
 * callbacks. Ads older than one hour are dropped before one is served.
 */
public class AdMobUnifiedAdsCache {

    private static final String ADMOB_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final int MIN_CACHE_SIZE_THRESHOLD = 2;
    private static final String TORMERO_URL = "www.marketplace.example";
    private int ADS_REQUEST_NUMBER = 5;
    private Context context;

    private Queue<UnifiedNativeAdWrapper> unifiedNativeAdWrapperQueue;
    private List<AdMobUnifiedCacheCallback> admobCacheListeners;
    private AdLoader adLoader;

    /**
     * At most one of these is called for each request that had to wait for a load.
     */
    public interface AdMobUnifiedCacheCallback {
        void adLoadedSuccessfully(UnifiedNativeAd unifiedNativeAd);

        void adLoadingError();
    }

    public AdMobUnifiedAdsCache(Context context) {
        this.context = context;
        unifiedNativeAdWrapperQueue =  new LinkedList<>();
        adLoader = createAdloaderInstance();
        admobCacheListeners = new ArrayList<>();
    }

    /**
     * Takes the listener list and loader from the caller. This constructor does not attach the
     * loader's callbacks to this cache.
     */
    public AdMobUnifiedAdsCache(List<AdMobUnifiedCacheCallback> admobCacheListeners, AdLoader adLoader) {
        this.adLoader = adLoader;
        this.admobCacheListeners = admobCacheListeners;
        this.unifiedNativeAdWrapperQueue =  new LinkedList<>();
    }

    /**
     * This method calls the admob SDK to load new ads. Whenever an ad request
     * is fetched this will be stored in the cache by the callback registered in AdLoader
     */
    public void loadUnifiedAdsPayload() {
        AdRequest.Builder builder = new AdRequest.Builder().setContentUrl(TORMERO_URL).setIsDesignedForFamilies(true);
        adLoader.loadAd(builder.build());
    }

    /**
     * Delivers an admob unified ad from cache, or loads one if the cache is empty.
     * @param adMobUnifiedCacheCallback - callback to be notified of ad success / error
     */
    public void getUnifiedAd(AdMobUnifiedCacheCallback adMobUnifiedCacheCallback) {
        // Stale ads are purged first so an expired ad is never handed out.
        updateStaleCache();
        // On an empty cache the callback waits in the listener list and is answered by the loader
        // when an ad arrives or the load fails.
        if(isCacheEmpty()) {
            loadUnifiedAdsPayload();
            admobCacheListeners.add(adMobUnifiedCacheCallback);
        } else {
            adMobUnifiedCacheCallback.adLoadedSuccessfully(removeAdFromCache());
        }
    }

    /**
     * Removes the ads from cache and the pending callbacks.
     */
    public void cleanUp() {
        admobCacheListeners.clear();
        for (UnifiedNativeAdWrapper wrapper : unifiedNativeAdWrapperQueue) {
            if (wrapper.unifiedNativeAd != null) {
                wrapper.unifiedNativeAd.destroy();
            }
        }
        unifiedNativeAdWrapperQueue.clear();
    }

    /**
     * Clears the cache of stale admob ads.
     */
    public void updateStaleCache() {
        // peek returns null on an empty queue and isStale(null) is false, so the loop stops there.
        // The loader inserts with the current time, so the oldest ads sit at the head and stopping
        // at the first fresh one leaves only fresh ads.
        while(isStale(unifiedNativeAdWrapperQueue.peek())) {
            UnifiedNativeAd staleAd = removeAdFromCache();
            if (staleAd != null) {
                staleAd.destroy();
            }
        }
    }

    /**
     * Removes ad from cache. This could be used to display an ad or handle cached ad
     * @return the oldest cached ad, or null if the cache is empty
     */
    public UnifiedNativeAd removeAdFromCache() {
        if(!unifiedNativeAdWrapperQueue.isEmpty()) {
            return unifiedNativeAdWrapperQueue.poll().unifiedNativeAd;
        }
        return null;
    }

    /**
     * Placed the ad in the cache
     * @param unifiedNativeAd - ad to be cached
     * @param timestamp - timestamp of when the ad was placed in the cache.
     */
    public void insertAdInCache(UnifiedNativeAd unifiedNativeAd, long timestamp) {
        unifiedNativeAdWrapperQueue.add(new UnifiedNativeAdWrapper(unifiedNativeAd, timestamp));
    }

    public boolean isCacheRunningLow() {
        return unifiedNativeAdWrapperQueue.size() < MIN_CACHE_SIZE_THRESHOLD;
    }

    public boolean isCacheEmpty() {
        return unifiedNativeAdWrapperQueue.size() == 0;
    }

    /**
     * This method is used to create an AdLoader instance and configure the callback
     * @return - AdLoader instance
     */
    private AdLoader createAdloaderInstance() {
        return new AdLoader.Builder(context, ADMOB_UNIT_ID)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
                        .build())
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    // A waiting callback takes the new ad directly, oldest waiter first. The cache
                    // only fills when no callback is waiting.
                    if (!admobCacheListeners.isEmpty()) {
                        removeListenerFromCacheCallback().adLoadedSuccessfully(unifiedNativeAd);
                    } else  {
                        insertAdInCache(unifiedNativeAd, System.currentTimeMillis());
                    }
                })
                .withAdListener( new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        LogHelper.eReportNonFatal(getClass(), new Exception("Problem Loading registerAdmobCacheListener Unified Ads"));
                        // One failed load answers only the oldest waiting callback with an error.
                        if (!admobCacheListeners.isEmpty()) {
                            removeListenerFromCacheCallback().adLoadingError();
                        }
                    }
                }).build();
    }

    /**
     * Helper method to get and remove callback from queue.
     * @return the first waiting callback, or null if there is none
     */
    private AdMobUnifiedCacheCallback removeListenerFromCacheCallback() {
        if (!admobCacheListeners.isEmpty()) {
            return admobCacheListeners.remove(0);
        }
        return null;
    }

    private boolean isStale(UnifiedNativeAdWrapper unifiedNativeAdWrapper) {
        // 3600000 ms is one hour. For example, an ad inserted with timestamp 1,000 becomes stale
        // once the clock reads 3,601,000 or later.
        return unifiedNativeAdWrapper != null &&
                ( 3600000 <= System.currentTimeMillis() - unifiedNativeAdWrapper.timestamp);
    }

}

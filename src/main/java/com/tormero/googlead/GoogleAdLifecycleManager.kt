package com.tormero.googlead

import android.util.LruCache
import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Keeps one ad view per ouAdId so a banner that is re-mounted can show the same ad instead of
 * requesting a new one.
 */
class GoogleAdLifecycleManager {
    // Cache up to 20 Banner Ads
    private val adStore = object : LruCache<String, AdManagerAdView>(20) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String?,
            oldValue: AdManagerAdView?,
            newValue: AdManagerAdView?
        ) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            // Once ads are displaced from the adstore, destroy them
            oldValue?.destroy()
        }
    }

    /**
     * Locked because a lookup reorders the cache. It also counts as a use, so the ad becomes the
     * last to be evicted.
     */
    fun hasCachedAd(ouAdId: String?): Boolean = synchronized(adStore) {
        // Ads without an id are never stored
        ouAdId != null && adStore.get(ouAdId) != null
    }

    // Register the lifecycle events of the HostView with reactive statechart.
    // see the GoogleAdState and GoogleAdLifecycleOwner in order to understand the lifecycle transitions.
    fun registerLifeCycle(googleAdLifecycleOwner: GoogleAdLifecycleOwner) {
        // Every state carries the banner it concerns, so one manager can serve many banners.
        googleAdLifecycleOwner.observeLifecycle { lifecycleState ->
            when (lifecycleState) {
                // Ad finished loading
                is AdLoaded -> handleAdLoaded(lifecycleState.ouGoogleBannerAd)
                // Banner is on screen
                is OnScreen -> addSavedAdToView(lifecycleState.ouGoogleBannerAd)
                // Banner was dismounted and re-mounted
                is Remounted -> addSavedAdToView(lifecycleState.ouGoogleBannerAd)
                // Banner was detached. The cached ad is kept in case it is shown again
                is OffScreen -> removeBannerView(lifecycleState.ouGoogleBannerAd)
            }
        }
    }

    /**
     * The request runs before loading is set.
     */
    private fun loadBanner(ouGoogleBannerAd: OUGoogleBannerAd) {
        ouGoogleBannerAd.loadAd()
        ouGoogleBannerAd.loading = true
    }

    private fun removeBannerView(ouGoogleBannerAd: OUGoogleBannerAd) {
        ouGoogleBannerAd.removeAllViews()
    }

    private fun addSavedAdToView(ouGoogleBannerAd: OUGoogleBannerAd) {
        val request = ouGoogleBannerAd.adRequest

        // The lock is held across the check and the get so the entry cannot be evicted in between.
        // The monitor is reentrant, so the nested lock in hasCachedAd does not deadlock.
        synchronized(adStore) {
            // If the banner has no saved ad, load one
            if (!hasCachedAd(request.ouAdId)) {
                // OnScreen can fire on every attach and resize, so this flag stops duplicate
                // requests for the same banner.
                if (!ouGoogleBannerAd.loading) {
                    loadBanner(ouGoogleBannerAd)
                }
                return
            }
            // Remove the cached ad from its previous parent and add it here
            val adView = adStore.get(request.ouAdId)
            (adView.parent as? ViewGroup)?.removeAllViews()
            ouGoogleBannerAd.adView = adView
            ouGoogleBannerAd.addView(adView)
            ouGoogleBannerAd.layoutInParent(adView)
            ouGoogleBannerAd.loading = false
        }
    }

    /**
     * The ad is cached before it is shown, so a later Remounted finds it.
     */
    private fun handleAdLoaded(ouGoogleBannerAd: OUGoogleBannerAd) {
        saveGoogleAd(ouGoogleBannerAd)
        layoutIfOnScreen(ouGoogleBannerAd)
        ouGoogleBannerAd.loading = false
    }

    private fun layoutIfOnScreen(ouGoogleBannerAd: OUGoogleBannerAd) {

        val adView = ouGoogleBannerAd.adView

        if (ouGoogleBannerAd.isOnScreen()) {
            // Detach the ad from its current parent before adding it here
            (adView.parent as? ViewGroup)?.removeAllViews()
            ouGoogleBannerAd.addView(adView)
            ouGoogleBannerAd.layoutInParent(adView)
        }
    }

    /**
     * Ads with a null ouAdId are not cached and are loaded again on each remount. A put under an
     * existing id evicts the old view, and entryRemoved destroys it.
     */
    private fun saveGoogleAd(ouGoogleBannerAd: OUGoogleBannerAd) {
        val adRequest = ouGoogleBannerAd.adRequest
        val adView = ouGoogleBannerAd.adView
        // Save the ad under its id, if it has one
        adRequest.ouAdId?.let {
            synchronized(adStore) {
                adStore.put(it, adView)
            }
        }
    }
}

/*
 * Loads Google Ad Manager banner ads through an AdLoader and keeps prefetched views in a
 * concurrent map. It passes load, click and impression events to sendEvent with the id of the
 * view's parent container. prefetchGoogleAd calls getGoogleBannerAd and then stores the loaded
 * view. It also schedules a one-hour expiry task and sends onAdLoaded once the view has a parent.
 * Impressions are recorded manually; each recorded impression removes the stored ad and starts a
 * new prefetch for the same request.
 */
package com.tormero.googlead

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.ReactContext
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit

/**
 * The result is true only when the view is shown and its global visible rect overlaps a rectangle
 * as large as the whole screen, taken from the system display metrics.
 */
fun View.isOnScreen(): Boolean {
    return if (isShown) {
        val mCurrentViewRect = Rect()
        getGlobalVisibleRect(mCurrentViewRect)
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        val height: Int = Resources.getSystem().displayMetrics.heightPixels
        val otherView =
            Rect(
                0,
                0,
                width,
                height
            )
        // Rect.intersect also shrinks mCurrentViewRect to the overlap, but only its boolean result
        // is used here.
        mCurrentViewRect.intersect(otherView)
    } else {
        false
    }
}

/*
    Main factory to initialize ad ~
    Returns / loads ad
*/
class GoogleAdFactory(private val reactContext: ReactContext) {
    /**
     * The comparator looks only at clientId and then adSize. Two requests that share both count as
     * the same key even if their other fields differ, so every lookup matches on those two fields
     * alone.
     */
    val preloadedAds: ConcurrentSkipListMap<OUGoogleAdRequest, AdManagerAdView> =
        ConcurrentSkipListMap(compareBy({ it.clientId }, { it.adSize }))

    /**
     * The timer uses a daemon thread, so pending expiry tasks do not keep the process alive. All
     * of them run on that single thread.
     */
    private val expiryTimer: Timer = Timer(true)

    fun hasPreloadedAd(adRequest: OUGoogleAdRequest) = preloadedAds.containsKey(adRequest)

    fun getPreloadedAd(adRequest: OUGoogleAdRequest) = preloadedAds[adRequest]

    fun prefetchGoogleAd(request: OUGoogleAdRequest) {
        // A load is skipped when an ad for the same clientId and adSize is already held.
        if (preloadedAds.containsKey(request)) return
        // Passes retries = 1, so a failed load is tried once more.
        getGoogleBannerAd(request, object : OUAdListener {
            // container is set only once the view has a parent in an attached window. Click and
            // impression events are dropped until then.
            var container: ViewGroup? = null
            var impressionTracked = false
            var adView: AdManagerAdView? = null
            override fun onAdLoaded(adView: AdManagerAdView) {
                this.adView = adView
                preloadedAds[request] = adView
                appendTimer(request)
                val view: View = adView as View
                // An attached view already has its parent, so the event goes out now. Otherwise
                // the listener waits for the first attach and then unregisters itself, so later
                // re-attaches do not repeat onAdLoaded.
                if (ViewCompat.isAttachedToWindow(view)) {
                    val container = adView.parent as ViewGroup
                    sendEvent(reactContext, container.id, "onAdLoaded")
                    this.container = container
                } else {
                    view.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            val group = adView.parent as ViewGroup
                            sendEvent(reactContext, group.id, "onAdLoaded")
                            container = group
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }

            override fun onAdFailed(error: String) {}
            override fun onAdClicked() {
                this.container?.let {
                    sendEvent(reactContext, it.id, "onAdClicked")
                }
            }

            // An impression uses up the preloaded ad. The removal just above lets the recursive
            // prefetch pass its containsKey check and load a replacement.
            override fun onAdImpression() {
                adView?.recordManualImpression()
                preloadedAds.remove(request)
                prefetchGoogleAd(request)
                this.container?.let {
                    sendEvent(reactContext, it.id, "onAdImpression")
                }

            }
        }, 1)
    }

    fun getGoogleBannerAd(
        request: OUGoogleAdRequest,
        ouAdListener: OUAdListener,
        retries: Int = 0
    ) {
        val (adUnitId: String?, contentUrl: String?, adSizeString: String?, customTargeting, location: Location?) = request
        val adSize = parseAdSizeFromString(adSizeString)
        if ("false".toBoolean()) {
            val androidId: String = Settings.Secure.getString(reactContext.contentResolver, Settings.Secure.ANDROID_ID)
            val hashedId = md5(androidId).uppercase(Locale.getDefault())
            val testDeviceIds: List<String> = listOf(hashedId)
            val configuration: RequestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // Restricted data processing flag stored by the current activity
        val rdp = if (reactContext.hasCurrentActivity()) {
            reactContext.currentActivity!!.getPreferences(Context.MODE_PRIVATE)
                .getInt("gad_rdp", 0)
        } else {
            0
        }
        // The restricted-data flag is read from the activity's preferences and defaults to 0 when
        // there is no activity or no stored value. It travels to AdMob in the network extras
        // bundle.
        val builder = Bundle()
        builder.putInt("rdp", rdp)

        val adRequestBuilder = AdManagerAdRequest.Builder()

        if(customTargeting != null) {
            for (entry in customTargeting.entries) {
                // A value that is not a String is passed as null because of the safe cast.
                adRequestBuilder.addCustomTargeting(entry.key, entry.value as? String)
            }
        }
        val adRequest = adRequestBuilder
            .setContentUrl(contentUrl)
            .setLocation(location)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, builder)
            .build()
        val adLoader =
            AdLoader.Builder(reactContext, adUnitId).forAdManagerAdView({ adView: AdManagerAdView?
                ->
                adView?.setManualImpressionsEnabled(true)
                ouAdListener.onAdLoaded(adView!!)
                if (adView.isOnScreen()) {
                    adView.adListener.onAdImpression()
                }
            }, adSize)
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        ouAdListener.onAdFailed(loadAdError.message)
                        // retries counts down on each failure, and onAdFailed is reported before
                        // every retry. Starting from 1, at most two requests are made in total.
                        if (retries > 0) {
                            getGoogleBannerAd(request, ouAdListener, retries - 1)
                        }
                    }

                    // This Int overload reports only the error code as text and never retries.
                    override fun onAdFailedToLoad(i: Int) {
                        super.onAdFailedToLoad(i)
                        ouAdListener.onAdFailed(i.toString())
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        // Opening the ad is reported to the listener as a click.
                        ouAdListener.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        ouAdListener.onAdImpression()
                    }
                })
                .build()
        adLoader.loadAd(adRequest)
    }

    // Drops the preloaded ad after an hour
    private fun appendTimer(request: OUGoogleAdRequest) {
        val t: Timer = expiryTimer
        val hour = TimeUnit.HOURS.toMillis(1)
        // The ad is captured now. remove(request, ad) deletes the entry only if the key still maps
        // to this same view, so a newer ad stored after a re-prefetch is not dropped by the older
        // timer.
        val ad = preloadedAds[request] ?: return
        t.schedule(object : TimerTask() {
            override fun run() {
                preloadedAds.remove(request, ad)
            }
        }, hour)
    }

    /**
     * A null or unknown string falls back to BANNER.
     */
    private fun parseAdSizeFromString(adSizeString: String?): AdSize =
        when (adSizeString) {
            "banner" -> AdSize.BANNER
            "anchoredAdaptiveBanner" -> getAdSize(false)
            "inlineAdaptiveBanner" -> getAdSize(true)
            "mediumRectangle" -> AdSize.MEDIUM_RECTANGLE
            else -> {
                AdSize.BANNER
            }
        }

    private fun getAdSize(scrollable: Boolean): AdSize {
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density

        val adWidthPixels = displayMetrics.widthPixels
        // The width in dp is the pixel width divided by density, truncated. For example, 1080 px
        // at density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        // Inline banners take the current-orientation banner size for that width; anchored banners
        // take the anchored adaptive size.
        if (scrollable) {
            return AdSize.getCurrentOrientationBannerAdSizeWithWidth(reactContext, adWidth)
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(reactContext, adWidth)
    }

    private fun md5(input:String): String {
        val md = MessageDigest.getInstance("MD5")
        // BigInteger drops leading zero digits, so padStart restores the full 32-character hex
        // string.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }
}

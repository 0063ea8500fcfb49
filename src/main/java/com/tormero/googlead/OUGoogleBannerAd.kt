/*
 * A React-hosted FrameLayout that holds one ad view and publishes its lifecycle as GoogleAdState
 * values through LiveData, which the lifecycle manager observes from construction. Window attach
 * and size changes post OnScreen, and detach posts OffScreen. loadAd posts Remounted when the
 * manager caches an ad for this id, AdLoaded for a preloaded ad, or otherwise requests a new
 * banner and posts AdLoaded once it arrives. initBanner must run before loadAd or any state
 * reaches the manager, because adRequest is lateinit.
 */
package com.tormero.googlead

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.ads.admanager.AdManagerAdView

class OUGoogleBannerAd constructor(
    private val reactContext: ReactContext,
    private val googleAdFactory: GoogleAdFactory,
    private val googleAdLifecycleManager: GoogleAdLifecycleManager
) : FrameLayout(reactContext), GoogleAdLifecycleOwner {

    /**
     * LiveData delivers only to observers whose activity is started or resumed, and replays the
     * latest state when it becomes active; setting value must happen on the main thread.
     */
    private val lifecycle = MutableLiveData<GoogleAdState>()
    lateinit var adRequest: OUGoogleAdRequest
    lateinit var adView: AdManagerAdView
    /**
     * Set by the manager when a load starts and cleared after placement, load or failure, so
     * repeated OnScreen states do not start duplicate loads.
     */
    var loading: Boolean = false

    init {
        // Runs after lifecycle is initialised above, since property initialisers and init blocks
        // run in declaration order.
        googleAdLifecycleManager.registerLifeCycle(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The manager only strips child views here; the cached ad survives for a later remount.
        lifecycle.value = OffScreen(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When this view is on screen
        if (isOnScreen()) {
            lifecycle.value = OnScreen(this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isOnScreen()) {
            // Resizing re-posts OnScreen so the manager places and lays out the ad at the new
            // size.
            lifecycle.value = OnScreen(this)
        }
    }

    fun initBanner(adRequest: OUGoogleAdRequest) {
        this.adRequest = adRequest
    }

    fun loadAd() {
        // Reuse a cached ad if there is one, otherwise a preloaded one, otherwise request a new one
        if (googleAdLifecycleManager.hasCachedAd(adRequest.ouAdId)) {
            // The manager handles Remounted by moving the cached view into this layout.
            lifecycle.value = Remounted(this)
            return
        } else if (googleAdFactory.hasPreloadedAd(adRequest)) {
            // if the ad is preloaded then just return it instead of loading realtime banner
            val preloadedAd = googleAdFactory.getPreloadedAd(adRequest)
            if (preloadedAd != null) {
                // A null result keeps the previous adView, if one was ever assigned.
                adView = preloadedAd
            }
            lifecycle.value = AdLoaded(this)
            return
        } else {
            googleAdFactory.getGoogleBannerAd(adRequest, object : OUAdListener {
                override fun onAdLoaded(adView: AdManagerAdView) {
                    this@OUGoogleBannerAd.adView = adView
                    // Events reach the React side keyed by this view's id.
                    sendEvent(reactContext, id, "onAdLoaded")
                    lifecycle.value = AdLoaded(this@OUGoogleBannerAd)
                }

                override fun onAdFailed(error: String) {
                    // Clearing the flag lets the next OnScreen state trigger another load.
                    this@OUGoogleBannerAd.loading = false
                    val event: WritableMap = Arguments.createMap()
                    event.putString("error", error)
                    sendEvent(reactContext, id, "onAdFailedToLoad", event)
                }

                override fun onAdClicked() {
                    sendEvent(reactContext, id, "onAdClicked")
                }

                override fun onAdImpression() {
                    adView.recordManualImpression()
                    sendEvent(reactContext, id, "onAdImpression")
                }
            })
        }
    }

    override fun observeLifecycle(observer: (GoogleAdState) -> Unit) {
        if (!reactContext.hasCurrentActivity()) {
            return
        }
        val currentActivity = reactContext.currentActivity
        // The cast throws ClassCastException if the activity is not a LifecycleOwner; without a
        // current activity above, no observer is attached and states are dropped.
        this.lifecycle.observe(currentActivity as LifecycleOwner, Observer {
            observer(it)
        })
    }

    // Measures and lays out the ad view at the size of its ad.
    fun layoutInParent(view: AdManagerAdView) {
        // These raw pixel counts are wrapped in EXACTLY specs before measuring.
        // For example, a 320x50 dp size at density 2 becomes 640x100 px.
        val parentWidth = view.adSize.getWidthInPixels(view.context)
        val parentHeight = view.adSize.getHeightInPixels(view.context)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY)
        )
        // Keeps the current left and top and sets the right and bottom edges from the ad size.
        view.layout(view.left, view.top, view.left + parentWidth, view.top + parentHeight)
    }
}

/*
 * Serves as the base for React Native ad views. It holds the current cached ad entry, acts as that
 * entry's loader listener, and forwards load, click, impression and visibility changes to
 * JavaScript as events addressed by this view's id. Replacing the entry returns the old one to the
 * shared cache, unless a show error is pending; in that case the error is reported instead.
 * Attaching to a window hooks global-layout and outermost-scroll-view listeners that recompute
 * on-screen visibility. Detaching removes those listeners and reports the view as not visible.
 */
package com.tormero.ougoogleadcomponent

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.google.android.gms.ads.AdSize
import com.tormero.ougoogleadmanager.OUGoogleAdCacheEntry
import com.tormero.ougoogleadmanager.OUGoogleAdLoaderListener
import com.tormero.ougoogleadmanager.OUGoogleAdLoaderResult
import com.tormero.ougoogleadmanager.OUGoogleAdManager
import com.tormero.ougoogleadmanager.models.OUGoogleAdError
import java.lang.ref.WeakReference

abstract class OUGoogleAdBase(
    private var reactContext: ThemedReactContext
) : FrameLayout(reactContext),
    OUGoogleAdLoaderListener,
    ViewTreeObserver.OnGlobalLayoutListener {


    /**
     * The activity window's decor view bounds the ancestor walk; with no activity it is null, and
     * no scroll listener is installed.
     */
    private val rnView: View? = reactContext.currentActivity?.window?.decorView

    var googleAd: OUGoogleAdCacheEntry<OUGoogleAdLoaderResult>? = null
        set(value) {
            // Reassigning the same entry is a no-op, so the current children are not removed.
            if (field == value) return

            removeAllViews()

            field?.let {
                // Unhooks the old entry so its loader callbacks stop reaching this view.
                it.value.adLoaderListener = null

                // An entry with no pending show error goes back to the cache for reuse. Otherwise
                // the failure event is sent and the error is cleared.
                if (showError == null) {
                    OUGoogleAdManager.shared()?.adCache?.cacheEntry(it)
                } else {
                    sendEvent(CALLBACK_ON_AD_SHOW_FAILED, OUGoogleAdError(showError ?: "Unknown").convertToReactMap())
                    showError = null
                }
            }

            field = value
            value?.let {
                it.value.adLoaderListener = this
            }

            // Runs after the field is updated, including when it is set to null, so subclasses see
            // the new entry.
            onGoogleAdChanged()
        }

    /**
     * Stays null until the first report, so the first true or false value always counts as a
     * change.
     */
    private var nativeVisibility: Boolean? = null
    private var visibilityTestView: WeakReference<View>? = null
    private var scrollChangeListener: View.OnScrollChangeListener? = null
    private var visibilityLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * While null, setNativeVisibility sends no visibility events.
     */
    var hasProps: Boolean? = null
    var showError: String? = null
        set(value) {
            if (field == value) return
            field = value

            value?.let {
                // Clearing googleAd sends the failed-to-show event through its setter and resets
                // this field to null. If no ad is held, that setter returns early and the error
                // stays stored until an entry is replaced.
                googleAd = null
            }
        }

    companion object {
        const val CALLBACK_ON_AD_LOADED = "onAdLoaded"
        const val CALLBACK_ON_AD_FAILED_TO_LOAD = "onAdFailedToLoad"
        const val CALLBACK_ON_AD_CLICKED = "onAdClicked"
        const val CALLBACK_ON_IMPRESSION_RECORDED = "onImpressionRecorded"
        const val CALLBACK_ON_IMPRESSION_ERROR = "onImpressionError"
        const val CALLBACK_ON_NATIVE_VISIBILITY = "onNativeAdVisibilityChange"
        const val CALLBACK_ON_AD_SHOW_FAILED = "onAdFailedToShow"

        /**
         * Only AdManagerAdViewWrapper results have a size. The ad view's own size wins; otherwise
         * the single requested size is used. Example: ad size null and requested sizes [300×250]
         * give 300×250, while two requested sizes give null. FLUID or non-positive dimensions also
         * give null.
         */
        fun getAdSizeFromAdLoaderResult(adLoaderResult: OUGoogleAdLoaderResult): AdSize? {
            var resultAdSize: AdSize? = null

            (adLoaderResult.gadResult as? AdManagerAdViewWrapper)?.let {
                resultAdSize = it.adView.adSize

                adLoaderResult.adSizes?.let { adSizes ->
                    if (resultAdSize == null && adSizes.size == 1) {
                        resultAdSize = adSizes.first()
                    }
                }
            }

            return resultAdSize?.takeIf {
                it != AdSize.FLUID && it.width > 0 && it.height > 0
            }
        }
    }

    open fun onGoogleAdChanged() { }
    open fun onScrolled() { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs while attached, which updateVisibilityRigging requires, before this view adds
        // itself as a layout listener and runs an immediate layout pass.
        updateVisibilityRigging()

        viewTreeObserver.addOnGlobalLayoutListener(this)

        onGlobalLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        resetListeners()
        // Reports the ad as hidden once it leaves the window.
        setNativeVisibility(false)

        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        parent?.let {
            // On each global layout pass, a parented view re-measures from its last measured
            // values and lays out again at its current bounds.
            measure(measuredWidthAndState, measuredHeightAndState)
            layout(left, top, right, bottom)
        }
    }

    override fun requestLayout() {
        super.requestLayout()

        parent?.let {
            // While parented, every layout request also reaches the root view.
            rootView.requestLayout()
        }
    }

    private fun setNativeVisibility(value: Boolean?) {
        // Only a non-null value that differs from the last one is sent, and only after hasProps
        // has been set.
        if (nativeVisibility != value && value != null && hasProps != null) {
            nativeVisibility = value
            val map = Arguments.createMap()
            map.putBoolean("isVisible", value)
            sendEvent(CALLBACK_ON_NATIVE_VISIBILITY, map)
        }
    }

    override fun onAdFailedToLoad(error: OUGoogleAdError) {
        sendEvent(CALLBACK_ON_AD_FAILED_TO_LOAD, error.convertToReactMap())
    }

    override fun onAdClicked() {
        super.onAdClicked()
        sendEvent(CALLBACK_ON_AD_CLICKED)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        googleAd?.apply {
            // The count lives on the cache entry's value, so it carries over when that entry is
            // shown again. The first impression sends onImpressionRecorded; a count of 2 or more
            // sends onImpressionError.
            value.impressionsRecorded += 1

            if (value.impressionsRecorded > 1) {
                sendEvent(CALLBACK_ON_IMPRESSION_ERROR, OUGoogleAdError("Multiple impressions recorded!").convertToReactMap())
            } else {
                sendEvent(CALLBACK_ON_IMPRESSION_RECORDED)
            }
        }
    }

    protected fun getAdSize(): AdSize? {
        var resultAdSize: AdSize? = null

        googleAd?.let {
            resultAdSize = getAdSizeFromAdLoaderResult(it.value)
        }

        return resultAdSize
    }

    protected fun sendEvent(eventName: String, args: WritableMap? = null) {
        // Events go to the JavaScript component that matches this view's id.
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, eventName, args)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)

        // Center every added child within this container.
        (child.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = Gravity.CENTER
        }
    }

    private fun setupGlobalLayoutListener() {
        // Removes any earlier listener first, so repeated rigging does not stack duplicate checks.
        visibilityLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            checkVisibility()
        }
        visibilityLayoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun checkVisibility() {
        val scrollBounds = Rect()

        // The view counts as visible only when it is shown and part of it lies on screen with a
        // positive width and height.
        setNativeVisibility(
            isShown &&
                    getGlobalVisibleRect(scrollBounds) &&
                    scrollBounds.height() > 0 &&
                    scrollBounds.width() > 0
        )
    }

    private fun resetListeners() {
        visibilityTestView?.get()?.setOnScrollChangeListener(null)
        scrollChangeListener = null
        visibilityLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        visibilityLayoutListener = null
        visibilityTestView = null
    }

    private fun updateVisibilityRigging() {
        // Listeners are installed only when the view is attached to a window.
        if (!super.isAttachedToWindow()) return

        setupGlobalLayoutListener()
        requestLayout()
        // The outermost scrolling ancestor decides whether the ad is on screen.
        visibilityTestView = WeakReference(buildViewHierarchy(this)?.lastOrNull {
            it is ScrollView || it is HorizontalScrollView
        })

        (visibilityTestView?.get())?.let {
            if (it is ScrollView || it is HorizontalScrollView) {
                // setOnScrollChangeListener holds a single listener, so this replaces any listener
                // already set on that scroll view.
                scrollChangeListener = View.OnScrollChangeListener { _, _, _, _, _ ->
                    checkVisibility()
                }

                it.setOnScrollChangeListener(scrollChangeListener)
            }
        }
    }

    /**
     * Walks parents upward and collects each ancestor. The list ends with the decor view when it
     * is reached. If the parent chain stops at a non-View or rnView is null, the walk returns
     * null.
     */
    private fun buildViewHierarchy(
        current: View,
        hierarchy: MutableList<View> = ArrayList()
    ): List<View>? {
        val parent = current.parent as? View? ?: return null
        val rnView = this.rnView ?: return null

        hierarchy.add(parent)
        if (parent === rnView) {
            return hierarchy
        } else {
            return buildViewHierarchy(parent, hierarchy)
        }
    }
}

/*
 * Hosts a loaded Google ad view inside a React Native wrapper and reports its lifecycle to
 * JavaScript. When the ad changes, onGoogleAdChanged detaches the ad's view from any other parent,
 * fires onAdLoaded, adds the view here and rechecks on-screen state through updateAdVisibility.
 * That check feeds setManuallyRecordImpression, which records an impression once the ad overlaps
 * the window and has none recorded yet. Clicks arrive two ways: taps on a search ad are caught by
 * a gesture detector in dispatchTouchEvent, and custom native ads are clicked when JavaScript sets
 * clickEvent with a new clickId.
 */
package com.tormero.ougoogleadcomponent

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.search.SearchAdView
import com.tormero.ougoogleadmanager.OUGoogleAdLoaderListener

class OUGoogleAdV2(
  reactContext: ThemedReactContext
) : OUGoogleAdBase(reactContext) {
    private var reactContext: ThemedReactContext = reactContext
    private var manuallyRecordImpression = false
    /**
     * Sees every touch on the wrapper; a single tap counts as a click only while the loaded ad is
     * a SearchAdView, and other ad types are left to their own click handling.
     */
    private val searchAdViewClickDetector = GestureDetectorCompat(context, object: GestureDetector.SimpleOnGestureListener() {
      override fun onSingleTapUp(e: MotionEvent): Boolean {
          val gad = googleAd?.value?.gadResult
          if (gad is SearchAdView) {
            onAdClicked()
            return true
          }
          return false
      }
    })

    /**
     * The field is always stored, but a click fires only for a non-null event whose clickId
     * differs from the previous one: setting clickId "a" twice clicks once, while "a", then null,
     * then "a" clicks twice because the old value was null.
     */
    var clickEvent: OUGoogleAdCustomNativeClickEvent? = null
    set(newValue) {
      val oldValue = field
      field = newValue
      if (newValue == null || oldValue?.clickId == newValue.clickId) {
          return
      }
      val gad = googleAd?.value?.gadResult
      if (gad is NativeCustomFormatAdWrapper) {
          gad.nativeCustomAd.performClick(newValue.assetKey)
      }
    }

    companion object {
        /**
         * Pairs names with the custom native format IDs that convertToReactMap accepts; any other
         * format ID is rejected.
         */
        enum class FormatId(val stringId: String) {
            DirectSoldBanner("12196763"),
            DirectSoldMRec("12163343"),
        }
        /**
         * Each constant is both an asset name read from the native ad and the key it is written
         * under in the map sent to JavaScript.
         */
        const val CUSTOMNATIVE_HEADLINE_PROP = "headline"
        const val CUSTOMNATIVE_FORMATID_PROP = "formatId"
        const val CUSTOMNATIVE_BUSINESSNAME_PROP = "businessName"
        const val CUSTOMNATIVE_BUSINESSLOGOLINK_PROP = "businessLogoLink"
        const val CUSTOMNATIVE_BUSINESSICONVARIANT_PROP = "businessIconVariant"
        const val CUSTOMNATIVE_BUSINESSICONCOLOR_PROP = "businessIconColor"
        const val CUSTOMNATIVE_CALLTOACTION_PROP = "callToAction"
        const val CUSTOMNATIVE_CALLTOACTIONTYPE_PROP = "callToActionType"
        const val CUSTOMNATIVE_CALLTOACTIONLABEL_PROP = "callToActionLabel"
        const val CUSTOMNATIVE_CALLTOACTIONRESOURCEID_PROP = "callToActionResourceId"
        const val CUSTOMNATIVE_CTAVARIANT_PROP = "ctaVariant"
        const val CUSTOMNATIVE_CTASIZE_PROP = "ctaSize"
        const val CUSTOMNATIVE_BACKGROUNDCOLOR_PROP = "backgroundColor"
        const val CUSTOMNATIVE_BACKGROUNDCOLORACTIVE_PROP = "backgroundColorActive"
        const val CUSTOMNATIVE_TEXTCOLOR_PROP = "textColor"
        const val CUSTOMNATIVE_GAMADID_PROP = "gamAdId"
    }

    /**
     * Acts only on a false-to-true change, so an impression is attempted once per visibility gain
     * and never for an ad that already has impressions recorded.
     */
    private fun setManuallyRecordImpression(newVal: Boolean) {
        if (manuallyRecordImpression == newVal) {
            return
        }
        manuallyRecordImpression = newVal
        if (!manuallyRecordImpression) {
            return
        }
        val gad = googleAd ?: return
        if (gad.value.impressionsRecorded > 0) {
            return
        }
        // Search ads report through onAdImpression, custom native ads record with the ad SDK, and
        // any other result type records nothing here.
        when (val wrapper = gad.value.gadResult) {
            is SearchAdView -> onAdImpression()
            is NativeCustomFormatAdWrapper -> wrapper.nativeCustomAd.recordImpression()
            else -> return
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
      // three-finger touch opens the ad inspector
      if (ev.pointerCount == 3) {
          MobileAds.openAdInspector(context) { }
      }
      // The detector's return value is ignored and the event always goes on to super, so a tap
      // both counts as a search-ad click and still reaches the ad view.
      searchAdViewClickDetector.onTouchEvent(ev)
      return super.dispatchTouchEvent(ev)
  }

    override fun onAdLoaded() {
        super.onAdLoaded()

        val gad = googleAd ?: return

        if (gad.value.gadResult is SearchAdView) {
            // Search ads get a fresh listener object that overrides none of the interface's
            // members.
            gad.value.adLoaderListener = createMountedSearchListener()
        }

        // issue OnAdLoadedEvent
        sendEvent("onAdLoaded", gad.value.onAdLoadedResult)
    }

    override fun onGoogleAdChanged() {
        val gad = googleAd?.value?.gadResult ?: return
        if (gad !is android.view.ViewGroup) {
          return
        }
        // A view can belong to only one parent, so an ad view still held elsewhere is removed
        // before being added here.
        val parent = gad.parent
        if (parent is android.view.ViewGroup) {
          if (gad.parent != this) {
            parent.removeView(gad)
          }
        }
        // issue OnAdLoadedEvent
        onAdLoaded()

        // Keeps views inside the ad from taking focus.
        gad.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        try {
          // addView throws if the view still has a parent; that or any other failure goes into
          // showError instead of crashing.
          addView(gad)
        } catch (e: Exception) {
          showError = e.message ?: "Unknown"
        }

        // Resetting to false lets the following visibility check register a false-to-true change
        // for the new ad, so it can record its impression.
        manuallyRecordImpression = false
        updateAdVisibility()
    }

    private fun createMountedSearchListener(): OUGoogleAdLoaderListener {
        return object : OUGoogleAdLoaderListener {
        }
    }
    private fun updateAdVisibility() {
        setManuallyRecordImpression(isIntersectingReactView())
    }
    /**
     * Returns false when there is no ad, no current activity, or the wrapper has no visible area;
     * otherwise checks overlap with the window's decor view, e.g. wrapper (0,1800)-(1080,2100)
     * against window (0,0)-(1080,1920) overlaps by 120 px and gives true.
     */
    private fun isIntersectingReactView(): Boolean {
        if (googleAd == null) {
            return false
        }
        val act = reactContext.currentActivity ?: return false
        val wrapperVisibleRect = Rect()
        if (!getGlobalVisibleRect(wrapperVisibleRect)) {
            return false
        }
        val reactViewVisibleRect = Rect()
        act.window.decorView.getGlobalVisibleRect(reactViewVisibleRect)
        return reactViewVisibleRect.intersect(wrapperVisibleRect)
    }

}

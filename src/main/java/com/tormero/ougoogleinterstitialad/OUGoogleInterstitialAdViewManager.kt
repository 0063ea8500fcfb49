/*
 * Exposes the interstitial view to React Native: it names and creates the view and declares which
 * event names JavaScript may bubble. It also turns the request prop into a load whose result is
 * assigned to the view's googleAd, and that assignment shows the ad.
 */
package com.tormero.ougoogleinterstitialad

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.tormero.ougoogleadmanager.OUGoogleAdCacheKey
import com.tormero.ougoogleadmanager.OUGoogleAdManager
import com.tormero.ougoogleadmanager.models.OUGoogleAdError
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerParseException

class OUGoogleInterstitialAdViewManager : SimpleViewManager<OUGoogleInterstitialAd>() {
  override fun getName(): String {
    return "OUGoogleInterstitialAd"
  }

  override fun createViewInstance(reactContext: ThemedReactContext): OUGoogleInterstitialAd {
    return OUGoogleInterstitialAd(reactContext)
  }

  /**
   * Clears the entry before the view is dropped. The ad's listeners stay attached, but they reach
   * the view only through its weak reference.
   */
  override fun onDropViewInstance(view: OUGoogleInterstitialAd) {
    view.googleAd = null
    super.onDropViewInstance(view)
  }

  /**
   * Each key must match a name passed to sendEvent, or the JS handlers never fire. Each bubbled
   * name equals its key.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> =
    mutableMapOf(
      "onAdLoaded" to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to "onAdLoaded")),
      "onAdFailedToLoad" to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to "onAdFailedToLoad")),
      "onAdClicked" to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to "onAdClicked")),
      "onImpressionRecorded" to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to "onImpressionRecorded")),
      OUGoogleInterstitialAd.CALLBACK_ON_AD_PRESENTED to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to OUGoogleInterstitialAd.CALLBACK_ON_AD_PRESENTED)),
      OUGoogleInterstitialAd.CALLBACK_ON_AD_DISMISSED to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to OUGoogleInterstitialAd.CALLBACK_ON_AD_DISMISSED)),
      OUGoogleInterstitialAd.CALLBACK_ON_AD_FAILED_TO_PRESENT to mapOf(
        "phasedRegistrationNames" to mapOf("bubbled" to OUGoogleInterstitialAd.CALLBACK_ON_AD_FAILED_TO_PRESENT))
    )

  @ReactProp(name = "request")
  fun setRequest(ouAdWrapperView: OUGoogleInterstitialAd, request: ReadableMap?): Boolean {
    // The work runs later on the view's message queue. The returned Boolean is post's result,
    // which says whether the runnable was queued.
    return ouAdWrapperView.post {
      request ?: run {
        ouAdWrapperView.googleAd = null
        return@post
      }
      val parsed = try {
        OUGoogleAdCacheKey.parse(request)
      } catch (e: OUGoogleAdManagerParseException) {
        ouAdWrapperView.googleAd = null
        ouAdWrapperView.onAdFailedToLoad(OUGoogleAdError("Request has no adId!"))
        return@post
      }
      val googleAd = ouAdWrapperView.googleAd
      // A matching adId and adUnitId means this ad is already assigned. A re-render with an equal
      // request therefore neither reloads the ad nor shows it again.
      if (googleAd != null && googleAd.key.adId == parsed.adId &&
        googleAd.key.adUnitId == parsed.adUnitId) {
        return@post
      }
      // Cleared first so that the success callback's assignment always counts as a change, even if
      // the loader hands back an equal entry. That keeps it on the setter's show path.
      ouAdWrapperView.googleAd = null
      // If shared() returns null, no load happens and no event is sent.
      OUGoogleAdManager.shared()?.nativeLoadAd(
          request,
          { ouAdWrapperView.googleAd = it },
          { ouAdWrapperView.onAdFailedToLoad(it) }
      )
    }
  }
}

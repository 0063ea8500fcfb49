/*
 * Hosts a Google Ad Manager interstitial inside a React Native view and forwards its lifecycle to
 * JavaScript as view events. Assigning googleAd is the entry point. The setter installs one
 * listener object on the ad, emits onAdLoaded, and then shows the ad on the current Activity.
 * Every callback reaches the view through a weak reference and leaves through sendEvent.
 */
package com.tormero.ougoogleinterstitialad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.valtator.google.handleEventForNimbus
import com.valtator.google.notifyImpression
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tormero.ougoogleadmanager.OUGoogleAdCacheEntry
import com.tormero.ougoogleadmanager.OUGoogleAdLoaderListener
import com.tormero.ougoogleadmanager.OUGoogleAdLoaderResult
import com.tormero.ougoogleadmanager.models.OUGoogleAdError

import java.lang.ref.WeakReference

class OUGoogleInterstitialAd : FrameLayout, OUGoogleAdLoaderListener {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  companion object {

    const val CALLBACK_ON_AD_PRESENTED = "onAdPresented"
    const val CALLBACK_ON_AD_DISMISSED = "onAdDismissed"
    const val CALLBACK_ON_AD_FAILED_TO_PRESENT = "onAdFailedToPresent"
  }

  /**
   * Assigning a new entry both announces and shows the ad. Reassigning an equal entry does
   * nothing, so the ad is not shown twice. Setting null only clears the field, and the previous ad
   * keeps its listeners.
   */
  var googleAd: OUGoogleAdCacheEntry<OUGoogleAdLoaderResult>? = null
    set(value) {
      if (field == value) {
        return
      }
      field = value
      if (value == null) {
        return
      }
      // Held weakly so that the listeners the ad retains do not keep a dropped view alive.
      // Callbacks that arrive after the view is gone are discarded.
      val reference = WeakReference<OUGoogleInterstitialAd>(this)
      when (val gadResult = value.value.gadResult) {
        is AdManagerInterstitialAd -> {
          val ad = gadResult
          val responseInfo = ad.responseInfo
          val nimbusPayload = value.value.nimbusPayload
          // One object implements all three listener interfaces, so the three assignments below
          // share the captured ad, response info and payload.
          val o = object : FullScreenContentCallback(),
            AppEventListener, OnPaidEventListener {
            override fun onAdDismissedFullScreenContent() {
              reference.get()?.sendEvent(CALLBACK_ON_AD_DISMISSED, null)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
              reference
                .get()
                ?.sendEvent(
                  CALLBACK_ON_AD_FAILED_TO_PRESENT,
                  OUGoogleAdError(adError.message).convertToReactMap()
                )
            }

            override fun onAdImpression() {
              // The impression is passed to notifyImpression only when the payload carries auction
              // data. The JS event is sent either way.
              nimbusPayload
                ?.auctionData
                ?.let {
                  nimbusPayload
                    ?.adManager
                    ?.notifyImpression(it, responseInfo)
                }
              reference.get()?.sendEvent("onImpressionRecorded", null)
            }

            override fun onAdShowedFullScreenContent() {
              reference.get()?.sendEvent(CALLBACK_ON_AD_PRESENTED, null)
            }

            override fun onAdClicked() {
              reference.get()?.sendEvent("onAdClicked", null)
            }

            override fun onAppEvent(name: String, info: String) {
              nimbusPayload?.auctionData?.let {
                // Only a true result marks the auction data as won. A false result or a failed
                // cast leaves it untouched.
                val wasNimbusAuctionWinner =
                  (gadResult as? InterstitialAd)
                    ?.handleEventForNimbus(name, info) ?: false
                if (wasNimbusAuctionWinner) {
                  it.setNimbusWin(true)
                }
              }
            }

            override fun onPaidEvent(adValue: AdValue) {
              // TODO: implement paid events
              TODO("Not yet implemented")
            }
          }
          ad.fullScreenContentCallback = o
          ad.appEventListener = o
          ad.onPaidEventListener = o
          // onAdLoaded is sent before show, so JS receives it ahead of onAdPresented. The field is
          // already assigned, so onAdLoaded finds the entry.
          onAdLoaded()

          val context = context
          // show needs an Activity. When none is available, the failure goes through the callback
          // just installed, so JS receives onAdFailedToPresent with this message.
          if (context is ThemedReactContext) {
            val currentActivity = context.currentActivity
            if (currentActivity != null) {
              ad.show(currentActivity)
            } else {
              ad.fullScreenContentCallback?.onAdFailedToShowFullScreenContent(
                AdError(0, "No activity!", "com.tormero.ougoogleinterstitialad"))
            }
          } else {
            ad.fullScreenContentCallback?.onAdFailedToShowFullScreenContent(
              AdError(0, "No react context!", "com.tormero.ougoogleinterstitialad"))
          }
        }
        else -> {
          // A result of any other type is reported as a load failure, but the entry stays
          // assigned.
          onAdFailedToLoad(
            OUGoogleAdError("No interstitial!")
          )
        }
      }
    }

  override fun onAdLoaded() {
    super.onAdLoaded()
    val googleAd = googleAd ?: return
    sendEvent("onAdLoaded", googleAd.value.onAdLoadedResult)
  }

  override fun onAdFailedToLoad(error: OUGoogleAdError) {
    sendEvent("onAdFailedToLoad", error.convertToReactMap())
  }

  /**
   * Events are addressed to this view's id under the names the view manager exports. Outside a
   * ReactContext the call does nothing.
   */
  internal fun sendEvent(eventName: String, args: WritableMap? = null) {
    ((context as? ReactContext)
      ?.getJSModule(RCTEventEmitter::class.java)
      ?.receiveEvent(id, eventName, args))
  }
}

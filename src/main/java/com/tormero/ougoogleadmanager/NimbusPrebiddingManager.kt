/*
 * Turns a React Native ad request map into a Nimbus prebid request, runs it on the current
 * AppCompatActivity's lifecycle scope, and reports either a payload or an error string through a
 * callback. requestNimbusAd reads the ad type, position, size, price mapping and optional timeout
 * into a NimbusRequestInstance. It stores that instance in activeRequests under its position, then
 * races an optional Timer against the request coroutine. Whichever path finishes first calls
 * completeRequest, which marks the request completed, cancels the timer and frees the position, so
 * the other path skips its callback. initializeAdManager must run after Nimbus is initialized, or
 * every request ends with "No ad manager!".
 */
package com.tormero.ougoogleadmanager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valtator.Nimbus
import com.valtator.NimbusAdManager
import com.valtator.google.GoogleAuctionData
import com.valtator.lineitem.LinearPriceGranularity
import com.valtator.lineitem.LinearPriceMapping
import com.valtator.lineitem.Mapping
import com.valtator.openrtb.request.Format
import com.valtator.request.NimbusRequest
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class NimbusPrebiddingManager(val reactContext: ReactContext) {
  companion object {
    const val PREBIDDER_KEY = "nimbus"
    const val REQUEST_TIMEOUT_KEY = "timeout"

    /**
     * Compares only width and height, so separately created AdSize objects with equal dimensions
     * match.
     */
    private fun isSameAdSize(size0: AdSize, size1: AdSize): Boolean {
      return size0.height == size1.height && size0.width == size1.width
    }
  }

  internal var adManager: NimbusAdManager? = null
    private set

  /**
   * Keyed by ad position, so a position has at most one request in flight; entries leave only
   * through completeRequest.
   */
  private val activeRequests = ConcurrentHashMap<String, NimbusRequestInstance>()

  fun initializeAdManager() {
    // Does nothing before Nimbus is initialized, and once a manager exists later calls keep it.
    if (Nimbus.isInitialized && adManager == null) {
      adManager = NimbusAdManager()
    }
  }

  fun requestNimbusAd(requestMap: ReadableMap, onCompletion: (NimbusPayload?, String?) -> Unit) {
    // A missing adType, or any value other than "interstitial", is treated as a banner.
    val adType = when (requestMap.getString("adType")) {
      "interstitial" -> NimbusAdType.INTERSTITIAL
      else -> NimbusAdType.BANNER
    }

    // If prebiddingConfigs, its nimbus entry or the position is missing, the callback receives
    // null for both payload and error.
    val nimbusRequest = requestMap.getMap("prebiddingConfigs")?.let { prebiddingMap ->
      prebiddingMap.getMap(PREBIDDER_KEY)?.let { nimbusMap ->
        nimbusMap.getString("position")?.let { position ->
          val sizes = parseAdSizes(reactContext, requestMap) ?: emptyArray()

          // Only the last parsed size is checked. For example, sizes [300x250, 320x50] resolve to
          // BANNER_320_50, while a last size matching neither 320x50 nor 300x250 yields null.
          val size: Format? = when (adType) {
            NimbusAdType.INTERSTITIAL -> Format.INTERSTITIAL_PORT
            else -> sizes.lastOrNull()?.takeIf {
              isSameAdSize(it, AdSize.BANNER)
            }?.let { Format.BANNER_320_50 } ?: sizes.lastOrNull()?.takeIf {
              isSameAdSize(it, AdSize.MEDIUM_RECTANGLE)
            }?.let { Format.BANNER_300_250 }
          }

          if (size == null) {
            onCompletion(null, "Failed to resolve ad size!")
            return
          }

          // Each inner array needs at least three numbers, and each number is truncated to an Int,
          // so 2.9 becomes 2. A missing array reports a failure.
          val priceMapping: List<List<Int>> = nimbusMap
            .getArray("priceMapping")
            ?.toArrayList()
            ?.map { (it as ArrayList<*>).map { numberValue -> (numberValue as Number).toDouble().toInt() } }
            ?: run {
              onCompletion(null, "Failed to resolve price mapping!")
              return
            }

          val mapping = LinearPriceMapping(
            priceMapping.map { LinearPriceGranularity(it[0], it[1], it[2]) }.toTypedArray()
          )

          return@let NimbusRequestInstance(
            position,
            size,
            mapping,
            requestMap,
            onCompletion,
          ).apply {
            // Without this key timeoutMS stays null and no timeout timer is scheduled.
            if (nimbusMap.hasKey(REQUEST_TIMEOUT_KEY)) {
              timeoutMS = nimbusMap.getInt(REQUEST_TIMEOUT_KEY).toLong()
            }
          }
        }
      }
    } ?: return onCompletion(null, null)

    // The collision check runs before any state changes, so a duplicate position leaves the
    // existing request untouched.
    adManager?.also { nimbusManager ->
      activeRequests[nimbusRequest.adPosition]?.also {
        onCompletion(null, "Request collided with existing request!")
        return
      }

      (reactContext.currentActivity as? AppCompatActivity)?.also { activity ->
        activeRequests[nimbusRequest.adPosition] = nimbusRequest

        // Weak reference to this, shared by the timeout timer and the request coroutine
        val ref = WeakReference(this)

        nimbusRequest.timeoutMS?.also { delay ->
          nimbusRequest.timeoutTimer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
              override fun run() {
                // TimerTask runs on the Timer's own thread, so the work hops to Main, where the
                // coroutine's completion handlers also run and check the same completed flag.
                GlobalScope.launch(Dispatchers.Main) {
                  if (!nimbusRequest.completed) {
                    ref.get()?.completeRequest(nimbusRequest)
                    nimbusRequest.onCompletion(null, "Request timed out after ${delay}ms!")
                  }
                }
              }
            }, delay)
          }
        }

        activity.lifecycleScope.launch {
          runCatching {
            when (adType) {
              NimbusAdType.INTERSTITIAL -> ref.get()?.adManager?.makeRequest(
                reactContext,
                NimbusRequest.forInterstitialAd(
                  nimbusRequest.adPosition,
                )
              )
              else -> {
                val request = NimbusRequest.forBannerAd(
                  nimbusRequest.adPosition,
                  nimbusRequest.size,
                )
                // The useVideoAd flag is read again from the raw map and applies only to banner
                // requests.
                requestMap.getMap("prebiddingConfigs")?.also { configs ->
                  configs.getMap("nimbus")?.also { adUnit ->
                    if (adUnit.hasKey("useVideoAd") && adUnit.getBoolean("useVideoAd")) {
                      request.addInFeedVideo()
                    }
                  }
                }
                ref.get()?.adManager?.makeRequest(
                  reactContext,
                  request
                )
              }
            }
          }.onFailure { error ->
            if (!nimbusRequest.completed) {
              ref.get()?.completeRequest(nimbusRequest)
              nimbusRequest.onCompletion(null, error.message ?: "Request failed!")
            }
          }.onSuccess { response ->
            if (!nimbusRequest.completed) {
              // The request is completed before the callback runs, so the callback can immediately
              // issue a new request for the same position. The payload is null if the response was
              // null or the manager is gone.
              ref.get()?.completeRequest(nimbusRequest)
              nimbusRequest.onCompletion(
                ref.get()?.adManager?.let { adManager ->
                  response?.let { adResponse ->
                    NimbusPayload(
                      adManager,
                      adResponse,
                      nimbusRequest.mapping,
                      GoogleAuctionData(adResponse)
                    )
                  }
                },
                null,
              )
            }
          }
        }
        return
      } ?: run {
        // Reached before anything was stored, so no entry or timer needs cleanup.
        nimbusRequest.onCompletion(null, "Failed to get AppCompatActivity!")
        return
      }
    }
    // Reached only when adManager is null.
    onCompletion(null, "No ad manager!")
  }

  /**
   * Repeat calls are harmless: cancelling is skipped once the timer is null, and removing an
   * absent key does nothing.
   */
  private fun completeRequest(request: NimbusRequestInstance) {
    request.completed = true
    request.timeoutTimer?.cancel()
    request.timeoutTimer = null
    activeRequests.remove(request.adPosition)
  }

  internal data class NimbusRequestInstance(
    val adPosition: String,
    val size: Format,
    var mapping: Mapping,
    val requestMap: ReadableMap,
    val onCompletion: (NimbusPayload?, String?) -> Unit,
  ) {
    /**
     * Set only by completeRequest. Both the timeout and the coroutine check it, so the callback
     * fires at most once.
     */
    var completed: Boolean = false
    var timeoutMS: Long? = null
    var timeoutTimer: Timer? = null
  }
}

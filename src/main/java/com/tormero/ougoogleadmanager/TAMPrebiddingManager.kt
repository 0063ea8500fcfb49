/*
 * Turns a bridge request map into one TAM bid request and reports the outcome through a single
 * callback. requestTAM reads prebiddingConfigs.tam, builds a DTBAdSize, registers a
 * TAMRequestInstance in activeRequests, optionally arms a timeout Timer, then calls loadAd. The
 * timer task and the two load callbacks race, and claimRequest picks the winner. Only the winner
 * calls completeRequest and onCompletion. Each callback result carries a metrics map with the
 * latency and, when one was set, the timeout.
 */
package com.tormero.ougoogleadmanager

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.facebook.react.bridge.ReadableMap
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class TAMPrebiddingManager {
    /**
     * Keeps in-flight requests referenced until completeRequest removes them. The copy-on-write
     * list lets the timer thread and the SDK callbacks remove entries while requestTAM adds them.
     */
    private val activeRequests = CopyOnWriteArrayList<TAMRequestInstance>()

    /**
     * onCompletion receives a map, an error message, or both. Both are null when the request map
     * has no prebiddingConfigs or no tam entry.
     */
    fun requestTAM(requestMap: ReadableMap, onCompletion: (HashMap<String, String>?, String?) -> Unit) {
        val prebiddingConfigs = requestMap.getMap("prebiddingConfigs")
            ?: return onCompletion(null, null)
        val tamConfigs = prebiddingConfigs.getMap(PREBIDDER_KEY)
            ?: return onCompletion(null, null)
        
        val tamAdSize = tamConfigs.getMap("tamAdSize")
        if (tamAdSize == null) {
            onCompletion(null, "Missing tamAdSize!")
            return
        }

        val slotUUID = tamAdSize.getString("slotUUID")
        if (slotUUID == null) {
            onCompletion(null, "No slotUUID!")
            return
        }

        // Stays null unless both dimensions are present or custom names an interstitial.
        var adSize: DTBAdSize? = null
        if (tamAdSize.hasKey(HEIGHT_KEY) && tamAdSize.hasKey(WIDTH_KEY)) {
            adSize = DTBAdSize(tamAdSize.getInt(WIDTH_KEY), tamAdSize.getInt(HEIGHT_KEY), slotUUID)
        }

        val custom = tamAdSize.getString("custom")
        // Checked after the dimensions, so an interstitial replaces any width and height size.
        if (custom == "interstitial") {
            adSize = DTBAdSize.DTBInterstitialAdSize(slotUUID)
        }

        if (adSize == null) {
            onCompletion(null, "Failed to parse ad size!")
            return
        }
        
        // The callbacks hold the manager only weakly. If it is gone, they skip cleanup but still
        // call onCompletion.
        val weakSelf = WeakReference(this)
        val request = TAMRequestInstance(adSize, onCompletion)
        activeRequests.add(request)

        // Without a timeout key, no timer exists and the request waits for the SDK alone. For
        // example, a timeout of 500 fires the task after 500 ms.
        if (tamConfigs.hasKey(REQUEST_TIMEOUT_KEY)) {
            val timeoutMS = tamConfigs.getInt(REQUEST_TIMEOUT_KEY).toLong()
            request.timeoutMS = timeoutMS
            val timer = Timer()
            request.timeoutTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Returns early if a load callback already claimed the request, so
                    // onCompletion cannot fire twice.
                    if (!claimRequest(request)) {
                        return
                    }

                    weakSelf.get()?.let {
                        it.completeRequest(request)
                    }

                    // The task runs on the Timer's own thread, so the completion is posted to the
                    // main dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        request.onCompletion(request.metricsMap(), "Request timed out after ${timeoutMS}ms!")
                    }
                }
            }, timeoutMS)
        }

        val dtbAdRequest = DTBAdRequest().apply {
            setSizes(adSize)
        }
        dtbAdRequest.loadAd(object: DTBAdCallback {
            override fun onFailure(adError: AdError) {
                if (!claimRequest(request)) {
                    return
                }

                weakSelf.get()?.let {
                    it.completeRequest(request)
                }

                request.onCompletion(request.metricsMap(), adError.message)
            }

            override fun onSuccess(adResponse: DTBAdResponse) {
                if (!claimRequest(request)) {
                    return
                }
                weakSelf.get()?.let {
                     it.completeRequest(request)
                }

                val metricsMap = request.metricsMap()
                // Display params map each key to a list. Only the first value is kept, and empty
                // lists are skipped.
                for (paramKey in adResponse.defaultDisplayAdsRequestCustomParams.keys) {
                    val displayParams = adResponse.defaultDisplayAdsRequestCustomParams[paramKey]
                    if (!displayParams.isNullOrEmpty()) {
                        metricsMap[paramKey] = displayParams[0]
                    }
                }
                // Runs after the display loop, so a key present in both maps ends up with the
                // video value.
                for (paramKey2 in adResponse.defaultVideoAdsRequestCustomParams.keys) {
                    val videoParam = adResponse.defaultVideoAdsRequestCustomParams[paramKey2]
                    if (videoParam != null) {
                        metricsMap[paramKey2] = videoParam
                    }
                }
                request.onCompletion(metricsMap, null)
            }
        })
    }

    /**
     * Cancelling stops the timer from firing later. The removal drops the reference that
     * activeRequests held.
     */
    private fun completeRequest(request: TAMRequestInstance) {
        request.completed = true
        request.timeoutTimer?.cancel()
        request.timeoutTimer = null
        activeRequests.remove(request)
    }

    /**
     * Locks on the request itself so that the timer thread and an SDK callback test and set
     * completed as one step. Only the first caller gets true.
     */
    private fun claimRequest(request: TAMRequestInstance): Boolean = synchronized(request) {
        if (request.completed) {
            false
        } else {
            request.completed = true
            true
        }
    }

    private data class TAMRequestInstance(
        val adSize: DTBAdSize,
        val onCompletion: (HashMap<String, String>?, String?) -> Unit
    ) {
        var completed = false
        var timeoutMS: Long? = null
        var timeoutTimer: Timer? = null
        val requestStart = System.currentTimeMillis()

        /**
         * Builds a fresh map on each call. For example, a start at 1000 and a call at 1350 give
         * tam_latency_ms "350", plus tam_timeout_ms "500" when a 500 ms timeout was set.
         */
        fun metricsMap(): HashMap<String, String> {
            return HashMap<String, String>().apply {
                timeoutMS?.let { this[TAM_TIMEOUT] = it.toString() }
                this[TAM_LATENCY] = (System.currentTimeMillis() - requestStart).toString()
            }
        }
    }

    companion object {
        /**
         * Key of the TAM block inside prebiddingConfigs. The other constants name fields read from
         * that block and keys written to the metrics map.
         */
        const val PREBIDDER_KEY = "tam"
        const val REQUEST_TIMEOUT_KEY = "timeout"
        const val TAM_LATENCY = "tam_latency_ms"
        const val TAM_TIMEOUT = "tam_timeout_ms"
        const val HEIGHT_KEY = "height"
        const val WIDTH_KEY = "width"
    }
}

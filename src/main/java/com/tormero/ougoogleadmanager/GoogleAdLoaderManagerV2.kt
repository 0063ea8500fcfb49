/*
 * Loads Google Ad Manager ads for requests coming from React Native, handing out a cached ad when
 * one exists and otherwise running one loader per cache key. A request whose key already has a
 * running loader is queued in waitingRequests instead of starting a second loader, and it is
 * replayed once that loader finishes. Each new loader first asks the TAM and Nimbus prebidders in
 * parallel, and each of them writes targeting into the shared request builder. Only after both
 * have answered is the request built on the main dispatcher, as a search ad, an interstitial, or
 * an AdLoader for custom formats and banner views. Success, failure and timeout all pass through
 * the resolve methods, which complete a loader once, evict it and drain the queue.
 */
package com.tormero.ougoogleadmanager

import com.valtator.lineitem.GoogleDynamicPrice
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.search.DynamicHeightSearchAdRequest
import com.google.android.gms.ads.search.SearchAdView
import com.tormero.ougoogleadcomponent.AdManagerAdViewWrapper
import com.tormero.ougoogleadcomponent.NativeCustomFormatAdWrapper
import com.tormero.ougoogleadmanager.models.OUGoogleAdError
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerParseException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Finished ads are handed to each request's success block; adCache is only read and evicted here.
 */
class GoogleAdLoaderManagerV2(
    val reactContext: ReactContext,
    private val adCache: OUGoogleAdCache<OUGoogleAdLoaderResult>
) {
    private val nimbusPrebiddingManager = NimbusPrebiddingManager(reactContext)
    /**
     * At most one loader per cache key; its presence is what sends new requests for that key into
     * waitingRequests.
     */
    private val activeLoaders = OUGoogleAdCache<GoogleAdLoaderInstance>()
    /**
     * Per-key lists of requests that arrived while their key had a running loader;
     * updateWaitingRequests always takes from the front.
     */
    private val waitingRequests = OUGoogleAdCache<MutableList<OUGoogleAdWaitingRequest>>()
    private val tamPrebiddingManager = TAMPrebiddingManager()
    /**
     * Keyed by the identity of the loader entry object, so two loaders with equal entries never
     * share a payload; the synchronized wrapper makes each put, get and remove atomic.
     */
    private val nimbusPayloads: MutableMap<OUGoogleAdCacheEntry<GoogleAdLoaderInstance>, NimbusPayload> =
        Collections.synchronizedMap(IdentityHashMap())
    /**
     * Sorted so it can be compared directly with the sorted keys of a loader's prebiddingResults,
     * giving ["nimbus", "tam"].
     */
    private val prebidderList = listOf("nimbus", "tam").sorted()
    /**
     * Fraction of timeoutMS after which a queued request is failed before it gets its own loader;
     * with 1.0 it must have waited the full timeout.
     */
    var expirationThreshold = 1.0

    fun onGAMStarted() {
        nimbusPrebiddingManager.initializeAdManager()
    }

    /**
     * Validates a React Native request map and wraps it in an OUGoogleAdWaitingRequest; each
     * validation failure calls failureBlock and returns without touching any cache.
     */
    fun loadAd(request: ReadableMap, successBlock: (result: OUGoogleAdCacheEntry<OUGoogleAdLoaderResult>) -> Unit, failureBlock: (error: OUGoogleAdError) -> Unit) {

        if (OUGoogleAdManager.googleStartedState != OUGoogleAdManager.Companion.GoogleStarted.STARTED) {
            failureBlock(OUGoogleAdError("OUGoogleAdManager not configured!"))
            return;
        }

        val cacheKey = try {
            OUGoogleAdCacheKey.parse(request)
        } catch (e: OUGoogleAdManagerParseException) {
            failureBlock(OUGoogleAdError(e.message))
            return
        }

        // Only presence is checked here; the loaders read the ad unit from the parsed cache key.
        request.getString("adUnitId")
            ?: run {
                failureBlock(OUGoogleAdError("adUnitId required"))
                return
            }

        // The map is tried as a search ad request first; a parse exception there falls back to a
        // regular Ad Manager request, whose own parse exceptions are not caught.
        val requestBuilder = try {
            DynamicHeightSearchAdRequest.Builder().parseMap(request)
        } catch (_: OUGoogleAdManagerParseException) {
            AdManagerAdRequest.Builder().parseMap(request)
        }

        // null when absent, which the cache check treats the same as false.
        val ignoreCache = if (request.hasKey("ignoreCache")) request.getBoolean("ignoreCache") else null

        val waitingRequest = OUGoogleAdWaitingRequest(cacheKey, request, requestBuilder, ignoreCache, successBlock, failureBlock)

        // Without timeoutMS no timer is started and a queued request never expires.
        if (request.hasKey("timeoutMS")) {
            waitingRequest.timeoutMS = request.getInt("timeoutMS").toLong()
        }

        loadAd(waitingRequest)
    }

    /**
     * Serves from the cache, fails a request that expired while queued, queues behind a running
     * loader for the same key, or starts a new loader with prebidding and an optional timeout.
     */
    fun loadAd(request: OUGoogleAdWaitingRequest) {

        // Step 1: Check the cache
        val cachedResult = adCache.getEntry(request.key)?.first

        if (cachedResult != null && request.ignoreCache != true) {
            // Return cached ad
            adCache.evictKey(cachedResult.key)
            cachedResult.value.request = request
            cachedResult.value.fromCache = true

            request.success(cachedResult)
            // Keeps the queue draining, so requests waiting for keys without a running loader get
            // another try.
            updateWaitingRequests()
            return
        }

        // Step 2: Verify the request has not expired while waiting
        if (request.enqueuedTimestamp != null && request.timeoutMS != null) {

            val timeSinceEnqueue = (System.currentTimeMillis() - request.enqueuedTimestamp!!).toDouble()
            // Example: timeoutMS 2000, enqueued 1500 ms ago, threshold 0.5 gives ratio 0.75 ≥ 0.5,
            // so the request fails with "Request expired after 1000ms!"; the reported time is the
            // threshold share of the timeout, not the time actually waited.
            val ratio = timeSinceEnqueue / request.timeoutMS!!.toDouble()

            if (ratio >= expirationThreshold) {

                val expirationTime = (request.timeoutMS!!.toDouble() * expirationThreshold).toLong()
                request.failure("Request expired after ${expirationTime}ms!")
                updateWaitingRequests()
                return
            }
        }

        // Step 3: Check for active loader / Piggyback
        if (activeLoaders.hasEntry(request.key)) {

            // We don't need to set a timer here as the active one should be handling it

            // Set enqueued timestamp on the waiting request if it doesn't have one already
            if (request.timeoutMS != null && request.enqueuedTimestamp == null) {
                // Set only on first queueing, so step 2 measures the wait from when the request
                // first started waiting.
                request.enqueuedTimestamp = System.currentTimeMillis()
            }

            // Add the request as a waiting request
            val waitingRequestsEntry = waitingRequests.getEntry(request.key)?.first
            if (waitingRequestsEntry != null) {
                waitingRequestsEntry.value.add(request)
            } else {
                // Initialize waiting requests array for this key
                val cachedEntry = waitingRequests.cacheEntry(OUGoogleAdCacheEntry(request.key, mutableListOf(request)))
                // A null from cacheEntry fails only this request; the running loader is left
                // alone.
                if (cachedEntry == null) {
                    request.failure("Failed to cache waiting request!")
                    updateWaitingRequests()
                }
            }
            return
        }

        // Step 4: Cache the GoogleAdLoader instance
        val newLoaderInstance = GoogleAdLoaderInstance(request)

        // This exact entry object is captured by every callback below and is the identity key in
        // nimbusPayloads.
        val loaderEntry = OUGoogleAdCacheEntry(request.key, newLoaderInstance)

        val cachedLoaderEntry = activeLoaders.cacheEntry(loaderEntry)

        cachedLoaderEntry ?: run {
            request.failure("Failed to cache loader!")
            updateWaitingRequests()
            return
        }

        // Callbacks hold the manager weakly; if it has been collected, their results are dropped.
        val weakThis = WeakReference(this)

        // Step 5: Start Prebidding Requests
        tamPrebiddingManager.requestTAM(request.requestMap) { amazonResponse, tamErrorString ->
            // Apply Amazon targeting parameters to the request builder
            if (amazonResponse != null) {
                // TAM runs alongside Nimbus. Its Amazon key-value pairs become custom targeting
                // before the result is reported, so they are in the request built once both
                // prebidders answer; search builders get none.
                val builder = loaderEntry.value.request.requestBuilder
                if (builder is AdManagerAdRequest.Builder) {
                    for ((key, value) in amazonResponse) {
                        builder.addCustomTargeting(key, value)
                    }
                }
            }
            // Reported even when amazonResponse is null, so a failed TAM call still counts as
            // answered.
            weakThis.get()?.handlePrebiddingResult(loaderEntry, "tam", amazonResponse, tamErrorString)
        }

        // Nimbus writes its dynamic price into the same builder before reporting, so the price is
        // in place by the time the request is built.
        nimbusPrebiddingManager.requestNimbusAd(request.requestMap) { nimbusPayload, nimbusErrorString ->
            // Apply dynamic price to the request builder
            if (nimbusPayload != null) {
                val builder = loaderEntry.value.request.requestBuilder
                if (builder is AdManagerAdRequest.Builder) {
                    GoogleDynamicPrice.applyDynamicPrice(builder, nimbusPayload.response, nimbusPayload.priceMapping)
                }
            }
            weakThis.get()?.handlePrebiddingResult(loaderEntry, "nimbus", nimbusPayload, nimbusErrorString)
        }

        // The timer covers the whole loader, prebidding included, and requests queued behind this
        // loader rely on it too.
        if (request.timeoutMS != null) {

            val timeoutMS = request.timeoutMS!!

            val timer = Timer()
            // Stored so cleanupLoaderEntry can cancel it once the loader resolves.
            newLoaderInstance.timeoutTimer = timer
            timer.schedule(object : TimerTask() {
                // Timer tasks run on the Timer's own thread, so resolution is moved onto the main
                // dispatcher.
                override fun run() {GlobalScope.launch(Dispatchers.Main) {
                    weakThis.get()?.resolveLoaderFailure(loaderEntry, "(OU) Request timed out in ${timeoutMS}ms!")
                }}
            }, timeoutMS)
        }
    }

    /**
     * Records one prebidder's answer and, once both have answered, builds and launches the ad
     * request; a prebidder answering twice only overwrites its own slot.
     */
    private fun handlePrebiddingResult(loaderEntry: OUGoogleAdCacheEntry<GoogleAdLoaderInstance>, prebidderKey: String, prebiddingResult: Any?, errorString: String?) {

        // A payload that arrives after the loader completed is not kept: its cleanup already ran.
        if (prebiddingResult is NimbusPayload && !loaderEntry.value.requestCompleted) nimbusPayloads[loaderEntry] = prebiddingResult
        // When this call is TAM's, this can be a payload stored by an earlier Nimbus callback.
        val nimbusPayload = nimbusPayloads[loaderEntry]

        // Written even on error, so a failed prebidder still counts as having answered.
        loaderEntry.value.prebiddingResults[prebidderKey] = PrebidderResult(errorString)
        loaderEntry.value.setErrorForPrebidder(prebidderKey, errorString)

        // Example: after only TAM has answered, the sorted keys are ["tam"], which is not
        // ["nimbus", "tam"], so loading waits for Nimbus.
        if(loaderEntry.value.prebiddingResults.keys.sorted() != prebidderList) {
            // Don't attempt to load until both prebidders have returned a result
            return
        }

        val weakThis = WeakReference(this)

        val loaderInstance = loaderEntry.value
        val request = loaderInstance.request
        val result = OUGoogleAdLoaderResult(request)
        // The ad loader listener reaches the result through a weak reference.
        val weakResult = WeakReference(result)

        // Step 6: Launch requester from builder
        GlobalScope.launch(Dispatchers.Main) {

            // The builder type was chosen by the fallback in the map-parsing loadAd.
            when (val builder = request.requestBuilder) {
                is DynamicHeightSearchAdRequest.Builder -> {

                    // SearchAdView needs an Activity, so the search path fails the loader when
                    // none is current.
                    val currentActivity = reactContext.currentActivity

                    if (currentActivity == null) {
                        weakThis.get()?.resolveLoaderFailure(loaderEntry, "No current activity context!")
                        return@launch
                    }

                    val gadSearch = SearchAdView(currentActivity)

                    gadSearch.adUnitId = request.key.adUnitId

                    // The SDK listener forwards to result.adLoaderListener, which resolves the
                    // loader; once that listener is cleared after load or failure, later events
                    // from the view go nowhere.
                    gadSearch.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            result.adLoaderListener?.onAdFailedToLoad(OUGoogleAdError(error.message))
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            result.adLoaderListener?.onAdImpression()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            result.adLoaderListener?.onAdLoaded()
                        }
                    }

                    gadSearch.adSize = AdSize.SEARCH

                    result.adLoaderListener = object : OUGoogleAdLoaderListener {
                       override fun onAdLoaded() {
                           super.onAdLoaded()

                           result.gadResult = gadSearch
                           result.adLoaderListener = null // cleanup

                           weakThis.get()?.resolveLoaderSuccess(loaderEntry, result)
                       }

                       override fun onAdClicked() {
                           super.onAdClicked()
                       }

                       override fun onAdImpression() {
                           super.onAdImpression()
                       }

                        override fun onAdFailedToLoad(error: OUGoogleAdError) {
                            super.onAdFailedToLoad(error)

                            result.adLoaderListener = null // cleanup

                            weakThis.get()?.resolveLoaderFailure(loaderEntry, error.description)
                        }
                    }

                    // Keeps the view reachable from the loader instance until cleanupLoaderEntry
                    // clears it.
                    loaderInstance.loader = gadSearch
                    gadSearch.loadAd(builder.build())
                }
                is AdManagerAdRequest.Builder -> {

                    val adRequest = builder.build()

                    // Interstitials use the full-screen load API with the request built above; ad
                    // sizes and format IDs are not read.
                    if (isInterstitialRequestMap(request.requestMap)) {
                        AdManagerInterstitialAd.load(reactContext, request.key.adUnitId, adRequest, object : AdManagerInterstitialAdLoadCallback() {

                            override fun onAdFailedToLoad(error: LoadAdError) {

                                weakThis.get()?.resolveLoaderFailure(loaderEntry, error.message)
                            }

                            override fun onAdLoaded(interstitial: AdManagerInterstitialAd) {

                                result.gadResult = interstitial
                                result.nimbusPayload = nimbusPayload
                                weakThis.get()?.resolveLoaderSuccess(loaderEntry, result)
                            }
                        })
                    } else {

                        // Parse Sizes
                        val pAdSizes = parseAdSizes(reactContext, request.requestMap)

                        val adSizes: Array<AdSize>

                        if (pAdSizes != null) {
                            // Unparseable size entries are dropped; only a null list fails the
                            // loader.
                            adSizes = pAdSizes.filterNotNull().toTypedArray()
                        } else {
                            weakThis.get()?.resolveLoaderFailure(loaderEntry, "Error parsing ad sizes")
                            return@launch
                        }

                        result.adSizes = adSizes

                        // Parse Format IDs
                        val formatIDs = parseFormatIds(request.requestMap)

                        val adLoaderBuilder = AdLoader.Builder(reactContext, request.key.adUnitId)

                        // Each format ID gets its own handler. Whichever custom format or banner
                        // view the response yields resolves the loader, and any later resolution
                        // is ignored by the requestCompleted guard.
                        for (formatId in formatIDs) {

                            adLoaderBuilder.forCustomFormatAd(formatId, { ad ->
                                // Success!
                                result.gadResult = NativeCustomFormatAdWrapper(reactContext,ad)
                                weakThis.get()?.resolveLoaderSuccess(loaderEntry, result)
                            }, { ad, s -> // On click

                            })
                        }

                        // Built with the Nimbus payload's ad manager and auction data, or nulls
                        // when there is no payload. Impressions and clicks reach the result only
                        // while it is still reachable through weakResult.
                        val adListener = object : NimbusAdLoaderAdListener(nimbusPayload?.adManager, nimbusPayload?.auctionData) {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)

                                weakThis.get()?.resolveLoaderFailure(loaderEntry, loadAdError.message)
                            }
                            override fun onAdImpression() {
                                super.onAdImpression()
                                weakResult.get()?.adLoaderListener?.onAdImpression()
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                weakResult.get()?.adLoaderListener?.onAdClicked()
                            }
                        }

                        // Banner responses are wrapped for React Native. App events and paid
                        // events go to the Nimbus payload, and the response info is passed to the
                        // listener before the loader resolves.
                        adLoaderBuilder.forAdManagerAdView({ adManagerAdView ->
                            // Success!
                            result.gadResult = AdManagerAdViewWrapper(reactContext, adManagerAdView)
                            adManagerAdView.attachAppEventListener(nimbusPayload)
                            adManagerAdView.onPaidEventListener =
                                OnPaidEventListener { adValue ->
                                    if (nimbusPayload != null) {
                                        nimbusPayload.auctionData?.onPaidEvent(adValue)
                                    }
                                }
                            adListener.responseInfo = adManagerAdView.responseInfo
                            weakThis.get()?.resolveLoaderSuccess(loaderEntry, result)
                        }, *adSizes)

                        adLoaderBuilder.withAdListener(adListener)

                        val gadLoader = adLoaderBuilder.build()
                        loaderInstance.loader = gadLoader
                        gadLoader.loadAd(builder.build())
                    }
                }
                else -> {
                    // Reached only when the builder is neither a search builder nor an Ad Manager
                    // builder.
                    weakThis.get()?.resolveLoaderFailure(loaderEntry, "Unrecognized request builder!")
                }
            }
        }
    }

    /**
     * For each key that has queued requests and no running loader, removes the oldest request and
     * replays it through loadAd; the rest stay queued until that replay's loader finishes.
     */
    private fun updateWaitingRequests() {
        for (entry in waitingRequests.allEntries()) {

            val firstRequest = entry.value.firstOrNull() ?: continue

            // Skip this key if there's an active loader for this request
            if(activeLoaders.hasEntry(firstRequest.key)) continue

            entry.value.remove(firstRequest)

            // An emptied list is evicted so its key is not visited again.
            if(entry.value.isEmpty()) {
                waitingRequests.evictKey(entry.key)
            }

            loadAd(firstRequest)
        }
    }

    /**
     * Order matters: the loader is evicted before draining, because updateWaitingRequests skips
     * any key that still has a running loader.
     */
    private fun cleanupLoaderEntry(entry: OUGoogleAdCacheEntry<GoogleAdLoaderInstance>) {
        activeLoaders.evictKey(entry.key)
        nimbusPayloads.remove(entry)
        entry.value.timeoutTimer?.cancel()
        entry.value.timeoutTimer = null
        entry.value.loader = null
        updateWaitingRequests()
    }

    private fun resolveLoaderFailure(loaderEntry: OUGoogleAdCacheEntry<GoogleAdLoaderInstance>, error: String?) {

        // The first resolution wins; a timeout firing after success, late SDK callbacks and a
        // second format handler all return here.
        if (loaderEntry.value.requestCompleted) return

        // Set before the callback, so any resolution it triggers for this loader is ignored.
        loaderEntry.value.requestCompleted = true
        loaderEntry.value.request.failure(error ?: "Unknown")
        cleanupLoaderEntry(loaderEntry)
    }

    private fun resolveLoaderSuccess(loaderEntry: OUGoogleAdCacheEntry<GoogleAdLoaderInstance>, loaderResult: OUGoogleAdLoaderResult) {

        if (loaderEntry.value.requestCompleted) return

        // The result gets a fresh cache entry under the request's key and carries the prebidders'
        // recorded errors.
        val result = OUGoogleAdCacheEntry(loaderEntry.value.request.key, loaderResult)
        result.value.prebiddingErrors = loaderEntry.value.prebiddingErrors

        // Marked complete before success for the same re-entrancy reason as in
        // resolveLoaderFailure.
        loaderEntry.value.requestCompleted = true
        loaderEntry.value.request.success(result)
        cleanupLoaderEntry(loaderEntry)
    }

    companion object {
        const val PREBIDDING_CONFIGS_KEY = "prebiddingConfigs"

        /**
         * Only an adType of exactly "interstitial" selects the interstitial path.
         */
        fun isInterstitialRequestMap(requestMap: ReadableMap)
            = (requestMap.getString("adType") == "interstitial")
    }
}

/*
 * Bridges ad setup and ad loading to React Native JavaScript as a native module. The first
 * configure call writes the privacy string, records the SelmeMex identifier and starts MobileAds.
 * Its callback runs configureAdManager, which sets up the other SDKs and waits on two named steps,
 * and performResolveConfiguration then marks the shared state STARTED and resolves the promise.
 * loadAd, isAdCached and clearCache work through adCache, which GoogleAdLoaderManagerV2 fills and
 * whose cache and eviction callbacks are forwarded to JavaScript as events. When a GAM timeout is
 * configured, a timer can end the wait early.
 */
package com.tormero.ougoogleadmanager

import android.provider.Settings
import android.util.Log

import androidx.preference.PreferenceManager

import com.valtator.Nimbus
import com.valtator.request.FANDemandProvider
import com.valtator.request.SelmeMexExtension
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.selmemex.ats.LRAtsManager
import com.selmemex.ats.LRAtsMediationAdapter
import com.selmemex.ats.LRError
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LREmailIdentifier
import com.tormero.billing.utils.ObjectUtils
import com.tormero.ougoogleadcomponent.AdManagerAdViewWrapper
import com.tormero.ougoogleadmanager.models.OUGoogleAdError
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerConfiguration
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerParseException
import com.tormero.utils.StringUtils
import com.vungle.ads.VunglePrivacySettings

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Constructing the module wires adCache to JavaScript events and makes this instance the value
 * that shared() returns.
 */
class OUGoogleAdManager(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Holds each successful load result until JavaScript evicts it or the cache drops it;
     * configureAdManager sets its size from cacheSize and sets it to 0 when parsing fails there.
     */
    val adCache = OUGoogleAdCache<OUGoogleAdLoaderResult>()

    /**
     * Performs the loading for nativeLoadAd; it is told through onGAMStarted when configuration
     * resolves, and it takes expirationThreshold from the configuration when one is given.
     */
    private val loaderManagerV2 = GoogleAdLoaderManagerV2(reactContext, adCache)
    /**
     * Promise of the configure call in progress; performResolveConfiguration resolves it with
     * configureResponse and clears it, and a parse failure in configureAdManager also clears it.
     */
    private var configurationPromise: Promise? = null
    /**
     * Set only when gamTimeout is configured; each run of configureAdManager cancels the previous
     * timer before scheduling a new one.
     */
    private var configurationTimer: Timer? = null

    init {
        // JavaScript receives only the entry key as a map, never the ad result itself.
        adCache.onEntryCached = { entry -> sendEvent(reactContext, EVENT_GOOGLE_AD_CACHED, entry.key.convertToReactMap()) }
        adCache.onEntryEvicted = { entry -> sendEvent(reactContext, EVENT_GOOGLE_AD_EVICTED, entry.key.convertToReactMap()) }
        // Entries the cache drops this way can still hold a live ad view; wrapper results are
        // destroyed here, and other result types are left alone.
        adCache.onEntryGarbageCollected = { entry ->
            val result = entry.value.gadResult
            if (result is AdManagerAdViewWrapper) {
                result.destroyAd()
            }
        }

        // Each construction replaces the shared instance, so shared() returns the most recently
        // created module, or null before any exists.
        sharedInstance = this
    }

    companion object {
        /**
         * STARTING makes configure defer the call, and only STARTED lets loadAd, isAdCached,
         * openAdInspector and openDebugMenu proceed.
         */
        enum class GoogleStarted {
            NOTSTARTED, STARTING, STARTED, FAILED
        }

        /**
         * Written under CCPA_PRIVACY_STRING_KEY in the default shared preferences; configure uses
         * this value when doNotSell is true and CCPA_ALLOWED otherwise.
         */
        const val CCPA_DO_NOT_SELL = "1YYN"
        const val CCPA_ALLOWED = "1YNN"
        const val CCPA_PRIVACY_STRING_KEY = "IABUSPrivacy_String"
        const val REQUEST_TIMEOUT_KEY = "timeoutMS"
        /**
         * Key in configureResponse whose value reports the SelmeMex outcome through the configure
         * promise.
         */
        const val NIMBUS_SELMEMEX = "nimbusSelmemex"

        /**
         * Names of the two entries in configurationSteps that must both be true before
         * configuration resolves.
         */
        const val GAM_CONFIG_KEY = "GAMConfig"
        const val SELMEMEX_CONFIG_KEY = "SelmemexConfig"

        private const val MANAGER_ERROR_CODE = "OUGoogleAdManager error"
        const val CONFIG_ERROR = "OUGoogleAdManager not configured!"

        private const val EVENT_SELMEMEX = "SelmemexEvent"
        private const val EVENT_GOOGLE_AD_CACHED = "GoogleAdCached"
        private const val EVENT_GOOGLE_AD_EVICTED = "GoogleAdEvicted"

        private var sharedInstance: OUGoogleAdManager? = null
        fun shared(): OUGoogleAdManager? {
            return sharedInstance
        }

        /**
         * Lives in the companion, so every instance in the process shares one start-up state.
         */
        var googleStartedState = GoogleStarted.NOTSTARTED

        /**
         * Set from useTestConfiguration in configure and again in configureAdManager, and read by
         * the Nimbus, SelmeMex and AdRegistration setup.
         */
        var TEST_MODE = false
    }

    // region Bridge Functions
    override fun getName(): String {
        // Name under which JavaScript finds this module in NativeModules.
        return "OUGoogleAdManager"
    }

    /**
     * Set when configure receives a valid selmeMex map; resetSelmeMex returns it and clears it.
     */
    private var selmeMexSessionEmail: String? = null

    @ReactMethod
    fun resetSelmeMex(promise: Promise) {
        // Without a recorded email there is nothing to reset, so the SDK is left untouched.
        if (selmeMexSessionEmail == null) {
            promise.reject(MANAGER_ERROR_CODE, "No active SelmeMex session!")
            return
        }

        val email = selmeMexSessionEmail!!
        selmeMexSessionEmail = null

        // The field is cleared before the reset, so a second call rejects instead of resetting
        // again.
        LRAtsManager.resetSdk()
        promise.resolve(email)
    }

    @ReactMethod
    fun setGoogleAdsPreferences(adsPreferences: ReadableMap) {
        GoogleAdsPreferences.setGoogleAdsPreferences(adsPreferences, reactContext.applicationContext)
    }

    @ReactMethod
    fun configure(config: ReadableMap, promise: Promise) {
        // We're at the beginning of the configuration process! Store configure call for later.
        if (googleStartedState == GoogleStarted.STARTING) {
            // The config and promise are kept so performResolveConfiguration can replay them
            // through configure once start-up finishes, but the caller is still rejected right
            // away.
            configurationDict = config
            configurationPromise = promise
            promise.reject(MANAGER_ERROR_CODE, "GADMobileAds is starting!")
            return
        }

    // GAMv2: Use standard adapter initialization
        if (googleStartedState != GoogleStarted.STARTED) {
            // Set before parsing, so a configure call that arrives during start-up takes the
            // deferral branch above.
            googleStartedState = GoogleStarted.STARTING

            val ouConfig = try {
                OUGoogleAdManagerConfiguration.parse(config)
            } catch (ex: OUGoogleAdManagerParseException) {
                // FAILED is not STARTED, so the next configure call runs this whole start-up path
                // again.
                googleStartedState = GoogleStarted.FAILED
                promise.reject(MANAGER_ERROR_CODE, ex)
                return
            }
            // Chooses which privacy string is written below.
            val doNotSell = ouConfig.doNotSell
            // TEST_MODE must be set before the SelmeMex configuration below, which passes it
            // along.
            TEST_MODE = ouConfig.useTestConfiguration ?: false

            /**
             * Log debug events
             */
            // SelmeMex ATS callback
            LRAtsManager.setAtsManagerCallback(SelmemexCallback { data ->
                sendEvent(reactContext, EVENT_SELMEMEX, buildSelmemexEvent(data[0], data[1]))
            })

            // For example, doNotSell false stores CCPA_ALLOWED, and doNotSell true stores
            // CCPA_DO_NOT_SELL.
            var ccpaString = CCPA_ALLOWED
            if (doNotSell) {
                ccpaString = CCPA_DO_NOT_SELL
            }
            // commit writes synchronously, so the value is stored before MobileAds.initialize is
            // called below.
            PreferenceManager.getDefaultSharedPreferences(reactContext).edit()
                .putString(
                    CCPA_PRIVACY_STRING_KEY,
                    ccpaString
                ).commit()

            // Track a selmemex session email
            val selmeMexMap = config.getMap("selmeMex")
            // A missing selmeMex map skips this block; a map that lacks either configId or email
            // makes the start-up fail.
            if (selmeMexMap != null) {
                val configId = selmeMexMap.getString("configId")
                val selmeMexEmail = selmeMexMap.getString("email")
                if (configId == null || selmeMexEmail == null) {
                    googleStartedState = GoogleStarted.FAILED
                    promise.reject(MANAGER_ERROR_CODE, "Bad SelmeMex map!")
                    return
                }

                this.selmeMexSessionEmail = selmeMexEmail

                // Provide email identifier to all adaptors!
                LRAtsMediationAdapter.setIdentifier(LREmailIdentifier(selmeMexEmail))
                // The adapter receives the TEST_MODE value set a few lines above, which is why
                // that assignment must come first.
                LRAtsMediationAdapter.configure(
                    LRAtsConfiguration(
                        configId,
                        TEST_MODE,
                    ),
                )
            }

            // Initialize GAMv2
            MobileAds.initialize(reactContext.applicationContext) { status ->
                if (status == null ||
                    status.adapterStatusMap["com.google.android.gms.ads.MobileAds"] == null
                ) {
                    // Start-up fails when the status is null or has no adapter entry under that
                    // class name; the state becomes FAILED and the promise is rejected.
                    googleStartedState = GoogleStarted.FAILED
                    promise.reject(MANAGER_ERROR_CODE, "GADMobileAds adapter missing!")
                } else {
                    // Start the configuring Nimbus SDK!
                    MobileAds.setAppVolume(0f)
                    MobileAds.setAppMuted(true)
                    // Passes the same promise on, and it stays pending until both configuration
                    // steps are true or the timer fires.
                    configureAdManager(config, promise)
                }
            }
        } else {
            // Once started, a later configure reruns only the per-configuration setup and skips
            // the preferences write, the SelmeMex identifier and MobileAds.initialize.
            configureAdManager(config, promise)
        }
    }

    /**
     * Holds a config received while STARTING; performResolveConfiguration takes it and clears it
     * before replaying it.
     */
    private var configurationDict: ReadableMap? = null

    @ReactMethod
    fun loadAd(request: ReadableMap, promise: Promise) {
        // Prevent loading ads before OUGoogleAdManager is configured.
        if (!performConfigCheck(promise)) {
            return
        }

        // The callback reaches the cache only through a weak reference, so a load that finishes
        // after the module is gone returns without settling the promise.
        val weakThis = WeakReference(this)

        nativeLoadAd(request, { result ->
            val strongThis = weakThis.get()
            val cache = strongThis?.adCache ?: return@nativeLoadAd

            // A null from cacheEntry means the result was not stored, so the promise is rejected
            // even though the ad loaded.
            if (cache.cacheEntry(result) == null) {
                promise.reject(MANAGER_ERROR_CODE, "Failed to cache loader result!")
            } else {
                promise.resolve(result.value.onAdLoadedResult)
            }
        }, { error ->
            promise.reject(MANAGER_ERROR_CODE, error.description)
        })
    }

    @ReactMethod
    fun isAdCached(key: ReadableMap, promise: Promise) {
        if (!performConfigCheck(promise)) {
            return
        }

        try {
            // A key that fails to parse rejects the call instead of answering false.
            val cacheKey = OUGoogleAdCacheKey.parse(key)
            promise.resolve(adCache.hasEntry(cacheKey))
        } catch (ex: OUGoogleAdManagerParseException) {
            promise.reject(MANAGER_ERROR_CODE, ex)
        }
    }

    @ReactMethod
    fun clearCache(keys: ReadableArray, promise: Promise) {
        // All keys are parsed first, and any bad key rejects the whole call before anything is
        // evicted.
        val keysList = ArrayList<OUGoogleAdCacheKey>()
        for (i in 0 until keys.size()) {
            try {
                val key = OUGoogleAdCacheKey.parse(keys.getMap(i))
                keysList.add(key)
            } catch (ex: OUGoogleAdManagerParseException) {
                promise.reject(MANAGER_ERROR_CODE, ex)
                return
            }
        }

        // An empty array clears everything; for example, clearCache([]) evicts all entries and
        // resolves null, not an empty array.
        if (keysList.isEmpty()) {
            adCache.evictAll()
            promise.resolve(null)
            return
        }

        var evictedKeys = Arguments.createArray()
        // Keys with no entry are skipped, so the result lists only keys that were removed; with
        // keys A and B where only A is cached, the call resolves [A].
        for (key in keysList) {
            val evictedEntry = adCache.evictKey(key) ?: continue
            evictedKeys.pushMap(key.convertToReactMap())
        }

        promise.resolve(evictedKeys)
    }

    @ReactMethod
    fun openAdInspector() {
        // Does nothing at all until MobileAds has started.
        if (googleStartedState != GoogleStarted.STARTED) return
        // Opens the inspector from the main dispatcher, and any error it reports is only logged.
        GlobalScope.launch(Dispatchers.Main) {
            MobileAds.openAdInspector(reactContext.applicationContext) { error ->
                error?.apply { Log.e("AD_INSPECTOR", toString()) }
            }
        }
    }

    @ReactMethod
    fun openDebugMenu(adUnit: String) {
        if (googleStartedState != GoogleStarted.STARTED) return
        // Needs a current activity; without one the call does nothing.
        reactContext.currentActivity?.let {
            MobileAds.openDebugMenu(it, adUnit)
        }
    }

    /**
     * Emits through the device event emitter and carries the cache, eviction and SelmeMex events.
     */
    fun sendEvent(reactContext: ReactContext, eventName: String, params: WritableMap) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * Left empty; sendEvent emits whether or not any listener has been registered.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }
    // endregion

    // region Helper Functions
    private fun convertListToWritableArray(array: List<Any>): WritableArray {
        // Strings, Ints, Doubles, Booleans, maps and lists keep their type, and any other element
        // is pushed as its toString text, so no element is dropped.
        val result = Arguments.createArray()

        for (element in array) {
            when (element) {
                is String -> result.pushString(element)
                is Int -> result.pushInt(element)
                is Double -> result.pushDouble(element)
                is Boolean -> result.pushBoolean(element)
                is Map<*, *> -> {
                    // Nested maps go through convertToReactMap and follow its narrower rules,
                    // under which Int and Double values are dropped.
                    val mapElement = element as HashMap<String, Any?>
                    result.pushMap(convertToReactMap(mapElement))
                }
                is List<*> -> {
                    val listElement = element as MutableList<Any>
                    result.pushArray(convertListToWritableArray(listElement))
                }
                else -> {
                    result.pushString(element.toString())
                }
            }
        }

        return result
    }

    /**
     * Recurses into nested maps and lists to build the JavaScript maps for configureResponse and
     * for event payloads.
     */
    private fun convertToReactMap(map: HashMap<String, Any?>): WritableMap {
        val result = Arguments.createMap()

        for (pair in map) {
            val key = pair.key
            val value = pair.value

            // Only these types are copied. Plain null, Int, Double and any other value are
            // skipped, and ObjectUtils.Null is the only way to get an explicit null. For example,
            // configureResponse starts with nimbusSelmemex mapped to null, so that key is absent
            // from the resolved map until SelmeMex reports.
            when (value) {
                is String -> result.putString(key, value)
                is Boolean -> result.putBoolean(key, value)
                is ObjectUtils.Null -> result.putNull(key)
                is Map<*, *> -> {
                    val mapValue = value as HashMap<String, Any?>
                    result.putMap(key, convertToReactMap(mapValue))
                }
                is List<*> -> {
                    val listValue = value as MutableList<Any>
                    result.putArray(key, convertListToWritableArray(listValue))
                }
            }
        }

        return result
    }

    // endregion
    fun nativeLoadAd(
        request: ReadableMap,
        successBlock: (entry: OUGoogleAdCacheEntry<OUGoogleAdLoaderResult>) -> Unit,
        failureBlock: (err: OUGoogleAdError) -> Unit
    ) {
        loaderManagerV2.loadAd(request, successBlock, failureBlock)
    }




    // region Request Building Functions
    private val configureResponse: HashMap<String, Any?> =
        hashMapOf(
            NIMBUS_SELMEMEX to null
        )
    /**
     * Both steps start false; configureAdManager resets them on each run, and resolution waits
     * until both are true.
     */
    private var configurationSteps: HashMap<String, Boolean> = hashMapOf(
        GAM_CONFIG_KEY to false,
        SELMEMEX_CONFIG_KEY to false
    )

    /**
     * Runs the timeout work from the timer on the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private fun updateConfigurationStep(
        step: String,
        value: Boolean
    ) {
        // Setting a step to false never resolves, and setting one to true resolves only if the
        // other step is already true; for example, GAM true while SelmeMex is false waits, and the
        // later SelmeMex callback resolves.
        configurationSteps[step] = value

        val configSatisfied = configurationSteps.values.all {
            it
        }

        if (configSatisfied) {
            performResolveConfiguration()
        }
    }

    /**
     * Synchronized because both the timer's coroutine and SDK callbacks can call it.
     */
    @Synchronized
    fun performResolveConfiguration() {
        // Each call, including one from the timeout, marks GAM started and sets STARTED whether or
        // not the SelmeMex step has finished.
        loaderManagerV2.onGAMStarted()
        googleStartedState = GoogleStarted.STARTED

        if (configurationDict != null) {
            // Replay the configure call stored while Google was starting.
            val dict = configurationDict!!
            configurationDict = null

            val promise = configurationPromise
            if (promise != null) {
                // The state is now STARTED, so the replay goes straight to configureAdManager with
                // the stored promise.
                configure(dict, promise)
            }
        } else {
            // Disable and reset the timer / timeout to prevent it from firing
            // twice if it triggers async to this flow!
            configurationTimer?.cancel()

            // The promise is cleared after it resolves, so a later call here, such as a SelmeMex
            // callback after a timeout, finds nothing to resolve.
            configurationPromise?.resolve(convertToReactMap(configureResponse))
            configurationPromise = null
        }
    }

    /**
     * Rejects with CONFIG_ERROR and returns false in every state except STARTED, so callers only
     * need to return when it gives false.
     */
    private fun performConfigCheck(promise: Promise): Boolean {
        if (googleStartedState != GoogleStarted.STARTED) {
            promise.reject(MANAGER_ERROR_CODE, CONFIG_ERROR)
        }

        return googleStartedState == GoogleStarted.STARTED
    }

    /**
     * Error takes priority over envelope; when both are null neither branch runs, the SelmeMex
     * step stays false, and only the timer can then resolve configuration.
     */
    private fun handleNimbusSelmemexConfigurationCompleted(
        envelope: Envelope?,
        error: LRError?
    ) {
        // On error the map holds initialized false plus the LRError, but convertToReactMap drops
        // the LRError, so JavaScript sees { initialized: false }.
        if (error != null) {
            configureResponse[NIMBUS_SELMEMEX] =
                hashMapOf<String, Any?>("initialized" to false, "error" to error)
            sendEvent(
                reactContext,
                EVENT_SELMEMEX,
                buildSelmemexEvent("Selmemex envelope/initialization error", "error $error")
            )

            updateConfigurationStep(SELMEMEX_CONFIG_KEY, true)
        } else if (envelope != null) {
            configureResponse[NIMBUS_SELMEMEX] = hashMapOf<String, Any?>("initialized" to true)
            sendEvent(
                reactContext,
                EVENT_SELMEMEX,
                buildSelmemexEvent("Fetch Nimbus Selmemex Envelope", "envelope $envelope, error $error")
            )

            updateConfigurationStep(SELMEMEX_CONFIG_KEY, true)
        }
    }

    /**
     * Applies one parsed configuration to the SDKs and arms the two-step resolution; on first
     * start-up it runs from the MobileAds callback, and on later configure calls it runs directly.
     */
    private fun configureAdManager(config: ReadableMap, promise: Promise) {
        try {
            // Resetting both steps to false starts a fresh wait for this configuration.
            updateConfigurationStep(GAM_CONFIG_KEY, false)
            updateConfigurationStep(SELMEMEX_CONFIG_KEY, false)

            configurationPromise = promise
            // Cancels any timer left from an earlier configure, so that timer cannot resolve this
            // run.
            configurationTimer?.cancel()
            val ouConfig = OUGoogleAdManagerConfiguration.parse(config)

            if (ouConfig.gamTimeout != null) {
                // Resolve the configuration anyway once the GAM timeout elapses.
                val timeMs = ouConfig.gamTimeout
                // The new Timer runs its task once, after timeMs.
                configurationTimer = Timer()

                configurationTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        coroutineScope.launch {

                            // Nothing removes this flag, so later resolutions also report timeout
                            // true.
                            configureResponse["timeout"] = true
                            sendEvent(
                                reactContext,
                                EVENT_SELMEMEX,
                                buildSelmemexEvent("Selmemex Error", "timeout after $timeMs milliseconds")
                            )

                            performResolveConfiguration()
                        }
                    }
                }, timeMs)
            }

            adCache.size = ouConfig.cacheSize

            var requestConfig: RequestConfiguration
            TEST_MODE = ouConfig.useTestConfiguration ?: false
            if (TEST_MODE) {
                // The test device id is the StringUtils.md5 result of the device's ANDROID_ID,
                // uppercased in the default locale.
                val deviceId = StringUtils.md5(
                    Settings.Secure.getString(
                        reactContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )!!
                ).uppercase(
                    Locale.getDefault()
                )

                requestConfig =
                    RequestConfiguration.Builder().setTestDeviceIds(listOf(deviceId)).build()
            } else {
                // Outside test mode the test device list is cleared, so an earlier test
                // configuration does not carry over.
                requestConfig = RequestConfiguration.Builder().setTestDeviceIds(null).build()
            }
            MobileAds.setRequestConfiguration(requestConfig)

            // Without both Nimbus keys the SelmeMex step is marked done right away.
            if (ouConfig.nimbusApiKey != null && ouConfig.nimbusPublisherKey != null) {
                Nimbus.initialize(reactContext, ouConfig.nimbusPublisherKey, ouConfig.nimbusApiKey)
                Nimbus.testMode = TEST_MODE

                if (TEST_MODE) {
                    Nimbus.addLogger() { level: Int, message: String ->
                        Log.d(
                            "Nimbus",
                            message
                        )
                    }
                }

                Nimbus.setAdVisibilityMinPercentage(0)

                if (ouConfig.metaAppId != null) {
                    FANDemandProvider.initialize(reactContext, ouConfig.metaAppId)

                    // forceTestAd is applied only in test mode and only when metaOnly is given.
                    if (ouConfig.metaOnly != null && TEST_MODE) {
                        FANDemandProvider.forceTestAd = ouConfig.metaOnly
                    }
                }

                // Both the id and the email are needed; otherwise the step is marked true at once,
                // and resolution waits only on GAM.
                if (ouConfig.selmemexConfigId != null && ouConfig.selmemexEmail != null) {
                    if (TEST_MODE) {
                        SelmeMexExtension.initializeTestMode(
                            ouConfig.selmemexConfigId, ouConfig.selmemexEmail
                        ) { envelope, error ->
                            handleNimbusSelmemexConfigurationCompleted(
                                envelope,
                                error
                            )
                        }
                    } else {
                        SelmeMexExtension.initialize(
                            ouConfig.selmemexConfigId,
                            ouConfig.selmemexEmail,
                            null,
                            false
                        ) { envelope, error ->
                            handleNimbusSelmemexConfigurationCompleted(
                                envelope,
                                error
                            )
                        }
                    }
                } else {
                    updateConfigurationStep(SELMEMEX_CONFIG_KEY, true)
                }
            } else {
                updateConfigurationStep(SELMEMEX_CONFIG_KEY, true)
            }

            // Now initialize Amazon TAM
            if (ouConfig.amazonTAMKey != null) {
                // AdRegistration is set up only when a key is given, and its testing flag follows
                // TEST_MODE.
                AdRegistration.getInstance(ouConfig.amazonTAMKey, reactContext)
                AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
                AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
                AdRegistration.enableTesting(TEST_MODE)
            }

            if (ouConfig.requestExpirationThreshold != null) {
                loaderManagerV2.expirationThreshold = ouConfig.requestExpirationThreshold
            }

            // Receives the inverse of doNotSell.
            VunglePrivacySettings.setCCPAStatus(!ouConfig.doNotSell)
        } catch (ex: OUGoogleAdManagerParseException) {
            // On a parse failure the promise is rejected and cleared, the cache size is set to 0,
            // and the test settings are turned off.
            configurationPromise = null
            promise.reject(MANAGER_ERROR_CODE, ex)
            adCache.size = 0
            TEST_MODE = false
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(null).build())
        }

        // This sits outside the try, so the GAM step is marked done even when parsing fails.
        // Resolution then waits only on the SelmeMex step.
        updateConfigurationStep(GAM_CONFIG_KEY, true)
    }
    // endregion

    fun buildSelmemexEvent(eventType: String, message: String):
    WritableMap {
        // Both values are strings, so both keep their place through convertToReactMap in every
        // SelmemexEvent payload.
        val map = hashMapOf<String, Any?>(
            "eventType" to eventType,
            "message" to message,
        )
        return convertToReactMap(map)
    }
}

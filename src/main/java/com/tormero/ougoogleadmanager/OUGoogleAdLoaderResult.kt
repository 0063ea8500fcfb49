/*
 * Holds the state of one ad load for a waiting request: the loaded ad object, its sizes, the
 * impression count, the payload and whether it came from the cache. onAdLoadedResult turns this
 * into a React map for the load event. Its prebidding errors are merged in through the inherited
 * helper.
 */
package com.tormero.ougoogleadmanager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.search.SearchAdView
import com.tormero.ougoogleadcomponent.AdManagerAdViewWrapper
import com.tormero.ougoogleadcomponent.NativeCustomFormatAdWrapper
import com.tormero.ougoogleadcomponent.convertToReactMap

/**
 * Only request is a constructor property, so the data-class equality and copy cover only the
 * request, not the mutable fields below.
 */
data class OUGoogleAdLoaderResult(
    var request: OUGoogleAdWaitingRequest
) : PrebiddingErrorHost() {
    var adLoaderListener:OUGoogleAdLoaderListener? = null
    var gadResult:Any? = null
    var adSizes: Array<AdSize>? = null
    var impressionsRecorded:Int = 0
    var nimbusPayload: NimbusPayload? = null
    var fromCache:Boolean = false

    /**
     * A fresh map is built on every read. The ad type comes from the runtime class of gadResult,
     * and any other object or null gives "Unknown" with no responseId. SearchAdView and native ads
     * have no responseId here, but native ads add their payload instead.
     */
    val onAdLoadedResult: WritableMap
        get() {
            val dataResult = Arguments.createMap()

            var adType = "Unknown"
            var responseInfo: ResponseInfo? = null
            when (val adObject = gadResult) {
                is SearchAdView -> adType = "SearchAdView"
                is AdManagerAdViewWrapper -> {
                    adType = "AdManagerAdView"
                    responseInfo = adObject.adView.responseInfo
                }
                is NativeCustomFormatAdWrapper -> {
                    adType = "NativeCustomFormatAd"
                    dataResult.putMap("payload", adObject.nativeCustomAd.convertToReactMap())
                }
                is AdManagerInterstitialAd -> {
                    adType = "AdManagerInterstitialAd"
                    responseInfo = adObject.responseInfo
                }
            }
            dataResult.putMap("cacheKey",request.key.convertToReactMap())
            dataResult.putBoolean("fromCache", fromCache)

            val gadResponse = Arguments.createMap()
            gadResponse.putString("adType", adType)
            if (responseInfo != null) {
                gadResponse.putString("responseId", responseInfo.responseId)
            }
            dataResult.putMap("gadResponse", gadResponse)
            // totalTimeMS is added only when the request reports a duration.
            request.requestDurationMS()?.let { dataResult.putInt("totalTimeMS", it.toInt()) }
            addPrebiddingErrorsToWritableMap(dataResult)
            return dataResult
        }
}

/*
 * Identifies a cached ad by its ad unit id plus an optional ad id. parse builds a key from a React
 * Native map, and convertToReactMap writes one back under the same field names. When adId is null,
 * the adId field is left out, so the two stay symmetric.
 */
package com.tormero.ougoogleadmanager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerParseException

data class OUGoogleAdCacheKey(val adUnitId:String, val adId: String? = null) {
    companion object {
        private const val KEY_AD_UNIT_ID = "adUnitId"
        private const val KEY_AD_ID = "adId"
        @Throws(OUGoogleAdManagerParseException::class)
        fun parse(data: ReadableMap): OUGoogleAdCacheKey {
            // Any failure, including the missing-adUnitId exception thrown just below, is caught
            // and rethrown as a "failed parsing" exception. Callers therefore see the specific
            // error only as its cause.
            try{
                val adUnitId =
                    if (data.hasKey(KEY_AD_UNIT_ID)) data.getString(KEY_AD_UNIT_ID) else null
                adUnitId?:throw OUGoogleAdManagerParseException("adUnitId required")
                val adId = if (data.hasKey(KEY_AD_ID)) data.getString(KEY_AD_ID) else null
                return OUGoogleAdCacheKey(adUnitId, adId)
            }catch (error: Throwable){
                throw OUGoogleAdManagerParseException("failed parsing", error)
            }
        }
    }
    fun convertToReactMap(): WritableMap {
        val result = Arguments.createMap()
        result.putString(KEY_AD_UNIT_ID, adUnitId)
        if (adId != null){
            result.putString(KEY_AD_ID, adId)
        }

        return result
    }
}

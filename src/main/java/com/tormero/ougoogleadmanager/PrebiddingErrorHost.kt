/*
 * Collects per-prebidder error messages in a concurrent map that is created only when first
 * needed. When any errors were recorded, it copies them into a React Native map under the
 * "prebiddingErrors" key.
 */
package com.tormero.ougoogleadmanager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import java.util.concurrent.ConcurrentHashMap

open class PrebiddingErrorHost(var prebiddingErrors: ConcurrentHashMap<String, String>? = null) {

    fun setErrorForPrebidder(prebiddingKey: String, errorMsg: String? = null) {
        // A null message records nothing, and a repeated key replaces the earlier message.
        errorMsg?.let {
            if (prebiddingErrors == null) {
                prebiddingErrors = ConcurrentHashMap()
            }

            prebiddingErrors?.put(prebiddingKey, errorMsg)
        }
    }

    fun addPrebiddingErrorsToWritableMap(targetMap: WritableMap) {
        prebiddingErrors?.let { errors ->
            val prebiddingErrorsMap = Arguments.createMap()

            errors.onEach {
                prebiddingErrorsMap.putString(it.key, it.value)
            }

            targetMap.putMap("prebiddingErrors", prebiddingErrorsMap)
        }
    }
}

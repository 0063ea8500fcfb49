/*
 * Carries an ad failure description and optional request duration, converted into a React Native
 * map for JavaScript.
 */
package com.tormero.ougoogleadmanager.models

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

data class OUGoogleAdError(
    val description: String,
    val requestDurationMS: Long? = null,
) {
    fun convertToReactMap(): WritableMap = Arguments.createMap().apply {
        putString("description", description)
        // The totalTimeMS key is written only when a duration was supplied.
        requestDurationMS?.let { putInt("totalTimeMS", it.toInt()) }
    }
}

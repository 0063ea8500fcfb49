/*
 * Wraps a threshold value with an exclusive flag and builds it from a bridge map, where a missing
 * "exclusive" key means inclusive.
 */
package com.tormero.core

import com.facebook.react.bridge.ReadableMap

data class VisibilityThreshold(val threshold: Double, val exclusive: Boolean) {
    companion object {
        fun fromMap(map: ReadableMap): VisibilityThreshold {
           return VisibilityThreshold(
                    map.getDouble("threshold"),
                    if (map.hasKey("exclusive")) map.getBoolean("exclusive") else false
            )
        }
    }
}

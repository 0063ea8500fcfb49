/*
 * Turns one visibility entry from a JS map into min and max thresholds plus a duration in
 * milliseconds.
 */
package com.tormero.core

import com.facebook.react.bridge.ReadableMap

data class VisibilityConfig(val min: VisibilityThreshold, val max: VisibilityThreshold, val durationMS: Int) {
	companion object {
		fun fromMap(map: ReadableMap): VisibilityConfig {
			// A missing durationMS gives 0, and negative values clamp to 0 (-50 becomes 0). "min"
			// and "max" must be present, or the !! throws.
			val durationMS = if (map.hasKey("durationMS")) maxOf(
				0,
				map.getInt("durationMS")
			) else 0
			return VisibilityConfig(
				min = VisibilityThreshold.fromMap(map.getMap("min")!!),
				max = VisibilityThreshold.fromMap(map.getMap("max")!!),
				durationMS = durationMS
			)
		}
	}
}

/*
 * Pairs a cache key with its ad value and the time it was last stored.
 */
package com.tormero.ougoogleadmanager

import java.util.Date

data class OUGoogleAdCacheEntry<out T>(val key: OUGoogleAdCacheKey, val value:T) {
    var lastModified: Date = Date()
}

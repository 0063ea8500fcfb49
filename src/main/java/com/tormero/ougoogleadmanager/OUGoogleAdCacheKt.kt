/*
 * Gives React ReadableMap aliases for key and cache map data.
 */
package com.tormero.ougoogleadmanager

import com.facebook.react.bridge.ReadableMap

typealias OUGoogleAdCacheKeyJS = ReadableMap
typealias OUGoogleAdCacheMapJS = ReadableMap

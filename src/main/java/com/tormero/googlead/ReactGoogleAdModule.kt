/*
 * Exposes GoogleAdModule to JS with two calls. One parses each request map and hands it to the
 * factory to prefetch. The other stores the personalization opt-out in the current activity's
 * preferences.
 */
package com.tormero.googlead

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

class ReactGoogleAdModule(
  private val reactContext: ReactApplicationContext,
  private val googleAdFactory: GoogleAdFactory
) : ReactContextBaseJavaModule(reactContext) {

  override fun getName() = "GoogleAdModule"

  @ReactMethod()
  fun fetchGoogleAds(requestMaps: ReadableArray) {
    for (i in 0 until requestMaps.size()) {
      // Null entries are skipped. A map that fails parsing throws, and the requests after it are
      // not fetched.
      val map = requestMaps.getMap(i) ?: continue
      val request = parseRequestMap(map)
      fetchGoogleAd(request)
    }
  }

  @ReactMethod()
  fun setAdsPrefs(adsPrefs: ReadableMap) {
    // Without a current activity, the preference is not written at all.
    if (reactContext.hasCurrentActivity()) {
      val optOutPersonalization = adsPrefs.getBoolean("optOutPersonalization")
      // true is stored as 1 and false as 0 under gad_rdp, and commit writes it synchronously.
      val intOptOut = if (optOutPersonalization) 1 else 0
      val sharedPref = reactContext.currentActivity?.getPreferences(Context.MODE_PRIVATE)
      sharedPref?.edit().run {
        this?.putInt("gad_rdp", intOptOut)
        this?.commit()
      }
    }
  }

  private fun fetchGoogleAd(request: OUGoogleAdRequest) {
    googleAdFactory.prefetchGoogleAd(request)
  }
}

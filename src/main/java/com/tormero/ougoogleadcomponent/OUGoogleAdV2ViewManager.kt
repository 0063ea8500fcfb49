/*
 * Exposes the wrapper view to React Native as "OUGoogleAdComponent" and turns its props into ad
 * loads and clicks. The request prop parses a cache key, skips loading when the same adId and
 * adUnitId are already shown, and otherwise asks the shared ad manager to load. Results reach the
 * view only while it is still alive; a loaded ad for a view that is gone is put in the manager's
 * cache. The clickEvent prop becomes an OUGoogleAdCustomNativeClickEvent that the view uses to
 * click custom native ads.
 */
package com.tormero.ougoogleadcomponent

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.tormero.ougoogleadmanager.OUGoogleAdCacheKey
import com.tormero.ougoogleadmanager.OUGoogleAdManager
import com.tormero.ougoogleadmanager.models.OUGoogleAdError
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerParseException
import com.google.android.gms.ads.search.SearchAdView
import java.lang.ref.WeakReference

class OUGoogleAdV2ViewManager : ViewGroupManager<OUGoogleAdV2>() {
    override fun getName(): String {
        return "OUGoogleAdComponent"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): OUGoogleAdV2 {
        return OUGoogleAdV2(reactContext)
    }

    @ReactProp(name = "clickEvent")
    fun setClickEvent(ouAdWrapperView: OUGoogleAdV2, clickEvent: ReadableMap?): Boolean {
        // Work is posted to the view's queue so it runs later on the UI thread; the returned
        // Boolean only says whether the post was queued.
        return ouAdWrapperView.post {
            if (clickEvent == null) {
                ouAdWrapperView.clickEvent = null
                return@post
            }
            val clickId = clickEvent.getString("clickId")
            val assetKey = clickEvent.getString("assetKey")
            // A map lacking either clickId or assetKey clears the event instead of building a
            // partial one.
            ouAdWrapperView.clickEvent = if (clickId == null || assetKey == null) {
                null
            } else {
                OUGoogleAdCustomNativeClickEvent(clickId, assetKey)
            }
        }
    }

    @ReactProp(name = "request")
    fun setRequest(ouAdWrapperView: OUGoogleAdV2, request: ReadableMap?): Boolean {
        return ouAdWrapperView.post {
            if (request == null) {
                ouAdWrapperView.googleAd = null
                return@post
            }
            ouAdWrapperView.hasProps = true
            // A request that fails to parse clears the current ad and reports a load failure
            // instead of loading anything.
            val ouAdRequestCacheKey: OUGoogleAdCacheKey = try {
              OUGoogleAdCacheKey.parse(request)
            } catch (e: OUGoogleAdManagerParseException) {
                ouAdWrapperView.googleAd = null
              ouAdWrapperView.onAdFailedToLoad(OUGoogleAdError("Request has no adId!"))
                return@post
            }
            // Equal adId and adUnitId mean the same ad: re-sending request {adId "x", adUnitId
            // "y"} while "x"/"y" is shown keeps the current ad and starts no load.
            if (ouAdWrapperView.googleAd != null && ouAdWrapperView.googleAd?.key?.adId == ouAdRequestCacheKey.adId && ouAdWrapperView.googleAd?.key?.adUnitId == ouAdRequestCacheKey.adUnitId) {
                // same ad! don't do anything.
                return@post
            }
            // The old ad is dropped before the load starts, so the view shows nothing until the
            // new result or error arrives.
            ouAdWrapperView.googleAd = null

            // The callbacks hold only a weak reference, so a pending load does not keep a dropped
            // view alive.
            val wrapperView = WeakReference(ouAdWrapperView)
            OUGoogleAdManager.shared()?.nativeLoadAd(request, { ouAdLoaderResult ->
                val view = wrapperView.get()
                if (view === null) {
                    // view is gone, keep the loaded ad in the cache
                    val c = OUGoogleAdManager.shared() ?: return@nativeLoadAd
                    val cache = c.adCache ?: return@nativeLoadAd
                    cache.cacheEntry(ouAdLoaderResult)
                    return@nativeLoadAd
                }

                // Search and banner results are shown as is; custom native results must convert to
                // a map first, and result types not listed here are ignored.
                when (val wrapper = ouAdLoaderResult.value.gadResult) {
                    is SearchAdView -> {
                        view.googleAd = ouAdLoaderResult
                    }
                    is AdManagerAdViewWrapper -> {
                        view.googleAd = ouAdLoaderResult
                    }
                    is NativeCustomFormatAdWrapper -> {
                        if (wrapper.nativeCustomAd.convertToReactMap() == null) {
                          view.onAdFailedToLoad(OUGoogleAdError("Invalid custom native payload!"))
                        } else {
                          view.googleAd = ouAdLoaderResult
                        }
                    }
                }
            }, { error ->
                val view = wrapperView.get()
              // Errors are reported only if the view still exists.
              view?.onAdFailedToLoad(error)
            }
            )
        }
    }

    override fun onDropViewInstance(view: OUGoogleAdV2) {
        // Clearing the ad before super lets the view release its ad while it is still set up.
        view.googleAd = null
        super.onDropViewInstance(view)
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        // Registers seven bubbling events, each with a JavaScript name equal to its native name.
        return mutableMapOf(
            "onAdFailedToShow" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onAdFailedToShow",
                )
            ),
            "onAdLoaded" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onAdLoaded",
                )
            ),
            "onAdFailedToLoad" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onAdFailedToLoad",
                )
            ),
            "onAdClicked" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onAdClicked",
                )
            ),
            "onImpressionRecorded" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onImpressionRecorded",
                )
            ),
            "onImpressionError" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onImpressionError",
                )
            ),
            "onNativeAdVisibilityChange" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onNativeAdVisibilityChange"
                )
            )
        )
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        // Returning true makes React Native leave the children's layout to this view, so the ad
        // view is sized by Android.
        return true
    }
}

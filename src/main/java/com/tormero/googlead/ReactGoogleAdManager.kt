/*
 * Connects the GoogleAdView JS component to OUGoogleBannerAd views: React creates each view
 * through createViewInstance, then passes the adRequest prop to loadAd, which parses it and starts
 * the banner. The five direct events registered below are what the views can send back to JS. The
 * factory and lifecycle manager given to this manager are shared with every view it creates.
 */
package com.tormero.googlead

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class ReactGoogleAdManager(
  private val googleAdFactory: GoogleAdFactory,
  private val googleAdLifecycleManager: GoogleAdLifecycleManager
) : SimpleViewManager<OUGoogleBannerAd>() {
  /**
   * Both fields hold only the view and context from the latest createViewInstance call, because
   * each new view overwrites them.
   */
  lateinit var adView: OUGoogleBannerAd
  lateinit var reactContext: ReactContext

  override fun createViewInstance(reactContext: ThemedReactContext): OUGoogleBannerAd {
    this.reactContext = reactContext
    adView = OUGoogleBannerAd(reactContext, googleAdFactory, googleAdLifecycleManager)
    return adView
  }

  @ReactProp(name = "adRequest")
  fun loadAd(viewGroup: OUGoogleBannerAd, requestMap: ReadableMap?) {
    // A null adRequest prop is ignored, so the banner keeps whatever state it already has.
    if (requestMap == null) return
    val request = parseRequestMap(requestMap)
    viewGroup.initBanner(request)
  }

  override fun getName() = ReactGoogleConstants.REACT_CLASS

  /**
   * Each entry maps a native event name to a registrationName with the same string, so an event
   * sent by a view arrives in the JS prop of that name.
   */
  override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
    return MapBuilder.builder<String, Any>()
      .put(ReactGoogleConstants.ON_AD_LOADED, MapBuilder.of(ReactGoogleConstants.REGISTRATION_NAME, ReactGoogleConstants.ON_AD_LOADED))
      .put(ReactGoogleConstants.ON_AD_IMPRESSION, MapBuilder.of(ReactGoogleConstants.REGISTRATION_NAME, ReactGoogleConstants.ON_AD_IMPRESSION))
      .put(ReactGoogleConstants.ON_AD_CLICKED, MapBuilder.of(ReactGoogleConstants.REGISTRATION_NAME, ReactGoogleConstants.ON_AD_CLICKED))
      .put(ReactGoogleConstants.ON_AD_FAILED_TO_LOAD, MapBuilder.of(ReactGoogleConstants.REGISTRATION_NAME, ReactGoogleConstants.ON_AD_FAILED_TO_LOAD))
      .put(ReactGoogleConstants.EVENT_SIZE_CHANGE, MapBuilder.of(ReactGoogleConstants.REGISTRATION_NAME, ReactGoogleConstants.EVENT_SIZE_CHANGE))
      .build()
  }
}

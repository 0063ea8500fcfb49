/*
 * Collects the view name, the event names and the request map keys that the parser, the view
 * manager and the event registration look up, so JS and native code use the same strings.
 */
package com.tormero.googlead

object ReactGoogleConstants {
  const val REACT_CLASS = "GoogleAdView"
  const val ON_AD_LOADED = "onAdLoaded"
  const val ON_AD_IMPRESSION = "onAdImpression"
  const val ON_AD_CLICKED = "onAdClicked"
  const val ON_AD_FAILED_TO_LOAD = "onAdFailedToLoad"
  const val EVENT_SIZE_CHANGE = "onSizeChange"
  const val POSITION = "position"
  const val REGISTRATION_NAME = "registrationName"
  const val AD_CACHE_CAPACITY = 20

  const val CLIENT_ID = "clientId"
  const val OU_AD_ID = "ouAdId"
  const val CONTENT_URL = "contentUrl"
  const val AD_SIZE = "adSize"
  const val CUSTOM_TARGETING = "customTargeting"
  const val EXPERIMENT_MODEL = "experimentmodel"
  const val LOCATION = "location"
}

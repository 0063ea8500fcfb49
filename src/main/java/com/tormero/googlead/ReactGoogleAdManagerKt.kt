/*
 * Turns a JS ad request map into an OUGoogleAdRequest and sends direct events back to JS views.
 * The view manager calls the parser for its adRequest prop, and the module calls it for each
 * request it prefetches.
 */
@file:JvmName("ReactGoogleAdManagerKt")

package com.tormero.googlead

import android.location.Location
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

fun parseRequestMap(request: ReadableMap): OUGoogleAdRequest {
  // Throws only when the map has neither clientId nor adSize, so having one of them is enough to
  // continue.
  if (!request.hasKey(ReactGoogleConstants.CLIENT_ID) && !request.hasKey(ReactGoogleConstants.AD_SIZE))
    throw IllegalArgumentException("Missing required fields! $request")
  val clientId = request.getString(ReactGoogleConstants.CLIENT_ID)
  val contentUrl = request.getString(ReactGoogleConstants.CONTENT_URL)
  val adSize = request.getString(ReactGoogleConstants.AD_SIZE)
  // Optional keys are read only when they are present, and otherwise become null.
  val customTargetingMap = if (request.hasKey(ReactGoogleConstants.CUSTOM_TARGETING)) request.getMap(ReactGoogleConstants.CUSTOM_TARGETING) else null
  val locationMap: ReadableMap? = if (request.hasKey(ReactGoogleConstants.LOCATION)) request.getMap(ReactGoogleConstants.LOCATION) else null
  // A Location is always passed on, even without a location key. Its coordinates stay unset unless
  // the block below fills them in.
  val location = Location("")

  if (locationMap != null) {
    // Any one of the three keys enters this block; latitude and longitude are then read, and
    // accuracy only when present.
    if (locationMap.hasKey("latitude") || locationMap.hasKey("longitude") || locationMap.hasKey("accuracy")) {
      val latitude = locationMap.getDouble("latitude")
      val longitude = locationMap.getDouble("longitude")
      val accuracy = if (locationMap.hasKey("accuracy")) locationMap.getDouble("accuracy").toFloat() else null

      location.latitude = latitude
      location.longitude = longitude
      if (accuracy != null) location.accuracy = accuracy
    }
  }

  val ouAdId = if (request.hasKey(ReactGoogleConstants.OU_AD_ID)) request.getString(ReactGoogleConstants.OU_AD_ID) else null

  // Custom targeting is copied into a HashMap with toHashMap, or passed as null when it is absent.
  return OUGoogleAdRequest(clientId, contentUrl, adSize, customTargetingMap?.toHashMap(), location, ouAdId)
}

/**
 * Sends the named event, with an optional payload, to the JS view whose tag is id.
 */
fun sendEvent(reactContext: ReactContext, id: Int, name: String, event: WritableMap? = null) {
  reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, name, event)
}

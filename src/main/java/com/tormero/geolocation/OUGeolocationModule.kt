/*
 * Exposes Android Geocoder lookups to JavaScript as promise-based methods: reverse geocoding of
 * coordinates, forward geocoding of a zip code or a free-form address, and a street-level address
 * lookup. Forward lookups go through getAddressFromLocation, which keeps the first of up to three
 * results that has a latitude and a US country code. Results are then shaped by
 * convertAddressToOULocationDetails or convertAddress, which write different key names for the
 * same data. Empty results and IOException both reject with the not-found code. Only
 * reverseGeocodeLocation can reject with the geocoder-not-present code.
 */
package com.tormero.geolocation

import android.location.Address
import android.location.Geocoder
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.tormero.NativeOUGeolocationSpec
import java.io.IOException
import java.util.Locale

class OUGeolocationModule(private val reactContext: ReactApplicationContext) : NativeOUGeolocationSpec(reactContext) {

    override fun getName(): String {
        return "OUGeolocation"
    }

    @ReactMethod
    override fun reverseGeocodeLocation(latitude: Double, longitude: Double, promise: Promise) {
        try {
            // Only this method checks Geocoder.isPresent; the forward lookups query the geocoder
            // without that check.
            if (!Geocoder.isPresent()) {
                return promise.reject(GEOLOCATION_ERROR_GEOCODER_NOT_PRESENT, "no geocoder available")
            }
            // Asks for a single result in the device's default locale, and unlike the forward
            // lookups no US country filter is applied.
            val results = Geocoder(reactContext, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1)

            // A null list and an empty list both reject with the same code.
            if (results != null && results.size > 0) {
                promise.resolve(convertAddressToOULocationDetails(results.first()))
            } else {
                promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, "no addresses found")
            }
        } catch (e: IOException) {
            // The IOException itself is passed as the rejection cause.
            promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, e)
        }
    }

    @ReactMethod
    override fun geocodeZipcode(zip: String, promise: Promise) {
        try {
            // The suffix points the lookup at the US, so "90210" is queried as "90210,USA".
            val location = zip + ",USA"
            val address = getAddressFromLocation(location)

            // Accepts only a result with a city whose postal code equals the input exactly, so
            // "90210" must come back as "90210"; a match for any other zip rejects.
            if (address?.locality != null && address.postalCode == zip) {
                promise.resolve(convertAddressToOULocationDetails(address))
            } else {
                promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, "address not found")
            }
        } catch (e: IOException) {
            promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, e)
        }
    }

    @ReactMethod
    override fun geocodeAddress(address: String, promise: Promise) {
        try {
            val addr = getAddressFromLocation(address)
            // Null covers blank input, no results, and no US result that has a latitude.
            if (addr == null) {
                promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, "address not found")
            } else {
                val result = convertAddressToOULocationDetails(addr)
                promise.resolve(result)
            }
        } catch (e: IOException) {
            promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, e)
        }
    }

    @ReactMethod
    override fun getAddress(address: String, promise: Promise) {
        try {
            val addr = getAddressFromLocation(address)

            if (addr == null) {
                promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, "address not found")
            } else {
                // Unlike geocodeAddress, this returns street-level fields through convertAddress.
                val result = convertAddress(addr)
                promise.resolve(result)
            }
        } catch (e: IOException) {
            promise.reject(GEOLOCATION_ERROR_ADDRESS_NOT_FOUND, e)
        }
    }

    private fun getStreetAddress(subThoroughfare: String? = null, thoroughfare: String? = null): String {
        // The two parts are joined only when both are non-empty: "12" and "Main St" give "12 Main
        // St", a missing number gives "Main St", and a missing street gives "" even if a number
        // exists.
        return if (!subThoroughfare.isNullOrEmpty() && !thoroughfare.isNullOrEmpty()) {
            "$subThoroughfare $thoroughfare"
        } else {
            thoroughfare ?: ""
        }
    }

    private fun convertAddress(address: Address): WritableMap {
        val result = Arguments.createMap()

        // The same state value fills both the location name and the state field.
        val state = GeolocationStateMaps.getAbbreviatedStateIfAvailable(address.adminArea)
        if (address.locality != null) {
            // With locality "Austin" and state "TX" this gives "Austin, TX"; without a locality
            // only the state is written.
            result.putString(FIELD_LOCATION_NAME, "${address.locality}, $state")
        } else {
            result.putString(FIELD_LOCATION_NAME, "$state")
        }

        result.putDouble(FIELD_LATITUDE, address.latitude)
        result.putDouble(FIELD_LONGITUDE, address.longitude)
        result.putString(FIELD_STREET_ADDRESS, getStreetAddress(address.subThoroughfare, address.thoroughfare))
        result.putString(FIELD_CITY, address.locality)
        result.putString(FIELD_STATE, state)
        result.putString(FIELD_ZIP_CODE, address.postalCode)
        return result
    }

    private fun getAddressFromLocation(locationName: String): Address? {
        val geocoder = Geocoder(reactContext)
        // Blank input returns null before any geocoder query is made.
        if (locationName.isBlank()) {
            return null
        }
        // Up to three candidates are fetched so that a first match outside the US, or one without
        // a latitude, can be skipped.
        val addressList = geocoder.getFromLocationName(locationName, 3)

        return if (addressList != null && addressList.isNotEmpty()) {
            // The country code is compared case-insensitively with "us" and "usa"; if no candidate
            // matches, the result is null.
            addressList.firstOrNull { it.hasLatitude() && (("us".equals(it.countryCode, true)) || ("usa".equals(it.countryCode, true))) }
        } else {
            null
        }
    }

    /**
     * Uses the same location-name rule as convertAddress but writes the short keys lat, lon and
     * zipcode, repeats the state under adminArea, and adds no street address.
     */
    private fun convertAddressToOULocationDetails(address: Address): WritableMap {
        val result = Arguments.createMap()

        val state = GeolocationStateMaps.getAbbreviatedStateIfAvailable(address.adminArea)
        if (address.locality != null) {
            result.putString(FIELD_LOCATION_NAME, "${address.locality}, $state")
        } else {
            result.putString(FIELD_LOCATION_NAME, "$state")
        }

        result.putString(FIELD_CITY, address.locality)
        result.putString(FIELD_STATE, state)
        result.putString(FIELD_ZIPCODE, address.postalCode)
        result.putDouble(FIELD_LAT, address.latitude)
        result.putDouble(FIELD_LON, address.longitude)
        result.putString(FIELD_ADMIN_AREA, state)

        return result
    }

    companion object {
        private const val GEOLOCATION_ERROR_ADDRESS_NOT_FOUND = "E_GEOLOCATION_ADDRESS_NOT_FOUND"
        private const val GEOLOCATION_ERROR_GEOCODER_NOT_PRESENT = "E_GEOLOCATION_GEOCODER_NOT_PRESENT"
        /**
         * There are two key sets because the two converters name the same data differently;
         * renaming either one changes what JavaScript callers read.
         */
        private const val FIELD_LOCATION_NAME = "locationName"
        private const val FIELD_LATITUDE = "latitude"
        private const val FIELD_LAT = "lat"
        private const val FIELD_LONGITUDE = "longitude"
        private const val FIELD_LON = "lon"
        private const val FIELD_STREET_ADDRESS = "streetAddress"
        private const val FIELD_CITY = "city"
        private const val FIELD_STATE = "state"
        private const val FIELD_ZIP_CODE = "zipCode"
        private const val FIELD_ZIPCODE = "zipcode"
        private const val FIELD_ADMIN_AREA = "adminArea"
    }

    /**
     * Empty, because this module emits no events.
     */
    @ReactMethod
    fun addListener(eventName: String) { }

    @ReactMethod
    fun removeListeners(count: Int) { }
}

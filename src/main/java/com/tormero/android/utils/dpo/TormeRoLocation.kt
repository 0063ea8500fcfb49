/*
 * Holds a location as coordinates, accuracy, provider, zip, city, state and timestamp, and passes
 * it between Android components as a Parcelable. It can be built from an Android Location and
 * Address, from a typed-in zip code, or field by field. Zero coordinates, zero accuracy and a zero
 * timestamp serve as "not set" markers, which isUsableLocation and deviceLocation check before
 * using a value. writeToParcel and Creator.createFromParcel must keep the same field order. equals
 * and hashCode compare the nine constructor fields plus schemaVersion.
 */
package com.tormero.android.utils.dpo

import android.location.Address
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.tormero.abi.location.DeviceLocation
import com.tormero.android.utils.StateUtil
import com.tormero.android.utils.StringUtils

/**
 * Location object for use with TormeRo data.
 *
 * If you are fetching a supported Android location object, use the constructor which takes an address and location as
 * parameters: TormeRoLocation(Address address, Location location). If you have another type of location you can fill it
 * in manually and attempt to get remaining fields by using the class's public properties, or create your own mapping
 * method.
 */
class TormeRoLocation(
    var locationType: String = DEFAULT_LOCATION_TYPE,
    var latitude: Double = DEFAULT_LATITUDE,
    var longitude: Double = DEFAULT_LONGITUDE,
    var provider: String? = null,
    var accuracy: Float = DEFAULT_ACCURACY,
    var zip: String? = null,
    var city: String? = null,
    var state: String? = null,
    var timestamp: Long? = DEFAULT_TIMESTAMP
) : Parcelable {

    companion object {
        const val CURRENT_SCHEMA_VERSION = 0

        const val ZIPCODE_MANUAL_PROVIDER = "manual_zipcode_entry"
        const val UNKNOWN_LOCATION_PROVIDER = "unknown"
        const val MAP_PICKER = "map_picker"

        private const val DEFAULT_LOCATION_TYPE = "device"

        private const val DEFAULT_LATITUDE = 0.0
        private const val DEFAULT_LONGITUDE = 0.0
        private const val DEFAULT_ACCURACY = 0.0f
        private const val DEFAULT_TIMESTAMP = 0L

        @JvmStatic
        fun shouldPersistSearchLocation(tormeRoLocation: TormeRoLocation?): Boolean {
            // Returns false for a null location, for a provider that StringUtils.isEmpty rejects,
            // and for the "unknown" provider; a manual zip entry, whose provider is
            // ZIPCODE_MANUAL_PROVIDER, returns true.
            return tormeRoLocation != null && !StringUtils.isEmpty(
                tormeRoLocation.provider
            ) && UNKNOWN_LOCATION_PROVIDER != tormeRoLocation.provider
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TormeRoLocation> = Creator()
    }

    class Creator : Parcelable.Creator<TormeRoLocation> {
        /**
         * Reads in the order writeToParcel writes. A null locationType falls back to the default
         * because the property is non-null. The leading int decides whether a timestamp long
         * follows (non-zero) or timestamp is null. schemaVersion is not read, so a recreated
         * object carries 0.
         */
        override fun createFromParcel(`in`: Parcel) =
            TormeRoLocation(
                `in`.readString() ?: DEFAULT_LOCATION_TYPE, `in`.readDouble(), `in`.readDouble(), `in`.readString(),
                `in`.readFloat(), `in`.readString(), `in`.readString(), `in`.readString(),
                if (`in`.readInt() != 0) `in`.readLong() else null
            )

        override fun newArray(size: Int): Array<TormeRoLocation?> {
            return arrayOfNulls(size)
        }
    }

    var schemaVersion: Int = 0

    /**
     * A null argument leaves its fields at the defaults or null; with location null, latitude,
     * longitude and accuracy become 0 and timestamp is null, so deviceLocation returns null.
     */
    constructor(address: Address?, location: Location?) : this(
        DEFAULT_LOCATION_TYPE, location?.latitude ?: DEFAULT_LATITUDE, location?.longitude ?: DEFAULT_LONGITUDE,
        location?.provider, location?.accuracy ?: DEFAULT_ACCURACY, address?.postalCode, address?.locality,
        address?.adminArea, location?.time
    )

    constructor(location: Location) : this(
        DEFAULT_LOCATION_TYPE, location.latitude, location.longitude, location.provider,
        location.accuracy, null, null, null, location.time
    )

    /**
     * Coordinates and timestamp stay 0, so the result counts as usable only through the zip-code
     * branch of isUsableLocation and never yields a deviceLocation.
     */
    constructor(zipcode: String) : this(provider = ZIPCODE_MANUAL_PROVIDER, zip = zipcode)

    val source get() = provider

    val abbreviatedStateName: String? get() = StateUtil.getDefaultInstance().getStateAbbreviation(this.state)

    /**
     * Both coordinates must differ from 0: latitude 0.0 with longitude 10.0 is not usable unless
     * the provider is the manual zip provider and zip is non-null.
     */
    val isUsableLocation: Boolean
        get() = (latitude != DEFAULT_LATITUDE && longitude != DEFAULT_LONGITUDE) ||
                (provider == ZIPCODE_MANUAL_PROVIDER && zip != null)

    /**
     * Non-null only when latitude, longitude and accuracy are all non-zero and timestamp is
     * neither null nor 0; for example, a Location with accuracy 0 gives null.
     */
    val deviceLocation: DeviceLocation?
        get() = if (latitude != DEFAULT_LATITUDE && longitude != DEFAULT_LONGITUDE &&
            accuracy != DEFAULT_ACCURACY && (timestamp != null && timestamp != DEFAULT_TIMESTAMP)
        )
            DeviceLocation(latitude, longitude, accuracy.toDouble(), timestamp!!)
        else
            null

    /**
     * Copies the nine constructor fields; schemaVersion is not passed, so the copy starts at 0.
     */
    private fun duplicate() = TormeRoLocation(
        this.locationType, this.latitude, this.longitude, this.provider,
        this.accuracy, this.zip, this.city, this.state, this.timestamp
    )

    /**
     * Creates a copy of the location which does not include any PII.
     *
     * @return An object which does not have any PII.
     */
    fun sanitized(): TormeRoLocation {
        // Works on a copy, so this instance keeps its city and state; zip, coordinates and
        // provider stay in the copy.
        val copy = duplicate()
        copy.state = null
        copy.city = null
        return copy
    }

    /**
     * Includes schemaVersion but not timestamp.
     */
    override fun toString(): String {
        return "TormeRoLocationEntity(locationType='" + this.locationType + '\''.toString() +
                ", latitude=" + this.latitude +
                ", longitude=" + this.longitude +
                ", provider=" + this.provider +
                ", accuracy=" + this.accuracy +
                ", zip=" + this.zip +
                ", city=" + this.city +
                ", state=" + this.state +
                ", schemaVersion=" + this.schemaVersion +
                ')'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TormeRoLocation

        if (locationType != other.locationType) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (provider != other.provider) return false
        if (accuracy != other.accuracy) return false
        if (zip != other.zip) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (timestamp != other.timestamp) return false
        if (schemaVersion != other.schemaVersion) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, using the usual 31 multiplier, with null
     * strings and a null timestamp counting as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = locationType.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + (zip?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + schemaVersion
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is what Creator.createFromParcel reads back. A new field must go in the same
     * position in both, and the timestamp is written as a 1 flag followed by the long, or as a
     * lone 0 when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationType)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(provider)
        parcel.writeFloat(accuracy)
        parcel.writeString(zip)
        parcel.writeString(city)
        parcel.writeString(state)
        if (timestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        } else {
            parcel.writeInt(0)
        }
    }
}

/*
 * Wraps an Android Location together with zip, city and state, so a place found by location
 * services, geocoding or a typed zip code can be passed between components as a Parcelable. Each
 * constructor fills whatever parts its source provides. When no Location is held, the getters fall
 * back to the provider name unknown and to zero coordinates. The parcel carries the three strings
 * and then the Location, and CREATOR reads them back in that same order.
 */
package com.tormero.android.utils;

import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

public class TormeRoLocation implements Parcelable {
    public static final String ZIPCODE_MANUAL_PROVIDER = "manual_zipcode_entry";
    public static final String UNKNOWN_LOCATION_PROVIDER = "unknown";

    Location location;
    String zip;
    String city;
    String state;

    /**
     * Package-private so that CREATOR can build an empty object and fill its fields directly.
     */
    TormeRoLocation() {
    }
    public TormeRoLocation(String zip) {
        // Latitude and longitude stay at the Location defaults, so only the zip and the provider
        // name identify this place.
        location = new Location(ZIPCODE_MANUAL_PROVIDER);
        this.zip = zip;
    }

    public TormeRoLocation(Location location) {
        this.location = location;
    }

    public TormeRoLocation(Address address, String source) {
        // With a null address every field stays null, so getSource returns unknown and the
        // coordinates read 0.0.
        if (address != null) {
            location = new Location(source);
            // Coordinates are copied only when both are present; otherwise they stay at the
            // Location defaults.
            if (address.hasLongitude() && address.hasLatitude()) {
                location.setLongitude(address.getLongitude());
                location.setLatitude(address.getLatitude());
            }
            zip = address.getPostalCode();
            city = address.getLocality();
            state = address.getAdminArea();
        }
    }

    public TormeRoLocation(Address address, Location location) {
        this.location = location;
        if (address != null) {
            zip = address.getPostalCode();
            city = address.getLocality();
            state = address.getAdminArea();
        }
    }

    @Nullable
    public String getZip() {
        return zip;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public String getState() {
        return state;
    }

    public String getSource() {
        return location == null ? UNKNOWN_LOCATION_PROVIDER : location.getProvider();
    }

    public double getLatitude() {
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }

    public float getAccuracy() {
        return location == null ? 0.0f : location.getAccuracy();
    }

    /**
     * The state is passed on as it is, even when null.
     */
    public String getAbbreviatedStateName() {
        return StateUtil.getDefaultInstance().getStateAbbreviation(state);
    }

    @Override
    public String toString() {
        // With no Location and no address data this gives none,none[null,null,null], because
        // String.format prints null strings as null.
        return String.format("%s,%s[%s,%s,%s]",
                (location != null ? location.getLatitude() : "none"),
                (location != null ? location.getLongitude() : "none"),
                city,
                state,
                zip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zip);
        dest.writeString(city);
        dest.writeString(state);
        // Must stay the last write, because createFromParcel reads the three strings and then the
        // Location in exactly this order.
        dest.writeParcelable(location, flags);
    }

    public static final Creator<TormeRoLocation> CREATOR = new Creator<TormeRoLocation>() {
        @Override
        public final TormeRoLocation createFromParcel(Parcel in) {
            TormeRoLocation tormeRoLocation = new TormeRoLocation();
            tormeRoLocation.zip = in.readString();
            tormeRoLocation.city = in.readString();
            tormeRoLocation.state = in.readString();
            tormeRoLocation.location = in.readParcelable(Location.class.getClassLoader());
            return tormeRoLocation;
        }

        @Override
        public final TormeRoLocation[] newArray(int size) {
            return new TormeRoLocation[size];
        }
    };
}

package com.tormero.android.dto.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One part of a found address (postal code, state, city, ...) and the kinds it is.
 */
public class GoogleMapsGeocodeAddressComponent {
    @SerializedName("long_name")
    private String longName;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("types")
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}

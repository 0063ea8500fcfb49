package com.tormero.android.dto.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place a geocoding lookup found: its address parts and its coordinates.
 */
public class GoogleMapsGeocodeResult {
    @SerializedName("address_components")
    private List<GoogleMapsGeocodeAddressComponent> addressComponents;
    @SerializedName("geometry")
    private Geometry geometry;

    public List<GoogleMapsGeocodeAddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry {
        @SerializedName("location")
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        @SerializedName("lat")
        private Double lat;
        @SerializedName("lng")
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}

package com.tormero.android.dto.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A geocoding lookup's answer: "OK" or an error status, and the places found.
 */
public class GoogleMapsGeocodeResponse {
    @SerializedName("results")
    private List<GoogleMapsGeocodeResult> geocodeResults;
    @SerializedName("status")
    private String status;
    @SerializedName("error_message")
    private String errorMessage;

    public List<GoogleMapsGeocodeResult> getGeocodeResults() {
        return geocodeResults;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

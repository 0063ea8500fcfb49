package com.tormero.android.dto;

/**
 * The place a user shows publicly: a formatted address and its coordinates.
 */
public class PublicLocation {
    private String name;
    private String formattedAddress;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

package com.tormero.abi.location;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Location {

    private double longitude;

    private double latitude;

    private String accuracy;

    private String source;

    private String location_name;

    public Location() {

    }

    /**
     * @param longitude Longitude
     * @param latitude Latitude
     * @param accuracy Assuming latitude and longitude are based on gps, accuracy is the
     *                 approximate radius of error (in meters) of these coordinates recorded by
     *                 the device
     * @param source Source of gps data
     * @param location_name Human readable locattion name data
     */
    public Location(Double longitude, Double latitude, String accuracy, String source, String location_name) {
        this();

        // A null argument leaves its field at the default: 0.0 for latitude and longitude, null
        // for the strings. A missing coordinate therefore cannot be told apart from a real zero.
        if (latitude != null) {
            this.latitude = latitude;
        }

        if (longitude != null) {
            this.longitude = longitude;
        }

        if (accuracy != null) {
            this.accuracy = accuracy;
        }

        if (source != null) {
            this.source = source;
        }

        if (location_name != null) {
            this.location_name = location_name;
        }
    }

    public void validate() {

    }
}

/*
 * Holds one device position fix: coordinates, accuracy and fetch time. All are final, set once by
 * the constructor, and readable only within this package.
 */
package com.tormero.abi.location;

public class DeviceLocation {
    final double latitude;
    final double longitude;
    final double accuracy;
    final long fetch_timestamp;

    public DeviceLocation(double latitude, double longitude, double accuracy, long fetch_timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.fetch_timestamp = fetch_timestamp;
    }

    public void validate() throws Exception {
    }
}

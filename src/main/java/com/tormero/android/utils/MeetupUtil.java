package com.tormero.android.utils;

public class MeetupUtil {
    /**
     * Builds a meetup id based on the passed in lat/long.
     */
    public static String buildMeetupSpotIdByLatLon(double lat, double lon) {
        // Uses Double.toString, e.g. (47.6, -122.3) gives "ll_47.6_-122.3". Very small values use
        // exponent form, e.g. 1.0E-4.
        return "ll_" + lat + "_" + lon;
    }
}

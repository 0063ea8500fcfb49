package com.tormero.android.constants;

/**
 * Values shared by the server's responses.
 */
public class TormeRoConstants {
    /** The status a response's status block carries when the call succeeded. */
    public static final String STATUS_OK = "OK";
}

package com.tormero.android.constants;

/**
 * Crashlytics only supports logging key-value pairs to one map.  These keys will be captured
 * in any crash that occurs.  Use these keys to join metadata to crash
 */
public class CrashlyticsConstants {
    /**
     * These strings are the keys attached to crash reports. Renaming one leaves older crashes
     * under the old key, which breaks joins across builds.
     */
    public static final String LAST_SCREEN_VIEW = "last_screen_view";

    public static final String DEVICE_SIGNATURE_VERIFICATION = "device_signature_verification";
    public static final String DEVICE_INTEGRITY_STATE = "device_integrity_state";
}

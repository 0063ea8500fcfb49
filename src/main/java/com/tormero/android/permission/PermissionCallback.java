package com.tormero.android.permission;

/**
 * Any class that is going to be part of handling a permission request must implement this class for the result.
 */
public interface PermissionCallback {
    /**
     * Helpers call these only for request code 101 with a non-empty result.
     */
    void onPermissionGranted();
    void onPermissionDenied();
}

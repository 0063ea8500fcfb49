/*
 * Common contract for the activity and fragment permission helpers, so callers can check, request
 * and handle a runtime permission either way.
 */
package com.tormero.android.permission;

public interface PermissionHelperInterface {

    boolean isPermissionGranted(String permission);

    void promptRequestPermission(String permission);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                    PermissionCallback callback, String screenName);

    boolean shouldShowDenyPrimer(String permission);
}

/*
 * Checks, requests and handles a runtime permission for a weakly held fragment.
 * promptRequestPermission uses code 101. onRequestPermissionsResult handles only that code: it
 * tracks the outcome and reports granted or denied for the first permission.
 */
package com.tormero.android.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tormero.android.tracker.EventTracker;

import java.lang.ref.WeakReference;

public class PermissionFragmentHelper implements PermissionHelperInterface {
    private WeakReference<Fragment> weakFragmentReference;

    public PermissionFragmentHelper(Fragment fragment) {
        this.weakFragmentReference = new WeakReference<>(fragment);
    }

    @Override
    public void promptRequestPermission(String permission) {
        // The fragment must still be reachable; a cleared reference makes this call throw
        // NullPointerException.
        weakFragmentReference.get().requestPermissions(new String[]{permission}, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                           PermissionCallback callback, String screenName) {
        // Other request codes are ignored and no callback runs.
        if (requestCode == 101) {
            // Check if the permission was cancelled
            if (grantResults.length == 0) {
                // Neither callback runs in this case.
                return;
            }
            // Only the first permission and result are read, matching the single-permission arrays
            // requested with code 101.
            boolean neverAskAgain = !weakFragmentReference.get().shouldShowRequestPermissionRationale(permissions[0]);
            boolean accepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            EventTracker.permissionRequestResult(screenName, permissions[0], accepted, neverAskAgain);
            if (accepted) {
                // permissions granted
                callback.onPermissionGranted();
            } else {
                // permissions denied
                callback.onPermissionDenied();
            }
        }
    }

    @Override
    public boolean shouldShowDenyPrimer(String permission) {
        Fragment fragment = weakFragmentReference.get();
        if (fragment == null) {
            return false;
        }
        // Returns the framework's rationale flag directly, or false when the fragment is gone.
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        // Before API 23, permissions are granted at install time, so this reports granted without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        Fragment fragment = weakFragmentReference.get();
        // A collected fragment, or one with no context, counts as not granted.
        if (fragment == null || fragment.getContext() == null) {
            return false;
        }
        return (ContextCompat.checkSelfPermission(fragment.getContext(),
                permission) == PackageManager.PERMISSION_GRANTED);

    }
}

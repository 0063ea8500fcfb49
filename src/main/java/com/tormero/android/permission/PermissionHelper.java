/*
 * Checks, requests and handles runtime permissions through ActivityCompat for a weakly held
 * FragmentActivity; PermissionFragmentHelper does the same for a fragment. Requests use code 101.
 * Only results with that code are tracked and turned into a granted or denied callback for the
 * first permission. A static check turns runtime errors into a denial.
 */
package com.tormero.android.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tormero.android.tracker.EventTracker;

import java.lang.ref.WeakReference;

public class PermissionHelper implements PermissionHelperInterface {
    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    public static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;

    private WeakReference<FragmentActivity> weakActivityReference;

    public PermissionHelper(FragmentActivity activity) {
        this.weakActivityReference = new WeakReference<>(activity);
    }

    @Override
    public void promptRequestPermission(String permission) {
        // The activity must still be reachable. The result is delivered to the activity, which can
        // pass it to onRequestPermissionsResult below.
        ActivityCompat.requestPermissions(weakActivityReference.get(), new String[]{permission}, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                           PermissionCallback callback, String screenName) {
        // Results for any other request code are ignored.
        if (requestCode == 101) {
            // Check if the permission was cancelled
            if (grantResults.length == 0) {
                return;
            }
            // neverAskAgain is true when the framework reports no rationale for the first
            // permission; it is only recorded with the result.
            boolean neverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(weakActivityReference.get(),
                    permissions[0]);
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
    public boolean isPermissionGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Goes through the static wrapper, so a runtime error during the check reads as denied.
        return (checkSelfPermission(weakActivityReference.get(), permission) ==
                PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public boolean shouldShowDenyPrimer(String permission) {
        Activity activity = weakActivityReference.get();
        if (activity == null) {
            return false;
        }
        // True when ActivityCompat reports that no rationale should be shown; false when the
        // activity is gone.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Any RuntimeException from the check, such as one caused by a null context, becomes
     * PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch(RuntimeException e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }
}

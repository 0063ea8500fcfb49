/*
 * Runs permission and location checks against an Activity held through a WeakReference, so this
 * object does not keep the Activity alive. Each method re-reads the reference and gives a negative
 * answer once the Activity has been collected.
 */
package com.tormero.android.providers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class ActivityCompatProvider {

    private WeakReference<Activity> activityWeakReference;

    public ActivityCompatProvider(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        Activity activity = activityWeakReference.get();
        // Returns false once the Activity is gone.
        return null != activity
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public int hasPermission(String permission) {
        Activity activity = activityWeakReference.get();
        // A collected Activity is reported as PERMISSION_DENIED, so callers treat it like a
        // refused permission.
        return null != activity
                ? ContextCompat.checkSelfPermission(activity, permission)
                : PackageManager.PERMISSION_DENIED;
    }

    public boolean highAccuracyLocationAvailable(LocationManagerProvider locationManagerProvider) {
        Activity activity = activityWeakReference.get();
        // Returns false without asking the LocationManagerProvider if the Activity is gone.
        return null != activity && locationManagerProvider.isHighAccuracyLocationEnabled(activity);
    }
}

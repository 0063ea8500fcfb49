/*
 * Checks with the PackageManager whether an Intent can be handled, either by any activity or by
 * one from this app's own package. The Context is held through a weak reference, so both checks
 * return false once it has been collected.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class IntentUtil {

    WeakReference<Context> contextRef;

    public IntentUtil(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * An explicit Intent with a component set returns true without checking that the component
     * exists. MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT.
     */
    public boolean isImplicitIntentSupported(Intent intent) {
        if (intent.getComponent() != null) {
            return true;
        }

        Context context = contextRef.get();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

            return activities.size() > 0;
        }
        return false;
    }

    /**
     * Returns true only if one of the resolved activities has the same package name as the app's
     * context.
     */
    public boolean isInternalActivityAvailableForIntent(Intent intent) {
        Context context = contextRef.get();
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List internalActivities = packageManager.queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY);
        if (internalActivities == null || internalActivities.isEmpty()) {
            return false;
        }

        String tormeRoPackageName = context.getPackageName();
        for (Object activity: internalActivities) {
            ResolveInfo activityInfo = (ResolveInfo)activity;
            if (activityInfo.activityInfo != null && tormeRoPackageName.equals(activityInfo
                .activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
}

package com.tormero.android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dalrevo.android.utils.LogHelper;

/**
 * Shows a count on the app's launcher icon, through the badge broadcast that launchers with icon
 * badges listen for. A count of 0 clears the badge.
 */
public class BadgeUtils
{
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String EXTRA_BADGE_COUNT = "badge_count";
    private static final String EXTRA_PACKAGE_NAME = "badge_count_package_name";
    private static final String EXTRA_CLASS_NAME = "badge_count_class_name";

    public static void setBadge(Context context, int count)
    {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent != null ? launchIntent.getComponent() : null;
        if (launcher == null) {
            return;
        }
        try {
            Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
            intent.putExtra(EXTRA_BADGE_COUNT, Math.max(count, 0));
            intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
            intent.putExtra(EXTRA_CLASS_NAME, launcher.getClassName());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogHelper.e(BadgeUtils.class, e);
        }
    }
}

/*
 * Works out how strongly to prompt for an app update and stores the result as an upgrade state.
 * The state is 3 below the server's minimum build, 2 below the soft minimum, 1 below the latest
 * build, and 0 when a prompt is postponed or that latest build was dismissed. The installed
 * version code is compared against the three server thresholds in that order, and at or above the
 * latest build nothing is written. Any exception is logged and swallowed, leaving whatever state
 * was stored before.
 */
package com.tormero.android.utils;

import android.content.Context;

import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.ServerDataPrefs;

import hirondelle.date4j.DateTime;

public class UpgradeStatusHelper {

    /**
     * These hold the preferences from the most recent call, and each call sets them again.
     */
    private static ApplicationStatusPrefs appPrefs = null;
    private static ServerDataPrefs serverDataPrefs = null;

    /**
     * Synchronized, so concurrent calls run one at a time and cannot interleave writes to the
     * shared static preference fields.
     */
    public synchronized static void updateUserUpgradeStatus(Context context) {
        try {

            int curVersionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;

            serverDataPrefs = ServerDataPrefs.init(context);
            appPrefs = ApplicationStatusPrefs.init(context);

            DateTime today = DateTime.now(DateUtils.TIME_ZONE_UTC);
            String userUpdateLaterDate = appPrefs.getUserUpdateLaterDate();

            if (curVersionCode < serverDataPrefs.getAppMinBuild()) {
                appPrefs.setUserUpgradeState(3);
            } else if (curVersionCode < serverDataPrefs.getAppSoftMinBuild()) {
                // With no postpone date stored, state 2 is written directly.
                if (StringUtils.isNotEmpty(userUpdateLaterDate)) {
                    DateTime updateLaterDateTime = new DateTime(userUpdateLaterDate);
                    int diff = today.numDaysFrom(updateLaterDateTime);
                    if (diff < 0) {
                        diff += 365;
                    }
                    // Postponed less than a day ago
                    if (diff < 1) {
                        appPrefs.setUserUpgradeState(0);
                        return;
                    } else {
                        appPrefs.setUserUpdateLaterDate(null);
                    }
                }
                appPrefs.setUserUpgradeState(2);
            } else if (curVersionCode < serverDataPrefs.getAppLatestBuild()) {
                // Dismissing a given latest build suppresses the prompt only until the server
                // reports a different latest build.
                if (appPrefs.getUserUpgradeDismissedBuild() ==
                        serverDataPrefs.getAppLatestBuild()) {
                    appPrefs.setUserUpgradeState(0);
                    return;
                } else {
                    if (StringUtils.isNotEmpty(userUpdateLaterDate)) {
                        DateTime updateLaterDateTime = new DateTime(userUpdateLaterDate);
                        // Day count from the stored date to today. A postponement made 2 days ago
                        // gives 2 and state 0. One made 5 days ago gives 5, so the date is cleared
                        // and state 1 is written.
                        int diff = updateLaterDateTime.numDaysFrom(today);
                        if (diff < 0) {
                            diff += 365;
                        }
                        // Postponed less than three days ago
                        if (diff < 3) {
                            appPrefs.setUserUpgradeState(0);
                            return;
                        } else {
                            appPrefs.setUserUpdateLaterDate(null);
                        }

                    }

                    appPrefs.setUserUpgradeState(1);
                }

            }
        } catch (Exception e) {
            LogHelper.e(UpgradeStatusHelper.class, e);
        }


    }
}

package com.dalrevo.android.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.alerts.AlertReceivedHistory;
import com.tormero.android.alerts.AlertsIncrementationHistory;
import com.tormero.android.utils.BadgeUtils;

import java.util.Collections;
import java.util.Set;

/**
 * A single process-wide instance over the "NOTIFICATION_PREFS" file. Both alert histories are
 * built on the same SharedPreferences.
 */
public class NotificationPrefs {

    public static final String SHARED_PREFS_NAME = "NOTIFICATION_PREFS";
    private static final String MESSAGES = "messages";
    private static final String NOTIFICATION_COUNT = "notificationCount";
    private static NotificationPrefs prefs;
    private SharedPreferences sharedPrefs;
    private AlertReceivedHistory alertReceivedHistory;
    private AlertsIncrementationHistory alertsIncrementationHistory;

    private NotificationPrefs(Application application) {
        sharedPrefs = application
                .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        alertReceivedHistory = new AlertReceivedHistory(sharedPrefs);
        alertsIncrementationHistory = new AlertsIncrementationHistory(sharedPrefs);
    }

    public synchronized static NotificationPrefs init(Context context) {
        if (prefs == null) {
            // Keeps the application context so no Activity is held. Contexts passed to later init
            // calls are ignored.
            prefs = new NotificationPrefs((Application) context.getApplicationContext());
        }
        return prefs;
    }

    public Set<String> getMessages() {
        // Returns an empty set when nothing is stored. SharedPreferences does not allow the
        // returned set to be modified.
        return sharedPrefs.getStringSet(MESSAGES, Collections.emptySet());
    }

    public void reset(Context context) {
        // Clears every key in this file, not only the count. The badge is reset to match.
        sharedPrefs.edit().clear().apply();
        BadgeUtils.setBadge(context, 0);
    }

    public int getNotificationCount() {
        return sharedPrefs.getInt(NOTIFICATION_COUNT, 0);
    }

    public void setNotificationCount(int value, Context context) {
        sharedPrefs.edit().putInt(NOTIFICATION_COUNT, value).apply();
        BadgeUtils.setBadge(context, value);
    }

    /**
     * Increments the badge count if the wrapped log id hasn't been seen before.
     * Returns the current badge count, regardless of whether we increment or not.
     */
    public synchronized int incrementNotificationCount(String wrappedAlertLogId, Context context) {
        // Synchronized so the check, add and write happen as one step and an id is never counted
        // twice. For example, count 3 with a new id gives 4, and the same id again still returns
        // 4.
        int currentNotificationCount = getNotificationCount();

        if (!alertsIncrementationHistory.contains(wrappedAlertLogId)) {
            alertsIncrementationHistory.add(wrappedAlertLogId, sharedPrefs);
            currentNotificationCount = currentNotificationCount + 1;
            setNotificationCount(currentNotificationCount, context);
        }

        return currentNotificationCount;
    }

    /**
     * Adds the alert id to the received history if it isn't there yet and notifies
     * the callback in that case.
     *
     * @param wrappedAlertLogId alert id
     * @return true if wrapped log id present in alerts history, false otherwise
     */
    public synchronized boolean addIfDoesNotContain(String wrappedAlertLogId,
            AlertsHistoryCallBack callBack) {
        // Returns the state before adding: false the first time an id is seen, true after that.
        // The callback runs only on first sight.
        boolean containsValue = alertReceivedHistory.contains(wrappedAlertLogId);
        if (!containsValue) {
            alertReceivedHistory.add(wrappedAlertLogId, sharedPrefs);
            if (callBack != null) {
                callBack.onAdd();
            }
        }

        return containsValue;
    }

    public interface AlertsHistoryCallBack {

        void onAdd();
    }
}

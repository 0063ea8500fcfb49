/*
 * Keeps the most recent received alert IDs, at most seven, in insertion order, and persists them
 * to SharedPreferences as one semicolon-joined string. The constructor reloads that string, add
 * updates the set and rewrites the stored string, and contains checks membership.
 */
package com.tormero.android.alerts;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class AlertReceivedHistory {
    private static final int MAX_ITEMS_IN_HISTORY = 7;
    private static final String ALERT_RECEIVED_HISTORY_AS_STRING = "alertHistoryAsString";
    private volatile LinkedHashSet<String> receivedItemAlertIds = new LinkedHashSet<String>(
        MAX_ITEMS_IN_HISTORY);

    public AlertReceivedHistory(SharedPreferences preferences) {
        String elements = preferences.getString(ALERT_RECEIVED_HISTORY_AS_STRING, null);
        if (StringUtils.isNotEmpty(elements)) {
            loadFromArray(elements.split(";"));
        }
    }

    /**
     * Removing first moves a repeated ID to the newest end. The loop then evicts the oldest
     * entries until a slot is free; for example, with seven IDs a to g, adding h drops a. The
     * write uses apply, which saves asynchronously.
     */
    public void add(String alertId, SharedPreferences preferences) {
        receivedItemAlertIds.remove(alertId);
        while (receivedItemAlertIds.size() >= MAX_ITEMS_IN_HISTORY) {
            Iterator<String> it = receivedItemAlertIds.iterator();
            it.next();
            it.remove();
        }
        receivedItemAlertIds.add(alertId);
        String elements = TextUtils.join(";", receivedItemAlertIds);
        preferences.edit().putString(ALERT_RECEIVED_HISTORY_AS_STRING, elements).apply();
    }

    public boolean contains(String itemAlertId) {
        LogHelper.i(
            getClass(),
            "Checking if AlertReceivedHistory %s contains %s",
            receivedItemAlertIds.toString(),
            itemAlertId);

        return receivedItemAlertIds.contains(itemAlertId);
    }

    /**
     * Expects an empty set; duplicate stored entries collapse into one.
     */
    private void loadFromArray(String[] elements) {
        DeveloperUtil.Assert(receivedItemAlertIds.size() == 0);
        Collections.addAll(receivedItemAlertIds, elements);
        DeveloperUtil.Assert(receivedItemAlertIds.size() <= MAX_ITEMS_IN_HISTORY);
    }
}

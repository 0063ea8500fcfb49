/*
 * Keeps an ordered record of at most seven alert ids and mirrors it to SharedPreferences as one
 * string of ids joined by semicolons. The constructor reloads that string. add moves or appends an
 * id as the newest, evicts the oldest ids and saves the result. contains only checks membership in
 * memory.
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

@Deprecated
public class AlertsIncrementationHistory {

	private static final int MAX_ITEMS_IN_HISTORY = 7;
	private static final String ALERT_INCREMENTATION_HISTORY_STRING = "alertIncrementationHistory";
	/**
	 * The set keeps insertion order, so its first element is always the oldest id.
	 */
	private volatile LinkedHashSet<String> incrementedItemAlertIds =
      new LinkedHashSet<>(MAX_ITEMS_IN_HISTORY);

	public AlertsIncrementationHistory(SharedPreferences preferences) {
		final String alertIncrementationHistoryString = preferences.getString(
				ALERT_INCREMENTATION_HISTORY_STRING, null);
		if (StringUtils.isNotEmpty(alertIncrementationHistoryString)) {
			// split drops trailing empty strings, so a stored value ending in a semicolon adds no
			// empty id.
			loadFromArray(alertIncrementationHistoryString.split(";"));
		}
	}

	public void add(String alertId, SharedPreferences preferences) {
		incrementedItemAlertIds.remove(alertId); // will put it as most recent in linked set
		// Evicts the oldest ids until there is room; for example, with seven ids a to g, adding h
		// drops a and leaves b to h.
		while (incrementedItemAlertIds.size() >= MAX_ITEMS_IN_HISTORY) {
			Iterator<String> it = incrementedItemAlertIds.iterator();
			it.next();
			it.remove();
		}
		incrementedItemAlertIds.add(alertId);
		SharedPreferences.Editor editor = preferences.edit();
		// apply saves in the background, while the in-memory set is already updated for later
		// contains calls.
		editor.putString(ALERT_INCREMENTATION_HISTORY_STRING,
				TextUtils.join(";", incrementedItemAlertIds)).apply();
	}

	public boolean contains(String alertId) {
    LogHelper.i(getClass(), "Checking if AlertsIncrementationHistory %s contains %s",
        incrementedItemAlertIds.toString(), alertId);
		return incrementedItemAlertIds.contains(alertId);
	}

  private void loadFromArray(String[] alertIds) {
		// Loading assumes an empty set, which holds here because only the constructor calls it.
		DeveloperUtil.Assert(incrementedItemAlertIds.size() == 0);
		Collections.addAll(incrementedItemAlertIds, alertIds);
    DeveloperUtil.Assert(incrementedItemAlertIds.size() <= MAX_ITEMS_IN_HISTORY);
  }
}

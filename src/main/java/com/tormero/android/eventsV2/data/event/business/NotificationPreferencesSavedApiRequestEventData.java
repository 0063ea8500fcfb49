/*
 * Builds the API request event Api_Notification_Preferences_Saved_Event and adds each changed
 * notification preference as its own key-value entry.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.event.business.api.APIRequestEventData;

import java.util.Map;

public class NotificationPreferencesSavedApiRequestEventData extends APIRequestEventData {

    NotificationPreferencesSavedApiRequestEventData(Builder builder) {
        super("Api_Notification_Preferences_Saved_Event", builder);
    }

    public static class Builder extends APIRequestEventData.Builder {

        private Map<String, String> changedPrefs;

        public Builder() {
            super();
        }

        public Builder setChangedPrefs(Map<String, String> changedPrefs) {
            this.changedPrefs = changedPrefs;
            return this;
        }

        @Override
        public NotificationPreferencesSavedApiRequestEventData build() {
            NotificationPreferencesSavedApiRequestEventData data =
                    new NotificationPreferencesSavedApiRequestEventData(this);

            // setChangedPrefs must be called with a non-null map first, since this loop reads it.
            // A preference with a null value is skipped by the String put, and a preference key
            // equal to an existing entry replaces that entry.
            for (String key : changedPrefs.keySet()) {
                data.put(key, changedPrefs.get(key));
            }

            return data;
        }
    }
}

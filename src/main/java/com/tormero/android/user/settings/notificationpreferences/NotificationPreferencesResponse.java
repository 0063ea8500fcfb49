/*
 * Holds the notification preference data that the service returns and that the model sends back on
 * save. data wraps a version and a list of preferences. Each preference carries a type, a display
 * string and a state string that is either ENABLED or DISABLED. The model mutates state in place
 * through toggleEnabledState.
 */
package com.tormero.android.user.settings.notificationpreferences;

import java.util.ArrayList;

public class NotificationPreferencesResponse
{
    public NotificationPreferencesResponse.NotificationPreferenceData data;

    public static class NotificationPreferenceData
    {
        int version;

        ArrayList<NotificationPreference> preferences;

        public ArrayList<NotificationPreference> getPreferences()
        {
            return preferences;
        }

        public static class NotificationPreference
        {
            private static final String ENABLED = "ENABLED";
            private static final String DISABLED = "DISABLED";

            String type;

            String displayString;

            String state;

            public String getType()
            {
                return type;
            }

            public String getEnabledState()
            {
                return state;
            }

            /**
             * The comparison ignores case, and a null or unrecognised state counts as disabled, so
             * toggling such an entry sets it to ENABLED.
             */
            public boolean isEnabled()
            {
                return ENABLED.equalsIgnoreCase(state);
            }

            public String getDisplayString()
            {
                return displayString;
            }

            public void toggleEnabledState()
            {
                if (isEnabled())
                {
                    state = DISABLED;
                }
                else
                {
                    state = ENABLED;
                }
            }
        }
    }
}

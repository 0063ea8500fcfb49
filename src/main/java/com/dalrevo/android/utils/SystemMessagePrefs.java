/*
 * Keeps one process-wide store, in a private preferences file, of a takeover flag plus a home
 * system message, a my-account system message and a home campaign, the last three saved as JSON
 * text. Callers get the single instance through init and then read or write each key. Every write
 * uses apply, so changes are visible at once in this process and reach disk later. Getters for the
 * JSON values return null when nothing is stored.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.dto.Campaign;
import com.tormero.android.dto.SystemMessage;
import com.tormero.android.gson.GsonManager;

public class SystemMessagePrefs {
    private static final String SHARED_PREFS_NAME = "SYSTEM_MESSAGE_UTILS";
    private static final String KEY_IS_TAKEOVER_NEEDED = "is_takeover_needed";
    private static final String KEY_HOME_SYSTEM_MESSAGE = "home_system_message";
    private static final String KEY_MY_ACCOUNT_SYSTEM_MESSAGE = "my_account_system_message";
    private static final String KEY_HOME_CAMPAIGN = "home_campaign";

    private SharedPreferences sharedPrefs;
    private static SystemMessagePrefs instance;

    private SystemMessagePrefs(Context context) {
        // The application context is held so the cached instance does not keep the caller's
        // activity alive.
        sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads racing on the first call still build one instance. Later calls
     * ignore their context.
     */
    public static synchronized SystemMessagePrefs init(Context context) {
        if (instance == null) {
            instance = new SystemMessagePrefs(context.getApplicationContext());
        }

        return instance;
    }

    public void reset() {
        // Clears every key, including the takeover flag, which then reads as false.
        sharedPrefs.edit().clear().apply();
    }

    public void setTakeoverNeeded(boolean takeover) {
        SharedPreferences.Editor editor = sharedPrefs.edit();

        editor.putBoolean(KEY_IS_TAKEOVER_NEEDED, takeover);

        editor.apply();
    }

    public boolean isTakeoverNeeded() {
        return sharedPrefs.getBoolean(KEY_IS_TAKEOVER_NEEDED, false);
    }

    public SystemMessage getHomeSystemMessage() {
        return read(KEY_HOME_SYSTEM_MESSAGE, SystemMessage.class);
    }

    public SystemMessage getMyAccountSystemMessage() {
        return read(KEY_MY_ACCOUNT_SYSTEM_MESSAGE, SystemMessage.class);
    }

    public void saveHomeSystemMessage(SystemMessage systemMessage) {
        write(KEY_HOME_SYSTEM_MESSAGE, systemMessage);
    }

    public void saveMyAccountSystemMessage(SystemMessage systemMessage) {
        write(KEY_MY_ACCOUNT_SYSTEM_MESSAGE, systemMessage);
    }

    public Campaign getHomeCampaign() {
        return read(KEY_HOME_CAMPAIGN, Campaign.class);
    }

    public void saveHomeCampaign(Campaign campaign) {
        write(KEY_HOME_CAMPAIGN, campaign);
    }

    /**
     * Removes only the campaign key. The home system message is left in place.
     */
    public void clearHomeSystemMessageCampaign() {
        sharedPrefs.edit().remove(KEY_HOME_CAMPAIGN).apply();
    }

    public void clearHomeSystemMessage() {
        sharedPrefs.edit().remove(KEY_HOME_SYSTEM_MESSAGE).apply();
    }

    public void clearMyAccountSystemMessage() {
        sharedPrefs.edit().remove(KEY_MY_ACCOUNT_SYSTEM_MESSAGE).apply();
    }

    /** Stored as JSON; nothing stored gives null. */
    private <T> T read(String key, Class<T> type) {
        // A null default lets read tell a missing key apart from stored text.
        String json = sharedPrefs.getString(key, null);
        return json == null ? null : GsonManager.getGson().fromJson(json, type);
    }

    private void write(String key, Object value) {
        sharedPrefs.edit().putString(key, GsonManager.getGson().toJson(value)).apply();
    }
}

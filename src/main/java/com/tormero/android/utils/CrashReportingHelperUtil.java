package com.tormero.android.utils;

import androidx.annotation.StringDef;

import com.crashlytics.android.Crashlytics;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Utilities for crash reporting.
 */
public class CrashReportingHelperUtil {

    /**
     * SOURCE retention means only lint checks the keys. Any string passes at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            DebugInfoKey.NETWORK_TYPE,
            DebugInfoKey.USER_ID,
            DebugInfoKey.ITEM_ID,
            DebugInfoKey.CHAT_THREAD_ID
    })
    /**
     * Keys for appending info in the Crashlytics SDK.
     * NOTE: If adding a new key, be sure to clear it using CrashReportingHelperUtil#clearDebugInfo
     * when it is no longer necessary to add it. This will help keep our crash logs clutter-free.
     */
    public @interface DebugInfoKey {
        String NETWORK_TYPE = "network_type";
        String USER_ID = "user_id";
        String ITEM_ID = "item_id";
        String CHAT_THREAD_ID = "chat_thread_id";
    }

    public static void addDebugInfo(@DebugInfoKey String key, Object value) {
        try {
            // String.valueOf turns a null value into the text "null". Use clearDebugInfo to remove
            // a key instead.
            Crashlytics.setString(key, String.valueOf(value));
        } catch (Exception e) {
            LogHelper.e(CrashReportingHelperUtil.class, e);
        }
    }

    public static void clearDebugInfo(@DebugInfoKey String key) {
        try {
            Crashlytics.setString(key, null);
        } catch (Exception e) {
            LogHelper.e(CrashReportingHelperUtil.class, e);
        }
    }
}

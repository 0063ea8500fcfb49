package com.tormero.android.utils;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/**
 * Sends in-app events to AppsFlyer, with or without event values.
 */
public class AppsFlyerHelper {

    public static void logEvent(Context context, String eventName) {
        logEventWithValue(context, eventName, null);
    }

    public static void logEventWithValue(Context context, String eventName, Map<String, Object> eventValue) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValue);
    }
}

package com.tormero.android.utils;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports in-app events to AppsFlyer. A failure in the SDK is logged and never reaches the caller.
 */
public class AppsFlyerHelper
{
    public static void logEvent(Context context, String eventName)
    {
        logEventWithValue(context, eventName, new HashMap<String, Object>());
    }

    public static void logEventWithValue(Context context, String eventName, Map<String, ?> eventValues)
    {
        if (StringUtils.isEmpty(eventName)) {
            return;
        }
        try {
            Map<String, Object> values = eventValues != null ? new HashMap<String, Object>(eventValues) : new HashMap<String, Object>();
            AppsFlyerLib.getInstance().trackEvent(context, eventName, values);
        } catch (Exception e) {
            LogHelper.e(AppsFlyerHelper.class, e);
        }
    }
}

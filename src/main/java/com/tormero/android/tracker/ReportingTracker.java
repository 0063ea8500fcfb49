/*
 * Sends a content-moderation event to both AppsFlyer and Leanplum. reportUser lowercases the
 * ReportType name into content_type (USER becomes "user") and puts eventValue as content_id. Any
 * exception, such as one from a null reportType, is caught and logged under ReportingTracker.
 */
package com.tormero.android.tracker;

import android.content.Context;

import com.tormero.android.utils.AppsFlyerHelper;
import com.tormero.android.utils.LeanplumHelper;
import com.dalrevo.android.utils.LogHelper;

import org.json.JSONObject;

import java.util.Locale;

@Deprecated
public class ReportingTracker {

    public static void reportUser(
            Context context, ReportType reportType, String eventValue) {
        try {
            // Prepare the attributes to send to Leanplum
            JSONObject attributes = new JSONObject();
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "USER" stays
            // "user" under a Turkish locale.
            attributes.put("content_type", reportType.toString().toLowerCase(Locale.ROOT));
            attributes.put("content_id", eventValue);

            AppsFlyerHelper.logEvent(context, "ou_content_moderation");
            LeanplumHelper.track("ou_content_moderation", attributes);
        } catch (Exception e) {
            LogHelper.e(ReportingTracker.class, e);
        }
    }

    public enum ReportType {
        DISCUSSION,
        USER
    }
}

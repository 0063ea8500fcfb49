/*
 * Turns search feed failures into non-fatal reports through LogHelper. callerClass is passed
 * through so the report is attributed to the calling class.
 */
package com.tormero.android.search.logging;

import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;

// Helper class to log Search feed related exceptions.
public class SearchLoggingHelper {

    /**
     * The message carries only the caller's debug text, since no URI or cause exists.
     */
    public static void logSearchFeedImageNull(Class callerClass, String itemDebugInfo) {
        LogHelper.eReportNonFatal(callerClass, new Exception("Search feed image not loaded because image was null. ItemInfo: "
                + itemDebugInfo));
    }

    /**
     * The Picasso exception appears only as text in the message, not as a chained cause, so its
     * stack trace is not reported.
     */
    public static void logSearchFeedImageLoadPicassoError(Class callerClass, String itemDebugInfo, Uri imageUri, Exception exception) {
        LogHelper.eReportNonFatal(callerClass, new Exception("Search feed image not loaded due to error while loading by Picasso. ImageUri: "
                + imageUri + ". ItemInfo: " + itemDebugInfo + ". Exception: " + exception));
    }

    /**
     * As above, the throwable appears as text alone, alongside the user's entry.
     */
    public static void logSearchPreferenceServiceError(Class callerClass, String userEntry, Throwable throwable) {
        LogHelper.eReportNonFatal(callerClass, new Exception("Error in UpdateSearchPreference. Input: " + userEntry + ", Exception: " + throwable));
    }
}

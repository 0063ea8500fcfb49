/*
 * Reports a URL that could not be handled as an action path as a non-fatal error, choosing the
 * message by the URI's shape.
 */
package com.tormero.android.uri;

import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;

public class UriLoggingHelper {

    private static void logUnrecognizedActionPathReceived(Class openingClass, Uri url) {
        LogHelper.eReportNonFatal(openingClass,
                new Exception("Received unrecognized action path " + url + ", attempting to load " +
                        "via webview."));
    }

    private static void logOpaqueActionPathReceived(Class openingClass, Uri url) {
        LogHelper.eReportNonFatal(openingClass,
                new Exception("Received opaque action path " + url + ", attempting to load " +
                        "via webview."));
    }

    public static void logOpenedUrlFromActionPath(Class openingClass, Uri url) {
        // Opaque URIs such as mailto:x get the "opaque" message and hierarchical ones get the
        // "unrecognized" message. Both messages say the URL will be loaded in a webview.
        if (url.isOpaque()) {
            logOpaqueActionPathReceived(openingClass, url);
        } else {
            logUnrecognizedActionPathReceived(openingClass, url);
        }
    }
}

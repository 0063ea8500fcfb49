/*
 * Package-private helpers that wrap known failure cases in Exception objects and pass them to
 * LogHelper.eReportNonFatal, tagged with the caller's class, so they are reported without crashing
 * the app.
 */
package com.tormero.android.utils;

import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;

class UtilsLoggingHelper {

  static void logCompressedPhotosDeleteError(final Class<?> clazz) {
    LogHelper.eReportNonFatal(clazz, new Exception("Unable to delete compressed photos. They " +
        "can be deleted only after CompressionCallback returns!"));
  }

  static void logCompressedPhotoDeleteError(final Class<?> clazz, final Uri uri) {
    LogHelper.eReportNonFatal(clazz, new Exception("Failed to delete compressed file: " + uri));
  }

  static void logCompressedPhotoDeleteError(final Class<?> clazz, final SecurityException e) {
    // Only the SecurityException's toString text is kept; the reported stack trace is that of this
    // new Exception, not the original one.
    LogHelper.eReportNonFatal(clazz, new Exception(e.toString()));
  }

  static void logWebviewPackageNotAvailable(final Class<?> clazz, final String url) {
    LogHelper.eReportNonFatal(clazz, new Exception("Prevented a webview from opening " +
        "because the package manager did not have the webview package libraries currently " +
        "available (AD-13589). Prevented: " + url));
  }
}

/*
 * Reports non-fatal problems on the item detail screen through LogHelper.eReportNonFatal, each
 * helper tagging the report with the caller's class. Helpers either build a fixed message with
 * optional context, such as a method name, item id or photo payload, or wrap a throwable they are
 * given.
 */
package com.tormero.android.item.itemdetail;

import com.dalrevo.android.utils.LogHelper;

public class ItemDetailLoggingHelper {

    public static void logIdentityAttributesNullError(Class classObject) {
        LogHelper.eReportNonFatal(classObject, new IllegalStateException("Item object was lacking identity attributes"));
    }

    /**
     * The throwable must be non-null because its toString() becomes the message; the new Exception
     * has no cause, so only the message text is reported, not the original stack trace.
     */
    public static void logFullItemLoadFailedAfterPartialLoad(Class classObject,
                                                             Throwable throwable) {
        LogHelper.eReportNonFatal(classObject, new Exception(throwable.toString()));
    }

    public static void logViewPagerBeingDraggedWithNoChildViews(Class classObject,
                                                                String methodName) {
        LogHelper.eReportNonFatal(classObject, new Exception("AD-6271, view pager is being dragged" +
                " without any child pages, calling " + methodName + " method."));
    }

    public static void logNonNullItemPhotoWasMissingUri(Class classObject) {
        LogHelper.eReportNonFatal(classObject, new Exception("AD-11476, non-null photo had a " +
                "missing Uri."));
    }

    public static void logShareSheetFragmentPreventedFromSharingMultipleTimes(Class classObject) {
        LogHelper.eReportNonFatal(classObject, new Exception("AD-11831, Share sheet fragment" +
                " on item detail was prevented from displaying multiple times/exploding."));
    }

    /**
     * Unlike the full-item helper, this wraps the throwable as the cause, keeping its stack trace
     * in the report.
     */
    public static void logSimilarItemsFetchError(Class classObject, Throwable throwable) {
        LogHelper.eReportNonFatal(classObject, new Exception(throwable));
    }

    public static void logSimilarItemAdsFetchError(Class classObject, Throwable throwable) {
        LogHelper.eReportNonFatal(classObject, new Exception(throwable));
    }

    public static void logItemPhotoUrlNull(Class classObject, long itemId, String photoPayload) {
        // The id and payload are concatenated into the message, so a null payload appears as the
        // text "null".
        LogHelper.eReportNonFatal(classObject, new Exception("Item photo url is Null. itemId=" + itemId + ", Photo Payload : " + photoPayload));
    }
}

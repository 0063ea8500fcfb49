/*
 * Gathers the post flow's error reporting into static one-line helpers that each build a message
 * or wrap a throwable and pass it to LogHelper along with the calling class. Callers pass their
 * own Class so the report is attributed to them. No state is kept, so the helpers can be called in
 * any order. Most go through LogHelper.eReportNonFatal. Where a throwable is supplied it is
 * usually wrapped as the cause of a new Exception, so the reported type is Exception while the
 * original stays in the cause chain.
 */
package com.tormero.android.postflow.utils;

import android.net.Uri;

import com.dalrevo.android.utils.LogHelper;

public class PostFlowErrorHelper {

    /**
     * Wraps t as the cause of a new Exception, so even an Error is reported as an Exception; the
     * Throwable constructor makes t.toString() the new message.
     */
    public static void logVehicleStylesRetrievalFailure(Class whoIsCalling, Throwable t){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception(t));
    }
    /**
     * Unlike the auto-categorization variant below, this passes the NumberFormatException straight
     * through without wrapping, so the report keeps its original type.
     */
    public static void logYearWasNotIntegerFormatException(Class whoIsCalling,
                                                           NumberFormatException e){
        LogHelper.eReportNonFatal(whoIsCalling, e);
    }

    /**
     * Takes no caller argument and always attributes the report to PostFlowErrorHelper itself.
     */
    public static void
    logUserSelectedCarsAndTrucksButFlatFileWasUnavailable(){
        LogHelper.eReportNonFatal(PostFlowErrorHelper.class,
                new Exception("User selected Cars and Trucks category" +
                        " in postflow while vehicle info flat file was not available"));
    }

    public static void logAutoCategorizationYearWasNotIntegerFormatException(Class whoIsCalling,
                                                                             NumberFormatException e){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception(e));
    }

    /**
     * The token is concatenated into the message, so a null token shows as the text null.
     */
    public static void logAutosAutoCategorizationTokenHadNoMatch(Class whoIsCalling, String token){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Token with no matchs: " + token));
    }

    /**
     * This overload reports by index, for a photo with no Uri; the Uri overload below names the
     * Uri in the message instead.
     */
    public static void logPhotoDeleteError(Class whoIsCalling, int photoIndex){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Failed to delete photo at index " +
                photoIndex + " as there is no associated Uri!"));
    }

    public static void logPhotoDeleteError(Class whoIsCalling, Uri uri){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Failed to delete photo: " + uri +
                "!"));
    }

    /**
     * Goes through LogHelper.e rather than eReportNonFatal, and keeps the SecurityException as the
     * cause of the new Exception.
     */
    public static void logPhotoDeleteSecurityException(Class whoIsCalling, SecurityException e){
        LogHelper.e(whoIsCalling, new Exception("security exception when trying to delete a photo",
                e));
    }

    public static void remotePhotosStatusIsNull(Class whoIsCalling){
        LogHelper.eReportNonFatal(whoIsCalling,
                new Exception("postSharedPrefs.remotePhotosStatus() should not be null because " +
                        "the photos upload already started."));
    }

    public static void logBranchNullPointerEvents(Class whoIsCalling){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Branch Instance should not be null"));
    }
    public static void logPhotoDeleteIndexOutOfBoundsError(Class whoIsCalling,
                                                           int photoIndex){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("No photo to delete as index " +
                photoIndex + " is out of itemPost's array bounds."));
    }

    public static void logImageLoadFailure(Class whoIsCalling, Uri uri){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Failed to load image: " + uri));
    }

    public static void logEditItemPostNullError(Class whoIsCalling, String photoItemPostStartScreen){
        LogHelper.eReportNonFatal(whoIsCalling,
                new Exception("ItemPost should not be null for edit flow. startScreen: " +
                        photoItemPostStartScreen));
    }

    public static void logPhotoAlbumMediaCursorNullError(Class whoIsCalling){
        LogHelper.
                eReportNonFatal(whoIsCalling, new Exception("getMediaCursorWithBucketInformation " +
                        "should not return null cursor."));
    }

    /**
     * Concatenating the Class uses its toString, the word class followed by the fully qualified
     * name, so the caller appears both as the attribution and inside the message.
     */
    public static void logItemPostNullError(Class whoIsCalling){
        LogHelper.eReportNonFatal(whoIsCalling,
                new Exception("ItemPost should not be null in class: " +
                        whoIsCalling));
    }

    public static void logAutosInputStreamNullError(Class whoIsCalling){
        LogHelper.eReportNonFatal(whoIsCalling,
                new Exception("InputStreamReader received null InputStream"));
    }

    public static void logNullDisplayMetricsError(Class whoIsCalling){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("DisplayMetrics were null when " +
                "trying to calculateCoverPhotoDimensions."));
    }

    /**
     * Uses the two-argument Exception constructor, so the message is fixed and e is kept as the
     * cause.
     */
    public static void logTempPhotoDeleteError(Class whoIsCalling, Throwable e){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Could not delete temp compressed " +
                "file.", e));
    }

    public static void logNullPhotoUriError(Class whoIsCalling, int photoIndex){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("ItemPostPhoto Uri was null for " +
                "photo #" + photoIndex));
    }

    /**
     * The uri string alone becomes the whole message, with no surrounding text.
     */
    public static void logCompressPhotoError(Class whoIsCalling, String uriString){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception(uriString));
    }

    public static void logEngineeringEventTrackerError(Class whoIsCalling, Exception e){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("Trying to log an engineering " +
                "event failed", e));
    }

    public static void logPostFlowUUIDNullError(Class whoIsCalling){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception("ItemPost UUID was null"));
    }

    /**
     * Same wrapping as the vehicle styles helper: t becomes the cause, and its toString becomes
     * the message.
     */
    public static void logAutosFlatFileNetworkError(Class whoIsCalling, Throwable t){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception(t));
    }

    /**
     * The message is used as is; a null message gives an Exception with no detail message.
     */
    public static void logAutosFlatFileWriteError(Class whoIsCalling, String message){
        LogHelper.eReportNonFatal(whoIsCalling, new Exception(message));
    }

}

/*
 * Queries images on shared external storage through MediaStore, sorted newest first by date added.
 * The variants return only image ids, ids limited to one bucket, ids with the bucket id and name,
 * or a CursorLoader for background loading. getContentUriForMediaId turns an id from these results
 * back into a content URI. The caller owns each returned cursor and must close it. A query may
 * return null.
 */
package com.tormero.android.postflow.utils;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaCursorHelper {

    public static Cursor getMediaCursor(Context context) {

        final String[] projection = {MediaStore.Images.Media._ID};

        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    public static Cursor getMediaCursorForBucket(Context context, String bucketId) {
        final String[] projection = {
                MediaStore.Images.Media._ID
        };

        // bucketId is bound to the placeholder as a selection argument rather than concatenated
        // into the clause.
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{ bucketId },
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }


    /**
     * The bucket id and display name columns let a caller group images by album.
     */
    public static Cursor getMediaCursorWithBucketInformation(Context context) {

        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };

        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * Runs the same query as getMediaCursor, but the loader performs it off the main thread.
     */
    public static CursorLoader getMediaCursorLoader(Context context) {
        final String[] projection = {MediaStore.Images.Media._ID};

        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * For example, id 42 gives the images content URI with /42 appended.
     */
    public static Uri getContentUriForMediaId(long mediaId) {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(mediaId));
    }
}

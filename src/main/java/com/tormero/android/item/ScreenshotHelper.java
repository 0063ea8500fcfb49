package com.tormero.android.item;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

/**
 * Tells its callback when the user takes a screenshot while the screen is shown: it watches the
 * media store for a newly added image whose name or path says it is a screenshot.
 */
public class ScreenshotHelper {

    public interface ScreenshotCallback {
        void onScreenshotTaken();
    }

    private static final String SCREENSHOT_WORD = "screenshot";
    /** An image added longer ago than this is an older one, not the screenshot just taken. */
    private static final long MAX_AGE_SECONDS = 10;

    private final Handler handler;
    private final Activity activity;
    private ContentObserver observer;

    public ScreenshotHelper(Handler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public void registerForScreenshot(final ScreenshotCallback callback) {
        unregisterForScreenshot();
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (isNewScreenshot(uri)) {
                    callback.onScreenshotTaken();
                }
            }
        };
        activity.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregisterForScreenshot() {
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    boolean isNewScreenshot(Uri uri) {
        if (uri == null) {
            return false;
        }
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            String name = cursor.getString(0);
            String path = cursor.getString(1);
            long addedSeconds = cursor.getLong(2);
            long nowSeconds = System.currentTimeMillis() / 1000;
            boolean named = (name != null && name.toLowerCase().contains(SCREENSHOT_WORD))
                    || (path != null && path.toLowerCase().contains(SCREENSHOT_WORD));
            return named && nowSeconds - addedSeconds <= MAX_AGE_SECONDS;
        } catch (SecurityException e) {
            // Without permission to read images no screenshot can be recognised.
            return false;
        }
    }
}

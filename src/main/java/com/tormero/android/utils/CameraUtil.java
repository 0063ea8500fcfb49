package com.tormero.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Camera capture for one screen: the camera app writes the photo to a fixed file in the cache
 * directory, which the screen reads back when the capture returns.
 */
public class CameraUtil
{
    private static final String CAPTURED_IMAGE_FILE_NAME = "camera_capture.jpg";

    private final Activity activity;

    public CameraUtil(Activity activity)
    {
        this.activity = activity;
    }

    public boolean hasCamera()
    {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * An image-capture intent whose output goes to the cached capture file, handed to the camera app
     * as a content Uri of the app's FileProvider: Android 7 and later refuse an intent with a file Uri.
     */
    public Intent getCameraPickerIntent()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".provider", new File(getCachedCapturedImageFile().getPath())));
        return intent;
    }

    /**
     * The file the camera writes to: in the external cache, or the internal one when there is no
     * external storage.
     */
    public Uri getCachedCapturedImageFile()
    {
        File cacheDir = activity.getExternalCacheDir();
        if (cacheDir == null)
        {
            cacheDir = activity.getCacheDir();
        }
        return Uri.fromFile(new File(cacheDir, CAPTURED_IMAGE_FILE_NAME));
    }
}

package com.tormero.android.utils;

import android.media.ExifInterface;

/**
 * Converts between EXIF orientation tags and clockwise rotations in degrees (0, 90, 180, 270).
 */
public class ExifHelper {

    /** The rotation an EXIF orientation tag asks for; 0 for normal, mirrored-only or unknown tags. */
    public int getRotation(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    /** The EXIF orientation tag for a rotation in degrees; any other value reads as normal. */
    public int getExifOrientation(int rotationInDegrees) {
        switch (rotationInDegrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}

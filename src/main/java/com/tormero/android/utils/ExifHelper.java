package com.tormero.android.utils;

import android.media.ExifInterface;

/**
 * Converts between EXIF orientation codes and clockwise rotation in degrees.
 */
public class ExifHelper {

    /** Degrees for an orientation code; codes that do not rotate give 0. */
    public int getRotation(int orientation) {
        switch (orientation) {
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

    /** The orientation code for a rotation in degrees (any multiple of 90, negative too). */
    public int getExifOrientation(int rotation) {
        switch (((rotation % 360) + 360) % 360) {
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

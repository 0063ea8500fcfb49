/*
 * Declares the callback that receives a captured photo as a byte array.
 */
package com.tormero.android.postflow.listeners;

public interface PhotoCaptureListener {
    void onPhotoImageReady(byte[] imageData);
}

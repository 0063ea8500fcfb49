/*
 * Runnable that decodes an image from a content URI and cuts out a rectangle. It writes the result
 * as a full-quality JPEG named after outputId in an app-private directory. It then resolves the
 * React Native promise with the file's URI, name and size, or rejects it with E_CROP_PHOTO on
 * failure.
 */
package com.tormero.oucameraroll.tasks;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropPhotoTask implements Runnable {
  private static final String ERROR = "E_CROP_PHOTO";

  private Uri sourceUri;
  private String outputId;
  private Context context;
  private Promise promise;
  private int x;
  private int y;
  private int width;
  private int height;
  /**
   * getDir creates this directory at construction if needed, so it exists before run writes into
   * it.
   */
  private File postFlowDirectory;

  public CropPhotoTask(
      Uri sourceUri,
      String outputId,
      String directoryName,
      double x,
      double y,
      double width,
      double height,
      Context context,
      Promise promise) {
    this.sourceUri = sourceUri;
    this.outputId = outputId;
    this.promise = promise;
    // The casts truncate toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
    this.x = (int) x;
    this.y = (int) y;
    this.width = (int) width;
    this.height = (int) height;
    this.context = context;
    this.postFlowDirectory = new ContextWrapper(context).getDir(directoryName, Context.MODE_PRIVATE);
  }

  @Override
  public void run() {
    // An existing file for the same outputId is overwritten.
    String filename = this.outputId + ".jpg";
    Uri uri = Uri.fromFile(new File(this.postFlowDirectory, filename));

    Bitmap bitmap = null;
    Bitmap originalPhoto = null;
    try (InputStream in = this.context.getContentResolver().openInputStream(this.sourceUri)) {
      originalPhoto = BitmapFactory.decodeStream(in);
      // The rectangle must lie within the decoded image or createBitmap throws
      // IllegalArgumentException, and a null decode leads to a NullPointerException. Both are
      // RuntimeExceptions and end in the rejection below.
      bitmap = Bitmap.createBitmap(originalPhoto, this.x, this.y, this.width, this.height);

      try (FileOutputStream out = new FileOutputStream(new File(uri.getPath()))) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      }

      WritableMap result = new WritableNativeMap();
      result.putString("uri", uri.toString());
      result.putString("filename", filename);
      result.putBoolean("isStored", true);
      // Reports the requested crop size, which is also the size of the bitmap just written.
      result.putInt("width", width);
      result.putInt("height", height);
      this.promise.resolve(result);
    } catch(IOException | RuntimeException e) {
      this.promise.reject(ERROR, e);
    } finally {
      // A crop covering the whole image may return originalPhoto itself, so the second recycle is
      // guarded by isRecycled.
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      if (originalPhoto != null && !originalPhoto.isRecycled()) {
        originalPhoto.recycle();
      }
    }

  }
}

/*
 * Rotates an image read from a URI and saves the result as a JPEG in an app-private directory,
 * resolving a React Native promise with the new file's URI, name and size. The constructor
 * resolves the directory once; run decodes, rotates through ImageUtil, writes the file, and
 * recycles both bitmaps whatever the outcome. A zero rotation skips all file work.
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
import com.tormero.oucameraroll.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RotatePhotoTask implements Runnable {
  private static final String ERROR = "E_ROTATE_PHOTO";
  private String outputId;
  private Uri sourceUri;
  private double rotationDegree;
  private File postFlowDirectory;
  private Promise promise;
  private ImageUtil imageUtil;
  private Context context;

  public RotatePhotoTask(
      Uri sourceUri,
      String outputId,
      String postFlowDirectoryName,
      double rotationDegree,
      Context context,
      Promise promise) {
    this.sourceUri = sourceUri;
    this.outputId = outputId;
    this.promise = promise;
    ContextWrapper cw = new ContextWrapper(context);
    this.postFlowDirectory = cw.getDir(postFlowDirectoryName, Context.MODE_PRIVATE);
    this.context = context;
    this.rotationDegree = rotationDegree;
    this.imageUtil = new ImageUtil(context);
  }

  @Override
  public void run() {
    // With no rotation the promise resolves with the source URI string alone, not the map built
    // below, so callers must handle both shapes.
    if (rotationDegree == 0) {
      promise.resolve(sourceUri.toString());
      return;
    }

    // The output name is outputId plus .jpg, so reusing an id overwrites the earlier file.
    String photoFileName = outputId + ".jpg";
    Uri outputUri = Uri.fromFile(new File(postFlowDirectory, photoFileName));

    Bitmap rotatedBitmap = null;
    Bitmap bitmap = null;
    try (InputStream inputStream =
        context.getContentResolver().openInputStream(sourceUri)) {
      bitmap = BitmapFactory.decodeStream(inputStream);
      if (bitmap == null) {
        promise.reject(ERROR, "Could not decode source image");
        return;
      }
      rotatedBitmap = imageUtil.rotateBitmap(bitmap, (float) rotationDegree);

      try (FileOutputStream fos = new FileOutputStream(new File(outputUri.getPath()))) {
        // Quality 100 keeps the JPEG re-encoding as close to lossless as the format allows; the
        // width and height reported below come from the rotated bitmap, not the source.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      }

      WritableMap out = new WritableNativeMap();
      out.putString("uri", outputUri.toString());
      out.putString("filename", photoFileName);
      out.putBoolean("isStored", true);
      out.putInt("width", rotatedBitmap.getWidth());
      out.putInt("height", rotatedBitmap.getHeight());
      promise.resolve(out);
    } catch (IOException e) {
      promise.reject(ERROR, e);
    } finally {
      // Recycling in finally frees native pixel memory on success, decode failure and IOException
      // alike.
      if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
        rotatedBitmap.recycle();
      }

      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
  }
}

/*
 * Copies a source image into a new, uniquely named JPEG in an app-private directory, scaled by
 * ImageUtil toward the approximate width and height. It then resolves the React promise with a map
 * describing the saved file. The constructor fixes every input, and run does the file work, so run
 * is meant to execute off the calling thread.
 */
package com.tormero.oucameraroll.tasks;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.tormero.oucameraroll.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class SavePhotoTask implements Runnable {

  private Uri sourceUri;
  private Promise promise;
  private int approximatePhotoWidth;
  private int approximatePhotoHeight;
  private File postFlowDirectory;
  private ImageUtil imageUtil;

  private static final String ERROR = "E_SAVE_PHOTO";

  public SavePhotoTask(Uri sourceUri, String directoryName, int approximatePhotoWidth,
                       int approximatePhotoHeight, Context context, Promise promise) {
    this.sourceUri = sourceUri;
    this.promise = promise;
    this.approximatePhotoWidth = approximatePhotoWidth;
    this.approximatePhotoHeight = approximatePhotoHeight;
    ContextWrapper contextWrapper = new ContextWrapper(context);
    // getDir creates the directory if needed; unlike DeletePhotosTask, this class applies no
    // default when the name is null.
    this.postFlowDirectory = contextWrapper.getDir(directoryName, Context.MODE_PRIVATE);
    this.imageUtil = new ImageUtil(context);
  }

  public void run() {
    // A single random UUID serves as both the returned id and the file name stem, so an id u gives
    // the file u.jpg.
    String id = UUID.randomUUID().toString();
    String filename = id + ".jpg";
    WritableMap response = new WritableNativeMap();
    // The idea here is to store the resulting file in the application context with a unique filename
    // However, the resulting files will still be stored in internal storage until they are cleared
    Uri outputUri = Uri.fromFile(new File(postFlowDirectory, filename));
    try {
      imageUtil.scaleDownAndSave(this.sourceUri, outputUri, approximatePhotoWidth, approximatePhotoHeight);
      // Width and height are read back from the written output, so they give the scaled size, not
      // the source's size.
      BitmapFactory.Options options = imageUtil.extractBitmapOptions(outputUri);
      response.putString("id", id);
      response.putString("uri", outputUri.toString());
      response.putString("filename", filename);
      // The map is only built after the save succeeds, so isStored is true whenever the promise
      // resolves.
      response.putBoolean("isStored", true);
      response.putInt("width", options.outWidth);
      response.putInt("height", options.outHeight);
      promise.resolve(response);
    } catch (IOException e) {
      // An IOException from either scaling or reading back rejects with E_SAVE_PHOTO, while other
      // exceptions leave run without settling the promise.
      promise.reject(ERROR, e);
    }
  }
}

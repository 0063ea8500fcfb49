package com.tormero.oucameraroll.tasks;

import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.tormero.oucameraroll.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Copies MediaStore images, looked up by id, into the app directory scaled toward the given size,
 * and reports one entry per id in input order.
 */
public class SaveBulkPhotosTask implements Runnable {

  private ReadableArray ids;
  private Promise promise;
  private int approximatePhotoWidth;
  private int approximatePhotoHeight;
  private File postFlowDirectory;
  private ImageUtil imageUtil;

  private static final String ERROR = "E_SAVE_PHOTO";

  public SaveBulkPhotosTask(ReadableArray ids, String directoryName, int approximatePhotoWidth,
                            int approximatePhotoHeight, Context context, Promise promise) {
    this.ids = ids;
    this.promise = promise;
    this.approximatePhotoWidth = approximatePhotoWidth;
    this.approximatePhotoHeight = approximatePhotoHeight;
    ContextWrapper contextWrapper = new ContextWrapper(context);
    this.postFlowDirectory = contextWrapper.getDir(directoryName, Context.MODE_PRIVATE);
    this.imageUtil = new ImageUtil(context);
  }

  public void run() {
    WritableArray results = new WritableNativeArray();
    Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    try {
      for (Object idObject : this.ids.toArrayList()) {
        // Each id must turn into plain digits for Long.valueOf. For example, "123" works, and a JS
        // number arrives as a Double, which is written as its whole-number digits.
        String id = idObject instanceof Number
            ? String.valueOf(((Number) idObject).longValue())
            : String.valueOf(idObject);
        WritableMap response = new WritableNativeMap();
        String filename = UUID.randomUUID() + ".jpg";
        // The idea here is to store the resulting file in the application context with a unique filename
        // However, the resulting files will still be stored in internal storage until they are cleared
        Uri outputUri = Uri.fromFile(new File(postFlowDirectory, filename));
        Uri inputUri = ContentUris.withAppendedId(externalImagesUri, Long.valueOf(id));
        imageUtil.scaleDownAndSave(inputUri, outputUri, approximatePhotoWidth, approximatePhotoHeight);
        BitmapFactory.Options options = imageUtil.extractBitmapOptions(outputUri);
        response.putString("id", id);
        response.putString("uri", outputUri.toString());
        response.putString("filename", filename);
        response.putBoolean("isStored", true);
        // Width and height are read from the saved output, so they reflect the scaled size, not
        // the source image.
        response.putInt("width", options.outWidth);
        response.putInt("height", options.outHeight);
        results.pushMap(response);
      }
      // An empty ids array resolves an empty array. One IOException rejects the whole call, and
      // files already written stay in the directory.
      promise.resolve(results);
    } catch (IOException e) {
      promise.reject(ERROR, e);
    }
  }
}

/*
 * Deletes every entry in an app-private directory, then resolves the React promise with a map of
 * success set to true.
 */
package com.tormero.oucameraroll.tasks;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.File;

public class DeletePhotosTask implements Runnable {

  private Promise promise;
  private File postFlowDirectory;
  private static final String DEFAULT_DIR = "post_flow";

  public DeletePhotosTask(String directoryName, Context context, Promise promise) {
    this.promise = promise;
    ContextWrapper contextWrapper = new ContextWrapper(context);
    // getDir creates the directory if it does not exist, and a null name falls back to
    // "post_flow".
    this.postFlowDirectory = contextWrapper.getDir(directoryName == null ? DEFAULT_DIR : directoryName, Context.MODE_PRIVATE);
  }

  public void run() {
    File[] files = postFlowDirectory.listFiles();
    if (files != null) {
      for (File file : files) {
        // The result of delete is not checked, so the promise reports success either way.
        file.delete();
      }
    }
    WritableMap response = new WritableNativeMap();
    response.putBoolean("success", true);
    promise.resolve(response);
  }
}

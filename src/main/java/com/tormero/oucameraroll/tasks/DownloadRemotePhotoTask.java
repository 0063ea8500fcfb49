package com.tormero.oucameraroll.tasks;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import com.facebook.react.bridge.Promise;
import com.tormero.oucameraroll.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

public class DownloadRemotePhotoTask implements Runnable {

  private String urlToDownload;
  private Promise promise;
  private File postFlowDirectory;
  private ImageUtil imageUtil;
  private static final String ERROR = "E_DOWNLOAD_PHOTO";

  public DownloadRemotePhotoTask(String urlToDownload, String directoryName, Context context, Promise promise) {
    this.urlToDownload = urlToDownload;
    this.promise = promise;
    ContextWrapper contextWrapper = new ContextWrapper(context);
    // Unlike DeletePhotosTask, the directory name is used without a default.
    this.postFlowDirectory = contextWrapper.getDir(directoryName, Context.MODE_PRIVATE);
    this.imageUtil = new ImageUtil(context);
  }

  public void run() {
    // A random UUID name means repeated downloads of the same URL never overwrite each other.
    String filename = UUID.randomUUID() + ".jpg";
    // The idea here is to store the resulting file in the application context with a unique filename
    // However, the resulting files will still be stored in internal storage until they are cleared
    Uri outputUri = Uri.fromFile(new File(postFlowDirectory, filename));
    try {
      InputStream urlStream = new URL(urlToDownload).openStream();
      OutputStream output = new FileOutputStream(new File(outputUri.getPath()));
      imageUtil.copy(urlStream, output);
      promise.resolve(outputUri.toString());
    } catch(IOException e) {
      promise.reject(ERROR, e);
    }
  }
}

/*
 * React Native bridge module for photo work: saving, listing, deleting, rotating, cropping, sizing
 * and downloading images. Most methods read options from a JavaScript map, filling in defaults for
 * optional keys, and queue a task object on MainApplication.THREAD_POOL. The task gets the promise
 * and settles it later. savePhotosFromGallery, getPhotos and getAlbums first pass through
 * permissionsCheck, which runs the queuing step right away if the storage permission is already
 * granted, or after a runtime permission request. deletePhotoAtUrl and getImageSize do their work
 * and settle the promise on the calling thread.
 */
package com.tormero.oucameraroll;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.tormero.MainApplication;
import com.tormero.oucameraroll.tasks.CropPhotoTask;
import com.tormero.oucameraroll.tasks.DeletePhotosTask;
import com.tormero.oucameraroll.tasks.DownloadRemotePhotoTask;
import com.tormero.oucameraroll.tasks.GetAlbumsTask;
import com.tormero.oucameraroll.tasks.GetPhotosTask;
import com.tormero.oucameraroll.tasks.RotatePhotoTask;
import com.tormero.oucameraroll.tasks.SaveBulkPhotosTask;
import com.tormero.oucameraroll.tasks.SavePhotoTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@ReactModule(name = CameraRollModule.NAME)
public class CameraRollModule extends ReactContextBaseJavaModule {
  public static final String NAME = "OUPCameraRoll";

  public CameraRollModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Collects the permissions not yet granted. If none are missing, it calls the callback at once;
   * otherwise it requests them with request code 1 and lets the listener decide. Any exception
   * from the callback rejects the promise with E_CALLBACK_ERROR.
   */
  private void permissionsCheck(Activity activity, final Promise promise, List<String> requiredPermissions, final Callable<Void> callback) {
    List<String> missingPermissions = new ArrayList<>();

    for (String permission : requiredPermissions) {
      int status = ActivityCompat.checkSelfPermission(activity, permission);
      if (status != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(permission);
      }
    }

    // Only a result for request code 1 is handled. A single DENIED entry rejects with
    // E_PERMISSION_MISSING and skips the callback; with no denied entries, including an empty
    // grantResults array, the callback runs. The listener always returns true.
    PermissionListener listener = (requestCode, permissions, grantResults) -> {
      if (requestCode == 1){
        for (int grantResult : grantResults) {
          if (grantResult == PackageManager.PERMISSION_DENIED) {
            promise.reject("E_PERMISSION_MISSING", "Required permission missing");
            return true;
          }
        }
        try {
          callback.call();
        } catch (Exception ex) {
          promise.reject("E_CALLBACK_ERROR", "Unknown error", ex);
        }
      }
      return true;
    };

    if (!missingPermissions.isEmpty()) {
      ((PermissionAwareActivity) activity).requestPermissions(missingPermissions.toArray(new String[0]), 1, listener);
      // the listener runs the callback once the permissions are granted
      return;
    }

    try {
      callback.call();
    } catch (Exception e) {
      promise.reject("E_CALLBACK_ERROR", "Unknown error", e);
    }
  }

  @ReactMethod
  public void saveToCameraRoll(ReadableMap options, Promise promise) {
    // Absent keys give an empty directory path and width and height of 0; "uri" has no hasKey
    // check, so it must be present. No permission check is done on this path.
    String directoryPath = options.hasKey("directoryPath") ? options.getString("directoryPath") : "";
    String uri = options.getString("uri");
    int width = options.hasKey("width") ? options.getInt("width") : 0;
    int height = options.hasKey("height") ? options.getInt("height") : 0;

    MainApplication.THREAD_POOL.execute(new SavePhotoTask(
      Uri.parse(uri),
      directoryPath,
      width,
      height,
      this.getReactApplicationContext(),
      promise
    ));
  }

  @ReactMethod
  public void savePhotosFromGallery(ReadableMap options, Promise promise) {
    // Here a missing directoryPath becomes null, not an empty string as in saveToCameraRoll. The
    // write permission is required before the bulk save task is queued.
    String directoryPath = options.hasKey("directoryPath") ? options.getString("directoryPath") : null;
    ReadableArray photoIds = options.getArray("photoIds");
    int width = options.hasKey("width") ? options.getInt("width") : 0;
    int height = options.hasKey("height") ? options.getInt("height") : 0;
    permissionsCheck(this.getCurrentActivity(), promise, Arrays.asList(
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    ), () -> {
      MainApplication.THREAD_POOL.execute(new SaveBulkPhotosTask(
        photoIds,
        directoryPath,
        width,
        height,
        this.getReactApplicationContext(),
        promise
      ));
      return null;
    });
  }

  /**
   * photoIds arrives as a single string and is passed unparsed to DeletePhotosTask, which resolves
   * or rejects the promise.
   */
  @ReactMethod
  public void deletePhotos(String photoIds, Promise promise) {
    MainApplication.THREAD_POOL.execute(new DeletePhotosTask(
      photoIds,
      this.getReactApplicationContext(),
      promise
    ));
  }

  /**
   * photoSrc is treated as a filesystem path, not a URI. File.delete returns false for a missing
   * file or a failed delete, and both cases reject with the path in the message.
   */
  @ReactMethod
  public void deletePhotoAtUrl(String photoSrc, Promise promise) {
    File file = new File(photoSrc);
    if (file.delete()) {
      WritableMap map = new WritableNativeMap();
      map.putBoolean("success", true);
      promise.resolve(map);
    } else {
      promise.reject(new Exception("Couldn't delete photo at url: " + photoSrc));
    }
  }

  @ReactMethod
  public void getImageSize(String source, Promise promise) {
    ImageUtil imageUtil = new ImageUtil(this.getReactApplicationContext());
    try {
      // Resolves with a two-element array holding sizes[0] then sizes[1]; only
      // FileNotFoundException is turned into a rejection.
      int[] sizes = imageUtil.getImageSize(Uri.parse(source));
      WritableArray result = new WritableNativeArray();
      result.pushInt(sizes[0]);
      result.pushInt(sizes[1]);
      promise.resolve(result);
    } catch (FileNotFoundException e) {
      promise.reject(e);
    }
  }

  @ReactMethod
  public void getPhotos(ReadableMap params, Promise promise) {
    // Options are read inside the callback, so a missing required "first" throws there and
    // permissionsCheck turns it into an E_CALLBACK_ERROR rejection instead of a bridge error.
    final Callable<Void> fun = () -> {
      int first = params.getInt("first");
      String after = params.hasKey("after") ? params.getString("after") : null;
      String albumId = params.hasKey("albumId") ? params.getString("albumId") : null;
      int thumbnailWidth = params.hasKey("thumbnailWidth") ? params.getInt("thumbnailWidth") : 0;
      int thumbnailHeight = params.hasKey("thumbnailHeight") ? params.getInt("thumbnailHeight") : 0;

      GetPhotosTask getPhotosTask = new GetPhotosTask(this.getReactApplicationContext(), first, after, albumId, thumbnailWidth, thumbnailHeight, promise);
      MainApplication.THREAD_POOL.execute(getPhotosTask);

      return null;
    };

    permissionsCheck(this.getCurrentActivity(), promise, Collections.singletonList(
      Manifest.permission.READ_EXTERNAL_STORAGE
    ), fun);
  }

  @ReactMethod
  public void getAlbums(ReadableMap params, Promise promise) {
    // Unlike getPhotos, the options are read before the permission check, so a missing "pageSize"
    // throws from this method itself and no promise result is given. offset defaults to 0 and the
    // album title to an empty string.
    String mostRecentAlbumTitle = params.hasKey("mostRecentAlbumTitle") ? params.getString("mostRecentAlbumTitle") : "";
    int pageSize = params.getInt("pageSize");
    int currentOffset = params.hasKey("offset") ? params.getInt("offset") : 0;

    final Callable<Void> fun = () -> {
      GetAlbumsTask getAlbumsTask = new GetAlbumsTask(mostRecentAlbumTitle, pageSize, currentOffset, this.getReactApplicationContext(), promise);
      MainApplication.THREAD_POOL.execute(getAlbumsTask);

      return null;
    };

    permissionsCheck(this.getCurrentActivity(), promise, Collections.singletonList(
      Manifest.permission.READ_EXTERNAL_STORAGE
    ), fun);
  }

  @ReactMethod
  public void rotatePhoto(ReadableMap options, Promise promise) {
    String uri = options.hasKey("uri")
      ? options.getString("uri")
      : "";
    // Without an outputId, each call gets a fresh random UUID, so repeated calls write separate
    // outputs. A missing rotationDegree means 0.
    String outputId = options.hasKey("outputId")
      ? options.getString("outputId")
      : UUID.randomUUID().toString();
    double rotationDegree = options.hasKey("rotationDegree")
      ? options.getDouble("rotationDegree")
      : 0;

    String directoryPath = options.hasKey("directoryPath") ? options.getString("directoryPath") : null;

    RotatePhotoTask rotatePhotoTask = new RotatePhotoTask(
      Uri.parse(uri),
      outputId,
      directoryPath,
      rotationDegree,
      this.getReactApplicationContext(),
      promise
    );
    MainApplication.THREAD_POOL.execute(rotatePhotoTask);
  }

  @ReactMethod
  public void cropPhoto(ReadableMap options, Promise promise) {
    String uri = options.hasKey("uri")
      ? options.getString("uri")
      : "";
    String outputId = options.hasKey("outputId")
      ? options.getString("outputId")
      : UUID.randomUUID().toString();
    // x, y, width and height have no hasKey check, so each is required; a missing one throws here
    // before any task is queued.
    double x = options.getDouble("x");
    double y = options.getDouble("y");
    double width = options.getDouble("width");
    double height = options.getDouble("height");

    String directoryPath = options.hasKey("directoryPath") ? options.getString("directoryPath") : null;

    CropPhotoTask cropPhotoTask = new CropPhotoTask(
      Uri.parse(uri),
      outputId,
      directoryPath,
      x,
      y,
      width,
      height,
      this.getReactApplicationContext(),
      promise
    );
    MainApplication.THREAD_POOL.execute(cropPhotoTask);
  }

  @ReactMethod
  public void downloadRemotePhoto(ReadableMap options, Promise promise) {
    // A missing URL becomes an empty string and is still passed to the task, which owns the
    // promise from here on.
    String urlToDownload = options.hasKey("urlToDownload")
      ? options.getString("urlToDownload")
      : "";

    String directoryPath = options.hasKey("directoryPath") ? options.getString("directoryPath") : null;

    DownloadRemotePhotoTask downloadRemotePhotoTask = new DownloadRemotePhotoTask(
      urlToDownload,
      directoryPath,
      this.getReactApplicationContext(),
      promise
    );

    MainApplication.THREAD_POOL.execute(downloadRemotePhotoTask);
  }

  @NonNull
  @Override
  public String getName() {
    return NAME;
  }
}

/*
 * React Native module that uploads a local file as image/jpeg with an HTTP PUT to a pre-signed URL
 * supplied from JavaScript. upload checks the two required fields and that the file exists, then
 * sends it through a Retrofit PhotosUploadService and leaves settling the promise to
 * UploadResponseHandler once the call finishes.
 */
package com.tormero.photoupload;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tormero.NativeOUPhotoUploadSpec;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class OUPhotoUploadModule extends NativeOUPhotoUploadSpec {
  private static final String TAG = "OUPPhotoUpload";
  private OkHttpClient okHttpClient = new OkHttpClient.Builder()
      .addNetworkInterceptor(new S3Interceptor())
      .build();

  private Retrofit retrofit = new Retrofit.Builder()
      .baseUrl("http://ignore.me/")
      .client(okHttpClient)
      .build();

  public OUPhotoUploadModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Both keys must hold non-empty strings; the null checks cover keys that are absent or hold
   * null.
   */
  private boolean isValid(ReadableMap photoInfo) {
    String preSignedUrl = photoInfo.getString("s3PreSignedUrl");
    String filePath = photoInfo.getString("filePath");

    return preSignedUrl != null && filePath != null
        && !preSignedUrl.isEmpty() && !filePath.isEmpty();
  }

  @ReactMethod
  public void upload(ReadableMap photoInfo, Promise promise) {
    if (!isValid(photoInfo)) {
      promise.reject(
          new IllegalArgumentException("'s3PreSignedUrl' and 'filePath' are required!"));
      return;
    }

    final String s3Url = photoInfo.getString("s3PreSignedUrl");
    final String filePath = photoInfo.getString("filePath");

    File file = new File(filePath);
    if (!file.exists()) {
      promise.reject(new FileNotFoundException("File doesn't exist. path: " + filePath));
      return;
    }

    PhotosUploadService client = retrofit.create(PhotosUploadService.class);
    // The call runs asynchronously: upload returns at once and the promise settles later in the
    // handler.
    client.upload(s3Url, RequestBody.create(MediaType.get("image/jpeg"), file))
        .enqueue(new UploadResponseHandler(promise, s3Url, filePath));
  }

  @Override
  public String getName() {
    return TAG;
  }
}

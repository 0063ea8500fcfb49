/*
 * Retrofit callback that settles an upload's React Native promise: resolved with "success" on HTTP
 * 200, rejected otherwise with the file path, URL and status code, or with the transport error
 * when the call itself fails.
 */
package com.tormero.photoupload;

import com.facebook.react.bridge.Promise;

import java.net.HttpURLConnection;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadResponseHandler implements Callback<ResponseBody> {
  private Promise promise;
  private String s3BucketUrl;
  private String filePath;

  public UploadResponseHandler(Promise promise, String s3BucketUrl, String filePath) {
    this.promise = promise;
    this.s3BucketUrl = s3BucketUrl;
    this.filePath = filePath;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Only status 200 counts as success; any other 2xx code, such as 204, is rejected.
    if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
      promise.resolve("success");
      return;
    }

    promise.reject(
        new Exception(String.format(Locale.ENGLISH, "Unable to upload photo=%s, s3BucketUrl=%s, statusCode=%d",
            filePath, s3BucketUrl, response.code())));
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    promise.reject(t);
  }
}

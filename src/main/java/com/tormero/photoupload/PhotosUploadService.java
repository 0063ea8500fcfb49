/*
 * Retrofit interface that PUTs a request body to a full URL given per call.
 */
package com.tormero.photoupload;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface PhotosUploadService {
  @PUT
  Call<ResponseBody> upload(@Url String url, @Body RequestBody file);
}

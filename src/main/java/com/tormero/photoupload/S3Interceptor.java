package com.tormero.photoupload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A pre-signed S3 URL is signed for one exact Content-Type; this drops any parameter (such as a
 * charset) added to it, so the upload matches the signature.
 */
class S3Interceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String contentType = request.header("Content-Type");
    MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
    if (mediaType == null) {
      return chain.proceed(request);
    }
    String bareType = mediaType.type() + "/" + mediaType.subtype();
    return chain.proceed(request.newBuilder().header("Content-Type", bareType).build());
  }
}

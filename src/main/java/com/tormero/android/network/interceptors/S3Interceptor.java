package com.tormero.android.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs last on photo uploads to S3. An upload is signed in its query string, and S3 refuses a
 * request that also carries an Authorization header ("only one auth mechanism allowed"), so any
 * such header added before is dropped.
 */
public class S3Interceptor implements Interceptor {

    private static final String HEADER_AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(HEADER_AUTHORIZATION) != null) {
            request = request.newBuilder().removeHeader(HEADER_AUTHORIZATION).build();
        }
        return chain.proceed(request);
    }
}

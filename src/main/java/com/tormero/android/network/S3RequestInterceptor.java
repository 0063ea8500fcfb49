/*
 * Retrofit interceptor that copies every entry of HeaderHelper.getApiHeaderWithoutAuth onto each
 * request, using the context given at construction instead of the static context in
 * RetrofitFactory.
 */
package com.tormero.android.network;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

final class S3RequestInterceptor implements RequestInterceptor {

    /**
     * Kept for the interceptor's whole lifetime and passed to HeaderHelper on every request; no
     * null check is made here.
     */
    final Context context;

    S3RequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final void intercept(RequestInterceptor.RequestFacade request) {
        Map<String, String> headerMap = HeaderHelper.getApiHeaderWithoutAuth(context);
        Map.Entry<String, String> pair;
        for (Iterator it = headerMap.entrySet().iterator(); it.hasNext(); ) {
            pair = (Map.Entry<String, String>) it.next();
            request.addHeader(pair.getKey(), pair.getValue());
        }
    }
}

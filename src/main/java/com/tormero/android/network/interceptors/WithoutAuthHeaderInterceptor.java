/*
 * Sets the unauthenticated API header set from HeaderHelper on each request and forwards it. It
 * mirrors AuthHeaderInterceptor but without auth headers or the fallback flag.
 */
package com.tormero.android.network.interceptors;

import com.tormero.android.network.HeaderHelper;
import com.tormero.android.utils.DeveloperUtil;

import java.io.IOException;
import java.util.Map;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class WithoutAuthHeaderInterceptor implements Interceptor {

    private final HeaderHelper headerHelper;

    public WithoutAuthHeaderInterceptor(final HeaderHelper headerHelper) {
        this.headerHelper = headerHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = addHeadersWithoutAuthToRequest(chain.request(), headerHelper).build();
        return chain.proceed(request);
    }

    private Request.Builder addHeadersWithoutAuthToRequest(Request request, HeaderHelper headerHelper) {
        DeveloperUtil.Assert(request != null);
        DeveloperUtil.Assert(headerHelper != null);

        Request.Builder builder = request.newBuilder();

        Map<String, String> headerMap = headerHelper.getApiHeaderWithoutAuth();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // header() replaces any existing value, so values from getApiHeaderWithoutAuth win
            // over those already on the request.
            builder.header(entry.getKey(), entry.getValue());
        }

        builder.method(request.method(), request.body());
        // Returns the builder rather than a built Request, so intercept calls build() itself.
        return builder;
    }
}

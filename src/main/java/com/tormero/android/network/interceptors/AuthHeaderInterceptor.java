/*
 * Sets the authenticated API headers from HeaderHelper on every request, adds a fallback flag
 * header when GateHelper enables it, and forwards the rebuilt request. header() replaces any value
 * already present under the same name.
 */
package com.tormero.android.network.interceptors;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.utils.DeveloperUtil;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class AuthHeaderInterceptor implements Interceptor {

    private final HeaderHelper headerHelper;
    private final GateHelper gateHelper;

    @Inject
    public AuthHeaderInterceptor(final HeaderHelper headerHelper, final GateHelper gateHelper) {
        this.headerHelper = headerHelper;
        this.gateHelper = gateHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = addHeadersWithAuthToRequest(chain.request(), headerHelper);
        return chain.proceed(request);
    }

    private Request addHeadersWithAuthToRequest(Request request, HeaderHelper headerHelper) {
        // Checks the parameter copy of headerHelper, which intercept passes in from the field.
        DeveloperUtil.Assert(request != null);
        DeveloperUtil.Assert(headerHelper != null);

        Request.Builder builder = request.newBuilder();

        Map<String, String> headerMap = headerHelper.getApiHeaderWithAuth();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }

        // The flag header is only sent when the gate is on, so its value is always "true".
        if(gateHelper.isDjangoFallbackEnabled()) {
            builder.header("X-OU-FALLBACK-DJANGO", String.valueOf(gateHelper.isDjangoFallbackEnabled()));
        }

        // newBuilder already carries the method and body; this call keeps them unchanged on the
        // rebuilt request.
        builder.method(request.method(), request.body());
        return builder.build();
    }
}

/*
 * Adds the internal user-agent headers from HeaderHelper and then forwards the rebuilt request.
 * Unless the current user has limited ad tracking, it also adds an advertising id header. The user
 * record is read from CurrentUserRepository on every request.
 */
package com.tormero.android.network.interceptors;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.utils.StringUtils;

import java.io.IOException;
import java.util.Map;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class OptionalHttpUserAgentInterceptor implements Interceptor {

    private final CurrentUserRepository currentUserRepository;
    private final HeaderHelper headerHelper;

    public OptionalHttpUserAgentInterceptor(final CurrentUserRepository currentUserRepository, final HeaderHelper headerHelper) {
        this.currentUserRepository = currentUserRepository;
        this.headerHelper = headerHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = addOptionalHttpUserAgentHeaders(chain.request(), headerHelper).build();
        return chain.proceed(request);
    }

    private Request.Builder addOptionalHttpUserAgentHeaders(Request request, HeaderHelper headerHelper) {

        Request.Builder builder = request.newBuilder();
        Map<String, String> headerMap = headerHelper.getInternalUrlHttpUserAgentHeader();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // addHeader appends, so a name already on the request ends up with two values;
            // header(), used for the advertising id, replaces instead.
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        // The result is dereferenced directly, so getCurrentUserData must return a user object.
        CurrentUser currentUser = currentUserRepository.getCurrentUserData();
        if (!currentUser.getGoogleAdLimitTrackingEnabled()) {
            String googleAdId = currentUser.getGoogleAdId();
            // Only an id that StringUtils.isNotEmpty accepts is sent; otherwise no advertising
            // header is added at all.
            if (StringUtils.isNotEmpty(googleAdId)) {
                builder.header("OU-Device-Advertising-Id", googleAdId);
            }
        }

        // newBuilder already carries the method and body; this keeps them on the builder that
        // intercept then builds.
        builder.method(request.method(), request.body());
        return builder;
    }
}

/*
 * Times each request through the OkHttp chain and reports its URL, start timestamp, method,
 * duration and status code to ApiMetricsProfiler. A transport IOException is logged and rethrown
 * with no metrics event.
 */
package com.tormero.android.network.interceptors;

import android.net.Uri;

import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.utils.DateUtils;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class ApiMetricsInterceptor implements Interceptor {
    private static ApiMetricsProfiler apiMetricsProfiler;

    public ApiMetricsInterceptor(final ApiMetricsProfiler apiMetricsProfiler) {
        ApiMetricsInterceptor.apiMetricsProfiler = apiMetricsProfiler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The UTC timestamp comes from the wall-clock start taken before proceeding, so it marks
        // when the request began, not when it ended.
        long start = System.currentTimeMillis();
        String timestamp = DateUtils.getUTCTimeFromMS(start, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            Response response = chain.proceed(request);
            long end = System.currentTimeMillis();
            // Covers the rest of the chain plus the network round trip; a start of 1000 and an end
            // of 1250 give 250 ms.
            long timeTaken = end - start;
            apiMetricsProfiler.logApiMetricsEvent(Uri.parse(request.url().toString()),
                    timestamp, request.method(), timeTaken, response.code());
            return response;
        } catch (IOException e) {
            LogHelper.e(ApiMetricsInterceptor.class, e);
            throw e;
        }
    }
}

/*
 * Wraps each call to report client-side failures as API metrics with synthetic status codes. For
 * 2xx JSON responses it first checks the body by parsing it with Gson. A body that fails to parse,
 * any IOException and any other exception are logged with the request path and reported with the
 * elapsed time, then rethrown. Successful calls are not reported here.
 */
package com.tormero.android.network.interceptors;

import android.net.Uri;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.InterceptorErrorStatusCodes;
import com.tormero.android.network.dagger.InterceptorModule;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Singleton
public class TimeOutInterceptor implements Interceptor {

    private static final String APPLICATION_JSON_CONTENT_SUBTYPE = "json";

    private static final int STATUS_299 = 299;
    private static final int STATUS_OK_200 = 200;

    private ApiMetricsProfiler apiMetricsProfiler;
    private final ServerTimeHelper serverTimeHelper;
    private final Gson gson;

    @Inject
    public TimeOutInterceptor(final ApiMetricsProfiler apiMetricsProfiler, final ServerTimeHelper serverTimeHelper,
                              final Gson gson) {
        this.apiMetricsProfiler = apiMetricsProfiler;
        this.serverTimeHelper = serverTimeHelper;
        this.gson = gson;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // 900 unknown, 901 socket timeout, 902 unknown host, 903 interrupted, 904 malformed JSON, 906 canceled
        int statusCode = InterceptorErrorStatusCodes.OTHER;
        final Request request = chain.request();
        // uptimeMillis is monotonic, so elapsed time ignores wall-clock changes; the start time is
        // later rebuilt from server time.
        final long start = SystemClock.uptimeMillis();
        try {
            final Response originalResponse = chain.proceed(request);
            // Check for Malformed / Invalid JSON Responses only when the response code is between 200 and 299, which should
            // have application/json as their content type
            if (originalResponse.body() != null && originalResponse.code() >= STATUS_OK_200
                    && originalResponse.code() <= STATUS_299) {
                // peekBody copies the body without consuming the original response's stream.
                final ResponseBody peekBody = originalResponse.peekBody(Long.MAX_VALUE);
                if (peekBody.contentType() != null && StringUtils
                        .isNotBlank(peekBody.contentType().subtype())) {
                    // Only the subtype "json" qualifies, so application/json is checked but
                    // application/problem+json is not.
                    if (APPLICATION_JSON_CONTENT_SUBTYPE.equalsIgnoreCase(peekBody.contentType().subtype())) {
                        try {
                            final String peekBodyString = peekBody.string();
                            // Parsing into Object only checks syntax and the result is discarded;
                            // a truncated body such as {"a": is rejected.
                            gson.fromJson(peekBodyString, Object.class);
                            // Returns a new response whose body is built from the string already
                            // read, with the same content type.
                            return originalResponse.newBuilder().body(
                                    ResponseBody.create(peekBody.contentType(), peekBodyString)).build();
                        } catch (JsonSyntaxException | MalformedJsonException jsonException) {
                            // JsonSyntaxException is unchecked and MalformedJsonException is an
                            // IOException, so this rethrow reaches one of the outer catches, and
                            // each skips logging it again by its type check.
                            final long elapsedTime = SystemClock.uptimeMillis() - start;
                            LogHelper.e(InterceptorModule.class, new Exception(
                                    appendRequestURL("OkHttp Client JSON Exception", request), jsonException));
                            statusCode = InterceptorErrorStatusCodes.INVALID_JSON;
                            logClientError(apiMetricsProfiler, serverTimeHelper, request, statusCode, elapsedTime);
                            throw jsonException;
                        }
                    }
                }
            }
            return originalResponse;
        } catch (final IOException ioException) {
            // A MalformedJsonException has already been logged above; pass it on unchanged
            if (ioException instanceof MalformedJsonException) {
                throw ioException;
            }
            final long elapsedTime = SystemClock.uptimeMillis() - start;
            // Cancellation is checked first, so a canceled call that also timed out is reported as
            // canceled.
            if (chain.call().isCanceled()) {
                statusCode = InterceptorErrorStatusCodes.REQUEST_CANCELED;
            } else if (ioException instanceof SocketTimeoutException) {
                statusCode = InterceptorErrorStatusCodes.SOCKET_TIMEOUT;
            } else if (ioException instanceof UnknownHostException) {
                statusCode = InterceptorErrorStatusCodes.UNKNOWN_HOST;
            } else if (ioException instanceof InterruptedIOException) {
                statusCode = InterceptorErrorStatusCodes.INTERRUPTED_IO;
            }
            LogHelper.e(InterceptorModule.class, new Exception(
                    appendRequestURL("OkHttp Client IOException", request), ioException));
            logClientError(apiMetricsProfiler, serverTimeHelper, request, statusCode, elapsedTime);
            throw ioException;
        } catch (final Exception exception) {
            // JsonSyntaxException is skipped here because the JSON branch has already logged and
            // reported it.
            if (!(exception instanceof JsonSyntaxException)) {
                final long elapsedTime = SystemClock.uptimeMillis() - start;
                LogHelper.e(InterceptorModule.class,
                        new Exception(appendRequestURL("OkHttp Client Exception", request), exception));
                statusCode = InterceptorErrorStatusCodes.OTHER;
                logClientError(apiMetricsProfiler, serverTimeHelper, request, statusCode, elapsedTime);
            }
            throw exception;
        }
    }

    private static String getTrimmedUrlPath(String url) {
        // Drops the query string: /a/b?x=1 becomes /a/b, and a URL without '?' is returned
        // unchanged.
        final int getParamsIdx = url.indexOf('?');
        return getParamsIdx >= 0 ? url.substring(0, getParamsIdx) : url;
    }

    private static void logClientError(final ApiMetricsProfiler apiMetricsProfiler,
                                       final ServerTimeHelper serverTimeHelper, Request request, final int statusCode, final long elapsedTime) {
        // Backdates server time by the elapsed duration to estimate the request start; a server
        // time of 10,000 ms with 250 ms elapsed gives 9,750.
        final long startTime = serverTimeHelper.getServerTimeMillis() - elapsedTime;
        apiMetricsProfiler.logApiMetricsEvent(Uri.parse(getTrimmedUrlPath(request.url().toString())),
                DateUtils.getUTCTimeFromMS(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), request.method(),
                elapsedTime, statusCode);
    }

    private static String appendRequestURL(String prefix, Request request) {
        // Uses only the encoded path, so the host and query are left out of the log message.
        return prefix + ": " + request.url().encodedPath();
    }
}

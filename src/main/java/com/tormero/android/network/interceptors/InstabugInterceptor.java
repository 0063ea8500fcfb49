/*
 * Records each HTTP exchange in an Instabug NetworkLog. Before the call it stores the method, URL,
 * time, filtered headers and, when it looks like text, the request body. After the call it adds
 * the response code, duration, headers and text body. Header filtering drops content type and
 * length and a fixed set of credential, cookie, session and location headers. Body text is dropped
 * for large payloads and for URLs on user, auth or mfa/otp paths. The response body is buffered
 * through its source so the caller can still read it. A failed call is logged with code 0 and the
 * exception message, then rethrown.
 */
package com.tormero.android.network.interceptors;

import com.instabug.library.Instabug;
import com.instabug.library.model.NetworkLog;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;
import org.msgpack.core.MessagePack;

@Singleton
public class InstabugInterceptor implements Interceptor {

    /**
     * Size cap in bytes for kept body text; the check is strict less-than, so a body of exactly
     * 1,000,000 bytes is rejected.
     */
    private static final long MAXIMUM_LENGTH = 1000000;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_LENGTH = "Content-Length";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A fresh NetworkLog per call, so concurrent requests through this singleton do not share
        // log state.
        NetworkLog networkLog = new NetworkLog();
        return populateNetworkResponse(chain, networkLog);
    }

    /**
     * Use this method directly only when you are interested in implementing your own network log
     * and response handling.
     */
    public Response populateNetworkResponse(Chain chain, NetworkLog networkLog) throws IOException {

        Request request = chain.request();
        RequestBody requestBody = request.body();

        // Request and response headers are collected into the same JSON object
        JSONObject requestHeaders = new JSONObject();

        // Wall-clock epoch milliseconds, stored as a string.
        networkLog.setDate(System.currentTimeMillis() + "");
        networkLog.setMethod(request.method());

        String url = request.url().toString();
        networkLog.setUrl(url);
        addRequestHeaders(requestHeaders, request, requestBody);

        boolean hasRequestBody = requestBody != null;
        if (hasRequestBody) {
            // Writes the body into a scratch buffer; the same RequestBody is written again when
            // the request is sent on.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            // Defaults to UTF-8 and only switches when the Content-Type names a charset, since
            // charset(default) returns the default otherwise.
            Charset charset = MessagePack.UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(MessagePack.UTF8);
            }
            // A binary-looking body is skipped, so no request text is recorded for it.
            if (isPlaintext(buffer)) {
                setRequestBodyText(networkLog, url, buffer.readString(charset));
            }
        }

        // nanoTime is monotonic, so the duration is unaffected by wall-clock changes.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            networkLog.setTotalDuration(tookMs);
            String networkErrorMessage = e.getMessage();
            if (networkErrorMessage == null) {
                // Some exceptions have no message, such as a bare IOException, so the class name
                // is used and the entry is never empty.
                networkErrorMessage = e.getClass().getSimpleName();
            }
            networkLog.setResponse(networkErrorMessage);
            // 0 marks a transport failure, since no HTTP status was received.
            networkLog.setResponseCode(0);
            // will not filter as we won't have a response body to filter against
            networkLog.insert();
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        networkLog.setTotalDuration(tookMs);
        networkLog.setResponseCode(response.code());

        addResponseHeaders(requestHeaders, response);
        networkLog.setResponseHeaders(requestHeaders.toString());

        ResponseBody responseBody = response.body();

        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            // Skips bodies that HTTP treats as absent, and compressed ones whose bytes would not
            // read as text; such responses are still logged below without body text.
            if (HttpHeaders.hasBody(response) && !bodyEncoded(response.headers())) {
                BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's buffer without consuming it, so the
                // caller downstream still reads the full body.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = MessagePack.UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(MessagePack.UTF8);
                    } catch (UnsupportedCharsetException e) {
                        // An unsupported charset returns early, before insert, so this exchange is
                        // not recorded.
                        return response;
                    }
                }

                if (!isPlaintext(buffer)) {
                    // Likewise returns before insert, so a binary response body means no log entry
                    // for the exchange.
                    return response;
                }
                // contentLength is -1 when unknown, so only a body known to be empty is skipped;
                // clone() reads a copy and leaves the buffered bytes for the caller.
                if (contentLength != 0) {
                    setResponseBodyText(networkLog, url, buffer.clone().readString(charset));
                }
            }
        }

        // The filled log is kept only once the SDK is built; otherwise it is discarded.
        if (Instabug.isBuilt()) {
            networkLog.insert();
        }
        return response;
    }

    /**
     * Adds allowed response headers to the JSON object that already holds the request headers; on
     * a shared name, put overwrites the request value with the response value.
     */
    private static void addResponseHeaders(JSONObject response_headers, Response response) {
        Headers headers = response.headers();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            if (isAllowedHeaderType(headers.name(i))) {
                try {
                    response_headers.put(headers.name(i), headers.value(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Content-Type and Content-Length come from the body object and not the header list; the loop
     * below then excludes them. A contentLength of -1 means unknown and is left out.
     */
    private static void addRequestHeaders(JSONObject request_headers, Request request, RequestBody requestBody) throws IOException {
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                try {
                    request_headers.put(CONTENT_TYPE, requestBody.contentType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestBody.contentLength() != -1) {
                try {
                    request_headers.put(CONTENT_LENGTH, requestBody.contentLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Headers headers = request.headers();
        String headerName;
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            headerName = headers.name(i);
            if (isAllowedHeaderType(headerName)) {
                try {
                    request_headers.put(headerName, headers.value(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Case-insensitive deny list that returns true only for names not on it. It keeps cookie,
     * authorization, session, token and location header values out of the log.
     */
    private static boolean isAllowedHeaderType(String headerName) {
        return !CONTENT_TYPE.equalsIgnoreCase(headerName)
                && !CONTENT_LENGTH.equalsIgnoreCase(headerName)
                && !"X-OU-D-TOKEN"
                .equalsIgnoreCase(headerName)
                && !"cookie".equalsIgnoreCase(headerName)
                && !"set-cookie".equalsIgnoreCase(headerName)
                && !"X-OU-F-TOKEN".equalsIgnoreCase(headerName)
                && !"OU-Device-Location".equalsIgnoreCase(headerName)
                && !"X-OU-AUTH-TOKEN".equalsIgnoreCase(headerName)
                && !"X-OUT-AUTH-TOKEN".equalsIgnoreCase(headerName)
                && !"Authorization".equalsIgnoreCase(headerName)
                && !"sessionid".equalsIgnoreCase(headerName)
                && !"X-OU-ID-TOKEN".equalsIgnoreCase(headerName);
    }

    private static void setRequestBodyText(NetworkLog networkLog, String url, String requestText) {
        if (isUsableRequest(url, requestText)) {
            networkLog.setRequest(requestText);
        }
    }

    /**
     * Used for both request and response text. A 500-byte body from a URL containing /user/ is
     * rejected; the same body from a path like /items/ is kept.
     */
    private static boolean isUsableRequest(String url, String requestText) {
        return requestText.getBytes().length < MAXIMUM_LENGTH
                && !url.matches(".*\\/user\\/.*") // this will kick out any call to a user endpoint
                && !url.contains("mfa/otp")
                && !url.matches(".*\\/auth\\/.*"); // this will kick out any call to an auth endpoint
    }

    private static void setResponseBodyText(NetworkLog networkLog, String url, String responseText) {
        if (isUsableRequest(url, responseText)) {
            networkLog.setResponse(responseText);
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Copies at most 64 bytes, so a 10-byte body copies 10; copyTo leaves the source
            // buffer unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Checks up to 16 code points. A NUL or other control character fails the test, while
            // tab, newline and carriage return pass as whitespace.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Any Content-Encoding other than identity, such as gzip, counts as encoded; a missing
        // header counts as not encoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

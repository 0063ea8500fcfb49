/*
 * Rewrites a JSON request body by removing its top-level "extensions" object and resending it with
 * the original content type.
 */
package com.tormero.android.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ApolloGraphQlPersistedQueryInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // The request must carry a body, since requestBodyToString writes it out unconditionally;
        // the whole body is read into memory as UTF-8.
        String bodyString = requestBodyToString(request.body());

        JSONObject json = null;
        try {
            json = new JSONObject(bodyString);

            // Drop the persisted-query extensions from the request body
            json.remove("extensions");

            // transform body request back to our modified json
            RequestBody body = RequestBody.create(request.body().contentType(), json.toString());

            // post(body) sets the method to POST whatever the incoming request's method was.
            return chain.proceed(request.newBuilder().post(body).build());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}

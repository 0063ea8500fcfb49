/*
 * Adds a forced-treatment header to each outgoing OkHttp request whenever the override prefs hold
 * entries, and passes the request through unchanged otherwise. The prefs are read on every
 * request, so a change applies from the next call.
 */
package com.tormero.android.network;

import com.dalrevo.android.utils.ExpressoOverridePrefs;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExpressoInterceptor implements Interceptor {

    private ExpressoOverridePrefs expressoOverridePrefs;

    public ExpressoInterceptor(ExpressoOverridePrefs expressoOverridePrefs) {
        this.expressoOverridePrefs = expressoOverridePrefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Map<String, ?> overrides = expressoOverridePrefs.getAllExpressoOverrideStringValue();

        // A null or empty map adds no header at all, rather than an empty one.
        if (overrides != null && overrides.size() != 0) {
            // Header value has the form "key.value,key.value"
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, ?> entry : overrides.entrySet())
            {
                stringBuilder.append(entry.getKey());
                stringBuilder.append(".");
                stringBuilder.append(entry.getValue());
                stringBuilder.append(",");
            }
            // The map is non-empty here, so at least one trailing comma exists to remove; {a=1,
            // b=2} becomes "a.1,b.2", in the map's iteration order.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            String forcedTreatment = stringBuilder.toString();
            // addHeader appends rather than replaces, so any header of the same name already on
            // the request is kept alongside this one.
            Request interceptedRequest = request.newBuilder()
                    .addHeader("X-OU-FORCED-TREATMENT", forcedTreatment)
                    .build();
            return chain.proceed(interceptedRequest);
        } else {
            return chain.proceed(request);
        }
    }

}

/*
 * Copies every entry of the map from HeaderHelper.getApiHeaderWithAuth onto each outgoing Retrofit
 * request. The map is fetched again on every intercept call rather than cached here.
 */
package com.tormero.android.network;

import java.util.Iterator;
import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

final class HeaderRequestInterceptor implements RequestInterceptor {

    @Override
    public final void intercept(RequestInterceptor.RequestFacade request) {
        // RetrofitFactory.applicationContext is null until RetrofitFactory.setApplicationContext
        // runs, so that call belongs before any request goes out.
        Map<String, String> headerMap = HeaderHelper.getApiHeaderWithAuth(RetrofitFactory.applicationContext);
        Map.Entry<String, String> pair;
        for (Iterator it = headerMap.entrySet().iterator(); it.hasNext(); ) {
            pair = (Map.Entry<String, String>) it.next();
            request.addHeader(pair.getKey(), pair.getValue());
        }
    }
}

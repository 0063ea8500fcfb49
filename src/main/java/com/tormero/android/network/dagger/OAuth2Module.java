/*
 * A Dagger module for the OAuth2 component that turns a configured endpoint string into an
 * HttpUrl, a Retrofit bound to that URL, and an OAuth2LoginModel. The endpoint is made to end in a
 * slash when the module is constructed, so every later binding sees the normalised form.
 */
package com.tormero.android.network.dagger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tormero.android.login.OAuth2LoginModel;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.OAuth2Service;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public class OAuth2Module
{
    private String endpointUrl;

    public OAuth2Module(String endpoint)
    {
        this.endpointUrl = ensureTrailingSlash(endpoint);
    }

    private String ensureTrailingSlash(String endpoint)
    {
        // An empty endpoint fails the developer assertion before the slash check runs.
        DeveloperUtil.Assert(!TextUtils.isEmpty(endpoint));
        // Example: an endpoint ending in /api becomes /api/, so relative paths resolve beneath
        // that segment instead of replacing it. An endpoint that already ends in a slash is kept
        // as it is.
        if (!endpoint.endsWith("/")) {
            endpoint = endpoint + "/";
        }
        return endpoint;
    }

    @OAuth2Singleton
    @Provides
    @Named("standard_custom_endpoint")
    public Retrofit provideCustomEndpointRestAdapter(Gson gson, @Named("headerWithAuth") Interceptor headerWithAuth, @Named("custom") HttpUrl endpoint, @Named("standard") OkHttpClient standard)
    {
        // newBuilder gives a client that shares the standard client's settings and leaves the
        // standard client unchanged. The auth-header interceptor goes only into this copy, as a
        // network interceptor.
        OkHttpClient client = standard.newBuilder()
                .addNetworkInterceptor(headerWithAuth)
                .build();

        return TormeRoRetrofit.createRetrofit(client, endpoint, gson);
    }

    @OAuth2Singleton
    @Provides
    @Named("custom")
    public HttpUrl endpointProvider()
    {
        // HttpUrl.parse returns null for a string it cannot parse, and the factory turns that null
        // into a NullPointerException.
        return HttpUrl.parse(endpointUrl);
    }

    @OAuth2Singleton
    @Provides
    OAuth2LoginModel oAuth2LoginModelProvider(OAuth2Service oAuth2Service, ServerTimeHelper serverTimeHelper, ApiMetricsProfiler apiMetricsProfiler)
    {
        return new OAuth2LoginModel(oAuth2Service, serverTimeHelper, apiMetricsProfiler);
    }

}

/*
 * Builds Retrofit instances through three createRetrofit overloads, each filling in a default and
 * passing on to the next. A string base URL is parsed to HttpUrl, the Gson comes from GsonManager,
 * and the last overload wires the client, base URL, converters and call adapters. The class also
 * hands out one shared transformer that subscribes on the IO scheduler and observes on the Android
 * main thread.
 */
package com.tormero.android.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.network.adapters.CallAdapterHelper;
import com.tormero.android.network.converters.ConverterHelper;
import com.tormero.android.utils.DeveloperUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TormeRoRetrofit {

    /**
     * One raw-typed instance serves every element type, because the transformer only moves work
     * between threads and never touches the items.
     */
    private static Observable.Transformer defaultNetworkSchedulers = createDefaultNetworkSchedulers();

    public static Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        DeveloperUtil.Assert(!TextUtils.isEmpty(baseUrl));
        // HttpUrl.parse returns null for a malformed URL, which the next overload asserts against.
        // Retrofit also rejects a base whose path does not end in /.
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        return createRetrofit(okHttpClient, httpUrl);
    }

    public static Retrofit createRetrofit(OkHttpClient okHttpClient,
        HttpUrl httpUrl) {
        DeveloperUtil.Assert(httpUrl != null);
        Gson gson = GsonManager.getGson();
        return createRetrofit(okHttpClient, httpUrl, gson);
    }

    public static Retrofit createRetrofit(OkHttpClient okHttpClient,
        HttpUrl httpUrl, Gson gson) {
        DeveloperUtil.Assert(okHttpClient != null);
        DeveloperUtil.Assert(httpUrl != null);
        DeveloperUtil.Assert(gson != null);
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(httpUrl);

        // Factories are added in ConverterHelper's order, and Retrofit asks them in that order, so
        // the first one able to handle a type wins.
        for (Converter.Factory converterFactory : ConverterHelper.provideConverters(gson)) {
            builder.addConverterFactory(converterFactory);
        }

        // Retrofit picks the call adapter from each method's return type, such as Observable or
        // TormeRoNetworkObservable, trying these factories in the order they are added.
        for (CallAdapter.Factory callAdapterFactory : CallAdapterHelper.provideCallAdapters()) {
            builder.addCallAdapterFactory(callAdapterFactory);
        }

        return builder.build();
    }

    private static <T> Observable.Transformer<T, T> createDefaultNetworkSchedulers() {
        // subscribeOn runs the request on the IO pool, and observeOn delivers items, errors and
        // completion on the main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Meant for Observable.compose; every call returns the same instance.
     */
    public static <T> Observable.Transformer<T, T> applyDefaultNetworkCallSchedulers() {
        return defaultNetworkSchedulers;
    }
}

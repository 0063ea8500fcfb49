/*
 * Fetches a SystemStatus document from the S3 endpoint constant. getStatusJson reads the
 * AndroidIdHelper ID, the UAirship channel ID and the getGoogleAdId value at call time, builds a
 * fresh adapter and sends the request. HTTP work runs on one shared single-thread executor, so
 * status requests run one at a time in submission order, and results are posted to the main
 * thread. Unlike the adapters from RetrofitFactory, this one attaches S3RequestInterceptor headers
 * and a newly built Gson converter.
 */
package com.tormero.android.network;

import android.content.Context;

import com.tormero.android.application.TormeRoApplicationHelper;
import com.tormero.android.dto.SystemStatus;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.utils.AndroidIdHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.urbanairship.UAirship;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RestAdapter.Builder;
import retrofit.RestAdapter.LogLevel;
import retrofit.android.MainThreadExecutor;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class SystemServiceWrapper {

    private static final String S3_API_ENDPOINT = "https://s3.amazonaws.com/";

    /**
     * A single thread, so concurrent getStatusJson calls wait in a queue instead of running in
     * parallel.
     */
    private static final ExecutorService S3_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void getStatusJson(Context context, String fauid, Callback<SystemStatus> callback) {

        String androidId = AndroidIdHelper.getAndroidId(context);
        String apid = UAirship.shared().getPushManager().getChannelId();
        String gaid = SharedUserPrefs.getInstance().getGoogleAdId();
        // Builds a new adapter for each call on the shared single-thread executor. The callback runs
        // on the main thread.
        getS3ClientAdapter(context, S3_EXECUTOR)
                .create(SystemService.class).getStatusJson(fauid, androidId, apid, gaid, callback);
    }

    private static RestAdapter getS3ClientAdapter(Context context, ExecutorService executorService) {
        List<Interceptor> interceptors = TormeRoApplicationHelper.addBuildTypeInterceptors();
        RestAdapter restAdapter;
        // Same null-or-empty check as RetrofitFactory: build-type interceptors go on the network
        // list, and otherwise a default OkClient is used.
        if (interceptors != null && interceptors.size() > 0) {
            OkHttpClient client = new OkHttpClient();
            client.networkInterceptors().addAll(interceptors);
            restAdapter = getS3RestAdapter(context, executorService, new OkClient(client));
        } else {
            restAdapter = getS3RestAdapter(context, executorService, new OkClient());
        }
        return restAdapter;
    }

    /**
     * Nothing is shared between builds: each adapter gets a new GsonConverter from
     * GsonManager.getGson() and a new S3RequestInterceptor bound to the given context.
     */
    private static RestAdapter getS3RestAdapter(Context context, ExecutorService executorService, OkClient client) {
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setExecutors(executorService, new MainThreadExecutor())
                .setClient(client)
                .setEndpoint(S3_API_ENDPOINT)
                .setRequestInterceptor(getS3RequestInterceptor(context))
                .setConverter(new GsonConverter(GsonManager.getGson()))
                .setLogLevel(logLevel).build();
    }

    /**
     * Returns a new S3RequestInterceptor for the context on every call; nothing is cached.
     */
    public static synchronized RequestInterceptor getS3RequestInterceptor(Context context) {
        return new S3RequestInterceptor(context);
    }
}

/*
 * Retrofit API for fetching the app status JSON and the expresso list. Its nested module builds
 * the implementation from the Retrofit instance named status_json.
 */
package com.tormero.android.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.expresso.Expresso;
import com.tormero.android.dto.SystemStatus;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SystemService {
    @GET("status-android.json")
    Call<SystemStatus> getStatusJson(@Query("fauid") String fauid,
                                     @Query("d") String deviceAttributes,
                                     @Query("apid") String apid,
                                     @Query("gaid") String gaid);

    @GET("expresso.json")
    Call<List<Expresso>> getExpressoJson();

    @dagger.Module
    class Module {
        /**
         * Scoped to the application, so one proxy instance is shared per application component.
         */
        @ApplicationScope
        @Provides
        SystemService provideSystemService(@Named("status_json") final Retrofit retrofit) {
            return retrofit.create(SystemService.class);
        }
    }
}

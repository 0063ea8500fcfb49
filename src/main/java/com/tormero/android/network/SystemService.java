/*
 * Retrofit interface for one GET of a status JSON file; it sends four identifier strings as query
 * parameters and delivers a SystemStatus through the callback.
 */
package com.tormero.android.network;

import com.tormero.android.dto.SystemStatus;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface SystemService {

    @GET("/a.status.example/status-android.json")
    void getStatusJson(@Query("fauid")String fauid, @Query("d")String androidId,
                       @Query("apid")String apid, @Query("gaid") String gaid, Callback<SystemStatus> callback);

}

/*
 * Retrofit interface for the notification REST endpoints: fetch current or archived notifications,
 * and archive or unarchive one by its id. Each call returns an RxJava Observable, so the request
 * runs only once something subscribes.
 */
package com.tormero.android.alerts;

import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.response.NotificationResponse;

import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface AlertService {
    @GET("/user/me/notifications/")
    Observable<NotificationResponse> getNotifications();

    @PUT("/user/me/notifications/{notificationId}/archive")
    Observable<EmptyResponse> archive(@Path("notificationId") long id);

    @GET("/user/me/notifications/archived/")
    Observable<NotificationResponse> getArchivedNotifications();

    @PUT("/user/me/notifications/{notificationId}/unarchive")
    Observable<EmptyResponse> unarchive(@Path("notificationId") long id);
}

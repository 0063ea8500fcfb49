/*
 * Declares the backend's notification endpoints as a Retrofit interface, and a nested Dagger
 * module supplies an implementation. Each method returns an RxJava Observable. The request is sent
 * when something subscribes, and the response body is converted to the declared type. Paths are
 * relative to the base URL of the Retrofit instance named in the module, so one instance serves
 * every endpoint here. Per-notification actions take the id as a path segment, while bulk actions
 * post an AlertIds body.
 */
package com.tormero.android.user.settings;

import com.tormero.android.alerts.AlertIds;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.MetadataResponse;
import com.tormero.android.dto.response.NotificationResponse;
import com.tormero.android.pushnotification.dto.UnseenCountNotificationResponse;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesResponse;

import dagger.Provides;

import java.util.Map;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NotificationsService {

    /**
     * Header name shared by getArchivedNotifications and getNotifications for the experiment data
     * those calls send.
     */
    String NOTIFICATION_EXPERIMENT_HEADER_KEY = "Notification-Experiment-Data";

    /**
     * These filter values are concatenated into the DELETE paths below at compile time.
     */
    String MESSAGE_TYPE_NOTIFICATIONS = "notifications";
    String MESSAGE_TYPE_INBOX = "inbox";
    String FILTER_KEY = "filter";

    @PUT("notifications/v1/user/me/notifications/{notificationId}/archive")
    Observable<EmptyResponse> archive(@Path("notificationId") long notificationId);

    @PUT("notifications/v1/user/me/notifications/{notificationId}/unarchive")
    Observable<EmptyResponse> unarchive(@Path("notificationId") long notificationId);

    /**
     * Clears the count with no filter parameter. The two variants that follow hit the same path
     * with filter=notifications or filter=inbox.
     */
    @DELETE("notifications/v1/user/me/notifications/unseen_count")
    Observable<EmptyResponse> setUnseenNotificationCountToZero();

    /**
     * The compile-time concatenation makes this path unseen_count?filter=notifications.
     */
    @DELETE("notifications/v1/user/me/notifications/unseen_count?filter=" + MESSAGE_TYPE_NOTIFICATIONS)
    Observable<EmptyResponse> setUnseenTormeRoNotificationCountToZero();

    @DELETE("notifications/v1/user/me/notifications/unseen_count?filter=" + MESSAGE_TYPE_INBOX)
    Observable<EmptyResponse> setUnseenInboxNotificationCountToZero();

    @GET("notifications/v1/user/me/notifications/unseen_count")
    Observable<UnseenCountNotificationResponse> getUnseenNotificationCounts();

    /**
     * Read state changes use POST, while archive and unarchive above use PUT on the same per-id
     * path pattern.
     */
    @POST("notifications/v1/user/me/notifications/{notificationId}/mark_as_read")
    Observable<EmptyResponse> markAsRead(@Path("notificationId") long notificationId);

    @POST("notifications/v1/user/me/notifications/{notificationId}/mark_as_unread")
    Observable<EmptyResponse> markAsUnRead(@Path("notificationId") long notificationId);

    @POST("notifications/v1/user/me/notifications/bulk_mark_as_read")
    Observable<EmptyResponse> bulkMarkAsRead(@Body AlertIds alertIds);

    @POST("notifications/v1/user/me/notifications/bulk_mark_as_unread")
    Observable<EmptyResponse> bulkMarkAsUnRead(@Body AlertIds alertIds);

    @POST("notifications/v1/user/me/notifications/bulk_archive")
    Observable<EmptyResponse> bulkArchive(@Body AlertIds alertIds);

    /**
     * Overloads markAsRead. This version posts a metadata body instead of putting one id in the
     * path, and Java picks the version by argument type.
     */
    @POST("notifications/v1/user/me/notifications/mark_as_read")
    Observable<EmptyResponse> markAsRead(@Body MetadataResponse metadata);

    /**
     * The trailing slash is part of the path. All query parameters come from params, and Retrofit
     * leaves out a header whose value is null.
     */
    @GET("notifications/v2/user/me/notifications/archived/")
    Observable<NotificationResponse> getArchivedNotifications(
            @QueryMap Map<String, String> params,
            @Header(NOTIFICATION_EXPERIMENT_HEADER_KEY) String experimentData
    );

    /**
     * Sends two experiment headers. The first uses a literal name and the second uses the shared
     * constant.
     */
    @GET("notifications/v2/user/me/notifications/")
    Observable<NotificationResponse> getNotifications(
            @QueryMap Map<String, String> params,
            @Header("OU-Experiment-Data") String ouExperimentData,
            @Header(NOTIFICATION_EXPERIMENT_HEADER_KEY) String experimentData
    );

    @GET("notifications/v1/user/me/notifications/push_preferences")
    Observable<NotificationPreferencesResponse> getPushNotificationPreferences();

    @GET("notifications/v1/user/me/notifications/email_preferences")
    Observable<NotificationPreferencesResponse> getEmailNotificationPreferences();

    /**
     * Both setters send only the nested preference data and get the full preferences response
     * back.
     */
    @PUT("notifications/v1/user/me/notifications/push_preferences")
    Observable<NotificationPreferencesResponse> setPushNotificationPreferences(
            @Body NotificationPreferencesResponse.NotificationPreferenceData body
    );

    @PUT("notifications/v1/user/me/notifications/email_preferences")
    Observable<NotificationPreferencesResponse> setEmailNotificationPreferences(
            @Body NotificationPreferencesResponse.NotificationPreferenceData body
    );

    @dagger.Module
    class Module {
        @Provides
        public NotificationsService provideNotificationsService(
                @Named("slow_service_includes_http_user_agent_and_advertising_id") Retrofit retrofit) {
            // Retrofit.create returns a proxy whose methods turn the annotations above into HTTP
            // calls.
            return retrofit.create(NotificationsService.class);
        }
    }
}

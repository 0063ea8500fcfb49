/*
 * Declares the meetup REST endpoints as a Retrofit interface and provides its implementation
 * through a Dagger module. Each method returns an RxJava Observable that sends the request when
 * subscribed and emits the decoded body. Paths are relative, so they resolve against the base URL
 * of the injected Retrofit. The status changes all PUT to the same meetup URL and differ only in
 * their body and response types.
 */
package com.tormero.android.meetup.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.meetup.data.MeetupProposed;
import com.tormero.android.meetup.data.MeetupStatusAccepted;
import com.tormero.android.meetup.data.MeetupStatusCancelled;
import com.tormero.android.meetup.data.MeetupStatusProposed;
import com.tormero.android.meetup.data.MeetupStatusSuggested;
import com.tormero.android.meetup.data.MeetupStatusUpdate;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MeetupService {
    /**
     * Finds a meetup by buyer and item ids; the overload below takes the meetup id as a path
     * segment instead.
     */
    @GET("meetup/v1/meetup/")
    Observable<MeetupResponse> getMeetupStatus(@Query("buyer_id") long ownerId, @Query("item_id") long itemId);

    /**
     * Retrofit appends lat, lon and radius after the include_cms flag already fixed in the path;
     * the recent-spots call leaves that flag out.
     */
    @GET("meetup/v1/meetupspots/?include_cms=true")
    Observable<MeetupSpotsResponse> getCommunityMeetupSpotsNearCurrentLocation(
            @Query("lat") double lat, @Query("lon") double lon, @Query("radius") int radiusMiles);

    @GET("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupResponse> getMeetupStatus(@Path("meetupId") String meetupId);

    /**
     * Same request as the community call plus a q term; Retrofit drops q from the URL when the
     * query is null.
     */
    @GET("meetup/v1/meetupspots/?include_cms=true")
    Observable<MeetupSpotsResponse> getMeetupSpotsWithQueryTerm(
            @Query("lat") double lat, @Query("lon") double lon, @Query("radius") int radiusMiles,
            @Query("q") String query);

    @GET("meetup/v1/meetupspots/")
    Observable<MeetupSpotsResponse> getRecentMeetupSpotsNearCurrentLocation(
            @Query("lat") double lat, @Query("lon") double lon, @Query("radius") int radiusMiles);

    @GET("meetup/v1/meetupspot/{meetupSpotId}/")
    Observable<MeetupSpotResponse> getMeetupSpot(
            @Path("meetupSpotId") String meetupSpotId);

    @GET("meetup/v1/meetupspot/")
    Observable<MeetupSpotResponse> getMeetupSpotByPlaceId(@Query("place_id") String placeId);

    @PUT("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupResponse> updateMeetupStatus(
            @Path("meetupId") String meetupId,
            @Body MeetupStatusUpdate mstUpdate);

    @PUT("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupProposed> updateMeetupInfoToProposed(
            @Path("meetupId") String meetupId,
            @Body MeetupProposed meetupProposed
    );

    @PUT("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupStatusSuggested> updateMeetupInfoToSuggested(
            @Path("meetupId") String meetupId,
            @Body MeetupStatusSuggested meetupStatusSuggested
    );

    /**
     * Overloads the method above by body type, so the compile-time type of the argument decides
     * which response type is decoded.
     */
    @PUT("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupStatusProposed> updateMeetupInfoToProposed(
            @Path("meetupId") String meetupId,
            @Body MeetupStatusProposed meetupStatusProposed);

    @PUT("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupStatusAccepted> updateMeetupInfoToAccepted(
            @Path("meetupId") String meetupId,
            @Body MeetupStatusAccepted meetupStatusAccepted);

    @PUT("meetup/v1/meetup/{meetupId}/")
    Observable<MeetupStatusCancelled> updateMeetupInfoToCancelled(
            @Path("meetupId") String meetupId,
            @Body MeetupStatusCancelled meetupStatusCancelled);

    @dagger.Module
    class Module {
        /**
         * With this scope the component keeps one shared service for its lifetime instead of
         * calling create for each injection.
         */
        @ApplicationScope
        @Provides
        MeetupService provideMeetupService(@Named("service") Retrofit restAdapter) {
            return restAdapter.create(MeetupService.class);
        }
    }
}

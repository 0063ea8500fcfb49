/*
 * Declares the follow, relationship, connection-list and report endpoints as a Retrofit interface.
 * The module binds it twice: an unqualified instance on the "standard" Retrofit and a second
 * instance qualified "slow" on the "slow" Retrofit. Both share these endpoint definitions and
 * differ only in the Retrofit they are built from.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.dto.UserRelationshipResponse;
import com.tormero.android.dto.response.ConnectionProfileResponse;
import com.tormero.android.dto.response.FollowingResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserRelationService {

    /**
     * Follow and unfollow share one path and differ only in HTTP method: DELETE removes the follow
     * and POST adds it.
     */
    @DELETE("user/{id}/follow/")
    TormeRoNetworkObservable<FollowingResponse> setUnfollow(@Path("id") long userId);

    @POST("user/{id}/follow/")
    TormeRoNetworkObservable<FollowingResponse> setFollow(@Path("id") long userId);

    @GET("userrelation/{userId}")
    TormeRoNetworkObservable<UserRelationshipResponse> getUserRelationship(
            @Path("userId") long userId
    );

    /**
     * With encoded = true, Retrofit inserts the type string without URL-encoding it. The int page
     * cursor is turned into text, so nextPage 2 yields page_cursor=2.
     */
    @GET("user/{id}/relationships/")
    TormeRoNetworkObservable<ConnectionProfileResponse> getConnectionManagement(
            @Path("id") long id,
            @Query(value = "type", encoded = true) String connectionType,
            @Query(value = "page_cursor", encoded = true) int nextPage
    );

    /**
     * reportItem and reportDiscussion return a plain Observable, while reportUser returns an
     * TormeRoNetworkObservable.
     */
    @POST("report/item/{id}/")
    Observable<ReportResponse> reportItem(@Path("id") long id);

    @POST("report/user/{id}/")
    TormeRoNetworkObservable<ReportResponse> reportUser(@Path("id") long id);

    @POST("report/discussion/{id}/")
    Observable<ReportResponse> reportDiscussion(@Path("id") long id);

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        UserRelationService userRelationService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(UserRelationService.class);
        }

        @Provides
        @ApplicationScope
        @Named("slow")
        UserRelationService userRelationServiceSlow(@Named("slow") Retrofit restAdapter) {
            return restAdapter.create(UserRelationService.class);
        }
    }
}

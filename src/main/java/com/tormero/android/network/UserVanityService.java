/*
 * Declares the vanity-link endpoints as a Retrofit interface: checking whether a name is
 * available, creating a link from a JSON body, loading a profile by vanity name, and listing a
 * user's branch links. The nested module builds one application-scoped implementation from the
 * Retrofit instance named "service".
 */
package com.tormero.android.network;

import com.google.gson.JsonObject;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.response.UserProfileResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.user.dto.CreateVanityLinkResponse;
import com.tormero.android.user.dto.VanityLinkResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserVanityService {

    /**
     * Fields declared in an interface are implicitly public static final, so this key is a shared
     * constant reachable as UserVanityService.VANITY_KEY.
     */
    String VANITY_KEY = "VanityUrlKey";

    /**
     * The reply type is EmptyResponse, so the name check carries no data back.
     */
    @GET("userservice/v1/vanity/{vanityName}/validate_naming")
    TormeRoNetworkObservable<EmptyResponse> checkVanityLinkAvailability(
            @Path("vanityName") String vanityName
    );

    /**
     * The caller builds the request body as a raw JsonObject instead of a typed request class.
     */
    @POST("userservice/v1/vanity")
    TormeRoNetworkObservable<CreateVanityLinkResponse> createVanityLink(
            @Body JsonObject jsonBody
    );

    /**
     * Path values are URL-encoded by default, so reserved characters in the vanity name are
     * escaped rather than splitting the path.
     */
    @GET("userservice/v1/user/{userVanityName}")
    TormeRoNetworkObservable<UserProfileResponse> getUserInformation(
            @Path("userVanityName") String userVanityName,
            @Query("image-quality") String quality
    );

    @GET("userservice/v1/vanity/{userId}/branch_links")
    TormeRoNetworkObservable<VanityLinkResponse> getUserVanityLinks(
            @Path("userId") String userId
    );

    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        UserVanityService provideUserVanityService(@Named("service") Retrofit retrofit) {
            return retrofit.create(UserVanityService.class);
        }
    }
}

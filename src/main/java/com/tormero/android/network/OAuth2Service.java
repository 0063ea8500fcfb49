/*
 * Retrofit interface whose methods each POST a URL-encoded form and return the user as a
 * TormeRoNetworkObservable<UserResponse>. The path "./" resolves to the base URL's own directory,
 * so every call goes to the base URL of the "standard_custom_endpoint" Retrofit. The nested module
 * builds the implementation from that Retrofit and scopes it with OAuth2Singleton.
 */
package com.tormero.android.network;

import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.dagger.OAuth2Singleton;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OAuth2Service {

    /*
        When a user executes an OAuth2 login through Facebook, Google or Apple,
        OAuth2Service.getUserInfoPOST is the next step in the login flow.
     */

    @FormUrlEncoded
    @POST("./")
    TormeRoNetworkObservable<UserResponse> getUserInfoPOSTForApple(
            @Field("state") String state,
            @Field("code") String code,
            @Field("user") String appleUserModelJson
    );

    /**
     * Sends state, access_token and email; the two-argument overload below sends the same form
     * without email.
     */
    @FormUrlEncoded
    @POST("./")
    TormeRoNetworkObservable<UserResponse> getUserInfoPOSTForFb(
            @Field("state") String state,
            @Field("access_token") String accessToken,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("./")
    TormeRoNetworkObservable<UserResponse> getUserInfoPOSTForFb(
            @Field("state") String state,
            @Field("access_token") String userToken
    );

    /**
     * The first parameter is sent as the "state" field whatever it holds, and the second as
     * "code".
     */
    @FormUrlEncoded
    @POST("./")
    TormeRoNetworkObservable<UserResponse> getUserInfoPOSTForGoogle(
            @Field("state") String string,
            @Field("code") String code
    );

    @dagger.Module
    class Module {
        // Provide the OAuth Service that will be used
        @Provides
        @OAuth2Singleton
        OAuth2Service provideOAuth2Service(@Named("standard_custom_endpoint") Retrofit retrofit) {
            // The proxy is built from the injected Retrofit, so that Retrofit's client, converters
            // and call adapters apply to every method above.
            return retrofit.create(OAuth2Service.class);
        }
    }
}

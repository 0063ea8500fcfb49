/*
 * Declares the authentication endpoints as a Retrofit interface: signup, email login, MFA
 * completion, token refresh and channel auth. Each returns an observable stream of the parsed
 * response. The module builds the implementation from the Retrofit instance named "service", so
 * every path resolves against that adapter's base URL.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.AuthTokens;
import com.tormero.android.dto.login.LoginWithEmailPayload;
import com.tormero.android.dto.response.AuthResponse;
import com.tormero.android.dto.response.AuthTokenResponse;
import com.tormero.android.dto.response.LoginAuthResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.login.LoginAuthModel;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthService {

    String AUTH_LOGIN_PATH = "auth/v1/login/";
    String AUTH_SIGNUP_PATH = "auth/v1/signup/";
    String TOKEN_REFRESH_PATH = "auth/v1/token_refresh";
    String CHANNEL_AUTH_PATH = "auth/v1/channel_auth";
    /**
     * Requires "/auth/" somewhere in the URL. The path constants start with "auth/" and have no
     * leading slash, so they match only after being joined to a base URL that ends in a slash, as
     * in "base/auth/v1/login/".
     */
    String AUTH_ENDPOINT_PATH_REGEX = ".*\\/auth\\/.*";

    @POST(AUTH_SIGNUP_PATH)
    Observable<LoginAuthResponse> getAuthResponse(@Body LoginAuthModel.AuthPayload authPayload);

    /* Login with Email Integration */
    @POST(AUTH_LOGIN_PATH)
    TormeRoNetworkObservable<UserResponse> loginWithEmail(@Body LoginWithEmailPayload loginWithEmailPayload);

    /* MFA Login with Email */
    @POST(AUTH_LOGIN_PATH)
    TormeRoNetworkObservable<UserResponse> mfaCompleteWithEmail(@Body LoginWithEmailPayload loginWithEmailPayload);

    /* Sign Up with Email Integration */
    @POST(AUTH_SIGNUP_PATH)
    TormeRoNetworkObservable<UserResponse> signUpWithEmail(@Body LoginWithEmailPayload signUpWithEmailPayload);

    /* Auth Token Refresh Integration */
    @POST(TOKEN_REFRESH_PATH)
    TormeRoNetworkObservable<AuthTokenResponse> refreshAuthTokens(@Body AuthTokens.ShortAuthTokens refreshToken);

    /**
     * Overload on the same refresh path that takes the full AuthTokens instead of ShortAuthTokens;
     * Retrofit serializes whichever object is passed as the body.
     */
    @POST(TOKEN_REFRESH_PATH)
    TormeRoNetworkObservable<AuthTokenResponse> refreshAuthTokens(@Body AuthTokens refreshToken);

    @GET(CHANNEL_AUTH_PATH)
    Observable<AuthResponse> getAuth();

    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        AuthService provideAuthService(@Named("service") Retrofit restAdapter) {
            return restAdapter.create(AuthService.class);
        }
    }
}

package com.tormero.android.network;

import com.google.gson.JsonObject;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.AccountVerificationPayload;
import com.tormero.android.dto.AcknowledgeSystemMessagePayload;
import com.tormero.android.dto.AcknowledgeTakeoverPayload;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.FacebookTokenPayload;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.dto.SystemMessageResponse;
import com.tormero.android.dto.UpdateBackgroundImagePayload;
import com.tormero.android.dto.contact.InviteContactsPayLoad;
import com.tormero.android.dto.response.AccountVerificationResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.dto.response.UserProfileResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.login.multifactorauth.MFAResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The signed-in user's account, login and sign-up by form, profile and system messages, from the
 * "standard" adapter.
 */
public interface UserService {

    @GET("user/me/")
    TormeRoNetworkObservable<UserResponse> getProfile(@Query("image_quality") String imageQuality);

    @Multipart
    @POST("user/me/")
    TormeRoNetworkObservable<UserResponse> getProfile(@Part MultipartBody.Part fbToken,
                                                      @Part MultipartBody.Part imageQuality);

    @Multipart
    @POST("user/validate/")
    Observable<UserResponse> validateUser(@Part MultipartBody.Part fbToken, @Part MultipartBody.Part djToken,
                                          @Part MultipartBody.Part imageQuality);

    @FormUrlEncoded
    @POST("user/")
    TormeRoNetworkObservable<UserResponse> createUser(@Field("name") String name, @Field("email") String email,
                                                      @Field("password") String password);

    @Multipart
    @POST("login/")
    TormeRoNetworkObservable<UserResponse> loginWithEmail(@Part MultipartBody.Part username,
                                                          @Part MultipartBody.Part password,
                                                          @Part MultipartBody.Part imageQuality);

    @Multipart
    @POST("login/")
    TormeRoNetworkObservable<UserResponse> mfaCompleteWithEmail(@Part MultipartBody.Part username,
                                                                @Part MultipartBody.Part password,
                                                                @Part MultipartBody.Part imageQuality,
                                                                @Part MultipartBody.Part mfaReferenceId,
                                                                @Part MultipartBody.Part mfaType,
                                                                @Part MultipartBody.Part mfaCode);

    @POST("login/mfa/")
    TormeRoNetworkObservable<MFAResponse> sendMfaRequest(@Body JsonObject credentials);

    @Multipart
    @POST("login/facebook/")
    TormeRoNetworkObservable<UserResponse> loginWithFb(@Part MultipartBody.Part fbToken,
                                                       @Part MultipartBody.Part imageQuality);

    @Multipart
    @POST("login/facebook/")
    TormeRoNetworkObservable<UserResponse> loginWithFbAndEmail(@Part MultipartBody.Part fbToken,
                                                               @Part MultipartBody.Part email,
                                                               @Part MultipartBody.Part imageQuality);

    @POST("user/me/facebook/")
    Observable<EmptyResponse> linkFbAccount(@Body FacebookTokenPayload payload);

    @POST("user/verify_account/")
    Observable<AccountVerificationResponse> verifyAccount(@Body AccountVerificationPayload payload);

    @FormUrlEncoded
    @PUT("user/me/")
    Observable<EmptyResponse> updateName(@Field("name") String name);

    @FormUrlEncoded
    @PUT("user/me/")
    Observable<EmptyResponse> updateEmail(@Field("email") String email);

    @FormUrlEncoded
    @PUT("user/me/location/")
    Observable<UserResponse> updateUserLocationViaZip(@Field("zip_code") String zip);

    @FormUrlEncoded
    @PUT("user/me/location/")
    Observable<UserResponse> updateUserLocationViaLonLat(@Field("lon") double longitude, @Field("lat") double latitude);

    @Multipart
    @POST("user/me/profile_picture/")
    Observable<UserResponse> updateProfilePicture(@Part MultipartBody.Part image);

    @PUT("user/me/background_image/")
    Observable<UserResponse> updateUserBackgroundImage(@Body UpdateBackgroundImagePayload payload);

    @FormUrlEncoded
    @POST("user/me/phone_verification/")
    Observable<EmptyResponse> verifyPhoneNumber(@Field("country_code") String countryCode,
                                                @Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST("user/me/phone_verification/code/")
    Observable<EmptyResponse> verifyCode(@Field("code") String code);

    @GET("user/{userId}/")
    TormeRoNetworkObservable<UserProfileResponse> getUserInformation(@Path("userId") long userId,
                                                                     @Query("image_quality") String imageQuality);

    @GET("user/{userId}/items/")
    Observable<ItemsResponse> getUsersListedItems(@Path("userId") long userId, @Query("page") int page,
                                                  @Query("page_size") int pageSize);

    /**
     * Same endpoint as getUsersListedItems, for callers that subscribe with a network subscriber.
     */
    @GET("user/{userId}/items/")
    TormeRoNetworkObservable<ItemsResponse> getUsersListedItemsNetworkObservable(@Path("userId") long userId,
                                                                             @Query("page") int page,
                                                                             @Query("page_size") int pageSize);

    @POST("user/me/invite/")
    Observable<BaseResponse> inviteContacts(@Body InviteContactsPayLoad payload);

    /**
     * Both query values are optional; a null one is left out of the request.
     */
    @GET("user/me/system_messages/")
    Observable<SystemMessageResponse> getSystemMessage(@Query("image_quality") String imageQuality,
                                                       @Query("additional") String additionalSystemMessages);

    @POST("user/me/system_messages/acknowledge/")
    Observable<BaseResponse> acknowledgeSystemMessageDismissed(@Body AcknowledgeSystemMessagePayload payload);

    @POST("user/me/system_messages/acknowledge/")
    TormeRoNetworkObservable<BaseResponse> acknowledgeTakeoverReceived(@Body AcknowledgeTakeoverPayload payload);

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        UserService provideUserService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(UserService.class);
        }
    }
}

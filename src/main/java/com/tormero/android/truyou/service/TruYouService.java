/*
 * Declares the two identity-verification HTTP calls as a Retrofit interface, plus a Dagger module
 * that builds the implementation from the Retrofit instance named "standard". Each call returns an
 * RxJava Observable.
 */
package com.tormero.android.truyou.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.TruYouApplicantResponse;
import com.tormero.android.dto.response.TruYouVerificationResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TruYouService {

    /**
     * The parameters go out as form fields under other names: id is sent as "reference" and token
     * as "provider".
     */
    @FormUrlEncoded
    @POST("user/me/verification/")
    public Observable<TruYouVerificationResponse> postVerifyData(@Field("reference") String id, @Field("provider") String token);

    @POST("user/me/truyou_verification_applicant")
    public Observable<TruYouApplicantResponse> getApplicantId();

    @dagger.Module
    public class Module {

        @ApplicationScope
        @Provides
        TruYouService provideTruYouService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(TruYouService.class);
        }
    }
}

/*
 * Declares a single endpoint that accepts the terms of service, built from the Retrofit instance
 * named "standard".
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.TermsOfServiceResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.POST;

import rx.Observable;

public interface ToSService {

    /**
     * The POST carries no body or parameters.
     */
    @POST("terms-accept/")
    Observable<TermsOfServiceResponse> acceptTermsOfService();

    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        ToSService provideToSService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(ToSService.class);
        }
    }
}

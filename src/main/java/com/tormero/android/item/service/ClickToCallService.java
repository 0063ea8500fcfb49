/*
 * Retrofit declaration for one endpoint that posts a ClickToCallRequest and emits the parsed
 * ClickToCallResponse as an RxJava Observable. The nested Dagger module builds the implementation
 * from the Retrofit named "service", one per activity scope.
 */
package com.tormero.android.item.service;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.response.ClickToCallResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ClickToCallService {

    @POST("clicktocall/v2/proxynumbers/")
    Observable<ClickToCallResponse> generateNewProxyNumber(
            @Body ClickToCallRequest clickToCallRequest);

    @dagger.Module
    public static class Module {
        @Provides
        @ActivityScope
        ClickToCallService provideClickToCallService(@Named("service") Retrofit restAdapter) {
            return restAdapter.create(ClickToCallService.class);
        }
    }
}

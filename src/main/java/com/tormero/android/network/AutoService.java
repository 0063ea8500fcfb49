/*
 * Declares two buyer-profile endpoints as Retrofit calls returning RxJava Observables: a GET that
 * checks for a profile tied to an item, and a POST that shares one. The module builds it from the
 * Retrofit instance named "standard", not the "service" adapter used by AutosService.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.CarBuyerProfileResponse;
import com.tormero.android.dto.ShareProfileRequest;
import com.tormero.android.dto.response.BaseResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AutoService {

    @GET("autos/buyerprofile/check/")
    Observable<CarBuyerProfileResponse> hasCarBuyerProfile(@Query("item_id") long itemId);

    @POST("autos/buyerprofile/share/")
    Observable<BaseResponse> shareCarBuyerProfile(@Body ShareProfileRequest shareProfileRequest);


    @dagger.Module
    public class Module {

        @Provides
        @ApplicationScope
        AutoService provideAutoService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(AutoService.class);
        }
    }
}

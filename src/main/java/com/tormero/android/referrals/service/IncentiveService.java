/*
 * Declares two Retrofit HTTP calls under /api/incentive/v1/user/me, each returning an RxJava
 * Observable. It also declares a Dagger module that builds the interface from the Retrofit bound
 * under the name "service", once per activity scope.
 */
package com.tormero.android.referrals.service;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.referrals.service.dto.IncentiveData;
import com.tormero.android.referrals.service.dto.IncentivizedShareLinkResponse;
import com.tormero.android.referrals.service.dto.RedeemRewardResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

public interface IncentiveService {
    /**
     * The leading slash makes the path resolve from the root of the Retrofit base URL, so any path
     * segment in the base URL is dropped.
     */
    @PUT("/api/incentive/v1/user/me/link")
    Observable<IncentivizedShareLinkResponse> getIncentivizedShareLink(@Body IncentiveData incentiveData);

    @POST("/api/incentive/v1/user/me/credit")
    Observable<RedeemRewardResponse> redeemReward();

    @dagger.Module
    class Module {
        @ActivityScope
        @Provides
        IncentiveService provideIncentivizedService(@Named("service") Retrofit retrofit) {
            return retrofit.create(IncentiveService.class);
        }
    }
}

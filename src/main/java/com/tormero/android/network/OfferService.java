/*
 * Retrofit interface for placing an offer on an item. It has two methods that hit the same
 * endpoint and differ only in the observable type they return. The nested module builds it from
 * the "slow" Retrofit under ApplicationScope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.OfferResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface OfferService {
    /**
     * With itemId 42 the form goes to item/42/offer/ relative to the base URL and carries a single
     * offer field.
     */
    @FormUrlEncoded
    @POST("item/{itemId}/offer/")
    Observable<OfferResponse> makeOffer (@Path("itemId") long itemId,
        @Field("offer") double offer);

    /**
     * The return type alone picks the call adapter, so Retrofit must have been built with an
     * adapter able to produce TormeRoNetworkObservable.
     */
    @FormUrlEncoded
    @POST("item/{itemId}/offer/")
    TormeRoNetworkObservable<OfferResponse> makeOfferNew(@Path("itemId") long itemId,
                                                         @Field("offer") double offer);

    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        OfferService provideSearchService(@Named("slow") Retrofit retrofit) {
            return retrofit.create(OfferService.class);
        }
    }
}

/*
 * Retrofit API for paged lists of the current user's archived selling and buying items. A Dagger
 * module builds it from the Retrofit named standard.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyArchivedOffersService {
    /**
     * Both calls send limit and page as query values. The custom TormeRoNetworkObservable return
     * type needs a matching call adapter on that Retrofit.
     */
    @GET("user/me/items/archived/")
    TormeRoNetworkObservable<ItemsResponse> getSellingArchivedItems(
            @Query("limit") int limit, @Query("page") int page);

    @GET("user/me/items/buying/archived/")
    TormeRoNetworkObservable<ItemsResponse> getBuyingArchivedItems(
            @Query("limit") int limit, @Query("page") int page);

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        MyArchivedOffersService provideMyArchivedOffersService(@Named("standard") Retrofit retrofit) {
            return retrofit.create(MyArchivedOffersService.class);
        }
    }
}

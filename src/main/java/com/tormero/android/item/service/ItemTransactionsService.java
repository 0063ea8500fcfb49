/*
 * Retrofit declaration for paged lists of item transactions, built from the Retrofit named
 * "standard" once per activity scope.
 */
package com.tormero.android.item.service;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.response.ItemTransactionsResponse;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ItemTransactionsService {

    /**
     * encoded = true inserts path as given, so slashes in it stay path separators. A null type or
     * pageCursor is left out of the query.
     */
    @GET("{path}")
    Observable<ItemTransactionsResponse> getItemTransactions(
            @Path(value = "path", encoded = true) String path,
            @Query("type") String type,
            @Query("page_cursor") String pageCursor);

    @dagger.Module
    public static class Module {
        @Provides
        @ActivityScope
        ItemTransactionsService provideItemTransactionsService(@Named("standard") Retrofit standardRestAdapter) {
            return standardRestAdapter.create(ItemTransactionsService.class);
        }
    }
}

package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemListsResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * The curated item lists that the search categories screen shows, from the "slow" adapter.
 */
public interface SearchItemListsService {

    @GET("itemlists/")
    TormeRoNetworkObservable<ItemListsResponse> getItemLists();

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        SearchItemListsService provideSearchItemListsService$app_prodRelease(@Named("slow") Retrofit adapter) {
            return adapter.create(SearchItemListsService.class);
        }

        /** The name the older Monolith graph calls. */
        SearchItemListsService provideSearchItemListsService(Retrofit adapter) {
            return provideSearchItemListsService$app_prodRelease(adapter);
        }
    }
}

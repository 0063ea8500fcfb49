package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The seller's own view of one of their items, with the fields only the owner sees, from the
 * "service" adapter.
 */
public interface ItemViewService {

    /**
     * Retrofit leaves out a null experiment-data header rather than sending it empty.
     */
    @GET("itemview/v1/myitems/item/{itemId}")
    TormeRoNetworkObservable<ItemResponse> getPrivateItemInfo(@Path("itemId") long itemId,
                                                              @Header("OU-Experiment-Data") String experimentDataHeader);

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        ItemViewService provideItemViewService(@Named("service") Retrofit restAdapter) {
            return restAdapter.create(ItemViewService.class);
        }
    }
}

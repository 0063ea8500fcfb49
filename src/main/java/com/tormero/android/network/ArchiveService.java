package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Archives an item of the signed-in user, or brings it back from the archive, on the "standard"
 * adapter.
 */
public interface ArchiveService {

    @POST("user/me/items/archived/{itemId}/")
    TormeRoNetworkObservable<ArchiveResponse> archiveItem(@Path("itemId") long itemId);

    /**
     * Same endpoint as archiveItem, for callers that still subscribe with a plain Subscriber.
     */
    @POST("user/me/items/archived/{itemId}/")
    Observable<ArchiveResponse> archiveItemDeprecated(@Path("itemId") long itemId);

    @DELETE("user/me/items/archived/{itemId}/")
    TormeRoNetworkObservable<ArchiveResponse> unarchiveItem(@Path("itemId") long itemId);

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        ArchiveService provideArchiveService$app_prodRelease(@Named("standard") Retrofit adapter) {
            return adapter.create(ArchiveService.class);
        }

        /** The name the older Monolith graph calls. */
        ArchiveService provideArchiveService(Retrofit adapter) {
            return provideArchiveService$app_prodRelease(adapter);
        }
    }
}

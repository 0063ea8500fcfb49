/*
 * Wraps WatchListService so callers get Observables to add, remove and list watched items, and
 * binds an implementation for Dagger. Each method builds the service through RetrofitFactory on
 * the default adapter, backed by one cached pool per wrapper instance, and returns the service's
 * Observable unchanged. getItemsWatched differs: it catches a RetrofitError thrown while obtaining
 * the Observable, logs it, and returns null, so its callers must check for null.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.UserWatchlistResponse;
import com.tormero.android.dto.response.WatchlistUpdateResponse;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dagger.Provides;
import retrofit.RetrofitError;

import rx.Observable;

public interface WatchListServiceWrapper {
    Observable<WatchlistUpdateResponse> addToWatchlist(long itemId);

    Observable<WatchlistUpdateResponse> removeFromWatchlist(long itemId);

    Observable<UserWatchlistResponse> getItemsWatched();

    @dagger.Module
    class Module {

        @Provides @ApplicationScope
        public WatchListServiceWrapper provideWatchlistServiceWrapper() {
            return new WatchlistServiceWrapperImpl();
        }
    }

    /**
     * Each call builds a fresh service on the default adapter with a shared executor.
     */
    class WatchlistServiceWrapperImpl implements WatchListServiceWrapper {

        /**
         * Shared by every call on this wrapper; the cached pool reuses idle threads and creates
         * new ones on demand.
         */
        private final ExecutorService executor = Executors.newCachedThreadPool();

        @Override
        public Observable<WatchlistUpdateResponse> addToWatchlist(long itemId) {
            return RetrofitFactory.getWatchListService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .addToWatchlist(itemId);
        }

        @Override
        public Observable<WatchlistUpdateResponse> removeFromWatchlist(long itemId) {
            return RetrofitFactory.getWatchListService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .removeFromWatchlist(itemId);
        }

        @Override
        public Observable<UserWatchlistResponse> getItemsWatched() {
            WatchListService watchListService = RetrofitFactory.getWatchListService(
                    RetrofitFactory.getDefaultClientAdapter(executor));
            Observable<UserWatchlistResponse> response;
            // Only errors thrown while creating the Observable reach this catch; a failure in the
            // later request arrives through the Observable's onError instead.
            try {
                response = watchListService.getItemsWatched();
            } catch (RetrofitError error) {
                LogHelper.e(WatchListServiceWrapper.class, error);
                response = null;
            }
            return response;
        }
    }
}

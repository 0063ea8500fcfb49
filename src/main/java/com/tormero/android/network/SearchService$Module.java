/*
 * Dagger module that creates SearchService from the RestAdapter bound under the name slow, scoped
 * with @NetworkSingleton.
 */
package com.tormero.android.network;

import com.tormero.android.network.dagger.NetworkSingleton;

import dagger.Provides;

import javax.inject.Named;

import retrofit.RestAdapter;

@dagger.Module
public class SearchService$Module {
    @NetworkSingleton
    @Provides
    SearchService provideSearchService(@Named("slow") RestAdapter restAdapter) {
        return restAdapter.create(SearchService.class);
    }
}

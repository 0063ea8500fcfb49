/*
 * Declares a single GET of "categories/" that streams the category response. The implementation is
 * built from the Retrofit instance named "standard" and kept for the application scope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.CategoryResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public interface CategoryService {

    @GET("categories/")
    TormeRoNetworkObservable<CategoryResponse> get();

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        CategoryService provideCategoryService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(CategoryService.class);
        }
    }
}

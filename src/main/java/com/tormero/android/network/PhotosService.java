/*
 * Retrofit interface, built by its nested module from the "standard" Retrofit, that fetches an
 * array of S3Photo from photos/generate_urls/.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.S3Photo;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PhotosService {
  @dagger.Module
  class Module {
    @Provides
    @ApplicationScope
    PhotosService providePhotosService(@Named("standard") Retrofit retrofit) {
      return retrofit.create(PhotosService.class);
    }
  }

  /**
   * A numberOfUrls of 3 sends ?number_of_urls=3; a null value leaves the query parameter out.
   */
  @GET("photos/generate_urls/")
  Observable<S3Photo[]> generateUrls(@Query("number_of_urls") Integer numberOfUrls);
}

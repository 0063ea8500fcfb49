/*
 * Writes PhotosUploadService's three @Inject fields under Dagger's MembersInjector contract. The
 * constructor, or create, stores one Provider per field, and injectMembers takes a value from each
 * and assigns it through a static helper. Because the fields are package-private, this class must
 * sit in the service's package to reach them.
 */
package com.tormero.android.postflow.services;

import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.utils.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosUploadService_MembersInjector implements MembersInjector<PhotosUploadService> {
  private final Provider<PhotosService> photosServiceProvider;

  private final Provider<PhotosServiceWrapper> photosServiceWrapperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  public PhotosUploadService_MembersInjector(
      Provider<PhotosService> photosServiceProvider,
      Provider<PhotosServiceWrapper> photosServiceWrapperProvider,
      Provider<ImageUtil> imageUtilProvider) {
    this.photosServiceProvider = photosServiceProvider;
    this.photosServiceWrapperProvider = photosServiceWrapperProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<PhotosUploadService> create(
      Provider<PhotosService> photosServiceProvider,
      Provider<PhotosServiceWrapper> photosServiceWrapperProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new PhotosUploadService_MembersInjector(
        photosServiceProvider, photosServiceWrapperProvider, imageUtilProvider);
  }

  @Override
  public void injectMembers(PhotosUploadService instance) {
    // Fields are set one at a time in this order, so if a later provider's get() throws, the
    // fields set before it keep their values.
    injectPhotosService(instance, photosServiceProvider.get());
    injectPhotosServiceWrapper(instance, photosServiceWrapperProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
  }

  /**
   * Each static helper sets one field directly, without a MembersInjector instance or a Provider.
   */
  public static void injectPhotosService(
      PhotosUploadService instance, PhotosService photosService) {
    instance.photosService = photosService;
  }

  public static void injectPhotosServiceWrapper(
      PhotosUploadService instance, PhotosServiceWrapper photosServiceWrapper) {
    instance.photosServiceWrapper = photosServiceWrapper;
  }

  public static void injectImageUtil(
      PhotosUploadService instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }
}

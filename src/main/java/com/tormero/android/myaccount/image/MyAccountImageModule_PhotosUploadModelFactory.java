/*
 * Makes a PhotosUploadModel from a PhotosServiceWrapper and a PhotosService via
 * MyAccountImageModule. The factory holds the module and one provider for each service. get()
 * pulls both services and hands them to the static photosUploadModel, which calls the module
 * method and throws on a null result. PhotosUploadModel is also one of the five inputs the
 * MyAccountImageModel factory takes from its providers.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PhotosUploadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountImageModule_PhotosUploadModelFactory implements Factory<PhotosUploadModel> {
  private final MyAccountImageModule module;

  private final Provider<PhotosServiceWrapper> photosServiceWrapperProvider;

  private final Provider<PhotosService> photosServiceProvider;

  public MyAccountImageModule_PhotosUploadModelFactory(MyAccountImageModule module,
      Provider<PhotosServiceWrapper> photosServiceWrapperProvider,
      Provider<PhotosService> photosServiceProvider) {
    this.module = module;
    this.photosServiceWrapperProvider = photosServiceWrapperProvider;
    this.photosServiceProvider = photosServiceProvider;
  }

  @Override
  public PhotosUploadModel get() {
    // Both services are fetched anew on every get() call, the wrapper first and then the plain
    // service.
    return photosUploadModel(module, photosServiceWrapperProvider.get(), photosServiceProvider.get());
  }

  public static MyAccountImageModule_PhotosUploadModelFactory create(MyAccountImageModule module,
      Provider<PhotosServiceWrapper> photosServiceWrapperProvider,
      Provider<PhotosService> photosServiceProvider) {
    return new MyAccountImageModule_PhotosUploadModelFactory(module, photosServiceWrapperProvider, photosServiceProvider);
  }

  public static PhotosUploadModel photosUploadModel(MyAccountImageModule instance,
      PhotosServiceWrapper photosServiceWrapper, PhotosService photosService) {
    return Preconditions.checkNotNull(instance.photosUploadModel(photosServiceWrapper, photosService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

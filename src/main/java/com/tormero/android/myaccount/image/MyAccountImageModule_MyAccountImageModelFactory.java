/*
 * Assembles a MyAccountImageModel through MyAccountImageModule. The factory keeps the module plus
 * five providers. get() pulls a BundleWrapper, UserService, UserUtilProvider, PhotosUploadModel
 * and CurrentUserRepository from those providers. It passes all five to the static
 * myAccountImageModel, which calls the module method and refuses a null result. The public
 * constructor and create build the same factory.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.PhotosUploadModel;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountImageModule_MyAccountImageModelFactory implements Factory<MyAccountImageModel> {
  private final MyAccountImageModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<PhotosUploadModel> photosUploadModuleProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public MyAccountImageModule_MyAccountImageModelFactory(MyAccountImageModule module,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<PhotosUploadModel> photosUploadModuleProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.userServiceProvider = userServiceProvider;
    this.userUtilProvider = userUtilProvider;
    this.photosUploadModuleProvider = photosUploadModuleProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public MyAccountImageModel get() {
    // Each provider's get() is called once per invocation, in parameter order. Whether a provider
    // hands back a shared or a new instance is decided by that provider, not here.
    return myAccountImageModel(module, bundleWrapperProvider.get(), userServiceProvider.get(), userUtilProvider.get(), photosUploadModuleProvider.get(), currentUserRepositoryProvider.get());
  }

  public static MyAccountImageModule_MyAccountImageModelFactory create(MyAccountImageModule module,
      Provider<BundleWrapper> bundleWrapperProvider, Provider<UserService> userServiceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<PhotosUploadModel> photosUploadModuleProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    // Passes the module and the five providers through unchanged, in the constructor's order.
    return new MyAccountImageModule_MyAccountImageModelFactory(module, bundleWrapperProvider, userServiceProvider, userUtilProvider, photosUploadModuleProvider, currentUserRepositoryProvider);
  }

  public static MyAccountImageModel myAccountImageModel(MyAccountImageModule instance,
      BundleWrapper bundleWrapper, UserService userService, UserUtilProvider userUtilProvider,
      PhotosUploadModel photosUploadModel, CurrentUserRepository currentUserRepository) {
    // Throws with the given message if the module returns null, so get() never hands out a null
    // model.
    return Preconditions.checkNotNull(instance.myAccountImageModel(bundleWrapper, userService, userUtilProvider, photosUploadModel, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a CameraUtil to the Dagger graph by resolving the BaseTormeRoActivity from its provider
 * on each get() call and passing it to the module's cameraUtilProvider method. No result is
 * cached, so every get() asks the module again.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.CameraUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPhotoTitleModule_CameraUtilProviderFactory implements Factory<CameraUtil> {
  private final PostPhotoTitleModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public PostPhotoTitleModule_CameraUtilProviderFactory(PostPhotoTitleModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CameraUtil get() {
    return cameraUtilProvider(module, activityProvider.get());
  }

  public static PostPhotoTitleModule_CameraUtilProviderFactory create(PostPhotoTitleModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new PostPhotoTitleModule_CameraUtilProviderFactory(module, activityProvider);
  }

  public static CameraUtil cameraUtilProvider(PostPhotoTitleModule instance, BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(instance.cameraUtilProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

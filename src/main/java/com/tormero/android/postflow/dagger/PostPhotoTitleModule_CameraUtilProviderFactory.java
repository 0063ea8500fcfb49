/*
 * Exposes PostPhotoTitleModule.cameraUtilProvider as a Factory. When get() is called, it resolves
 * the activity from its Provider and hands it, together with the module, to the static proxy,
 * which rejects a null CameraUtil.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.CameraUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPhotoTitleModule_CameraUtilProviderFactory implements Factory<CameraUtil> {
  private final PostPhotoTitleModule module;

  /**
   * Resolved lazily, so the activity only has to be available when get() runs, not when this
   * factory is built.
   */
  private final Provider<BaseTormeRoActivity> activityProvider;

  public PostPhotoTitleModule_CameraUtilProviderFactory(PostPhotoTitleModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CameraUtil get() {
    return cameraUtilProvider(module, activityProvider.get());
  }

  public static PostPhotoTitleModule_CameraUtilProviderFactory create(PostPhotoTitleModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new PostPhotoTitleModule_CameraUtilProviderFactory(module, activityProvider);
  }

  /**
   * Proxies {@link PostPhotoTitleModule#cameraUtilProvider(BaseTormeRoActivity)}.
   */
  public static CameraUtil cameraUtilProvider(PostPhotoTitleModule instance,
      BaseTormeRoActivity activity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.cameraUtilProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

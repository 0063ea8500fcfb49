/*
 * Builds a CameraUtil from MyAccountImageModule for the activity that activityProvider yields.
 * get() fetches the activity from the provider on every call. It then hands the module and the
 * activity to the static cameraUtil, which calls the module method and rejects a null result.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.CameraUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountImageModule_CameraUtilFactory implements Factory<CameraUtil> {
  private final MyAccountImageModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public MyAccountImageModule_CameraUtilFactory(MyAccountImageModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CameraUtil get() {
    // The activity is resolved when get() is called, not at construction, so each call sees
    // whatever activityProvider supplies at that moment.
    return cameraUtil(module, activityProvider.get());
  }

  public static MyAccountImageModule_CameraUtilFactory create(MyAccountImageModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new MyAccountImageModule_CameraUtilFactory(module, activityProvider);
  }

  public static CameraUtil cameraUtil(MyAccountImageModule instance,
      BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(instance.cameraUtil(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces a PermissionHelper for the activity supplied by activityProvider. Each get() looks the
 * activity up again and passes it, with the module, to the static permissionHelper. That method
 * invokes the module method and fails on a null result.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountImageModule_PermissionHelperFactory implements Factory<PermissionHelper> {
  private final MyAccountImageModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public MyAccountImageModule_PermissionHelperFactory(MyAccountImageModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper get() {
    // The activity is not fetched until get(), so constructing the factory does not touch
    // activityProvider.
    return permissionHelper(module, activityProvider.get());
  }

  public static MyAccountImageModule_PermissionHelperFactory create(MyAccountImageModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new MyAccountImageModule_PermissionHelperFactory(module, activityProvider);
  }

  public static PermissionHelper permissionHelper(MyAccountImageModule instance,
      BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(instance.permissionHelper(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the PermissionDialogHelper for the fine location permission by passing the activity
 * from its Provider to GetZipModule.permissionPermissionDialogHelper.
 */
package com.tormero.android.locationv2;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetZipModule_PermissionPermissionDialogHelperFactory implements Factory<PermissionDialogHelper> {
  private final GetZipModule module;
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public GetZipModule_PermissionPermissionDialogHelperFactory(GetZipModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public PermissionDialogHelper get() {
    // Each get fetches the activity again and asks the module for a new helper; this factory keeps
    // no instance.
    return permissionPermissionDialogHelper(module, baseTormeRoActivityProvider.get());
  }

  public static GetZipModule_PermissionPermissionDialogHelperFactory create(GetZipModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new GetZipModule_PermissionPermissionDialogHelperFactory(module, baseTormeRoActivityProvider);
  }

  public static PermissionDialogHelper permissionPermissionDialogHelper(GetZipModule instance,
      BaseTormeRoActivity baseTormeRoActivity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.permissionPermissionDialogHelper(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

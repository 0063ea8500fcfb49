/*
 * Supplies a PermissionDialogHelper tied to the activity that activityProvider yields. get() reads
 * the activity at call time and delegates to the static permissionDialogHelper. That method calls
 * MyAccountImageModule and throws if the result is null. create builds the same factory as the
 * public constructor.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountImageModule_PermissionDialogHelperFactory implements Factory<PermissionDialogHelper> {
  private final MyAccountImageModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public MyAccountImageModule_PermissionDialogHelperFactory(MyAccountImageModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionDialogHelper get() {
    return permissionDialogHelper(module, activityProvider.get());
  }

  public static MyAccountImageModule_PermissionDialogHelperFactory create(
      MyAccountImageModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new MyAccountImageModule_PermissionDialogHelperFactory(module, activityProvider);
  }

  public static PermissionDialogHelper permissionDialogHelper(MyAccountImageModule instance,
      BaseTormeRoActivity activity) {
    // checkNotNull turns a null module result into an exception carrying the message shown,
    // instead of letting null reach the injection site.
    return Preconditions.checkNotNull(instance.permissionDialogHelper(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for PermissionDialogHelper. It takes the BaseTormeRoActivity from an injected
 * Provider on each get() rather than from the module's field, then passes it to the module's
 * permissionDialogHelper method. A null result fails through checkNotNull.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetupSpotModule_PermissionDialogHelperFactory
    implements Factory<PermissionDialogHelper> {
  private final MeetupSpotModule module;

  /**
   * Resolved on every get(), giving the activity that the module's permissionDialogHelper method
   * wraps.
   */
  private final Provider<BaseTormeRoActivity> activityProvider;

  public MeetupSpotModule_PermissionDialogHelperFactory(
      MeetupSpotModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionDialogHelper get() {
    return permissionDialogHelper(module, activityProvider.get());
  }

  public static MeetupSpotModule_PermissionDialogHelperFactory create(
      MeetupSpotModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new MeetupSpotModule_PermissionDialogHelperFactory(module, activityProvider);
  }

  public static PermissionDialogHelper permissionDialogHelper(MeetupSpotModule module, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(module.permissionDialogHelper(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

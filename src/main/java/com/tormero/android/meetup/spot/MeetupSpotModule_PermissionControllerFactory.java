/*
 * Dagger factory for PermissionHelper. get() calls the module's permissionController through the
 * static method each time, and a null return fails through checkNotNull.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotModule_PermissionControllerFactory
    implements Factory<PermissionHelper> {
  private final MeetupSpotModule module;

  public MeetupSpotModule_PermissionControllerFactory(MeetupSpotModule module) {
    this.module = module;
  }

  @Override
  public PermissionHelper get() {
    return permissionController(module);
  }

  public static MeetupSpotModule_PermissionControllerFactory create(MeetupSpotModule module) {
    return new MeetupSpotModule_PermissionControllerFactory(module);
  }

  public static PermissionHelper permissionController(MeetupSpotModule module) {
    return Preconditions.checkNotNull(module.permissionController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

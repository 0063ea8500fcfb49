/*
 * Creates the PermissionHelper the landing presenter uses to check and request the camera
 * permission, by passing the activity from activityProvider to
 * TruYouLandingModule.permissionHelperProvider. The factory keeps only the module and the
 * provider; the activity is resolved on each get(), and the static helper turns a null result into
 * NullPointerException.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TruYouLandingModule_PermissionHelperProviderFactory
    implements Factory<PermissionHelper> {
  private final TruYouLandingModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public TruYouLandingModule_PermissionHelperProviderFactory(
      TruYouLandingModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper get() {
    return permissionHelperProvider(module, activityProvider.get());
  }

  public static TruYouLandingModule_PermissionHelperProviderFactory create(
      TruYouLandingModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new TruYouLandingModule_PermissionHelperProviderFactory(module, activityProvider);
  }

  public static PermissionHelper permissionHelperProvider(
      TruYouLandingModule instance, BaseTormeRoActivity activity) {
    // The message names the rule being enforced: a @Provides method not marked @Nullable must
    // return an object.
    return Preconditions.checkNotNull(
        instance.permissionHelperProvider(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

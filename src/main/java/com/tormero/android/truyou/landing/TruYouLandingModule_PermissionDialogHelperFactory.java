/*
 * Produces PermissionDialogHelper through TruYouLandingModule.permissionDialogHelper, which needs
 * both an activity and a Navigator. get() pulls one value from each provider, activity first and
 * then navigator, and hands both to the static helper. That helper turns a null module result into
 * NullPointerException.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TruYouLandingModule_PermissionDialogHelperFactory
    implements Factory<PermissionDialogHelper> {
  private final TruYouLandingModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<Navigator> navigatorProvider;

  public TruYouLandingModule_PermissionDialogHelperFactory(
      TruYouLandingModule module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PermissionDialogHelper get() {
    // Both providers are read on every call, so each helper is built from the activity and
    // navigator those providers return at that moment, not values captured at construction.
    return permissionDialogHelper(module, activityProvider.get(), navigatorProvider.get());
  }

  public static TruYouLandingModule_PermissionDialogHelperFactory create(
      TruYouLandingModule module,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<Navigator> navigatorProvider) {
    return new TruYouLandingModule_PermissionDialogHelperFactory(
        module, activityProvider, navigatorProvider);
  }

  public static PermissionDialogHelper permissionDialogHelper(
      TruYouLandingModule instance, BaseTormeRoActivity activity, Navigator navigator) {
    return Preconditions.checkNotNull(
        instance.permissionDialogHelper(activity, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

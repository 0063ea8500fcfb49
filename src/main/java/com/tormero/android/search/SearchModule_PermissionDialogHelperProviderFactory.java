/*
 * Dagger factory for PermissionDialogHelper. It fetches the activity and delegates to
 * SearchModule.permissionDialogHelperProvider, which ties the helper to the fine location
 * permission.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_PermissionDialogHelperProviderFactory
    implements Factory<PermissionDialogHelper> {
  private final SearchModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public SearchModule_PermissionDialogHelperProviderFactory(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is resolved on each call, and each call builds a new helper.
   */
  @Override
  public PermissionDialogHelper get() {
    return permissionDialogHelperProvider(module, activityProvider.get());
  }

  public static SearchModule_PermissionDialogHelperProviderFactory create(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new SearchModule_PermissionDialogHelperProviderFactory(module, activityProvider);
  }

  /**
   * Proxies {@link SearchModule#permissionDialogHelperProvider(BaseTormeRoActivity)}.
   */
  public static PermissionDialogHelper permissionDialogHelperProvider(
      SearchModule instance, BaseTormeRoActivity activity) {
    // Rejects a null helper from the module with a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(
        instance.permissionDialogHelperProvider(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

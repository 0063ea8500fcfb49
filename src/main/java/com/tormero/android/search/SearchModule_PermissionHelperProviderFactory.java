/*
 * Dagger factory for PermissionHelper. It fetches the activity from its provider and delegates to
 * SearchModule.permissionHelperProvider, which wraps that activity.
 */
package com.tormero.android.search;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_PermissionHelperProviderFactory
    implements Factory<PermissionHelper> {
  private final SearchModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public SearchModule_PermissionHelperProviderFactory(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the activity and builds a new PermissionHelper on every call; reuse within a scope is
   * handled outside this factory.
   */
  @Override
  public PermissionHelper get() {
    return permissionHelperProvider(module, activityProvider.get());
  }

  public static SearchModule_PermissionHelperProviderFactory create(
      SearchModule module, Provider<BaseTormeRoActivity> activityProvider) {
    return new SearchModule_PermissionHelperProviderFactory(module, activityProvider);
  }

  /** Proxies {@link SearchModule#permissionHelperProvider(BaseTormeRoActivity)}. */
  public static PermissionHelper permissionHelperProvider(
      SearchModule instance, BaseTormeRoActivity activity) {
    // Any null from the module method is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.permissionHelperProvider(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

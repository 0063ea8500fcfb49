/*
 * Exposes PostPhotoTitleModule.permissionDialogFragmentHelperProvider as a Factory. The module
 * method has no parameters, so only the module is held. get() delegates to the static proxy, which
 * calls the module and rejects a null helper.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.permission.PermissionDialogFragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostPhotoTitleModule_PermissionDialogFragmentHelperProviderFactory implements Factory<PermissionDialogFragmentHelper> {
  private final PostPhotoTitleModule module;

  public PostPhotoTitleModule_PermissionDialogFragmentHelperProviderFactory(
      PostPhotoTitleModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance of its own. Each call asks the module again, and any reuse depends on the
   * binding's scope.
   */
  @Override
  public PermissionDialogFragmentHelper get() {
    return permissionDialogFragmentHelperProvider(module);
  }

  public static PostPhotoTitleModule_PermissionDialogFragmentHelperProviderFactory create(PostPhotoTitleModule module) {
    return new PostPhotoTitleModule_PermissionDialogFragmentHelperProviderFactory(module);
  }

  /**
   * Proxies {@link PostPhotoTitleModule#permissionDialogFragmentHelperProvider()}.
   */
  public static PermissionDialogFragmentHelper permissionDialogFragmentHelperProvider(
      PostPhotoTitleModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.permissionDialogFragmentHelperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

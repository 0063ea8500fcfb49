/*
 * Exposes PostPhotoTitleModule.permissionFragmentHelperProvider as a Factory. It holds only the
 * module, because the provider method takes no parameters, and it routes every get() through the
 * static proxy's null check.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.permission.PermissionFragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostPhotoTitleModule_PermissionFragmentHelperProviderFactory implements Factory<PermissionFragmentHelper> {
  private final PostPhotoTitleModule module;

  public PostPhotoTitleModule_PermissionFragmentHelperProviderFactory(
      PostPhotoTitleModule module) {
    this.module = module;
  }

  @Override
  public PermissionFragmentHelper get() {
    // Each call asks the module for a new helper built around the module's fragment.
    return permissionFragmentHelperProvider(module);
  }

  public static PostPhotoTitleModule_PermissionFragmentHelperProviderFactory create(PostPhotoTitleModule module) {
    return new PostPhotoTitleModule_PermissionFragmentHelperProviderFactory(module);
  }

  /**
   * Proxies {@link PostPhotoTitleModule#permissionFragmentHelperProvider()}.
   */
  public static PermissionFragmentHelper permissionFragmentHelperProvider(
      PostPhotoTitleModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.permissionFragmentHelperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes PostPhotoTitleModule.dragAndDropImageUtilProvider as a Factory. The
 * PermissionFragmentHelper is held as a Provider and resolved on each get(), then passed to the
 * module through the static proxy, which rejects a null result.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.permission.PermissionFragmentHelper;
import com.tormero.android.utils.DragAndDropImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPhotoTitleModule_DragAndDropImageUtilProviderFactory implements Factory<DragAndDropImageUtil> {
  private final PostPhotoTitleModule module;

  /**
   * Supplied by the graph's binding for PermissionFragmentHelper, which is the module's scoped
   * permission helper, so repeated resolution inside one component yields the same helper.
   */
  private final Provider<PermissionFragmentHelper> permissionFragmentHelperProvider;

  public PostPhotoTitleModule_DragAndDropImageUtilProviderFactory(PostPhotoTitleModule module,
      Provider<PermissionFragmentHelper> permissionFragmentHelperProvider) {
    this.module = module;
    this.permissionFragmentHelperProvider = permissionFragmentHelperProvider;
  }

  /**
   * The module reads the fragment's Context inside this call, so the fragment must be attached
   * when the util is first requested.
   */
  @Override
  public DragAndDropImageUtil get() {
    return dragAndDropImageUtilProvider(module, permissionFragmentHelperProvider.get());
  }

  public static PostPhotoTitleModule_DragAndDropImageUtilProviderFactory create(PostPhotoTitleModule module,
      Provider<PermissionFragmentHelper> permissionFragmentHelperProvider) {
    return new PostPhotoTitleModule_DragAndDropImageUtilProviderFactory(module, permissionFragmentHelperProvider);
  }

  /**
   * Proxies {@link PostPhotoTitleModule#dragAndDropImageUtilProvider(PermissionFragmentHelper)}.
   */
  public static DragAndDropImageUtil dragAndDropImageUtilProvider(PostPhotoTitleModule instance,
      PermissionFragmentHelper helper) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.dragAndDropImageUtilProvider(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

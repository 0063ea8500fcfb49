/*
 * Factory for AsyncImageUtils that keeps the module and three providers; each get pulls one
 * ImageUtil, one ItemPostRepository and one BaseTormeRoActivity, then lets the module build the
 * helper from them. The static asyncImageUtilsProvider does the same with values already in hand
 * and rejects a null result. The factory keeps no instance of its own, so one helper per component
 * under ActivityScope depends on how the component wraps this factory.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostFlowComponent_PostFlowModule_AsyncImageUtilsProviderFactory
    implements Factory<AsyncImageUtils> {
  private final PostFlowComponent.PostFlowModule module;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public PostFlowComponent_PostFlowModule_AsyncImageUtilsProviderFactory(
      PostFlowComponent.PostFlowModule module,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.imageUtilProvider = imageUtilProvider;
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public AsyncImageUtils get() {
    // Providers are called in parameter order, each exactly once per get, so an unscoped upstream
    // binding yields a fresh object on every call.
    return asyncImageUtilsProvider(
        module, imageUtilProvider.get(), itemPostRepositoryProvider.get(), activityProvider.get());
  }

  public static PostFlowComponent_PostFlowModule_AsyncImageUtilsProviderFactory create(
      PostFlowComponent.PostFlowModule module,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new PostFlowComponent_PostFlowModule_AsyncImageUtilsProviderFactory(
        module, imageUtilProvider, itemPostRepositoryProvider, activityProvider);
  }

  /**
   * Used by get and callable directly; the module hands the activity's application context to the
   * helper, not the activity itself.
   */
  public static AsyncImageUtils asyncImageUtilsProvider(
      PostFlowComponent.PostFlowModule module,
      ImageUtil imageUtil,
      ItemPostRepository itemPostRepository,
      BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(
        module.asyncImageUtilsProvider(imageUtil, itemPostRepository, activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

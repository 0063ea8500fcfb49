/*
 * Exposes PostPhotoTitleModule.asyncImageUtilsProvider as a Factory so the injection graph can
 * obtain AsyncImageUtils on demand. The ImageUtil and ItemPostRepository dependencies are held as
 * Providers and resolved only when get() runs. They are then passed, with the module instance, to
 * the static proxy, which rejects a null result.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPhotoTitleModule_AsyncImageUtilsProviderFactory implements Factory<AsyncImageUtils> {
  private final PostPhotoTitleModule module;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  public PostPhotoTitleModule_AsyncImageUtilsProviderFactory(PostPhotoTitleModule module,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider) {
    this.module = module;
    this.imageUtilProvider = imageUtilProvider;
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
  }

  /**
   * Keeps no cached instance. Each call resolves both providers and asks the module for a new
   * object.
   */
  @Override
  public AsyncImageUtils get() {
    return asyncImageUtilsProvider(module, imageUtilProvider.get(), itemPostRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. The arguments are stored as given, without null checks.
   */
  public static PostPhotoTitleModule_AsyncImageUtilsProviderFactory create(PostPhotoTitleModule module,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider) {
    return new PostPhotoTitleModule_AsyncImageUtilsProviderFactory(module, imageUtilProvider, itemPostRepositoryProvider);
  }

  /**
   * Proxies {@link PostPhotoTitleModule#asyncImageUtilsProvider(ImageUtil, ItemPostRepository)}.
   */
  public static AsyncImageUtils asyncImageUtilsProvider(PostPhotoTitleModule instance,
      ImageUtil imageUtil, ItemPostRepository repository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so a faulty provider fails at injection time instead of handing null to a consumer.
    return Preconditions.checkNotNull(instance.asyncImageUtilsProvider(imageUtil, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

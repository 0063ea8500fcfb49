/*
 * Supplies an AsyncImageUtils to the Dagger graph by taking an ImageUtil and a PostSharedPrefs
 * from their providers on each get() call and passing them to the module's asyncImageUtilsProvider
 * method. The static asyncImageUtilsProvider wrapper does the actual module call and throws a
 * NullPointerException with the @Provides message if the module returns null. Nothing is cached
 * here, so every get() asks the module again.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.ImageUtil;
import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPhotoTitleModule_AsyncImageUtilsProviderFactory implements Factory<AsyncImageUtils> {
  private final PostPhotoTitleModule module;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<PostSharedPrefs> postSharedPrefsProvider;

  public PostPhotoTitleModule_AsyncImageUtilsProviderFactory(PostPhotoTitleModule module, Provider<ImageUtil> imageUtilProvider, Provider<PostSharedPrefs> postSharedPrefsProvider) {
    this.module = module;
    this.imageUtilProvider = imageUtilProvider;
    this.postSharedPrefsProvider = postSharedPrefsProvider;
  }

  @Override
  public AsyncImageUtils get() {
    // Both dependencies are resolved at call time, so their own scoping decides whether the same
    // instances come back.
    return asyncImageUtilsProvider(module, imageUtilProvider.get(), postSharedPrefsProvider.get());
  }

  public static PostPhotoTitleModule_AsyncImageUtilsProviderFactory create(PostPhotoTitleModule module, Provider<ImageUtil> imageUtilProvider, Provider<PostSharedPrefs> postSharedPrefsProvider) {
    return new PostPhotoTitleModule_AsyncImageUtilsProviderFactory(module, imageUtilProvider, postSharedPrefsProvider);
  }

  public static AsyncImageUtils asyncImageUtilsProvider(PostPhotoTitleModule instance, ImageUtil imageUtil, PostSharedPrefs postSharedPrefs) {
    return Preconditions.checkNotNull(instance.asyncImageUtilsProvider(imageUtil, postSharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

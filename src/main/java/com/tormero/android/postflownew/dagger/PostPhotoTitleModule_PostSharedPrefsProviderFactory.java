/*
 * Supplies a PostSharedPrefs to the Dagger graph by calling the module's postSharedPrefsProvider
 * method on every get() without caching. The static postSharedPrefsProvider wrapper does that call
 * and throws a NullPointerException with the @Provides message if the module returns null, so
 * consumers never receive null.
 */
package com.tormero.android.postflownew.dagger;

import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostPhotoTitleModule_PostSharedPrefsProviderFactory implements Factory<PostSharedPrefs> {
  private final PostPhotoTitleModule module;

  public PostPhotoTitleModule_PostSharedPrefsProviderFactory(PostPhotoTitleModule module) {
    this.module = module;
  }

  @Override
  public PostSharedPrefs get() {
    return postSharedPrefsProvider(module);
  }

  public static PostPhotoTitleModule_PostSharedPrefsProviderFactory create(PostPhotoTitleModule module) {
    return new PostPhotoTitleModule_PostSharedPrefsProviderFactory(module);
  }

  public static PostSharedPrefs postSharedPrefsProvider(PostPhotoTitleModule instance) {
    return Preconditions.checkNotNull(instance.postSharedPrefsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns the autos module's packageManager method into a Dagger Factory. get and the static
 * packageManager both call the module each time without caching, and a null result fails with
 * NullPointerException carrying the shown message. create is a plain constructor wrapper.
 */
package com.tormero.android.postflownew.dagger;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCategoryAutosModule_PackageManagerFactory implements Factory<PackageManager> {
  private final PostCategoryAutosModule module;

  public PostCategoryAutosModule_PackageManagerFactory(PostCategoryAutosModule module) {
    this.module = module;
  }

  @Override
  public PackageManager get() {
    return packageManager(module);
  }

  public static PostCategoryAutosModule_PackageManagerFactory create(
      PostCategoryAutosModule module) {
    return new PostCategoryAutosModule_PackageManagerFactory(module);
  }

  public static PackageManager packageManager(PostCategoryAutosModule instance) {
    return Preconditions.checkNotNull(instance.packageManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}

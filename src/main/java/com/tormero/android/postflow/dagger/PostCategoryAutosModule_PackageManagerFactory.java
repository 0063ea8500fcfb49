/*
 * Factory that hands out PackageManager by delegating to PostCategoryAutosModule and rejecting a
 * null result; create and the constructor only bind the one module.
 */
package com.tormero.android.postflow.dagger;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCategoryAutosModule_PackageManagerFactory
  implements Factory<PackageManager>
{
  private final PostCategoryAutosModule module;

  public PostCategoryAutosModule_PackageManagerFactory(PostCategoryAutosModule module)
  {
    this.module = module;
  }

  public static PostCategoryAutosModule_PackageManagerFactory create(PostCategoryAutosModule module)
  {
    return new PostCategoryAutosModule_PackageManagerFactory(module);
  }

  public static PackageManager packageManager(PostCategoryAutosModule module)
  {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so the graph never hands out a null PackageManager.
    return Preconditions.checkNotNull(module.packageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PackageManager get()
  {
    // Nothing is cached here; every get calls the module again.
    return packageManager(this.module);
  }
}

/*
 * Adapts PicassoModule.provideAmazonPicasso to Dagger's Factory interface. get() goes through a
 * static helper that calls the module and turns a null result into a NullPointerException carrying
 * the shown message. This class caches nothing, so each get() call builds through the module.
 */
package com.tormero.android.picasso;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoModule_ProvideAmazonPicassoFactory
  implements Factory<Picasso> {
  private final PicassoModule module;

  public PicassoModule_ProvideAmazonPicassoFactory(PicassoModule module) {
    this.module = module;
  }

  public static PicassoModule_ProvideAmazonPicassoFactory create(PicassoModule module) {
    return new PicassoModule_ProvideAmazonPicassoFactory(module);
  }

  public static Picasso provideAmazonPicasso(PicassoModule module) {
    return Preconditions.checkNotNull(
      module.provideAmazonPicasso(),
      "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Picasso get() {
    return provideAmazonPicasso(module);
  }
}

/*
 * Adapts PicassoModule.provideInternalPicasso, the unqualified loader, to Dagger's Factory
 * interface. get() goes through a static helper that calls the module and turns a null result into
 * a NullPointerException with the shown message. This class caches nothing, so each get() call
 * builds through the module.
 */
package com.tormero.android.picasso;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoModule_ProvideInternalPicassoFactory
  implements Factory<Picasso> {
  private final PicassoModule module;

  public PicassoModule_ProvideInternalPicassoFactory(PicassoModule module) {
    this.module = module;
  }

  public static PicassoModule_ProvideInternalPicassoFactory create(PicassoModule module) {
    return new PicassoModule_ProvideInternalPicassoFactory(module);
  }

  public static Picasso provideInternalPicasso(PicassoModule module) {
    return Preconditions.checkNotNull(
      module.provideInternalPicasso(),
      "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Picasso get() {
    return provideInternalPicasso(module);
  }
}

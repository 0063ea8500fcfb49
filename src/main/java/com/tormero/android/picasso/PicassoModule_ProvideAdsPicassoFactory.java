/*
 * Adapts PicassoModule.provideAdsPicasso to Dagger's Factory interface. get() delegates to a
 * static helper that calls the module and throws a NullPointerException with the shown message on
 * a null result. Nothing is cached here; each get() asks the module again.
 */
package com.tormero.android.picasso;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoModule_ProvideAdsPicassoFactory
  implements Factory<Picasso> {
  private final PicassoModule module;

  public PicassoModule_ProvideAdsPicassoFactory(PicassoModule module) {
    this.module = module;
  }

  public static PicassoModule_ProvideAdsPicassoFactory create(PicassoModule module) {
    return new PicassoModule_ProvideAdsPicassoFactory(module);
  }

  public static Picasso provideAdsPicasso(PicassoModule module) {
    return Preconditions.checkNotNull(
      module.provideAdsPicasso(),
      "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Picasso get() {
    return provideAdsPicasso(module);
  }
}

/*
 * Factory that calls OfferServiceWrapper$Module.provideOfferServiceWrapper on every get() and
 * rejects a null result. It caches nothing, so each get() yields a new implementation.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferServiceWrapper_Module_ProvideOfferServiceWrapperFactory implements Factory<OfferServiceWrapper> {
  private final OfferServiceWrapper$Module module;

  public OfferServiceWrapper_Module_ProvideOfferServiceWrapperFactory(OfferServiceWrapper$Module module) {  
    // The assert only fires when assertions are enabled; otherwise a null module shows up later as
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OfferServiceWrapper get() {  
    return Preconditions.checkNotNull(
        module.provideOfferServiceWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferServiceWrapper> create(OfferServiceWrapper$Module module) {  
    return new OfferServiceWrapper_Module_ProvideOfferServiceWrapperFactory(module);
  }
}

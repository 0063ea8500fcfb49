/*
 * Dagger factory that calls the bump module's provide method on every get() and throws a
 * NullPointerException with the given message if that method returns null.
 */
package com.tormero.android.bump.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BumpServiceWrapper_Module_ProvideBumpServiceWrapperFactory
    implements Factory<BumpServiceWrapper> {
  private final BumpServiceWrapper.Module module;

  public BumpServiceWrapper_Module_ProvideBumpServiceWrapperFactory(
      BumpServiceWrapper.Module module) {
    // This is checked only when Java assertions are enabled; otherwise a null module fails on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BumpServiceWrapper get() {
    return Preconditions.checkNotNull(
        module.provideBumpServiceWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BumpServiceWrapper> create(BumpServiceWrapper.Module module) {
    return new BumpServiceWrapper_Module_ProvideBumpServiceWrapperFactory(module);
  }
}

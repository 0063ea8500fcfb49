/*
 * Hands out the fused location API through FusedLocationProviderApiModule. get delegates to the
 * static method, which calls the module's provider and, through checkNotNull, throws with the
 * given message if that provider returns null, so the failure surfaces at injection time. create
 * only wraps the module and does no work until get is called.
 */
package com.tormero.android.location;

import com.google.android.gms.location.FusedLocationProviderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory
    implements Factory<FusedLocationProviderApi> {
  private final FusedLocationProviderApiModule module;

  public FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory(
      FusedLocationProviderApiModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderApi get() {
    return fusedLocationProviderApiModule(module);
  }

  public static FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory create(
      FusedLocationProviderApiModule module) {
    return new FusedLocationProviderApiModule_FusedLocationProviderApiModuleFactory(module);
  }

  public static FusedLocationProviderApi fusedLocationProviderApiModule(
      FusedLocationProviderApiModule instance) {
    return Preconditions.checkNotNull(instance.fusedLocationProviderApiModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

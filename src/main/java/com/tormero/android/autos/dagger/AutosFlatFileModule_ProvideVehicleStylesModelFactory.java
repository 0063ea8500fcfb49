/*
 * Dagger factory for the vehicle styles model, shaped like the features factory: one stored
 * module, one service provider, and a static helper that calls the module method and rejects a
 * null result.
 */
package com.tormero.android.autos.dagger;

import com.tormero.android.network.AutosService;
import com.tormero.android.postflow.model.VehicleStylesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:typename")
public final class AutosFlatFileModule_ProvideVehicleStylesModelFactory
    implements Factory<VehicleStylesModel> {
  private final AutosFlatFileModule module;

  private final Provider<AutosService> autosServiceProvider;

  public AutosFlatFileModule_ProvideVehicleStylesModelFactory(
      AutosFlatFileModule module, Provider<AutosService> autosServiceProvider) {
    this.module = module;
    this.autosServiceProvider = autosServiceProvider;
  }

  @Override
  public VehicleStylesModel get() {
    // The service is fetched from its provider on every call, so each get() builds a fresh styles
    // model.
    return provideVehicleStylesModel(module, autosServiceProvider.get());
  }

  public static AutosFlatFileModule_ProvideVehicleStylesModelFactory create(
      AutosFlatFileModule module, Provider<AutosService> autosServiceProvider) {
    return new AutosFlatFileModule_ProvideVehicleStylesModelFactory(module, autosServiceProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static VehicleStylesModel provideVehicleStylesModel(
      AutosFlatFileModule instance, AutosService autosService) {
    return Preconditions.checkNotNull(
        instance.provideVehicleStylesModel(autosService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

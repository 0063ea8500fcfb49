/*
 * Dagger factory for the vehicle features model: get() resolves the autos service from its
 * provider on each call and passes it, with the module, to the static helper, which calls the
 * module method and throws if it returns null.
 */
package com.tormero.android.autos.dagger;

import com.tormero.android.network.AutosService;
import com.tormero.android.postflow.model.VehicleFeaturesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:typename")
public final class AutosFlatFileModule_ProvideVehicleFeaturesModelFactory
    implements Factory<VehicleFeaturesModel> {
  private final AutosFlatFileModule module;

  private final Provider<AutosService> autosServiceProvider;

  public AutosFlatFileModule_ProvideVehicleFeaturesModelFactory(
      AutosFlatFileModule module, Provider<AutosService> autosServiceProvider) {
    this.module = module;
    this.autosServiceProvider = autosServiceProvider;
  }

  @Override
  public VehicleFeaturesModel get() {
    // A new model is built per call; the application scope on the module method is not enforced by
    // this class.
    return provideVehicleFeaturesModel(module, autosServiceProvider.get());
  }

  public static AutosFlatFileModule_ProvideVehicleFeaturesModelFactory create(
      AutosFlatFileModule module, Provider<AutosService> autosServiceProvider) {
    return new AutosFlatFileModule_ProvideVehicleFeaturesModelFactory(
        module, autosServiceProvider);
  }

  /**
   * Usable without a factory instance; the checkNotNull message names the broken contract.
   */
  public static VehicleFeaturesModel provideVehicleFeaturesModel(
      AutosFlatFileModule instance, AutosService autosService) {
    return Preconditions.checkNotNull(
        instance.provideVehicleFeaturesModel(autosService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

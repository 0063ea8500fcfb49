/*
 * Dagger factory for the vehicle info model: it holds one provider per dependency, and each get()
 * call resolves all three again and passes them through the static helper, which forwards them to
 * the module and throws if the module returns null. create() does nothing beyond calling the
 * constructor.
 */
package com.tormero.android.autos.dagger;

import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.database.autos.dao.AutosDAO;
import com.tormero.android.network.AutosService;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:typename")
public final class AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory
    implements Factory<AutosVehicleInfoModel> {
  private final AutosFlatFileModule module;

  /**
   * Supplies the post property prefs; the field is named after the module parameter, not after the
   * type.
   */
  private final Provider<ItemPostPropertiesPrefs> categoriesSharedPrefsProvider;

  private final Provider<AutosService> autosServiceProvider;

  private final Provider<AutosDAO> autosDaoProvider;

  public AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory(
      AutosFlatFileModule module,
      Provider<ItemPostPropertiesPrefs> categoriesSharedPrefsProvider,
      Provider<AutosService> autosServiceProvider,
      Provider<AutosDAO> autosDaoProvider) {
    this.module = module;
    this.categoriesSharedPrefsProvider = categoriesSharedPrefsProvider;
    this.autosServiceProvider = autosServiceProvider;
    this.autosDaoProvider = autosDaoProvider;
  }

  @Override
  public AutosVehicleInfoModel get() {
    // Providers are read in the module method's parameter order (prefs, service, DAO), which is
    // not the order the model constructor takes inside the module.
    return provideAutosVehicleInfoModel(
        module,
        categoriesSharedPrefsProvider.get(),
        autosServiceProvider.get(),
        autosDaoProvider.get());
  }

  public static AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory create(
      AutosFlatFileModule module,
      Provider<ItemPostPropertiesPrefs> categoriesSharedPrefsProvider,
      Provider<AutosService> autosServiceProvider,
      Provider<AutosDAO> autosDaoProvider) {
    return new AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory(
        module, categoriesSharedPrefsProvider, autosServiceProvider, autosDaoProvider);
  }

  /**
   * Null from the module becomes a NullPointerException here rather than reaching callers.
   */
  public static AutosVehicleInfoModel provideAutosVehicleInfoModel(
      AutosFlatFileModule instance,
      ItemPostPropertiesPrefs categoriesSharedPrefs,
      AutosService autosService,
      AutosDAO autosDao) {
    return Preconditions.checkNotNull(
        instance.provideAutosVehicleInfoModel(categoriesSharedPrefs, autosService, autosDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

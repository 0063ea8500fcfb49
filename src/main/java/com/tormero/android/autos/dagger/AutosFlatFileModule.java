/*
 * Wires the autos feature into Dagger at application scope: a DAO taken from the autos database
 * built with the application, a vehicle info model combining that DAO with post property prefs and
 * the network service, and styles and features models that each wrap the same service.
 */
package com.tormero.android.autos.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.autos.AutosDB;
import com.tormero.android.database.autos.dao.AutosDAO;
import com.tormero.android.network.AutosService;
import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class AutosFlatFileModule {

  @ApplicationScope
  @Provides
  public AutosVehicleInfoModel provideAutosVehicleInfoModel(
      ItemPostPropertiesPrefs categoriesSharedPrefs,
      AutosService autosService,
      AutosDAO autosDao) {
    // The constructor takes the DAO first, then prefs, then service, which is not this method's
    // parameter order.
    return new AutosVehicleInfoModel(autosDao, categoriesSharedPrefs, autosService);
  }

  @ApplicationScope
  @Provides
  public VehicleStylesModel provideVehicleStylesModel(AutosService autosService) {
    return new VehicleStylesModel(autosService);
  }

  @ApplicationScope
  @Provides
  public VehicleFeaturesModel provideVehicleFeaturesModel(AutosService autosService) {
    return new VehicleFeaturesModel(autosService);
  }

  @ApplicationScope
  @Provides AutosDAO provideAutosDAO(TormeRoApplication application) {
    // Only the DAO leaves this method; the database object stays local.
    AutosDB database = AutosDB.Companion.getAutosDatabase(application);
    return database.autosDAO();
  }
}

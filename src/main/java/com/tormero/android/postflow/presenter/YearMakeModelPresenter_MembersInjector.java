/*
 * Fills the two @Inject fields of YearMakeModelPresenter under Dagger's MembersInjector contract.
 * The instance holds one Provider per field, and injectMembers takes a value from each and writes
 * it through the static helpers. Those helpers assign the protected fields directly, which works
 * because this class is in the presenter's package.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.autos.AutosVehicleInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearMakeModelPresenter_MembersInjector implements MembersInjector<YearMakeModelPresenter> {
  private final Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  public YearMakeModelPresenter_MembersInjector(
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<ActivityController> activityControllerProvider) {
    this.autosVehicleInfoModelProvider = autosVehicleInfoModelProvider;
    this.activityControllerProvider = activityControllerProvider;
  }

  public static MembersInjector<YearMakeModelPresenter> create(
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<ActivityController> activityControllerProvider) {
    return new YearMakeModelPresenter_MembersInjector(
        autosVehicleInfoModelProvider, activityControllerProvider);
  }

  @Override
  public void injectMembers(YearMakeModelPresenter instance) {
    // Each call to injectMembers asks the providers again, so whether presenters share these
    // objects depends on how the providers are scoped.
    injectAutosVehicleInfoModel(instance, autosVehicleInfoModelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
  }

  public static void injectAutosVehicleInfoModel(
      YearMakeModelPresenter instance, AutosVehicleInfoModel autosVehicleInfoModel) {
    instance.autosVehicleInfoModel = autosVehicleInfoModel;
  }

  /**
   * Can be called on its own to set just this field without building a MembersInjector.
   */
  public static void injectActivityController(
      YearMakeModelPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }
}

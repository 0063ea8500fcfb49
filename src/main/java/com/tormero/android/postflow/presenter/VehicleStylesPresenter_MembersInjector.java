/*
 * Sets the dataModel, activityController and dialogDisplayer fields of a VehicleStylesPresenter
 * from three Providers held since construction. injectMembers calls get() on each Provider in that
 * order and passes the result to the static setter of the same name. That setter assigns the field
 * directly, with no null check. The setters can also be called alone to replace a single field.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleStylesPresenter_MembersInjector implements MembersInjector<VehicleStylesPresenter> {
  private final Provider<VehicleStylesModel> dataModelProvider;
  
  private final Provider<ActivityController> activityControllerProvider;
  
  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;
  
  /**
   * Stores the three Providers only; none is called until injectMembers runs.
   */
  public VehicleStylesPresenter_MembersInjector(Provider<VehicleStylesModel> dataModelProvider, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> dialogDisplayerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;}

  /**
   * Factory that passes the Providers, unchanged and in the same order, to the constructor.
   */
  public static MembersInjector<VehicleStylesPresenter> create(Provider<VehicleStylesModel> dataModelProvider, Provider<ActivityController> activityControllerProvider, Provider<GenericDialogDisplayer> dialogDisplayerProvider) {  return new VehicleStylesPresenter_MembersInjector(dataModelProvider, activityControllerProvider, dialogDisplayerProvider);}

  @Override
  public void injectMembers(VehicleStylesPresenter instance) {
    // A fresh get() is made on every call; if one Provider throws, the fields after it stay unset.
    injectDataModel(instance, dataModelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
  }

  public static void injectDataModel(VehicleStylesPresenter instance, VehicleStylesModel dataModel) {    instance.dataModel = dataModel;
  }

  public static void injectActivityController(VehicleStylesPresenter instance, ActivityController activityController) {    instance.activityController = activityController;
  }

  public static void injectDialogDisplayer(VehicleStylesPresenter instance, GenericDialogDisplayer dialogDisplayer) {    instance.dialogDisplayer = dialogDisplayer;
  }
}

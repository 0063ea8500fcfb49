/*
 * Fills the dataModel and dialogDisplayer fields of a VehicleFeaturesPresenter from two Providers
 * kept since construction. injectMembers takes one value from each Provider, dataModel first, and
 * passes it to the static setter of the same name. Each setter assigns the field directly with no
 * null check and can be called alone to replace that one field.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFeaturesPresenter_MembersInjector implements MembersInjector<VehicleFeaturesPresenter> {
  private final Provider<VehicleFeaturesModel> dataModelProvider;
  
  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;
  
  public VehicleFeaturesPresenter_MembersInjector(Provider<VehicleFeaturesModel> dataModelProvider, Provider<GenericDialogDisplayer> dialogDisplayerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;}

  public static MembersInjector<VehicleFeaturesPresenter> create(Provider<VehicleFeaturesModel> dataModelProvider, Provider<GenericDialogDisplayer> dialogDisplayerProvider) {  return new VehicleFeaturesPresenter_MembersInjector(dataModelProvider, dialogDisplayerProvider);}

  @Override
  public void injectMembers(VehicleFeaturesPresenter instance) {
    // Both Providers get a fresh get() on every call; an exception from the first leaves
    // dialogDisplayer unset.
    injectDataModel(instance, dataModelProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
  }

  public static void injectDataModel(VehicleFeaturesPresenter instance, VehicleFeaturesModel dataModel) {    instance.dataModel = dataModel;
  }

  public static void injectDialogDisplayer(VehicleFeaturesPresenter instance, GenericDialogDisplayer dialogDisplayer) {    instance.dialogDisplayer = dialogDisplayer;
  }
}

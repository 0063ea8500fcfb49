/*
 * Dagger members injector that fills the model's service field. injectMembers asks the provider
 * for an instance on each call and hands it to the static setter. The model needs this field set
 * before it starts any request.
 */
package com.tormero.android.searchalerts.manage;

import com.tormero.android.searchalerts.service.SearchAlertService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSearchAlertsModel_MembersInjector
    implements MembersInjector<ManageSearchAlertsModel> {
  private final Provider<SearchAlertService> searchAlertServiceProvider;

  public ManageSearchAlertsModel_MembersInjector(
      Provider<SearchAlertService> searchAlertServiceProvider) {
    this.searchAlertServiceProvider = searchAlertServiceProvider;
  }

  public static MembersInjector<ManageSearchAlertsModel> create(
      Provider<SearchAlertService> searchAlertServiceProvider) {
    return new ManageSearchAlertsModel_MembersInjector(searchAlertServiceProvider);
  }

  @Override
  public void injectMembers(ManageSearchAlertsModel instance) {
    injectSearchAlertService(instance, searchAlertServiceProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-visible and this class is
   * in the model's package.
   */
  public static void injectSearchAlertService(
      ManageSearchAlertsModel instance, SearchAlertService searchAlertService) {
    instance.searchAlertService = searchAlertService;
  }
}

/*
 * Dagger members injector for SearchAlertsModel. It holds one provider per injected field. On
 * injectMembers it takes a value from each provider and assigns it directly to the model's
 * package-visible field. The static inject methods let each field be assigned on its own, without
 * an instance of this class.
 */
package com.tormero.android.searchalerts;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.searchalerts.service.SearchAlertService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAlertsModel_MembersInjector implements MembersInjector<SearchAlertsModel> {
  /**
   * A provider is queried on every injectMembers call, not at construction, so each injection
   * takes whatever the provider returns at that moment.
   */
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<QueryContract.Model> queryModelProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<SearchAlertService> searchAlertServiceProvider;

  public SearchAlertsModel_MembersInjector(Provider<GateHelper> gateHelperProvider,
      Provider<QueryContract.Model> queryModelProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SearchAlertService> searchAlertServiceProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.queryModelProvider = queryModelProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.searchAlertServiceProvider = searchAlertServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SearchAlertsModel> create(Provider<GateHelper> gateHelperProvider,
      Provider<QueryContract.Model> queryModelProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SearchAlertService> searchAlertServiceProvider) {
    return new SearchAlertsModel_MembersInjector(
        gateHelperProvider,
        queryModelProvider,
        currentUserRepositoryProvider,
        searchAlertServiceProvider);
  }

  @Override
  public void injectMembers(SearchAlertsModel instance) {
    // Fields are set in declaration order, each get() just before its assignment, so a provider
    // that throws leaves the later fields unset.
    injectGateHelper(instance, gateHelperProvider.get());
    injectQueryModel(instance, queryModelProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectSearchAlertService(instance, searchAlertServiceProvider.get());
  }

  public static void injectGateHelper(SearchAlertsModel instance, GateHelper gateHelper) {
    // A direct field write, which is why the model's injected fields cannot be private.
    instance.gateHelper = gateHelper;
  }

  public static void injectQueryModel(SearchAlertsModel instance, QueryContract.Model queryModel) {
    instance.queryModel = queryModel;
  }

  public static void injectCurrentUserRepository(SearchAlertsModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectSearchAlertService(SearchAlertsModel instance,
      SearchAlertService searchAlertService) {
    instance.searchAlertService = searchAlertService;
  }
}

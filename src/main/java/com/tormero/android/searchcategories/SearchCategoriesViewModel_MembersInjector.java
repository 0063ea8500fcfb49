/*
 * Fills the four injectable fields of a SearchCategoriesViewModel. injectMembers takes one value
 * from each provider and passes it to a public static setter, which assigns the field directly.
 * Because the setters write the fields without accessors, those view model fields must be visible
 * within this package.
 */
package com.tormero.android.searchcategories;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCategoriesViewModel_MembersInjector
    implements MembersInjector<SearchCategoriesViewModel> {
  private final Provider<SearchCategoriesRepository> repoProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Stores the providers without null checks. A null provider fails only when injectMembers calls
   * get() on it.
   */
  public SearchCategoriesViewModel_MembersInjector(
      Provider<SearchCategoriesRepository> repoProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Takes the same four providers, in the same order, as the constructor, and adds nothing else.
   */
  public static MembersInjector<SearchCategoriesViewModel> create(
      Provider<SearchCategoriesRepository> repoProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new SearchCategoriesViewModel_MembersInjector(
        repoProvider, eventRouterProvider, gateHelperProvider, currentUserRepositoryProvider);
  }

  /**
   * The four writes run in a fixed order: repo, event router, gate helper, then current user
   * repository. If a get() throws, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(SearchCategoriesViewModel instance) {
    injectRepo(instance, repoProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * The public static setters let a single field be written without a provider, the same way the
   * activity injectors reuse BaseTormeRoActivity_MembersInjector.
   */
  public static void injectRepo(
      SearchCategoriesViewModel instance, SearchCategoriesRepository repo) {
    // Plain assignment with no check, so passing null clears the field and a later call replaces
    // the earlier value. The other three setters below behave the same way.
    instance.repo = repo;
  }

  public static void injectEventRouter(
      SearchCategoriesViewModel instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGateHelper(SearchCategoriesViewModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectCurrentUserRepository(
      SearchCategoriesViewModel instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}

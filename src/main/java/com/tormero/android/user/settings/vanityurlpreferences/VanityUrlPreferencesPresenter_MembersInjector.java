/*
 * Fills the presenter's dependencies by writing its @Inject fields from six providers. create and
 * the constructor only store the providers. injectMembers calls get on each provider at injection
 * time and assigns each result through a static method for that field. These static methods write
 * the fields directly, so the presenter's injected fields must stay non-private and in this
 * package.
 */
package com.tormero.android.user.settings.vanityurlpreferences;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VanityUrlPreferencesPresenter_MembersInjector implements MembersInjector<VanityUrlPreferencesPresenter> {
  /**
   * One provider for each injected presenter field, kept for the injector's lifetime. None of them
   * is resolved until injectMembers runs.
   */
  private final Provider<UserVanityService> vanityServiceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public VanityUrlPreferencesPresenter_MembersInjector(
      Provider<UserVanityService> vanityServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.vanityServiceProvider = vanityServiceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<VanityUrlPreferencesPresenter> create(
      Provider<UserVanityService> vanityServiceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new VanityUrlPreferencesPresenter_MembersInjector(vanityServiceProvider, currentUserRepositoryProvider, genericDialogDisplayerProvider, activityControllerProvider, navigatorProvider, eventRouterProvider);
  }

  @Override
  public void injectMembers(VanityUrlPreferencesPresenter instance) {
    // Fields are assigned in declaration order, and get is called again on every injection.
    // Whether two presenters share an instance depends on what each provider returns per call.
    injectVanityService(instance, vanityServiceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Each static method sets one field on its own with an instance given directly, with no provider
   * involved.
   */
  public static void injectVanityService(VanityUrlPreferencesPresenter instance,
      UserVanityService vanityService) {
    instance.vanityService = vanityService;
  }

  public static void injectCurrentUserRepository(VanityUrlPreferencesPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectGenericDialogDisplayer(VanityUrlPreferencesPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectActivityController(VanityUrlPreferencesPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(VanityUrlPreferencesPresenter instance, Navigator navigator) {
    // Plain field write with no null check, so a null navigator is stored as is.
    instance.navigator = navigator;
  }

  public static void injectEventRouter(VanityUrlPreferencesPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}

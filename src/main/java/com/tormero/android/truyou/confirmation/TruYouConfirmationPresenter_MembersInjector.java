/*
 * Sets the five @Inject fields of TruYouConfirmationPresenter from providers stored at
 * construction. injectMembers calls get() once per provider and passes each result to a public
 * static helper that assigns the field directly. Direct assignment works only because the
 * presenter's fields are package-private and this class sits in the same package. Each helper can
 * also be called on its own to set one field without touching the others.
 */
package com.tormero.android.truyou.confirmation;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruYouConfirmationPresenter_MembersInjector
  implements MembersInjector<TruYouConfirmationPresenter> {
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
  private final Provider<EventRouter> eventRouterProvider;
  private final Provider<EventFactory> eventFactoryProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without resolving any of them. The parameter order differs from the
   * presenter's field order, but each provider is matched to its field by type.
   */
  public TruYouConfirmationPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TruYouConfirmationPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new TruYouConfirmationPresenter_MembersInjector(
        activityControllerProvider,
        currentUserRepositoryProvider,
        eventRouterProvider,
        eventFactoryProvider,
        navigatorProvider);
  }

  /**
   * Injects in this order: activityController, currentUserRepository, eventRouter, eventFactory,
   * navigator. If one provider's get() throws, the earlier fields stay set and the later ones keep
   * their previous values.
   */
  @Override
  public void injectMembers(TruYouConfirmationPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Plain assignment with no null check. Whatever is passed, null included, replaces the
   * presenter's current value.
   */
  public static void injectActivityController(
      TruYouConfirmationPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(
      TruYouConfirmationPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectEventRouter(TruYouConfirmationPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(TruYouConfirmationPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Sets the navigator the presenter queries for its analytics identifier on every event it sends.
   */
  public static void injectNavigator(TruYouConfirmationPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

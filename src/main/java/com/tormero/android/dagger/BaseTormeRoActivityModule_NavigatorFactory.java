/*
 * Supplies Navigator instances by delegating to the module's navigator method. get() pulls one
 * value from each of five providers and passes them in a fixed order: activity controller, event
 * router, unseen notification count manager, attribution, then current user repository. The static
 * helper calls the module and turns a null result into a NullPointerException with a fixed
 * message. The resulting Navigator is the type the action path controller factory in this package
 * asks for, so that factory's navigator argument can be met by a Navigator like those this one
 * makes. Each get() calls the module again, because this class holds only providers and no
 * results.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTormeRoActivityModule_NavigatorFactory implements Factory<Navigator> {
  /**
   * The module that actually constructs the Navigator; this factory only gathers its arguments.
   */
  private final BaseTormeRoActivityModule module;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Supplies the unseen notification count manager, the one argument here that the action path
   * controller factory does not also take.
   */
  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public BaseTormeRoActivityModule_NavigatorFactory(
      BaseTormeRoActivityModule module,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.attributionProvider = attributionProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public Navigator get() {
    // All five providers are resolved before the module runs, in argument order; a provider that
    // throws partway leaves the module uncalled. Two of them, attribution and current user
    // repository, match dependencies of the action path controller factory.
    return navigator(
        module,
        activityControllerProvider.get(),
        eventRouterProvider.get(),
        unseenNotificationCountManagerProvider.get(),
        attributionProvider.get(),
        currentUserRepositoryProvider.get());
  }

  /**
   * Same as the constructor; offered as a static entry point so callers need not use new.
   */
  public static BaseTormeRoActivityModule_NavigatorFactory create(
      BaseTormeRoActivityModule module,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new BaseTormeRoActivityModule_NavigatorFactory(
        module,
        activityControllerProvider,
        eventRouterProvider,
        unseenNotificationCountManagerProvider,
        attributionProvider,
        currentUserRepositoryProvider);
  }

  /**
   * Static, so a caller holding all five dependencies gets the same null check without a factory
   * instance. The argument order must match the module method's parameter order, since several
   * parameters could be confused if reordered.
   */
  public static Navigator navigator(
      BaseTormeRoActivityModule instance,
      ActivityController activityController,
      EventRouter eventRouter,
      UnseenNotificationCountManager unseenNotificationCountManager,
      AttributionProvider attributionProvider,
      CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(
        instance.navigator(
            activityController,
            eventRouter,
            unseenNotificationCountManager,
            attributionProvider,
            currentUserRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

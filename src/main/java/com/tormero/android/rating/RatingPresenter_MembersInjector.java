/*
 * Sets each injected field of a RatingPresenter from its own Provider, implementing Dagger's
 * MembersInjector. The constructor and the static create both store nine providers. Each
 * injectMembers call invokes get() on every provider once and passes the value to a static inject
 * method that writes the matching package-private field directly. Because those fields are
 * package-private, this class has to stay in the presenter's package.
 */
package com.tormero.android.rating;

import com.google.gson.Gson;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingPresenter_MembersInjector implements MembersInjector<RatingPresenter> {
  /**
   * Providers are stored instead of values so that each injectMembers call fetches afresh; whether
   * that gives a new or a shared instance depends on the provider's binding.
   */
  private final Provider<RateModel> ratingModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Gson> gsonProvider;

  public RatingPresenter_MembersInjector(
      Provider<RateModel> ratingModelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Gson> gsonProvider) {
    this.ratingModelProvider = ratingModelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The argument order matches the constructor; every parameter has a distinct type, so swapping
   * two arguments fails to compile.
   */
  public static MembersInjector<RatingPresenter> create(
      Provider<RateModel> ratingModelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Gson> gsonProvider) {
    return new RatingPresenter_MembersInjector(
        ratingModelProvider,
        eventRouterProvider,
        eventFactoryProvider,
        activityControllerProvider,
        genericDialogDisplayerProvider,
        navigatorProvider,
        currentUserRepositoryProvider,
        resourceProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(RatingPresenter instance) {
    // Fields are set one at a time in declaration order; if a provider's get() throws, the fields
    // after it stay unassigned.
    injectRatingModel(instance, ratingModelProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Being static, each of these setters can be called without an injector instance; it assigns the
   * field directly with no check on the value.
   */
  public static void injectRatingModel(RatingPresenter instance, RateModel ratingModel) {
    instance.ratingModel = ratingModel;
  }

  public static void injectEventRouter(RatingPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(RatingPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(
      RatingPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
      RatingPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(RatingPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCurrentUserRepository(
      RatingPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectResourceProvider(
      RatingPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGson(RatingPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}

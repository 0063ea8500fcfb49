/*
 * Fills the ten injected fields of an existing UserDetailViewModel. Provider references are kept
 * from construction, and nothing is resolved until injectMembers runs. injectMembers takes one
 * value from each provider and writes it through a static per-field method that assigns the field
 * directly. The fields must therefore be visible within this package. No field is read here, so
 * the view model should not rely on any of them until injectMembers has returned.
 */
package com.tormero.android.user.detail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailViewModel_MembersInjector implements MembersInjector<UserDetailViewModel> {
  private final Provider<UserDetailModel> modelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public UserDetailViewModel_MembersInjector(Provider<UserDetailModel> modelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<UserUtilProvider> userUtilProvider, Provider<EventRouter> eventRouterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventFactory> eventFactoryProvider) {
    this.modelProvider = modelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.googleAppIndexTrackerProvider = googleAppIndexTrackerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.userUtilProvider = userUtilProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.resourceProvider = resourceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Equivalent to the constructor, but returns the result as the MembersInjector interface.
   */
  public static MembersInjector<UserDetailViewModel> create(
      Provider<UserDetailModel> modelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<UserUtilProvider> userUtilProvider, Provider<EventRouter> eventRouterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventFactory> eventFactoryProvider) {
    return new UserDetailViewModel_MembersInjector(modelProvider, activityControllerProvider, googleAppIndexTrackerProvider, currentUserRepositoryProvider, navigatorProvider, dateUtilsProvider, userUtilProvider, eventRouterProvider, resourceProvider, eventFactoryProvider);
  }

  /**
   * Every call overwrites all ten fields with fresh provider results. Calling it twice replaces
   * the earlier objects unless a provider is scoped to return the same instance.
   */
  @Override
  public void injectMembers(UserDetailViewModel instance) {
    // Fields are set in this fixed order. If a provider throws, the fields before it are already
    // assigned and the ones after it stay unset.
    injectModel(instance, modelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGoogleAppIndexTracker(instance, googleAppIndexTrackerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDateUtils(instance, dateUtilsProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so a null from the provider is stored as is.
   */
  public static void injectModel(UserDetailViewModel instance, UserDetailModel model) {
    instance.model = model;
  }

  public static void injectActivityController(UserDetailViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGoogleAppIndexTracker(UserDetailViewModel instance,
      GoogleAppIndexTracker googleAppIndexTracker) {
    instance.googleAppIndexTracker = googleAppIndexTracker;
  }

  public static void injectCurrentUserRepository(UserDetailViewModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  /**
   * This navigator is the one UserDetailDisplayer reads as model.navigator when deciding whether
   * to log a tab event.
   */
  public static void injectNavigator(UserDetailViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDateUtils(UserDetailViewModel instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectUserUtilProvider(UserDetailViewModel instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectEventRouter(UserDetailViewModel instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectResourceProvider(UserDetailViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventFactory(UserDetailViewModel instance,
      EventFactory eventFactory) {
    // This is the last field injectMembers sets.
    instance.eventFactory = eventFactory;
  }
}

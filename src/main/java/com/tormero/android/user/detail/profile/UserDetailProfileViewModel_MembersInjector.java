/*
 * Fills the injectable fields of a UserDetailProfileViewModel from seven providers. The
 * constructor, or the static create, stores one provider per field. Each injectMembers call then
 * asks every provider for a value in a fixed order and passes it to a static setter, which assigns
 * the matching field on the instance directly. The static setters can also be called on their own
 * with values obtained elsewhere.
 */
package com.tormero.android.user.detail.profile;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.detail.UserDetailModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailProfileViewModel_MembersInjector implements MembersInjector<UserDetailProfileViewModel> {
  /**
   * Providers are stored instead of values, so every injectMembers call asks again. Whether the
   * same object comes back depends on how each provider is scoped.
   */
  private final Provider<UserDetailModel> modelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public UserDetailProfileViewModel_MembersInjector(Provider<UserDetailModel> modelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.modelProvider = modelProvider;
    this.navigatorProvider = navigatorProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Does the same as the public constructor. It takes the providers in the same order and returns
   * a new injector, so callers can build one without naming the concrete class.
   */
  public static MembersInjector<UserDetailProfileViewModel> create(Provider<UserDetailModel> modelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new UserDetailProfileViewModel_MembersInjector(modelProvider, navigatorProvider, currentUserRepositoryProvider, resourceProvider, userUtilProvider, activityControllerProvider, eventRouterProvider);
  }

  @Override
  public void injectMembers(UserDetailProfileViewModel instance) {
    // get() is called once per field, in declaration order. If one provider throws, the fields set
    // before it keep their values and the ones after it stay unassigned.
    injectModel(instance, modelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Assigns the field directly, so the field on UserDetailProfileViewModel cannot be private to
   * that class. Every other setter below follows the same rule.
   */
  public static void injectModel(UserDetailProfileViewModel instance, UserDetailModel model) {
    instance.model = model;
  }

  public static void injectNavigator(UserDetailProfileViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCurrentUserRepository(UserDetailProfileViewModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectResourceProvider(UserDetailProfileViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserUtilProvider(UserDetailProfileViewModel instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectActivityController(UserDetailProfileViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventRouter(UserDetailProfileViewModel instance,
      EventRouter eventRouter) {
    // The last of the seven setters. The injector takes no extra step after this assignment.
    instance.eventRouter = eventRouter;
  }
}

/*
 * Dagger MembersInjector for UserDetailProfileBusinessViewModel that fills seven fields from
 * Providers held since construction; the fields include a UserDetailModel, a Navigator, an
 * EventRouter and an EventFactory. injectMembers takes one value from each Provider at call time
 * and assigns it through the matching static helper, in declaration order, starting with the
 * model. The helpers reach the fields directly because the view model shares this package.
 */
package com.tormero.android.user.detail.profile;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.detail.UserDetailModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailProfileBusinessViewModel_MembersInjector
    implements MembersInjector<UserDetailProfileBusinessViewModel> {
  private final Provider<UserDetailModel> modelProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * A Provider of UserUtilProvider objects, not itself the utility; the object returned by get()
   * lands in the view model's userUtilProvider field.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ActivityController> activityControllerProvider;

  /**
   * Likewise a Provider of ResourceProvider, whose result becomes the view model's
   * resourceProvider field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public UserDetailProfileBusinessViewModel_MembersInjector(
      Provider<UserDetailModel> modelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.modelProvider = modelProvider;
    this.navigatorProvider = navigatorProvider;
    this.userUtilProvider = userUtilProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Static factory taking the constructor's parameters in the same order. All seven parameter
   * types differ, so the compiler rejects any misordered argument list.
   */
  public static MembersInjector<UserDetailProfileBusinessViewModel> create(
      Provider<UserDetailModel> modelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new UserDetailProfileBusinessViewModel_MembersInjector(modelProvider, navigatorProvider, userUtilProvider, activityControllerProvider, resourceProvider, eventRouterProvider, eventFactoryProvider);
  }

  @Override
  public void injectMembers(UserDetailProfileBusinessViewModel instance) {
    // Each injection re-queries every Provider, so calling it again replaces all seven fields with
    // the providers' current results.
    injectModel(instance, modelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  public static void injectModel(UserDetailProfileBusinessViewModel instance,
      UserDetailModel model) {
    instance.model = model;
  }

  public static void injectNavigator(UserDetailProfileBusinessViewModel instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserUtilProvider(UserDetailProfileBusinessViewModel instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectActivityController(UserDetailProfileBusinessViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(UserDetailProfileBusinessViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(UserDetailProfileBusinessViewModel instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  /**
   * Like the other helpers, usable on its own to set one field with an object already obtained,
   * without building an injector.
   */
  public static void injectEventFactory(UserDetailProfileBusinessViewModel instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}

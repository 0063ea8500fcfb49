/*
 * Dagger MembersInjector for UserDetailMyOffersViewModel that copies seven dependencies from
 * Providers into the view model's fields. The component supplies its Providers through create or
 * the constructor. injectMembers later pulls one value from each Provider and assigns it through
 * the matching static helper, in the order the fields are declared. The helpers can write the
 * fields directly because the view model is in the same package.
 */
package com.tormero.android.user.detail.myoffers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.detail.UserDetailModel;
import com.tormero.android.utils.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailMyOffersViewModel_MembersInjector
    implements MembersInjector<UserDetailMyOffersViewModel> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Despite its name this is a Provider of UserUtilProvider objects; get() returns the
   * UserUtilProvider that ends up in the view model's userUtilProvider field.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Supplies the UserDetailModel; whether this view model sees the same model object as other
   * user-detail screens is decided by the component's binding for that type, not here.
   */
  private final Provider<UserDetailModel> modelProvider;

  public UserDetailMyOffersViewModel_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<UserDetailModel> modelProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.navigatorProvider = navigatorProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<UserDetailMyOffersViewModel> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<UserDetailModel> modelProvider) {
    return new UserDetailMyOffersViewModel_MembersInjector(activityControllerProvider, currentUserRepositoryProvider, userUtilProvider, eventRouterProvider, navigatorProvider, imageUtilProvider, modelProvider);
  }

  @Override
  public void injectMembers(UserDetailMyOffersViewModel instance) {
    // Each get() runs at injection time, so a provider that builds its object lazily does that
    // work here. A repeat call re-queries every provider and overwrites all seven fields.
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectActivityController(UserDetailMyOffersViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(UserDetailMyOffersViewModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectUserUtilProvider(UserDetailMyOffersViewModel instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectEventRouter(UserDetailMyOffersViewModel instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectNavigator(UserDetailMyOffersViewModel instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageUtil(UserDetailMyOffersViewModel instance,
      ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectModel(UserDetailMyOffersViewModel instance,
      UserDetailModel model) {
    // Last of the seven assignments; when injected through injectMembers, the view model has every
    // dependency only once this returns.
    instance.model = model;
  }
}

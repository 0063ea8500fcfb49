/*
 * Fills the six @Inject fields of a FeedbackPresenter. The constructor, or create, stores one
 * Provider per dependency. injectMembers then calls get on each provider and writes the value
 * through a static setter for that field. The setters assign the presenter's package-private
 * fields directly, which requires this class to sit in the same package.
 */
package com.tormero.android.feedback;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<FeedbackModel> feedbackModelProvider;

  private final Provider<DeviceDataHelper> deviceDataHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Unlike its siblings, this field's name has no Provider suffix, but it is still a Provider of
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public FeedbackPresenter_MembersInjector(
      Provider<FeedbackModel> feedbackModelProvider,
      Provider<DeviceDataHelper> deviceDataHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.deviceDataHelperProvider = deviceDataHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so that callers do
   * not depend on this concrete class.
   */
  public static MembersInjector<FeedbackPresenter> create(
      Provider<FeedbackModel> feedbackModelProvider,
      Provider<DeviceDataHelper> deviceDataHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new FeedbackPresenter_MembersInjector(
        feedbackModelProvider,
        deviceDataHelperProvider,
        navigatorProvider,
        resourceProvider,
        activityControllerProvider,
        currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // Every provider's get is called at injection time, once per field, in this fixed order. A
    // provider that throws leaves the fields after it unset.
    injectFeedbackModel(instance, feedbackModelProvider.get());
    injectDeviceDataHelper(instance, deviceDataHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * The static setters take a ready value rather than a Provider, so one field can be assigned on
   * its own. Each setter simply overwrites whatever the field already holds.
   */
  public static void injectFeedbackModel(
      FeedbackPresenter instance, FeedbackModel feedbackModel) {
    instance.feedbackModel = feedbackModel;
  }

  public static void injectDeviceDataHelper(
      FeedbackPresenter instance, DeviceDataHelper deviceDataHelper) {
    instance.deviceDataHelper = deviceDataHelper;
  }

  public static void injectNavigator(FeedbackPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(
      FeedbackPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      FeedbackPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(
      FeedbackPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}

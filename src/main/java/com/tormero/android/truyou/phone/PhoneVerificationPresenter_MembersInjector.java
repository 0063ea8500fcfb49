/*
 * Fills the presenter's @Inject fields from seven providers. Each injectMembers call takes one
 * value from every provider, in a fixed order, and assigns it straight to the matching field.
 * Direct assignment needs those fields to be visible in this package, which they are in
 * PhoneVerificationPresenter. Providers are asked again on every call, so whether two presenters
 * share an object depends on each provider's scoping. Each static inject method does one
 * assignment, so a caller that already holds a value can set a single field without any provider.
 */
package com.tormero.android.truyou.phone;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationPresenter_MembersInjector
    implements MembersInjector<PhoneVerificationPresenter> {
  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<PhoneVerificationModel> viewModelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public PhoneVerificationPresenter_MembersInjector(
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<PhoneVerificationModel> viewModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static MembersInjector<PhoneVerificationPresenter> create(
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<PhoneVerificationModel> viewModelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PhoneVerificationPresenter_MembersInjector(
        genericDialogDisplayerProvider,
        viewModelProvider,
        eventFactoryProvider,
        navigatorProvider,
        activityControllerProvider,
        resourceProvider,
        currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationPresenter instance) {
    // Until this method returns, any of these fields may still be null. The presenter's
    // constructor reads viewModel and navigator, so injection must finish before that point.
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  public static void injectGenericDialogDisplayer(
      PhoneVerificationPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectViewModel(
      PhoneVerificationPresenter instance, PhoneVerificationModel viewModel) {
    // The model set here is the one the presenter subscribes to and validates against.
    instance.viewModel = viewModel;
  }

  public static void injectEventFactory(
      PhoneVerificationPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectNavigator(PhoneVerificationPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivityController(
      PhoneVerificationPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(
      PhoneVerificationPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectCurrentUserRepository(
      PhoneVerificationPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}

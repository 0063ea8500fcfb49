/*
 * Fills the six @Inject fields of a MeetupPresenter from Dagger providers. A caller builds this
 * injector through create or the constructor, passing one Provider per dependency. injectMembers
 * then calls get on each provider and assigns the result through the static inject methods, which
 * write the presenter's package-private fields directly. Whether get returns a shared or a new
 * instance depends on how each provider was bound.
 */
package com.tormero.android.meetup;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetupPresenter_MembersInjector implements MembersInjector<MeetupPresenter> {
  /**
   * Each provider is held for the injector's lifetime, and get is called on it only inside
   * injectMembers.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MeetupService> meetupServiceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GenericDialogDisplayer> dialogDisplayerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public MeetupPresenter_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.meetupServiceProvider = meetupServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.dialogDisplayerProvider = dialogDisplayerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<MeetupPresenter> create(Provider<Navigator> navigatorProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new MeetupPresenter_MembersInjector(navigatorProvider, meetupServiceProvider,
        activityControllerProvider, currentUserRepositoryProvider, dialogDisplayerProvider, eventFactoryProvider);
  }

  @Override
  public void injectMembers(MeetupPresenter instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectMeetupService(instance, meetupServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  /**
   * Each static setter is a plain assignment to a package-private field, so a single dependency
   * can be set without building a full set of providers.
   */
  public static void injectNavigator(MeetupPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMeetupService(MeetupPresenter instance, MeetupService meetupService) {
    instance.meetupService = meetupService;
  }

  public static void injectActivityController(MeetupPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(MeetupPresenter instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectDialogDisplayer(MeetupPresenter instance,
      GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectEventFactory(MeetupPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}

/*
 * Dagger members injector that fills the nine @Inject fields of ProposePresenter, taking each
 * value from its own Provider. The constructor and create() only store the providers, and nothing
 * is fetched until injectMembers runs. That method calls get() once on every provider and hands
 * each value to the matching static injectX method. Each static method assigns one package-private
 * field, so any of them can also be called alone to set a single dependency. Whether repeated
 * injections reuse instances depends on each provider's scope, not on this class.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final and holding only its providers, so one instance can inject any number of presenters.
 */
public final class ProposePresenter_MembersInjector implements MembersInjector<ProposePresenter> {
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MeetupService> meetupServiceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ProposeModel> modelProvider;

  /**
   * Arguments are stored as given with no null checks; a null provider fails only when
   * injectMembers calls it.
   */
  public ProposePresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ProposeModel> modelProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.meetupServiceProvider = meetupServiceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Every parameter has a
   * different type, so swapped arguments fail to compile instead of injecting the wrong object.
   */
  public static MembersInjector<ProposePresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MeetupService> meetupServiceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ProposeModel> modelProvider) {
    return new ProposePresenter_MembersInjector(
        gateHelperProvider,
        navigatorProvider,
        resourceProvider,
        meetupServiceProvider,
        activityControllerProvider,
        eventFactoryProvider,
        genericDialogDisplayerProvider,
        currentUserRepositoryProvider,
        modelProvider);
  }

  @Override
  public void injectMembers(ProposePresenter instance) {
    // Fields are set in this order, and the displayer field is never touched, so after injection
    // it holds whatever setDraftMeetupDisplayer last set, or null.
    injectGateHelper(instance, gateHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectMeetupService(instance, meetupServiceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    // The model is fetched last, and each get() happens here, so a provider that builds a new
    // object on every call gives this presenter its own model.
    injectModel(instance, modelProvider.get());
  }

  /**
   * Each injectX writes straight into the presenter's package-private field, which is why this
   * class has to stay in the same package as ProposePresenter.
   */
  public static void injectGateHelper(ProposePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectNavigator(ProposePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(ProposePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectMeetupService(ProposePresenter instance, MeetupService meetupService) {
    instance.meetupService = meetupService;
  }

  public static void injectActivityController(ProposePresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventFactory(ProposePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGenericDialogDisplayer(
      ProposePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectCurrentUserRepository(
      ProposePresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectModel(ProposePresenter instance, ProposeModel model) {
    instance.model = model;
  }
}

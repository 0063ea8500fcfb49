/*
 * Fills the dependency fields of an already constructed MeetupMapPresenter, implementing Dagger's
 * MembersInjector contract. Thirteen javax.inject Providers are captured once, through the
 * constructor or the static create factory, and kept in final fields. Each injectMembers call asks
 * every provider for a value and passes it to a matching static injectX method, which assigns one
 * field on the presenter. Those assignments are plain field writes, so the presenter's target
 * fields must stay non-private and in this package.
 */
package com.tormero.android.meetup.spot.map;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.meetup.spot.MeetupSpotModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.MapBoundsHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetupMapPresenter_MembersInjector implements MembersInjector<MeetupMapPresenter> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until injectMembers
   * runs. Whether each get() returns a fresh object or a shared one depends on how the binding is
   * scoped elsewhere.
   */
  private final Provider<MeetupSpotHelper> meetupSpotHelperProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies a PermissionHelper, even though this provider and the presenter field it fills both
   * carry the permissionController name. When this binding changes, the types must line up; the
   * names do not matter.
   */
  private final Provider<PermissionHelper> permissionControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<MapBoundsHelper> mapBoundsHelperProvider;

  private final Provider<MeetupSpotModel> meetupSpotModelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<MapDialogDisplayer> mapDialogDisplayerProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  /**
   * Every parameter has a distinct Provider type, so passing the providers out of order fails to
   * compile instead of wiring the wrong dependency.
   */
  public MeetupMapPresenter_MembersInjector(
      Provider<MeetupSpotHelper> meetupSpotHelperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<MapBoundsHelper> mapBoundsHelperProvider,
      Provider<MeetupSpotModel> meetupSpotModelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<MapDialogDisplayer> mapDialogDisplayerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<PermissionDialogHelper> permissionDialogHelperProvider) {
    // There are no null checks. A null provider is only noticed later, when injectMembers calls
    // get() on it and a NullPointerException is thrown.
    this.meetupSpotHelperProvider = meetupSpotHelperProvider;
    this.locationProvider = locationProvider;
    this.resourceProvider = resourceProvider;
    this.permissionControllerProvider = permissionControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.mapBoundsHelperProvider = mapBoundsHelperProvider;
    this.meetupSpotModelProvider = meetupSpotModelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.mapDialogDisplayerProvider = mapDialogDisplayerProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.permissionDialogHelperProvider = permissionDialogHelperProvider;
  }

  /**
   * Equivalent to calling the constructor, but it returns the MembersInjector interface type, so
   * callers do not depend on this class.
   */
  public static MembersInjector<MeetupMapPresenter> create(
      Provider<MeetupSpotHelper> meetupSpotHelperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<MapBoundsHelper> mapBoundsHelperProvider,
      Provider<MeetupSpotModel> meetupSpotModelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<MapDialogDisplayer> mapDialogDisplayerProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<PermissionDialogHelper> permissionDialogHelperProvider) {
    return new MeetupMapPresenter_MembersInjector(meetupSpotHelperProvider, locationProvider,
        resourceProvider, permissionControllerProvider, navigatorProvider, eventFactoryProvider,
        activityControllerProvider, mapBoundsHelperProvider, meetupSpotModelProvider,
        genericDialogDisplayerProvider, mapDialogDisplayerProvider, eventRouterProvider,
        permissionDialogHelperProvider);
  }

  /**
   * Resolves and assigns in a fixed order, with one get() per provider per call. If a provider
   * throws, the fields before it are already set and the rest keep their old values, leaving the
   * presenter partly injected. Calling this twice on the same presenter overwrites every field
   * with newly resolved values.
   */
  @Override
  public void injectMembers(MeetupMapPresenter instance) {
    injectMeetupSpotHelper(instance, meetupSpotHelperProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPermissionController(instance, permissionControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectMapBoundsHelper(instance, mapBoundsHelperProvider.get());
    injectMeetupSpotModel(instance, meetupSpotModelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectMapDialogDisplayer(instance, mapDialogDisplayerProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectPermissionDialogHelper(instance, permissionDialogHelperProvider.get());
  }

  /**
   * Each static injectX method writes exactly one field and nothing else. It can be called alone
   * with a value already in hand, which sets one dependency without resolving the other twelve
   * providers. A null argument is assigned as given.
   */
  public static void injectMeetupSpotHelper(MeetupMapPresenter instance,
      MeetupSpotHelper meetupSpotHelper) {
    instance.meetupSpotHelper = meetupSpotHelper;
  }

  public static void injectLocationProvider(MeetupMapPresenter instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectResourceProvider(MeetupMapPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPermissionController(MeetupMapPresenter instance,
      PermissionHelper permissionController) {
    instance.permissionController = permissionController;
  }

  public static void injectNavigator(MeetupMapPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(MeetupMapPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(MeetupMapPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectMapBoundsHelper(MeetupMapPresenter instance,
      MapBoundsHelper mapBoundsHelper) {
    instance.mapBoundsHelper = mapBoundsHelper;
  }

  public static void injectMeetupSpotModel(MeetupMapPresenter instance,
      MeetupSpotModel meetupSpotModel) {
    instance.meetupSpotModel = meetupSpotModel;
  }

  public static void injectGenericDialogDisplayer(MeetupMapPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectMapDialogDisplayer(MeetupMapPresenter instance,
      MapDialogDisplayer mapDialogDisplayer) {
    instance.mapDialogDisplayer = mapDialogDisplayer;
  }

  public static void injectEventRouter(MeetupMapPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectPermissionDialogHelper(MeetupMapPresenter instance,
      PermissionDialogHelper permissionDialogHelper) {
    instance.permissionDialogHelper = permissionDialogHelper;
  }
}

/*
 * Sets the dependency fields of an already-built MeetupSearchPresenter from eleven javax.inject
 * Providers. The providers are stored once, through the constructor or create, and nothing is
 * fetched until injectMembers runs. Each injectMembers call then asks every provider for a value
 * with get() and writes it into the matching presenter field through a static inject method. Those
 * static setters each write exactly one field, so a caller can also set a single dependency on its
 * own without touching the rest.
 */
package com.tormero.android.meetup.spot.search;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.meetup.spot.MeetupSpotModel;
import com.tormero.android.meetup.spot.map.MapDialogDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in an existing presenter's fields rather than constructing one, so the presenter must
 * already exist before injectMembers is called on it.
 */
public final class MeetupSearchPresenter_MembersInjector
    implements MembersInjector<MeetupSearchPresenter> {
  /**
   * Fields hold Providers, not values, and get() is called on every injection, so whether two
   * injected presenters share an instance depends only on how each provider is scoped.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies a PermissionHelper even though the name says controller; it ends up in the
   * presenter's permissionController field, not a field named after the helper type.
   */
  private final Provider<PermissionHelper> permissionControllerProvider;

  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<MapDialogDisplayer> mapDialogDisplayerProvider;

  private final Provider<MeetupSpotModel> meetupSpotModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building this object creates no
   * dependency; no argument is checked for null here, and a null provider fails only later inside
   * injectMembers.
   */
  public MeetupSearchPresenter_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionControllerProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<MapDialogDisplayer> mapDialogDisplayerProvider,
      Provider<MeetupSpotModel> meetupSpotModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.resourceProvider = resourceProvider;
    this.permissionControllerProvider = permissionControllerProvider;
    this.geocoderLocationProvider = geocoderLocationProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.locationProvider = locationProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.mapDialogDisplayerProvider = mapDialogDisplayerProvider;
    this.meetupSpotModelProvider = meetupSpotModelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Plain factory that forwards to the constructor; because every parameter has a distinct type,
   * passing providers in the wrong order fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<MeetupSearchPresenter> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionControllerProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<MapDialogDisplayer> mapDialogDisplayerProvider,
      Provider<MeetupSpotModel> meetupSpotModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new MeetupSearchPresenter_MembersInjector(
        resourceProvider,
        permissionControllerProvider,
        geocoderLocationProvider,
        navigatorProvider,
        eventFactoryProvider,
        locationProvider,
        genericDialogDisplayerProvider,
        mapDialogDisplayerProvider,
        meetupSpotModelProvider,
        activityControllerProvider,
        gateHelperProvider);
  }

  /**
   * Overwrites every injected field on each call, so calling it twice on one presenter replaces
   * all eleven dependencies with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MeetupSearchPresenter instance) {
    // Providers are asked in this fixed order, so any side effects of creating a dependency happen
    // in this sequence; if one get() throws, the fields listed after it stay unset.
    injectResourceProvider(instance, resourceProvider.get());
    injectPermissionController(instance, permissionControllerProvider.get());
    injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectMapDialogDisplayer(instance, mapDialogDisplayerProvider.get());
    injectMeetupSpotModel(instance, meetupSpotModelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Writes the presenter field directly, which works only because that field is visible from this
   * package; no null check, so a null argument simply clears the field.
   */
  public static void injectResourceProvider(
      MeetupSearchPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Note the name mismatch: the value is a PermissionHelper but it is stored in the presenter's
   * permissionController field.
   */
  public static void injectPermissionController(
      MeetupSearchPresenter instance, PermissionHelper permissionController) {
    instance.permissionController = permissionController;
  }

  public static void injectGeocoderLocationProvider(
      MeetupSearchPresenter instance, GeocoderLocationProvider geocoderLocationProvider) {
    instance.geocoderLocationProvider = geocoderLocationProvider;
  }

  public static void injectNavigator(MeetupSearchPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(MeetupSearchPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectLocationProvider(
      MeetupSearchPresenter instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectGenericDialogDisplayer(
      MeetupSearchPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectMapDialogDisplayer(
      MeetupSearchPresenter instance, MapDialogDisplayer mapDialogDisplayer) {
    instance.mapDialogDisplayer = mapDialogDisplayer;
  }

  public static void injectMeetupSpotModel(
      MeetupSearchPresenter instance, MeetupSpotModel meetupSpotModel) {
    instance.meetupSpotModel = meetupSpotModel;
  }

  public static void injectActivityController(
      MeetupSearchPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGateHelper(MeetupSearchPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}

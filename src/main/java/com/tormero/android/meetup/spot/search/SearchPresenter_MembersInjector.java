/*
 * Fills eleven fields of a SearchPresenter, one per Provider: resources, permissions, geocoding
 * and location sources, navigation, event creation, two dialog displayers, the spot model,
 * activity control and gating. create and the constructor only store the providers, so nothing is
 * resolved until injectMembers runs. That method calls get on every provider once and passes each
 * result to a static inject method that assigns the matching presenter field. Each static method
 * can also be called on its own to set a single field.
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

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * This holds a Provider of ResourceProvider, so its get returns the ResourceProvider that goes
   * into the presenter field of the same name.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies a PermissionHelper, but the presenter field it fills is named permissionController.
   */
  private final Provider<PermissionHelper> permissionControllerProvider;

  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * This provider and geocoderLocationProvider are separate providers for two distinct types, and
   * they fill two distinct presenter fields.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<MapDialogDisplayer> mapDialogDisplayerProvider;

  private final Provider<MeetupSpotModel> meetupSpotModelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Only stores the eleven providers and calls none of them, so building the injector resolves no
   * dependency.
   */
  public SearchPresenter_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionControllerProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<Navigator> navigatorProvider, Provider<EventFactory> eventFactoryProvider,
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
   * Does the same as the constructor, taking the same eleven providers in the same order.
   */
  public static MembersInjector<SearchPresenter> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionHelper> permissionControllerProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<Navigator> navigatorProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<MapDialogDisplayer> mapDialogDisplayerProvider,
      Provider<MeetupSpotModel> meetupSpotModelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new SearchPresenter_MembersInjector(resourceProvider, permissionControllerProvider, geocoderLocationProvider, navigatorProvider, eventFactoryProvider, locationProvider, genericDialogDisplayerProvider, mapDialogDisplayerProvider, meetupSpotModelProvider, activityControllerProvider, gateHelperProvider);
  }

  @Override
  public final void injectMembers(SearchPresenter instance) {
    // Each line resolves one provider and assigns the result at once. If a get throws, the fields
    // set on earlier lines keep their values and the later fields are left unassigned.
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
   * Assigns the package-visible field directly without a null check, so passing null leaves the
   * field null. The other static inject methods below follow the same pattern.
   */
  public static void injectResourceProvider(SearchPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPermissionController(SearchPresenter instance,
      PermissionHelper permissionController) {
    instance.permissionController = permissionController;
  }

  public static void injectGeocoderLocationProvider(SearchPresenter instance,
      GeocoderLocationProvider geocoderLocationProvider) {
    instance.geocoderLocationProvider = geocoderLocationProvider;
  }

  public static void injectNavigator(SearchPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventFactory(SearchPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectLocationProvider(SearchPresenter instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectGenericDialogDisplayer(SearchPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectMapDialogDisplayer(SearchPresenter instance,
      MapDialogDisplayer mapDialogDisplayer) {
    instance.mapDialogDisplayer = mapDialogDisplayer;
  }

  public static void injectMeetupSpotModel(SearchPresenter instance,
      MeetupSpotModel meetupSpotModel) {
    instance.meetupSpotModel = meetupSpotModel;
  }

  public static void injectActivityController(SearchPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGateHelper(SearchPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}

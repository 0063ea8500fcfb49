/*
 * Fills the dependencies of a MyArchivedOffersActivity from twenty-one Providers captured at
 * construction, either through create or through the constructor directly. injectMembers first
 * routes eighteen of them into BaseTormeRoActivity_MembersInjector's static setters, then uses
 * this class's six static setters for the activity's own fields. Three dependencies (the dialog
 * displayer, network utilities and Picasso) go through both stages, so their providers are asked
 * twice per injection. The static setters write one field each and can be called on their own,
 * without an injector instance.
 */
package com.tormero.android.activities;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.MyArchivedOffersService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a MyArchivedOffersActivity by filling the fields it inherits from BaseTormeRoActivity
 * and then its own fields. Each dependency is held as a Provider, and get() is called only when
 * injectMembers runs, so nothing is resolved when this object is built.
 */
public final class MyArchivedOffersActivity_MembersInjector
    implements MembersInjector<MyArchivedOffersActivity> {
  /**
   * The constructor stores each provider without checking it, so a null provider surfaces only as
   * a NullPointerException when injectMembers calls get() on it.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Holds a Provider that yields a UserUtilProvider, not the value itself; attributionProvider,
   * geocoderLocationProvider and locationProvider are likewise named after the type they yield
   * rather than with a Provider suffix.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MyArchivedOffersService> myArchivedOffersServiceProvider;

  private final Provider<ArchiveService> archiveServiceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Parameter order matches create and the field list one for one; since most parameters differ in
   * type, a swap between two of the same type would be the only silent mismatch.
   */
  public MyArchivedOffersActivity_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MyArchivedOffersService> myArchivedOffersServiceProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ImageUtil> imageUtilProvider) {
    // Assignments only, so nothing is built or validated here; the fields are final, so the
    // provider set is fixed for this injector's lifetime and one injector can serve many activity
    // instances.
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.applicationStatusPrefsProvider = applicationStatusPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.geocoderLocationProvider = geocoderLocationProvider;
    this.locationProvider = locationProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.attributionProvider = attributionProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.myArchivedOffersServiceProvider = myArchivedOffersServiceProvider;
    this.archiveServiceProvider = archiveServiceProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order and returns the result
   * typed as the MembersInjector interface, through which callers reach injectMembers.
   */
  public static MembersInjector<MyArchivedOffersActivity> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MyArchivedOffersService> myArchivedOffersServiceProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new MyArchivedOffersActivity_MembersInjector(
        currentUserRepositoryProvider,
        applicationStatusPrefsProvider,
        activityControllerProvider,
        serviceControllerProvider,
        navigatorProvider,
        gateHelperProvider,
        feedbackHelperProvider,
        geocodeUtilsProvider,
        geocoderLocationProvider,
        locationProvider,
        eventRouterProvider,
        eventFactoryProvider,
        genericDialogDisplayerProvider,
        userUtilProvider,
        attributionProvider,
        networkUtilsProvider,
        picassoInstanceProvider,
        locationRepositoryProvider,
        myArchivedOffersServiceProvider,
        archiveServiceProvider,
        imageUtilProvider);
  }

  /**
   * Every call re-reads all providers: 24 get() calls across 21 providers, 18 for the base-class
   * setters and 6 for this class's own. Whether those calls return new or shared objects depends
   * on each provider's scoping, not on this code.
   */
  @Override
  public void injectMembers(MyArchivedOffersActivity instance) {
    // Base-class fields are set before the activity's own ones; an exception from any get() stops
    // injection partway, leaving every later field unset.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // From here only the activity-level setters run; the first three fill fields that have no
    // base-class setter call in the list above.
    injectMyArchivedOffersService(instance, myArchivedOffersServiceProvider.get());
    injectArchiveService(instance, archiveServiceProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    // The dialog displayer, network utilities and Picasso were already passed to the base-class
    // setters above; these lines call get() again and write the field reached through the
    // MyArchivedOffersActivity type, so with an unscoped provider this field may hold a different
    // object from the one given to the base injector.
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null clears it; being static, it
   * needs no injector and can be called from tests or other injectors.
   */
  public static void injectMyArchivedOffersService(
      MyArchivedOffersActivity instance, MyArchivedOffersService myArchivedOffersService) {
    instance.myArchivedOffersService = myArchivedOffersService;
  }

  /**
   * Same direct field write as above; runs after the archived-offers service within injectMembers.
   */
  public static void injectArchiveService(
      MyArchivedOffersActivity instance, ArchiveService archiveService) {
    instance.archiveService = archiveService;
  }

  /**
   * Direct field write; a null argument is stored as is.
   */
  public static void injectImageUtil(MyArchivedOffersActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Sets the activity-level dialog displayer; injectMembers reaches this after the base-class
   * setter for the same dependency has already run.
   */
  public static void injectGenericDialogDisplayer(MyArchivedOffersActivity instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * Sets the activity-level network utilities; injectMembers reaches this after the base-class
   * setter for the same dependency has already run.
   */
  public static void injectNetworkUtils(MyArchivedOffersActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Last setter called by injectMembers, so the Picasso value written here is the final one the
   * field holds after injection.
   */
  public static void injectPicassoInstance(MyArchivedOffersActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}

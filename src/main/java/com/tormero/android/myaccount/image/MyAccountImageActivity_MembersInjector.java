/*
 * Fills every injected field of MyAccountImageActivity: the ones declared in BaseTormeRoActivity
 * and the five declared in the activity itself. The constructor and the static create factory only
 * store one Provider per field. No dependency is obtained until injectMembers calls each
 * Provider's get() and passes the value to a setter. Base-class fields go through
 * BaseTormeRoActivity_MembersInjector's static setters, and the activity's own fields go through
 * the static inject methods at the end. Those methods assign default-access fields directly, so
 * they work only from this package, and each can also be called by itself to set one field.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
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
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector so that an activity which already exists can be filled in
 * place, because Android, not Dagger, constructs activity instances.
 */
public final class MyAccountImageActivity_MembersInjector
        implements MembersInjector<MyAccountImageActivity> {
  /**
   * The first eighteen Providers, through locationRepositoryProvider, feed base-class fields; the
   * last five, from myAccountImageModelProvider on, feed fields of MyAccountImageActivity.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  /**
   * Supplies the navigator whose analytics identifier the activity passes to permission result
   * handling and to the deny dialogs.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Its value becomes the base field picassoInstance, which the activity's onCreate hands to
   * MyAccountImageDisplayer.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Supplies the model instance that the activity later writes to its saved-state bundle.
   */
  private final Provider<MyAccountImageModel> myAccountImageModelProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  private final Provider<CameraUtil> cameraUtilProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  /**
   * Only stores the Providers and resolves none of them, so building this injector creates no
   * dependency; every object is obtained later, in injectMembers.
   */
  public MyAccountImageActivity_MembersInjector(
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
      Provider<MyAccountImageModel> myAccountImageModelProvider,
      Provider<IntentUtil> intentUtilProvider,
      Provider<CameraUtil> cameraUtilProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PermissionDialogHelper> permissionDialogHelperProvider) {
    // Each field is final and set once here, so one injector can inject any number of activities
    // with the same Providers.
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
    this.myAccountImageModelProvider = myAccountImageModelProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.cameraUtilProvider = cameraUtilProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.permissionDialogHelperProvider = permissionDialogHelperProvider;
  }

  /**
   * Static factory taking the same 23 Providers in the same order and forwarding them straight to
   * the constructor, so callers need not use the constructor directly.
   */
  public static MembersInjector<MyAccountImageActivity> create(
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
      Provider<MyAccountImageModel> myAccountImageModelProvider,
      Provider<IntentUtil> intentUtilProvider,
      Provider<CameraUtil> cameraUtilProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PermissionDialogHelper> permissionDialogHelperProvider) {
    // The arguments pass through unchanged and in identical order, so each Provider lands in the
    // field of the same name.
    return new MyAccountImageActivity_MembersInjector(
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
        myAccountImageModelProvider,
        intentUtilProvider,
        cameraUtilProvider,
        permissionHelperProvider,
        permissionDialogHelperProvider);
  }

  @Override
  public void injectMembers(MyAccountImageActivity instance) {
    // Base-class fields are filled first, in the order listed, through
    // BaseTormeRoActivity_MembersInjector's static setters. Each Provider's get() runs here, so a
    // Provider that builds a new object yields a fresh instance on every injection.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // The navigator is set in the base pass, before any of the activity's own fields.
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
    // The activity's own fields come after all eighteen base fields, so by the time the model is
    // set every base field already holds its value.
    injectMyAccountImageModel(instance, myAccountImageModelProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
    // The activity reads both the camera intent and the captured file's URI from this one field,
    // so the object set here serves both calls.
    injectCameraUtil(instance, cameraUtilProvider.get());
    // The activity uses permissionHelper only in requestCamera, onRequestPermissionsResult and
    // forceRequestCameraPermission, and it uses permissionDialogHelper only in
    // forceRequestCameraPermission.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectPermissionDialogHelper(instance, permissionDialogHelperProvider.get());
  }

  /**
   * Each static setter below is a plain field assignment on the given instance; it reaches
   * myAccountImageModel and the other fields because they have default access and this class
   * shares the activity's package.
   */
  public static void injectMyAccountImageModel(
      MyAccountImageActivity instance, MyAccountImageModel myAccountImageModel) {
    instance.myAccountImageModel = myAccountImageModel;
  }

  public static void injectIntentUtil(MyAccountImageActivity instance, IntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }

  public static void injectCameraUtil(MyAccountImageActivity instance, CameraUtil cameraUtil) {
    instance.cameraUtil = cameraUtil;
  }

  public static void injectPermissionHelper(
      MyAccountImageActivity instance, PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectPermissionDialogHelper(
      MyAccountImageActivity instance, PermissionDialogHelper permissionDialogHelper) {
    instance.permissionDialogHelper = permissionDialogHelper;
  }
}

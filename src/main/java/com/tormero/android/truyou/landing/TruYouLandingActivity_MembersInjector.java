/*
 * Fills the injected fields of a TruYouLandingActivity from a set of Dagger providers. The
 * providers are stored at construction and queried only inside injectMembers, so each dependency
 * is obtained at injection time rather than when this object is built. injectMembers first sets
 * every field inherited from BaseTormeRoActivity through that class's static helpers, then the
 * three fields declared on the activity through the static helpers at the bottom.
 */
package com.tormero.android.truyou.landing;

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
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruYouLandingActivity_MembersInjector implements MembersInjector<TruYouLandingActivity> {
  /**
   * The first eighteen providers serve fields inherited from BaseTormeRoActivity; the last three
   * serve fields declared on the activity itself.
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

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * viewModel, truYouModel and ixsaFenHelper come from TruYouLandingModule, which restores the
   * first two from the saved bundle when present.
   */
  private final Provider<PhoneVerificationModel> viewModelProvider;

  private final Provider<TruYouModel> truYouModelProvider;

  private final Provider<IxsaFenHelper> ixsaFenHelperProvider;

  /**
   * Only stores the references; no provider is called here. All 21 parameters have distinct
   * Provider types, so passing arguments in the wrong order fails to compile rather than
   * mis-wiring a field.
   */
  public TruYouLandingActivity_MembersInjector(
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
      Provider<PhoneVerificationModel> viewModelProvider,
      Provider<TruYouModel> truYouModelProvider,
      Provider<IxsaFenHelper> ixsaFenHelperProvider) {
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
    // Holding Provider rather than instances lets the activity-scoped bindings be resolved only
    // when injectMembers runs.
    this.viewModelProvider = viewModelProvider;
    this.truYouModelProvider = truYouModelProvider;
    this.ixsaFenHelperProvider = ixsaFenHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds nothing beyond
   * returning the new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<TruYouLandingActivity> create(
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
      Provider<PhoneVerificationModel> viewModelProvider,
      Provider<TruYouModel> truYouModelProvider,
      Provider<IxsaFenHelper> ixsaFenHelperProvider) {
    return new TruYouLandingActivity_MembersInjector(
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
        viewModelProvider,
        truYouModelProvider,
        ixsaFenHelperProvider);
  }

  /**
   * Fields are written with plain assignments in a fixed order, inherited ones first. If any get()
   * throws, injection stops there and every field after it stays null, which the activity would
   * hit later as a NullPointerException, for example on navigator in onCreate.
   */
  @Override
  public void injectMembers(TruYouLandingActivity instance) {
    // Each base-class helper is static and takes the instance, so this injector can reuse them
    // without holding a base injector.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // navigator is the field onCreate uses for setTitle and setAnalyticsIdentifier, so it must be
    // set here before onCreate reaches those calls.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    // genericDialogDisplayer is the field the activity's Ixsafen onError callback uses to show its
    // error dialog.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // viewModel, truYouModel and ixsaFenHelper are @ActivityScope bindings in TruYouLandingModule.
    // get() therefore returns the one instance the component built, whether it was restored from
    // the bundle or newly created.
    injectViewModel(instance, viewModelProvider.get());
    // truYouModel arrives with its TruYouService already attached by the module, whether restored
    // or new.
    injectTruYouModel(instance, truYouModelProvider.get());
    injectIxsaFenHelper(instance, ixsaFenHelperProvider.get());
  }

  /**
   * Writes the package-private viewModel field directly, which is why this class must stay in the
   * activity's package; being static, it can be called without an injector instance.
   */
  public static void injectViewModel(TruYouLandingActivity instance,
      PhoneVerificationModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same direct write for truYouModel; this is the instance onSaveInstanceState later parcels
   * under EXTRA_TRUYOU_MODEL_PARCELABLE.
   */
  public static void injectTruYouModel(TruYouLandingActivity instance,
      TruYouModel truYouModel) {
    instance.truYouModel = truYouModel;
  }

  /**
   * Same direct assignment. The ixsaFenHelper field must stay reachable from this package.
   */
  public static void injectIxsaFenHelper(TruYouLandingActivity instance,
      IxsaFenHelper ixsaFenHelper) {
    instance.ixsaFenHelper = ixsaFenHelper;
  }
}

/*
 * Fills the injectable fields of EditEmailActivity for Dagger. The instance keeps one Provider per
 * dependency and resolves none of them until injectMembers runs. That method calls get on each
 * provider and hands the value to the static setters of BaseTormeRoActivity_MembersInjector for
 * the inherited fields, then sets the activity's own currentUserRepository. The create factory and
 * the constructor take the same eighteen providers in the same order, and
 * injectCurrentUserRepository is static, callable without an injector instance.
 */
package com.tormero.android.user.settings.editemail;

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
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's MembersInjector works on an instance that already exists, which suits an activity that
 * the Android framework constructs itself.
 */
public final class EditEmailActivity_MembersInjector
    implements MembersInjector<EditEmailActivity> {
  /**
   * Feeds both the inherited repository field and the activity's own field of the same name.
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
   * Arguments are positional, but each Provider has a distinct type argument, so passing two of
   * them in swapped order would not compile.
   */
  public EditEmailActivity_MembersInjector(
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
      Provider<LocationRepository> locationRepositoryProvider) {
    // Only stores the providers and checks none of them for null, so constructing the injector
    // creates no dependency, and a null provider shows up only when injectMembers calls get on it.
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
  }

  /**
   * Forwards its arguments unchanged to the constructor; when a dependency is added, both
   * parameter lists must grow in the same position.
   */
  public static MembersInjector<EditEmailActivity> create(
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
      Provider<LocationRepository> locationRepositoryProvider) {
    return new EditEmailActivity_MembersInjector(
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
        locationRepositoryProvider);
  }

  /**
   * Inherited fields are set before the activity's own field, and each get happens per injection,
   * so an unscoped binding can hand out a new object every time this runs.
   */
  @Override
  public void injectMembers(EditEmailActivity instance) {
    // The repository provider is asked here for the base class field and again at the end for the
    // field of EditEmailActivity; whether both calls return the same object depends on how that
    // binding is scoped.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    // Last inherited field; a new base class dependency needs a provider field, a constructor and
    // create parameter, and a call in this sequence.
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // Runs after every base class field is set and writes the field EditEmailActivity declares
    // with @Inject, which onCreate reads to choose the page title.
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package as EditEmailActivity; making that field private would break this line.
   */
  public static void injectCurrentUserRepository(
      EditEmailActivity instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}

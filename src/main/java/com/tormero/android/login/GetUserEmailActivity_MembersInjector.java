/*
 * Supplies GetUserEmailActivity with its dependencies for Dagger by holding eighteen Providers and
 * calling get() on each one every time injectMembers runs. Either the public constructor or the
 * static create factory builds the injector, and both take the Providers in the same positional
 * order. Seventeen Providers feed base-class fields through BaseTormeRoActivity_MembersInjector.
 * The Picasso Provider is read twice: once for the inherited picassoInstance and once for this
 * activity's own picasso field. Nothing is cached between calls, so each injection receives
 * whatever instances the Providers return at that moment.
 */
package com.tormero.android.login;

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
 * Fills the injected fields of GetUserEmailActivity. It first sets every field declared on
 * BaseTormeRoActivity through that class's injector, then sets the picasso field declared here.
 * Each dependency comes from its own Provider, so adding or removing an injected base field means
 * changing the field list, both parameter lists and injectMembers in step.
 */
public final class GetUserEmailActivity_MembersInjector implements MembersInjector<GetUserEmailActivity> {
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

  /**
   * The only Provider used for two fields; since get() is called once per field, whether both
   * fields hold the same Picasso depends on how this Provider scopes its value.
   */
  private final Provider<Picasso> picassoAndPicassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Only stores the Providers and calls none of them, so building the injector does not create any
   * dependency; every type is distinct, which means swapping two arguments fails to compile.
   */
  public GetUserEmailActivity_MembersInjector(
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
      Provider<Picasso> picassoAndPicassoInstanceProvider, 
      Provider<LocationRepository> locationRepositoryProvider) {  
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
    this.picassoAndPicassoInstanceProvider = picassoAndPicassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * A static factory that forwards its arguments unchanged to the constructor in the same order,
   * so a parameter added in one place must also be added in the other.
   */
  public static MembersInjector<GetUserEmailActivity> create(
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
      Provider<Picasso> picassoAndPicassoInstanceProvider, 
      Provider<LocationRepository> locationRepositoryProvider) {  
    return new GetUserEmailActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoAndPicassoInstanceProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(GetUserEmailActivity instance) {
    // Inherited fields are set before this class's own field, and each get() happens here at
    // injection time, so a failing Provider stops injection partway and leaves the later fields
    // unset.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    // navigator is read in onCreate for the title and in the click listener for the screen name,
    // so it must be set before the activity is created.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // eventRouter receives the CreateAccount click event built in the button listener.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // picassoInstance is the client onCreate uses to load the profile picture into the avatar
    // view.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoAndPicassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // The second get() call on the Picasso Provider; it runs after all base-class fields are set.
    injectPicasso(instance, picassoAndPicassoInstanceProvider.get());
  }

  /**
   * Static so the assignment can be used on its own, without an injector instance; it reaches the
   * field directly because the field is package-private in the same package.
   */
  public static void injectPicasso(GetUserEmailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

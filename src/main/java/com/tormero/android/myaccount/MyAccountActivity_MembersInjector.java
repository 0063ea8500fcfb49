/*
 * Fills a MyAccountActivity's injected fields when injectMembers runs. Seventeen values go through
 * the static setters of BaseTormeRoActivity_MembersInjector, then three go into the activity's own
 * fields. Each value is taken from its Provider at injection time, not when the injector is built,
 * so a provider may yield different objects on separate calls. The Picasso provider feeds both the
 * base setter and the activity's own field. The static setters can also be called with ready
 * values.
 */
package com.tormero.android.myaccount;

import com.facebook.CallbackManager;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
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
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseTormeRoActivity fields and MyAccountActivity's own fields from nineteen providers.
 */
public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  /**
   * Providers for the base activity's values, stored in the same order injectMembers reads them.
   */
  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;
  
  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;
  
  private final Provider<ActivityController> activityControllerProvider;
  
  private final Provider<ServiceController> serviceControllerProvider;
  
  private final Provider<Navigator> navigatorProvider;
  
  private final Provider<GateHelper> gateHelperProvider;
  
  private final Provider<FeedbackHelper> feedbackHelperProvider;
  
  private final Provider<GeocodeUtils> geocodeUtilsProvider;
  
  /**
   * Holds a Provider of GeocoderLocationProvider even though the name has no extra Provider
   * suffix; locationProvider, userUtilProvider and attributionProvider follow the same naming.
   */
  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
  
  private final Provider<LocationProvider> locationProvider;
  
  private final Provider<EventRouter> eventRouterProvider;
  
  private final Provider<EventFactory> eventFactoryProvider;
  
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  
  private final Provider<UserUtilProvider> userUtilProvider;
  
  private final Provider<AttributionProvider> attributionProvider;
  
  private final Provider<NetworkUtils> networkUtilsProvider;
  
  /**
   * Read twice per injection: once for the base class setter and once for the activity's own
   * picassoInstance field.
   */
  private final Provider<Picasso> picassoInstanceProvider;
  
  /**
   * This and modelProvider serve only the activity's own fields, not the base class.
   */
  private final Provider<CallbackManager> fbCallbackManagerProvider;
  
  private final Provider<MyAccountModel> modelProvider;
  
  /**
   * Only stores the providers; nothing is requested from them until injectMembers. All nineteen
   * parameter types differ, so a misordered argument fails to compile instead of wiring the wrong
   * object.
   */
  public MyAccountActivity_MembersInjector(Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<MyAccountModel> modelProvider) {
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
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
    this.fbCallbackManagerProvider = fbCallbackManagerProvider;
    this.modelProvider = modelProvider;
  }
  
  /**
   * Static entry point used in place of the constructor; it returns the MembersInjector interface
   * type and adds no checks.
   */
  public static MembersInjector<MyAccountActivity> create(Provider<SharedUserPrefs> sharedUserPrefsProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<MyAccountModel> modelProvider) {
    return new MyAccountActivity_MembersInjector(sharedUserPrefsProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, fbCallbackManagerProvider, modelProvider);
  }
  
  /**
   * Calling this again on the same activity overwrites every field with fresh get() results.
   * Base-class values are set before the activity's own three, and a provider that throws stops
   * injection partway, leaving later fields at their old values.
   */
  public void injectMembers(MyAccountActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectSharedUserPrefs(instance, this.sharedUserPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, this.applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, this.activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, this.serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, this.gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, this.feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, this.geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, this.geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, this.locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, this.eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, this.eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, this.userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, this.attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
    // First Picasso get(), passed to the base class through its injector.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, this.picassoInstanceProvider.get());
    injectFbCallbackManager(instance, this.fbCallbackManagerProvider.get());
    injectModel(instance, this.modelProvider.get());
    // Second Picasso get(), for the activity's own field; whether it is the same object as the
    // base one depends on how the provider is scoped.
    injectPicassoInstance(instance, this.picassoInstanceProvider.get());
  }
  
  /**
   * Direct assignment needs the field to be visible from this package, so making it private would
   * break this setter.
   */
  public static void injectFbCallbackManager(MyAccountActivity instance, CallbackManager fbCallbackManager) {
    instance.fbCallbackManager = fbCallbackManager;
  }
  
  /**
   * The activity parcels this model in onSaveInstanceState, so the instance set here is the one
   * saved unless it is replaced later.
   */
  public static void injectModel(MyAccountActivity instance, MyAccountModel model) {
    instance.model = model;
  }
  
  /**
   * Sets the activity's own Picasso field, the one passed to MyAccountDisplayerImpl in onCreate,
   * apart from the value given to BaseTormeRoActivity_MembersInjector.
   */
  public static void injectPicassoInstance(MyAccountActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}

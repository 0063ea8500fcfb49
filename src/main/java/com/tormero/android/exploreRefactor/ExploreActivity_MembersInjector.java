/*
 * Fills the dependency fields of an ExploreActivity from 21 Dagger providers. The constructor and
 * the static create method only store the providers. Nothing is resolved until injectMembers runs,
 * and each of its lines calls get() on one provider at that moment. injectMembers first hands the
 * base-activity dependencies to BaseTormeRoActivity_MembersInjector, then sets the ExploreActivity
 * fields through the static setters below. The setters assign the activity's fields directly, so
 * those fields must stay visible to this package, and renaming one means changing the matching
 * setter and its call too.
 */
package com.tormero.android.exploreRefactor;

import com.google.gson.Gson;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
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
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  /**
   * Each field holds a Provider rather than the object itself, so a value is fetched at injection
   * time. Whether get() returns a shared or a new instance depends on how the component binds that
   * type.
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

  private final Provider<ExploreModel> modelProvider;

  private final Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers only and calls no get(), so building the injector creates none of the
   * dependencies. The parameter order must match the order create passes them in.
   */
  public ExploreActivity_MembersInjector(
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
      Provider<ExploreModel> modelProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider,
      Provider<Gson> gsonProvider) {
    // These are plain assignments. A null provider is accepted here and only fails later, when
    // injectMembers calls get() on it.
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
    this.modelProvider = modelProvider;
    this.itemPostPropertiesPrefsProvider = itemPostPropertiesPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged and in the same order to the
   * constructor. It returns the interface type, so callers depend only on
   * MembersInjector<ExploreActivity>.
   */
  public static MembersInjector<ExploreActivity> create(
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
      Provider<ExploreModel> modelProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider,
      Provider<Gson> gsonProvider) {
    return new ExploreActivity_MembersInjector(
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
        modelProvider, 
        itemPostPropertiesPrefsProvider, 
        gsonProvider);
  }

  /**
   * Calling this again on the same instance fetches from every provider again and overwrites each
   * field.
   */
  @Override
  public final void injectMembers(ExploreActivity instance) {
    // These first 18 assignments target fields declared on the base activity, so they go through
    // the base class's injector rather than being written here.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // The remaining assignments set fields declared on ExploreActivity itself, after all base
    // fields are in place.
    injectModel(instance, modelProvider.get());
    injectItemPostPropertiesPrefs(instance, itemPostPropertiesPrefsProvider.get());
    injectGson(instance, gsonProvider.get());
    // Picasso is assigned a second time, now to the ExploreActivity field of that name. This is a
    // separate get() call from the one on the base-class line above, so each field holds whatever
    // the provider returned for its own call.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Each static setter writes one field of the given instance directly. It can be called without
   * an injector object, for example to set a single field by hand.
   */
  public static void injectModel(ExploreActivity instance, ExploreModel model) {
    instance.model = model;
  }

  public static void injectItemPostPropertiesPrefs(ExploreActivity instance,
      ItemPostPropertiesPrefs itemPostPropertiesPrefs) {
    instance.itemPostPropertiesPrefs = itemPostPropertiesPrefs;
  }

  public static void injectGson(ExploreActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * This has the same name as the base injector's Picasso setter but lives in a different class.
   * The unqualified call in injectMembers resolves to this one.
   */
  public static void injectPicassoInstance(ExploreActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}

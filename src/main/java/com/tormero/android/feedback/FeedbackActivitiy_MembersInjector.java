/*
 * Gives a FeedbackActivitiy its dependencies. It keeps one javax.inject Provider per dependency
 * and stores no other state, so one injector can serve many activities. On injectMembers it pulls
 * a value from each provider and writes it into the target. Eighteen values go through the base
 * activity injector's static setters. The feedback model and the Picasso instance go through the
 * two static methods at the bottom, which assign fields directly. Every get() happens at injection
 * time, so whether two activities share an object depends only on how each provider is scoped.
 */
package com.tormero.android.feedback;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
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
 * Injects FeedbackActivitiy: first every field declared by BaseTormeRoActivity through its own
 * injector, then the two fields FeedbackActivitiy declares itself. The constructor and create take
 * the same 19 providers in the same order, so a new binding must be added to both.
 */
public final class FeedbackActivitiy_MembersInjector implements MembersInjector<FeedbackActivitiy> {

	/**
	 * Providers are stored unresolved, so building the injector creates no dependency objects;
	 * each one is produced only when injectMembers calls get().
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

	/**
	 * Read twice per injection: once for the base activity's field and once for
	 * FeedbackActivitiy's own field.
	 */
	private final Provider<Picasso> picassoInstanceProvider;

	private final Provider<LocationRepository> locationRepositoryProvider;

	/**
	 * Apart from Picasso, the only provider that feeds a field FeedbackActivitiy declares itself
	 * rather than one inherited from the base activity.
	 */
	private final Provider<FeedbackModel> feedbackModelProvider;

	/**
	 * Stores each provider as given without checking it, so a null provider only fails, with a
	 * NullPointerException, when injectMembers calls get() on it.
	 */
	public FeedbackActivitiy_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<FeedbackModel> feedbackModelProvider) {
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
		this.feedbackModelProvider = feedbackModelProvider;
	}

	/**
	 * Static entry point with the same parameter list as the constructor, forwarded position by
	 * position.
	 */
	public static MembersInjector<FeedbackActivitiy> create(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<FeedbackModel> feedbackModelProvider) {
		return new FeedbackActivitiy_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, feedbackModelProvider);
	}

	@Override
	public void injectMembers(FeedbackActivitiy instance) {
		// Base-class fields are filled first and the activity's own fields last, one get() per
		// line at the moment it runs; a provider that builds a new object per call hands out a new
		// instance here.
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
		// Sets the model the feedback screen works on; it goes in after all base fields, before
		// the second Picasso assignment.
		injectFeedbackModel(instance, feedbackModelProvider.get());
		// FeedbackActivitiy has its own picassoInstance field, separate from the one in
		// BaseTormeRoActivity. Both are set, each from its own get() call.
		injectPicassoInstance(instance, picassoInstanceProvider.get());
	}

	/**
	 * Static so a caller can set the field without an injector instance; it assigns directly, so
	 * the field must stay visible to this package, and null is stored as given.
	 */
	public static void injectFeedbackModel(FeedbackActivitiy instance, FeedbackModel feedbackModel) {
		instance.feedbackModel = feedbackModel;
	}

	/**
	 * Writes only FeedbackActivitiy's own picassoInstance field; the base activity's field is set
	 * separately through its injector.
	 */
	public static void injectPicassoInstance(FeedbackActivitiy instance, Picasso picassoInstance) {
		instance.picassoInstance = picassoInstance;
	}
}

/*
 * Sets every injected field on an IncentivizedShareActivity from nineteen providers received at
 * construction. The providers are only stored at first. Nothing is fetched until injectMembers
 * runs, which pulls one value from each provider and hands it to a static setter. The field list,
 * the constructor and create all use one parameter order. Adding or moving a dependency means
 * editing all three and the setter sequence in injectMembers.
 */
package com.tormero.android.referrals;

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
import com.tormero.android.referrals.service.IncentiveService;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of IncentivizedShareActivity. Eighteen are handled by
 * BaseTormeRoActivity_MembersInjector, and incentiveService is set here.
 */
public final class IncentivizedShareActivity_MembersInjector
        implements MembersInjector<IncentivizedShareActivity> {
    /**
     * Each field holds a Provider rather than the dependency itself, so the value is obtained at
     * injection time; whether repeated get() calls return the same object depends on the binding,
     * not on this class.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

    private final Provider<ActivityController> activityControllerProvider;

    private final Provider<ServiceController> serviceControllerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<GateHelper> gateHelperProvider;

    private final Provider<FeedbackHelper> feedbackHelperProvider;

    private final Provider<GeocodeUtils> geocodeUtilsProvider;

    /**
     * Despite its name this field is the Provider wrapping GeocoderLocationProvider, as
     * locationProvider below wraps LocationProvider; get() must be called to reach either object.
     */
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
     * The only provider for a field declared in IncentivizedShareActivity itself; every other
     * provider feeds an inherited field.
     */
    private final Provider<IncentiveService> incentiveServiceProvider;

    /**
     * Every parameter has a distinct generic type, and Provider types are invariant, so passing
     * two providers in swapped positions fails to compile instead of injecting the wrong object.
     */
    public IncentivizedShareActivity_MembersInjector(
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
            Provider<IncentiveService> incentiveServiceProvider) {
        // The constructor stores references and calls no get(), so creating the injector builds no
        // dependency; a null provider is not rejected here and would throw a NullPointerException
        // only when injectMembers calls get() on it.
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
        this.incentiveServiceProvider = incentiveServiceProvider;
    }

    /**
     * Static factory that returns the injector as the MembersInjector interface type.
     */
    public static MembersInjector<IncentivizedShareActivity> create(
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
            Provider<IncentiveService> incentiveServiceProvider) {
        // Arguments are forwarded unchanged and in the same order as the constructor declares
        // them.
        return new IncentivizedShareActivity_MembersInjector(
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
                incentiveServiceProvider);
    }

    /**
     * Each call asks every provider for a value again and overwrites the fields, so injecting the
     * same instance twice replaces all nineteen values.
     */
    @Override
    public void injectMembers(IncentivizedShareActivity instance) {
        // Inherited fields are set through the base class's static helpers, which take the
        // instance and value, so this injector needs no subclass relation to the base injector.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
                instance, currentUserRepositoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance, applicationStatusPrefsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        // Navigator comes from this provider; IncentivizedShareActivity.onCreate calls setTitle on
        // it, so it must be set before that method runs.
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
                instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
                instance, geocodeUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
                instance, geocoderLocationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(
                instance, locationProvider.get());
        // The event router set here is what onButtonClickEvent sends click events to.
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
        // The dialog displayer set here shows and dismisses the progress dialog around the
        // share-link fetch.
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
        // Last of the inherited fields; the calls above read no other injected field, so their
        // relative order does not change the result.
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(
                instance, locationRepositoryProvider.get());
        // Set after all inherited fields, so by the time this runs the activity already has the
        // gateHelper whose key the service request will carry.
        injectIncentiveService(instance, incentiveServiceProvider.get());
    }

    /**
     * Static, like the BaseTormeRoActivity_MembersInjector methods above, so an injector for a
     * subclass can reuse it. It writes the protected field directly, which works because both
     * classes share a package.
     */
    public static void injectIncentiveService(
            IncentivizedShareActivity instance, IncentiveService incentiveService) {
        // Any earlier value is overwritten, and a null argument is stored as given.
        instance.incentiveService = incentiveService;
    }
}

/*
 * Keeps one javax.inject Provider per dependency of the confirmation activity and, inside
 * injectMembers, pulls a value from each and hands it to the matching static helper on
 * BaseTormeRoActivity_MembersInjector. The public constructor and the static create factory take
 * the same eighteen providers in the same order and only store them. Nothing is resolved until
 * injectMembers runs, and each run calls get() once per provider. Whether the activity gets a
 * shared or a fresh object for a type depends on how that type is bound in the component, not on
 * this class.
 */
package com.tormero.android.truyou.confirmation;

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
 * Dagger calls injectMembers on an activity Android has already created, so dependencies go into
 * fields rather than a constructor. Every field it sets belongs to BaseTormeRoActivity, through
 * the static helpers on BaseTormeRoActivity_MembersInjector. Nothing declared on
 * TruYouConfirmationActivity itself is set here.
 */
public final class TruYouConfirmationActivity_MembersInjector implements MembersInjector<TruYouConfirmationActivity> {

    /**
     * The eighteen providers are declared in the same order as the constructor parameters and the
     * injection calls. Each one is read only inside injectMembers.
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
     * This field and locationProvider are Provider wrappers like the rest: despite the names,
     * neither is itself a LocationProvider. Each yields its object only through get().
     */
    private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    /**
     * userUtilProvider and attributionProvider follow the same pattern, holding a Provider of a
     * type whose own name ends in Provider.
     */
    private final Provider<UserUtilProvider> userUtilProvider;
    private final Provider<AttributionProvider> attributionProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    /**
     * Stores the providers without calling get() on any of them, so building the injector resolves
     * no dependency. Every argument has a distinct generic type, so swapping two of them fails to
     * compile.
     */
    public TruYouConfirmationActivity_MembersInjector(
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
     * Forwards its arguments unchanged to the constructor and returns the result typed as the
     * MembersInjector interface. It adds no caching, so each call builds a new injector.
     */
    public static MembersInjector<TruYouConfirmationActivity> create(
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
        return new TruYouConfirmationActivity_MembersInjector(currentUserRepositoryProvider,
                applicationStatusPrefsProvider, activityControllerProvider,
                serviceControllerProvider, navigatorProvider, gateHelperProvider,
                feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider,
                locationProvider, eventRouterProvider, eventFactoryProvider,
                genericDialogDisplayerProvider, userUtilProvider, attributionProvider,
                networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider);
    }

    /**
     * Fetches and assigns one dependency at a time in declaration order. If a provider's get()
     * throws, the fields already set on instance stay set and the later ones are left untouched.
     * Calling this twice on the same activity fetches every value again and overwrites each field.
     */
    @Override
    public void injectMembers(TruYouConfirmationActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance,
                currentUserRepositoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance,
                applicationStatusPrefsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance,
                activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance,
                serviceControllerProvider.get());
        // Each base-class field has its own helper call. A field added to BaseTormeRoActivity is
        // not set by this method unless a matching provider and call are added here too.
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance,
                feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance,
                geocodeUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance,
                geocoderLocationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance,
                locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance,
                genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance,
                userUtilProvider.get());
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance,
                attributionProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance,
                networkUtilsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance,
                picassoInstanceProvider.get());
        // Last assignment: the location repository is set after every other base-class field.
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance,
                locationRepositoryProvider.get());
    }
}

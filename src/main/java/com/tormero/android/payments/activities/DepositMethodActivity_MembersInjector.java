/*
 * Wires a DepositMethodActivity's dependencies. A caller builds the injector through create or the
 * constructor with one Provider per member, then calls injectMembers on an activity instance,
 * which pulls a value from each provider and writes it into that activity. Eighteen of the
 * nineteen members are written through the static helpers of BaseTormeRoActivity_MembersInjector,
 * and the last, paymentService, through this class's own static injectPaymentService. The injector
 * keeps no state beyond its final provider references, so one instance can fill any number of
 * activities.
 */
package com.tormero.android.payments.activities;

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
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills every injectable member of a DepositMethodActivity: the members declared on
 * BaseTormeRoActivity plus the activity's own paymentService. It keeps one Provider per member
 * rather than the values, so nothing is resolved until injectMembers runs. Whether repeated calls
 * hand out the same objects depends on each provider's binding scope, not on this class.
 */
public final class DepositMethodActivity_MembersInjector implements MembersInjector<DepositMethodActivity> {
    /**
     * The eighteen providers for members declared on BaseTormeRoActivity come first, in the same
     * order in which injectMembers writes them. paymentServiceProvider, the activity's own member,
     * comes last.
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
     * Despite its name, this field holds a Provider<GeocoderLocationProvider>, not the location
     * provider itself; calling get on it yields the value passed to
     * injectGeocoderLocationProvider. The same holds for locationProvider, userUtilProvider and
     * attributionProvider below.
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
     * Only this provider serves a member declared on DepositMethodActivity itself, and its value
     * is written by injectPaymentService rather than by a BaseTormeRoActivity helper.
     */
    private final Provider<PaymentService> paymentServiceProvider;

    /**
     * Only stores the references: no provider is called here and none is checked. A null provider
     * is therefore accepted and surfaces only as a NullPointerException at its get call in
     * injectMembers.
     */
    public DepositMethodActivity_MembersInjector(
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
            Provider<PaymentService> paymentServiceProvider) {
        // The order of these assignments has no effect; only injectMembers fixes the order in
        // which values are fetched.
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
        this.paymentServiceProvider = paymentServiceProvider;
    }

    /**
     * Static factory taking the same nineteen parameters, in the same order as the constructor, to
     * which it hands them unchanged. Every parameter has a distinct Provider type and Java
     * generics are invariant, so passing two providers in swapped positions fails to compile
     * rather than injecting the wrong object.
     */
    public static MembersInjector<DepositMethodActivity> create(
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
            Provider<PaymentService> paymentServiceProvider) {
        // Returns a new injector on each call; nothing is cached between calls.
        return new DepositMethodActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, paymentServiceProvider);
    }

    /**
     * Calls get on every provider exactly once per call, in field order. The base-class members go
     * through BaseTormeRoActivity_MembersInjector first, and paymentService is set last. The
     * instance is complete only after this returns. If a provider throws, the members before it
     * stay set and the ones after it are left untouched.
     */
    @Override
    public void injectMembers(com.tormero.android.payments.activities.DepositMethodActivity instance) {
        // Each helper call writes one field declared on BaseTormeRoActivity. The value comes from
        // get at the moment of the call, so with an unscoped binding each injected activity
        // receives its own new object.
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
        // The activity's own member is written after every inherited one, which decides only which
        // members are still unset if an earlier provider throws.
        injectPaymentService(instance, paymentServiceProvider.get());
    }

    /**
     * Public and static so callers can set paymentService on an existing activity without building
     * this injector. It writes the field directly, which requires paymentService on
     * DepositMethodActivity to be non-private. It stores the argument as given, null included, and
     * a second call overwrites the first value.
     */
    public static void injectPaymentService(DepositMethodActivity instance,
            PaymentService paymentService) {
        instance.paymentService = paymentService;
    }
}

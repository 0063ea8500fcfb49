/*
 * Sets every injected field of a PaymentMethodsActivity from Dagger providers. Base-class fields
 * go through the BaseTormeRoActivity and BasePaymentActivity injectors, then the five fields the
 * activity declares itself go through the static setters below. The constructor and create only
 * store twenty-two providers, and values are fetched with get() inside injectMembers. Some
 * providers feed both a base-class field and an activity field: paymentService, gateHelper and
 * userUtilProvider. Those providers are asked once per field, so whether the fields share one
 * object depends on what each provider returns on repeated calls.
 */
package com.tormero.android.payments.activities;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.PaymentsClient;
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
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsActivity_MembersInjector implements MembersInjector<PaymentMethodsActivity> {
    /**
     * The first twenty providers match PaymentMethodCaptureActivity_MembersInjector in type and
     * order. The last two feed only fields that PaymentMethodsActivity declares.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ServiceController> serviceControllerProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Read twice: once for BaseTormeRoActivity's field and once for the gateHelper field on
     * PaymentMethodsActivity, which onCreate passes to both wallet helpers.
     */
    private final Provider<GateHelper> gateHelperProvider;
    private final Provider<FeedbackHelper> feedbackHelperProvider;
    private final Provider<GeocodeUtils> geocodeUtilsProvider;
    private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<EventFactory> eventFactoryProvider;
    private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    /**
     * Read three times per injection: for BaseTormeRoActivity, for BasePaymentActivity, and for
     * the field on PaymentMethodsActivity that the displayer is built with.
     */
    private final Provider<UserUtilProvider> userUtilProvider;
    private final Provider<AttributionProvider> attributionProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    /**
     * Read twice: once for BasePaymentActivity and once for the activity's own paymentService
     * field, which initializeModel hands to the model.
     */
    private final Provider<PaymentService> paymentServiceProvider;
    private final Provider<GoogleApiClient> googleApiClientProvider;
    private final Provider<ShippingService> shippingServiceProvider;
    private final Provider<PaymentsClient> paymentsClientProvider;

    /**
     * Providers are stored as passed, with no null check. A null one fails only when injectMembers
     * calls get() on it.
     */
    public PaymentMethodsActivity_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<PaymentService> paymentServiceProvider, Provider<GoogleApiClient> googleApiClientProvider, Provider<ShippingService> shippingServiceProvider, Provider<PaymentsClient> paymentsClientProvider) {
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
        this.googleApiClientProvider = googleApiClientProvider;
        this.shippingServiceProvider = shippingServiceProvider;
        this.paymentsClientProvider = paymentsClientProvider;
    }

    /**
     * Forwards all twenty-two providers unchanged to the constructor. Every parameter has a
     * distinct Provider type, so arguments in the wrong order do not compile.
     */
    public static MembersInjector<PaymentMethodsActivity> create(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<PaymentService> paymentServiceProvider, Provider<GoogleApiClient> googleApiClientProvider, Provider<ShippingService> shippingServiceProvider, Provider<PaymentsClient> paymentsClientProvider) {
        return new PaymentMethodsActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, paymentServiceProvider, googleApiClientProvider, shippingServiceProvider, paymentsClientProvider);
    }

    /**
     * Superclass fields are set before subclass fields: eighteen BaseTormeRoActivity setters, then
     * three BasePaymentActivity setters, then the five below. Each get() runs right before its
     * setter. A provider that throws leaves the earlier fields set and the later ones unset.
     */
    @Override
    public void injectMembers(PaymentMethodsActivity instance) {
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
        BasePaymentActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
        BasePaymentActivity_MembersInjector.injectPaymentService(instance, paymentServiceProvider.get());
        BasePaymentActivity_MembersInjector.injectGoogleApiClient(instance, googleApiClientProvider.get());
        // From here on, only fields declared on PaymentMethodsActivity are set. These five are the
        // ones onCreate and initializeModel read to build the model, the helpers and the
        // displayer.
        injectShippingService(instance, shippingServiceProvider.get());
        injectPaymentService(instance, paymentServiceProvider.get());
        injectPaymentsClient(instance, paymentsClientProvider.get());
        injectGateHelper(instance, gateHelperProvider.get());
        // This is the third get() on this provider within one injectMembers call.
        injectUserUtilProvider(instance, userUtilProvider.get());
    }

    /**
     * Writes the package-private field directly. This works only because this class shares the
     * activity's package. There is no null check, and any earlier value is replaced.
     */
    public static void injectShippingService(PaymentMethodsActivity instance, ShippingService shippingService) {
        instance.shippingService = shippingService;
    }

    /**
     * Writes only the field declared on PaymentMethodsActivity. The base-class value is set
     * separately by BasePaymentActivity_MembersInjector.injectPaymentService.
     */
    public static void injectPaymentService(PaymentMethodsActivity instance, PaymentService paymentService) {
        instance.paymentService = paymentService;
    }

    /**
     * This field exists only on PaymentMethodsActivity, and onCreate passes it to GooglePayHelper.
     */
    public static void injectPaymentsClient(PaymentMethodsActivity instance, PaymentsClient paymentsClient) {
        instance.paymentsClient = paymentsClient;
    }

    /**
     * Writes only the activity's own gateHelper field, not the one set by
     * BaseTormeRoActivity_MembersInjector.injectGateHelper.
     */
    public static void injectGateHelper(PaymentMethodsActivity instance, GateHelper gateHelper) {
        instance.gateHelper = gateHelper;
    }

    /**
     * Writes only the activity's own field. The two base-class setters for the same type fill
     * their fields independently.
     */
    public static void injectUserUtilProvider(PaymentMethodsActivity instance, UserUtilProvider userUtilProvider) {
        instance.userUtilProvider = userUtilProvider;
    }
}

/*
 * Builds a Dagger MembersInjector that writes eighteen inherited dependencies into a
 * SellerHoldOfferSetupDepositEducationActivity. The Providers arrive through create or the
 * constructor and are kept in final fields. They are asked for values only when injectMembers
 * runs, so nothing is resolved when the injector is built. injectMembers takes one value from each
 * Provider and passes it, with the instance, to the matching static setter on
 * BaseTormeRoActivity_MembersInjector. The activity's onCreate uses navigator and
 * activityController, two of the fields set here.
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
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the deposit education screen. Every member it fills is declared on
 * BaseTormeRoActivity, so each step delegates to BaseTormeRoActivity_MembersInjector. The activity
 * declares no injected fields of its own. If a field is added to the base class, this constructor,
 * create and injectMembers all need a matching Provider.
 */
public final class SellerHoldOfferSetupDepositEducationActivity_MembersInjector
        implements MembersInjector<SellerHoldOfferSetupDepositEducationActivity> {
    /**
     * Each field holds a Provider, which is a source of values rather than a value. The object
     * injected is fixed only when get() is called in injectMembers, and these fields are never
     * reassigned after the constructor.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    /**
     * ApplicationStatusPrefs lives in the com.dalrevo package rather than com.tormero, but it is
     * stored and injected exactly like the other members.
     */
    private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

    /**
     * Supplies the ActivityController whose gotoSellerPaymentsHelpCenter runs when the learn-more
     * link is tapped.
     */
    private final Provider<ActivityController> activityControllerProvider;

    private final Provider<ServiceController> serviceControllerProvider;

    /**
     * Supplies the Navigator that onCreate uses to set the deposit method title and the
     * "SetupDepositAccount" analytics identifier.
     */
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
     * Supplies the inherited picassoInstance. This screen never reads it, but
     * SellerReviewHoldOfferActivity passes the same inherited field to its displayer.
     */
    private final Provider<Picasso> picassoInstanceProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    /**
     * Stores the eighteen Providers without checking them. Every parameter has a distinct Provider
     * type, so passing two in swapped order is a compile error rather than a wrongly injected
     * field. Adding a dependency means keeping this list, the fields, create and injectMembers in
     * the same order.
     */
    public SellerHoldOfferSetupDepositEducationActivity_MembersInjector (Provider<CurrentUserRepository> currentUserRepositoryProvider,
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
        // Assignments only, with no get() call, so constructing the injector creates none of the
        // dependencies.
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
     * Static factory called by the generated component. It forwards its arguments in the same
     * order to the constructor and returns the result typed as MembersInjector, so callers depend
     * only on injectMembers. Each call builds a new injector that shares the Provider objects it
     * was given.
     */
    public static MembersInjector<SellerHoldOfferSetupDepositEducationActivity> create(
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider,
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
        return new SellerHoldOfferSetupDepositEducationActivity_MembersInjector(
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
     * get() is called on every Provider each time this runs. An unscoped binding therefore yields
     * a fresh object per injected activity, while a scoped binding hands back the shared one. The
     * setters run top to bottom in the order of the field declarations.
     */
    @Override
    public final void injectMembers(SellerHoldOfferSetupDepositEducationActivity instance) {
        // Nothing here catches exceptions, so if any get() throws, the exception leaves
        // injectMembers and the setters after it do not run.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
        // activityController must be set before the learn-more link is tapped, since its click
        // handler calls a method on it.
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
        // navigator must be non-null by the time onCreate calls setTitle on it, or that call
        // throws NullPointerException.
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
        // Resolves the Picasso binding even though this screen never loads an image, because the
        // base class declares the field for every subclass.
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    }
}

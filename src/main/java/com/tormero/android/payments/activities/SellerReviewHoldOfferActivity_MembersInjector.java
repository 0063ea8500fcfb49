/*
 * Creates a Dagger MembersInjector that fills the eighteen BaseTormeRoActivity fields of a
 * SellerReviewHoldOfferActivity. It keeps the Providers it is handed and resolves them only inside
 * injectMembers, one get() per field. Each resolved value is passed, with the activity, to a
 * static setter on BaseTormeRoActivity_MembersInjector. The fields filled here include navigator
 * and picassoInstance, which the activity's onCreate reads for the title and for the displayer.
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
 * Dagger members injector for the seller review screen. It only fills fields declared on
 * BaseTormeRoActivity, and every step delegates to BaseTormeRoActivity_MembersInjector. Any new
 * base-class member needs a Provider field, a constructor parameter, a create parameter and an
 * inject line added here.
 */
public final class SellerReviewHoldOfferActivity_MembersInjector
        implements MembersInjector<SellerReviewHoldOfferActivity> {
    /**
     * Like the rest of this block, holds a Provider rather than a resolved object, so nothing is
     * built until injectMembers asks for it.
     */
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    /**
     * The only dependency imported from com.dalrevo, but it goes through the same
     * Provider-and-setter path as the others.
     */
    private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;
    private final Provider<ActivityController> activityControllerProvider;
    private final Provider<ServiceController> serviceControllerProvider;
    /**
     * Source of the navigator that onCreate uses to set the hold-offer title and the
     * "SellerReviewHoldOffer" analytics identifier.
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
     * Source of picassoInstance, which onCreate passes to the SellerReviewHoldOfferDisplayer
     * constructor.
     */
    private final Provider<Picasso> picassoInstanceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    /**
     * The body only stores the Providers and resolves none of them. Because each parameter is a
     * differently typed Provider, a call that swaps two of them fails to compile instead of
     * injecting the wrong object.
     */
    public SellerReviewHoldOfferActivity_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider,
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
        // Plain field assignments with no null checks, so a null Provider is found only when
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
    }

    /**
     * Returns the injector typed as MembersInjector, so the caller sees only injectMembers. Every
     * call builds a separate injector that shares the same Provider objects.
     */
    public static MembersInjector<SellerReviewHoldOfferActivity> create(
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
        // Arguments are forwarded in declaration order to the constructor. Adding a base-class
        // dependency means extending this call together with the parameter list above.
        return new SellerReviewHoldOfferActivity_MembersInjector(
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
     * The get() calls happen on every invocation, so injecting two activity instances asks each
     * Provider twice. Whether the two activities then share an object depends on how that binding
     * is scoped.
     */
    @Override
    public final void injectMembers(SellerReviewHoldOfferActivity instance) {
        // No exception is caught here. If any get() throws, it propagates out of injectMembers and
        // the setters below it are skipped.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
        // navigator has to be set before onCreate calls setTitle on it, or that call throws
        // NullPointerException.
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
        // onCreate reads picassoInstance once to build the displayer, so the object resolved here
        // is the one passed to it.
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    }
}

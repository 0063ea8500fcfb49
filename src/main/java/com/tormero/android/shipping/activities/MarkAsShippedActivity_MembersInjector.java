/*
 * Fills a MarkAsShippedActivity's injected fields from nineteen providers held since construction.
 * Eighteen of them feed fields inherited from BaseTormeRoActivity through that class's static
 * setters, and the last feeds the activity's own model field. The constructor and create only
 * store the providers and resolve nothing. Only injectMembers calls get() on each provider, once
 * per call and in declaration order, and assigns the results to the given instance. One injector
 * can therefore serve many activities, and each receives whatever its providers return at the time
 * of that call.
 */
package com.tormero.android.shipping.activities;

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
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkAsShippedActivity_MembersInjector implements MembersInjector<MarkAsShippedActivity> {
    /**
     * The eighteen fields from here through locationRepositoryProvider supply members declared on
     * BaseTormeRoActivity. All are final and are kept for the injector's lifetime.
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
     * geocoderLocationProvider, locationProvider, userUtilProvider and attributionProvider are
     * named after the types they wrap, but each is a javax.inject Provider. The value handed to
     * the activity is the result of its get(), not the field itself.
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
     * The only provider for a field declared on MarkAsShippedActivity itself. injectModel assigns
     * its value.
     */
    private final Provider<MarkAsShippedModel> modelProvider;

    /**
     * Stores each provider as given, without calling get() and without null checks. A null
     * provider therefore only shows up as a NullPointerException when injectMembers reaches it.
     */
    public MarkAsShippedActivity_MembersInjector(
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider,
            Provider<FeedbackHelper> feedbackHelperProvider,
            Provider<GeocodeUtils> geocodeUtilsProvider,
            Provider<GeocoderLocationProvider> geocoderLocationProvider,
            Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
            Provider<UserUtilProvider> userUtilProvider,
            Provider<AttributionProvider> attributionProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<Picasso> picassoInstanceProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<MarkAsShippedModel> modelProvider) {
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
    }

    /**
     * Forwards all nineteen providers unchanged, in the constructor's parameter order. Each
     * parameter is a Provider of a different type, so passing two of them in swapped positions
     * fails to compile instead of misassigning a field.
     */
    public static MembersInjector<MarkAsShippedActivity> create(
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
            Provider<ActivityController> activityControllerProvider,
            Provider<ServiceController> serviceControllerProvider,
            Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider,
            Provider<FeedbackHelper> feedbackHelperProvider,
            Provider<GeocodeUtils> geocodeUtilsProvider,
            Provider<GeocoderLocationProvider> geocoderLocationProvider,
            Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
            Provider<UserUtilProvider> userUtilProvider,
            Provider<AttributionProvider> attributionProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<Picasso> picassoInstanceProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<MarkAsShippedModel> modelProvider) {
        // Each call builds a new injector, with no caching between calls.
        return new MarkAsShippedActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, modelProvider);
    }

    /**
     * Every call invokes get() on every provider, so whether the activity gets a new object or a
     * shared one depends on how each provider is scoped. Injecting the same activity twice
     * reassigns every field.
     */
    @Override
    public final void injectMembers(MarkAsShippedActivity instance) {
        // Inherited members are set through BaseTormeRoActivity_MembersInjector's static setters,
        // so parent fields are assigned the same way by every subclass injector.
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
        // model is assigned last, after all inherited fields. If any earlier get() throws, model
        // stays unassigned along with the fields after that point.
        injectModel(instance, modelProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the activity's
     * package. Because it is public and static, a caller can also set a model without going
     * through modelProvider.
     */
    public static void injectModel(MarkAsShippedActivity instance, MarkAsShippedModel model) {
        // A null model from the provider is stored as it is, since there is no check.
        instance.model = model;
    }
}

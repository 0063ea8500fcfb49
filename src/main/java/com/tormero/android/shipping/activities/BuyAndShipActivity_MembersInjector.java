/*
 * Assigns every dependency of BuyAndShipActivity from a fixed set of javax.inject Providers. The
 * static create factory builds the injector from the providers in positional order, and the
 * constructor only stores them. No value is resolved until injectMembers calls get() on each
 * provider. Three providers (Picasso, location repository and user util) are each read twice, once
 * for a base-class field and once for the activity's own field of the same name.
 */
package com.tormero.android.shipping.activities;

import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.ShippingService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.FBEventHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets every injected field of the activity: first the base-class fields, through
 * BaseTormeRoActivity_MembersInjector, then the fields declared on BuyAndShipActivity. The static
 * inject methods assign the fields directly. Those fields must therefore stay visible in this
 * package, or this class no longer compiles.
 */
public final class BuyAndShipActivity_MembersInjector implements MembersInjector<BuyAndShipActivity> {

    /**
     * Providers are stored rather than values, so each injectMembers call asks them again. Whether
     * that returns a shared or a new object depends on how the binding is scoped in the component.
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
    /**
     * Feeds both the base-class userUtilProvider field and the activity's own field. The
     * activity's field is the one onCreate passes to BuyAndShipDisplayer.
     */
    private final Provider<UserUtilProvider> userUtilProvider;
    private final Provider<AttributionProvider> attributionProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    /**
     * Also read twice in injectMembers: once for the base class and once for the activity's
     * picassoInstance, which onCreate and initializeLayout use for the displayer and the binding
     * adapters.
     */
    private final Provider<Picasso> picassoInstanceProvider;
    /**
     * Serves both the base-class field and the activity's locationRepository, which onCreate
     * queries for the cached "search" location.
     */
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<ShippingService> shippingServiceProvider;
    private final Provider<ItemService> itemServiceProvider;
    private final Provider<ImageUtil> imageUtilProvider;
    /**
     * Despite its name, this is the Provider<ResourceProvider> whose value goes into the
     * activity's resourceProvider field.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ItemCache> itemCacheProvider;
    private final Provider<FBEventHelper> fbEventHelperProvider;
    private final Provider<PaymentsClient> paymentsClientProvider;
    private final Provider<SystemMessageRepository> systemMessageRepositoryProvider;

    /**
     * Only stores the twenty-six providers; nothing is resolved here, so a binding that fails to
     * provide a value only surfaces when injectMembers runs.
     */
    public BuyAndShipActivity_MembersInjector(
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
            Provider<ShippingService> shippingServiceProvider,
            Provider<ItemService> itemServiceProvider,
            Provider<ImageUtil> imageUtilProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<ItemCache> itemCacheProvider,
            Provider<FBEventHelper> fbEventHelperProvider,
            Provider<PaymentsClient> paymentsClientProvider,
            Provider<SystemMessageRepository> systemMessageRepositoryProvider) {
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
        this.shippingServiceProvider = shippingServiceProvider;
        this.itemServiceProvider = itemServiceProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.resourceProvider = resourceProvider;
        this.itemCacheProvider = itemCacheProvider;
        this.fbEventHelperProvider = fbEventHelperProvider;
        this.paymentsClientProvider = paymentsClientProvider;
        this.systemMessageRepositoryProvider = systemMessageRepositoryProvider;
    }

    /**
     * Forwards its arguments unchanged and in the same order to the constructor, and returns the
     * result as the MembersInjector interface.
     */
    public static MembersInjector<BuyAndShipActivity> create(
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
            Provider<ShippingService> shippingServiceProvider,
            Provider<ItemService> itemServiceProvider,
            Provider<ImageUtil> imageUtilProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<ItemCache> itemCacheProvider,
            Provider<FBEventHelper> fbEventHelperProvider,
            Provider<PaymentsClient> paymentsClientProvider,
            Provider<SystemMessageRepository> systemMessageRepositoryProvider) {
        return new BuyAndShipActivity_MembersInjector(currentUserRepositoryProvider,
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
                shippingServiceProvider,
                itemServiceProvider,
                imageUtilProvider,
                resourceProvider,
                itemCacheProvider,
                fbEventHelperProvider,
                paymentsClientProvider,
                systemMessageRepositoryProvider);
    }

    @Override
    public void injectMembers(BuyAndShipActivity instance) {
        // Base-class fields are set first, so every inherited dependency is in place before any
        // field declared on the activity is written.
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
        // Writes the base class's Picasso field; the activity's own picassoInstance is written
        // further down from a second get() on the same provider.
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
        // From here on, the activity's own fields are written through the static methods of this
        // class, in an order that has no effect on the result because each assignment is
        // independent.
        injectShippingService(instance, shippingServiceProvider.get());
        injectItemService(instance, itemServiceProvider.get());
        injectImageUtil(instance, imageUtilProvider.get());
        injectResourceProvider(instance, resourceProvider.get());
        injectItemCache(instance, itemCacheProvider.get());
        // Calls picassoInstanceProvider.get() a second time, so with an unscoped binding the
        // base-class field and this field could hold different Picasso objects.
        injectPicassoInstance(instance, picassoInstanceProvider.get());
        injectFbEventHelper(instance, fbEventHelperProvider.get());
        injectPaymentsClient(instance, paymentsClientProvider.get());
        injectSystemMessageRepository(instance, systemMessageRepositoryProvider.get());
        // As with Picasso, locationRepository and userUtilProvider take a second get() from
        // providers that already fed the base-class fields.
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectUserUtilProvider(instance, userUtilProvider.get());
    }

    /**
     * Each static inject method is a plain field assignment with no null check, so whatever the
     * provider returns, null included, is stored as is.
     */
    public static void injectShippingService(BuyAndShipActivity instance,
            ShippingService shippingService) {
        instance.shippingService = shippingService;
    }

    public static void injectItemService(BuyAndShipActivity instance,
            ItemService itemService) {
        instance.itemService = itemService;
    }

    public static void injectImageUtil(BuyAndShipActivity instance, ImageUtil imageUtil) {
        instance.imageUtil = imageUtil;
    }

    public static void injectResourceProvider(BuyAndShipActivity instance,
            ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectItemCache(BuyAndShipActivity instance, ItemCache itemCache) {
        instance.itemCache = itemCache;
    }

    /**
     * Writes BuyAndShipActivity.picassoInstance only; the inherited field of the same name is set
     * through BaseTormeRoActivity_MembersInjector.
     */
    public static void injectPicassoInstance(BuyAndShipActivity instance,
            Picasso picassoInstance) {
        instance.picassoInstance = picassoInstance;
    }

    public static void injectFbEventHelper(BuyAndShipActivity instance,
            FBEventHelper fbEventHelper) {
        instance.fbEventHelper = fbEventHelper;
    }

    /**
     * The PaymentsClient stored here is what onCreate passes to GooglePayHelper.
     */
    public static void injectPaymentsClient(BuyAndShipActivity instance,
            PaymentsClient paymentsClient) {
        instance.paymentsClient = paymentsClient;
    }

    /**
     * Writes the repository that onCreate passes to the presenter.
     */
    public static void injectSystemMessageRepository(BuyAndShipActivity instance,
            SystemMessageRepository systemMessageRepository) {
        instance.systemMessageRepository = systemMessageRepository;
    }

    /**
     * Writes the activity's own locationRepository, which onCreate reads before any presenter or
     * model exists.
     */
    public static void injectLocationRepository(BuyAndShipActivity instance, LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    /**
     * Writes the activity's own userUtilProvider, which onCreate uses to build
     * BuyAndShipDisplayer.
     */
    public static void injectUserUtilProvider(BuyAndShipActivity instance, UserUtilProvider userUtilProvider) {
        instance.userUtilProvider = userUtilProvider;
    }
}

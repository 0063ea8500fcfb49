/*
 * Wires the objects needed by three buyer payment activities and their three presenters. It builds
 * Provider fields from a BaseTormeRoActivityModule, a BuyerHoldOfferAndPayModule and a
 * MonolithNetworkComponent, then fills the members of each object passed to an inject method.
 * Callers must use builder(), set all three inputs, call build(), and only then call inject.
 * Providers wrapped in DoubleCheck create their object on first request and reuse it for the life
 * of this component, so every object injected through one instance shares the activity,
 * controllers, navigator, dialog displayer, location provider and BuyerHoldOfferAndPayModel. Other
 * values are fetched from MonolithNetworkComponent at each use; all of them except the
 * current-user repository are checked for null, and a null result throws NullPointerException.
 */
package com.tormero.android.payments.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.BuyerReviewHoldOfferActivity;
import com.tormero.android.payments.activities.BuyerReviewHoldOfferActivity_MembersInjector;
import com.tormero.android.payments.activities.BuyerViewQRCodePayActivity;
import com.tormero.android.payments.activities.BuyerViewQRCodePayActivity_MembersInjector;
import com.tormero.android.payments.activities.InspectAndPayActivity;
import com.tormero.android.payments.activities.InspectAndPayActivity_MembersInjector;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.presenters.BuyerReviewHoldOfferPresenter;
import com.tormero.android.payments.presenters.BuyerReviewHoldOfferPresenter_MembersInjector;
import com.tormero.android.payments.presenters.BuyerViewQRCodePresenter;
import com.tormero.android.payments.presenters.BuyerViewQRCodePresenter_MembersInjector;
import com.tormero.android.payments.presenters.InspectAndPayPresenter;
import com.tormero.android.payments.presenters.InspectAndPayPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. The Provider
 * fields are assigned once, in initialize, and are not reassigned afterwards.
 */
public final class DaggerBuyerHoldOfferAndPayComponent implements BuyerHoldOfferAndPayComponent {
    /**
     * Holds the activity supplied by BaseTormeRoActivityModule. No inject method hands it out
     * directly; it is only passed as a dependency into the controller, service, feedback, location
     * and model factories.
     */
    private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

    private Provider<ActivityController> activityControllerProvider;

    private Provider<ServiceController> serviceControllerProvider;

    /**
     * This field and the event router, unseen-count and attribution fields below have no cache.
     * Each get() asks MonolithNetworkComponent again, so whether repeated calls return the same
     * object depends on that component.
     */
    private Provider<SharedUserPrefs> sharedUserPrefsProvider;

    private Provider<EventRouter> eventRouterProvider;

    private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

    private Provider<AttributionProvider> attributionProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<FeedbackHelper> feedbackHelperProvider;

    /**
     * Its only consumer here is LocationProvider_Factory, which also receives
     * fusedLocationProviderApiProvider.
     */
    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

    /**
     * Cached, so every activity injected through this component receives the same
     * LocationProvider, built on the first get().
     */
    private Provider<LocationProvider> locationProvider;

    /**
     * Only the dialog displayer factory reads this field. The activities get Picasso by calling
     * monolithNetworkComponent.picasso() directly.
     */
    private Provider<Picasso> picassoProvider;

    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    /**
     * Cached. Its only reader is the model factory.
     */
    private Provider<BundleWrapper> bundleWrapperProvider;

    private Provider<ItemService> itemServiceProvider;

    private Provider<PtpPaymentsService> ptpPaymentsServiceProvider;

    /**
     * Feeds the model factory. The presenters get their resource provider by calling
     * stringResourceProvider() on the network component directly.
     */
    private Provider<ResourceProvider> stringResourceProvider;

    private Provider<ItemCache> itemCacheProvider;

    private Provider<LocationRepository> exposeLocationRepoProvider;

    /**
     * The one cached object that all three presenters receive. The first presenter injected
     * triggers its creation, and each later presenter gets the same model, so any state kept in it
     * is shared among them.
     */
    private Provider<BuyerHoldOfferAndPayModel>
            provideInPersonPaymentsMakeBasicPaymentFlowModelProvider;

    /**
     * Kept as a field, and not only as initialize's parameter, because the inject helpers call its
     * accessors after construction and the navigator's method reference is bound to it.
     */
    private final MonolithNetworkComponent monolithNetworkComponent;

    /**
     * Private, so the only way to get a component is through Builder.build(), which has already
     * rejected a missing argument.
     */
    private DaggerBuyerHoldOfferAndPayComponent(
            BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            BuyerHoldOfferAndPayModule buyerHoldOfferAndPayModuleParam,
            MonolithNetworkComponent monolithNetworkComponentParam) {
        this.monolithNetworkComponent = monolithNetworkComponentParam;
        // Must run after the field assignment above. initialize creates a bound method reference
        // on the field, and Java evaluates the receiver when the reference is created, so a null
        // field would throw NullPointerException at that point.
        initialize(
                baseTormeRoActivityModuleParam,
                buyerHoldOfferAndPayModuleParam,
                monolithNetworkComponentParam);
    }

    /**
     * Returns an empty Builder. Its build() throws unless all three required inputs have been set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wires providers together. DoubleCheck defers each factory's work until the first get(),
     * so no activity-scoped object or model is constructed here. Each field must be assigned
     * before any later factory that takes it, because Java passes the field's current value: a
     * field passed while still null would leave that factory holding null in place of the
     * provider.
     */
    private void initialize(
            final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            final BuyerHoldOfferAndPayModule buyerHoldOfferAndPayModuleParam,
            final MonolithNetworkComponent monolithNetworkComponentParam) {
        // Cached per component, so every factory below that takes BaseTormeRoActivityProvider
        // receives the one activity held by the module. It must be assigned first because most
        // later factories read it.
        this.BaseTormeRoActivityProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                                baseTormeRoActivityModuleParam));

        // Cached per component. The navigator below and every presenter's inject step read this
        // same controller.
        this.activityControllerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_ActivityControllerFactory.create(
                                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

        // Only the three activity inject helpers read this; the presenters never receive it.
        this.serviceControllerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_ServiceControllerFactory.create(
                                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

        // Adapters that forward to MonolithNetworkComponent. They are created here so they can be
        // passed as Provider arguments into the factories below, in the same way as the cached
        // providers.
        this.sharedUserPrefsProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(
                        monolithNetworkComponentParam);

        this.eventRouterProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(
                        monolithNetworkComponentParam);

        this.unseenCountManagerProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(
                        monolithNetworkComponentParam);

        this.attributionProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(
                        monolithNetworkComponentParam);

        // activityControllerProvider, eventRouterProvider, unseenCountManagerProvider and
        // attributionProvider must already be assigned above. The last argument is a bound method
        // reference that acts as a Provider, so each request for the current-user repository goes
        // to the network component at that moment, with no null check.
        this.navigatorProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_NavigatorFactory.create(
                                baseTormeRoActivityModuleParam,
                                activityControllerProvider,
                                eventRouterProvider,
                                unseenCountManagerProvider,
                                attributionProvider,
                                monolithNetworkComponent::exposeCurrentUserRepo));

        // Cached per component, and read only by the activity inject helpers.
        this.feedbackHelperProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

        // Assigned before locationProvider because LocationProvider_Factory takes it as an
        // argument.
        this.activityScopedObjectsFactoryProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory(
                        monolithNetworkComponentParam);

        this.fusedLocationProviderApiProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi(
                        monolithNetworkComponentParam);

        // Combines the cached activity with the two location dependencies assigned just above. The
        // result is cached, so every activity injected through this component shares one
        // LocationProvider.
        this.locationProvider =
                DoubleCheck.provider(
                        LocationProvider_Factory.create(
                                BaseTormeRoActivityProvider,
                                activityScopedObjectsFactoryProvider,
                                fusedLocationProviderApiProvider));

        // Assigned directly ahead of genericDialogDisplayerProvider, the only factory here that
        // takes it.
        this.picassoProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(
                        monolithNetworkComponentParam);

        // Depends only on the module and Picasso, not on the activity provider. It is cached, so
        // the activities and presenters injected through this component all get the same
        // displayer.
        this.genericDialogDisplayerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                                baseTormeRoActivityModuleParam, picassoProvider));

        // Among the model's inputs, this is the only one that comes from
        // BuyerHoldOfferAndPayModule. Of the others, one comes from the activity module and the
        // rest from the network component.
        this.bundleWrapperProvider =
                DoubleCheck.provider(
                        BuyerHoldOfferAndPayModule_BundleWrapperProviderFactory.create(
                                buyerHoldOfferAndPayModuleParam));

        // This provider and the next four (payments service, string resources, item cache,
        // location repository) exist here only because the model factory below takes them.
        this.itemServiceProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_itemService(
                        monolithNetworkComponentParam);

        this.ptpPaymentsServiceProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_ptpPaymentsService(
                        monolithNetworkComponentParam);

        this.stringResourceProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_stringResourceProvider(
                        monolithNetworkComponentParam);

        this.itemCacheProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_itemCache(
                        monolithNetworkComponentParam);

        this.exposeLocationRepoProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_exposeLocationRepo(
                        monolithNetworkComponentParam);

        // Assigned last because it reads eight providers set earlier, plus the module. For
        // example, if bundleWrapperProvider were still null at this point, the factory would
        // receive null as its second argument.
        this.provideInPersonPaymentsMakeBasicPaymentFlowModelProvider =
                DoubleCheck.provider(
                        BuyerHoldOfferAndPayModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory
                                .create(
                                        buyerHoldOfferAndPayModuleParam,
                                        bundleWrapperProvider,
                                        itemServiceProvider,
                                        ptpPaymentsServiceProvider,
                                        stringResourceProvider,
                                        BaseTormeRoActivityProvider,
                                        itemCacheProvider,
                                        sharedUserPrefsProvider,
                                        exposeLocationRepoProvider));
    }

    /**
     * Each public inject delegates to a private helper that returns the same instance it was
     * given; that return value is dropped here.
     */
    @Override
    public void inject(BuyerReviewHoldOfferActivity buyerReviewHoldOfferActivity) {
        injectBuyerReviewHoldOfferActivity(buyerReviewHoldOfferActivity);
    }

    @Override
    public void inject(BuyerReviewHoldOfferPresenter buyerReviewHoldOfferPresenter) {
        injectBuyerReviewHoldOfferPresenter(buyerReviewHoldOfferPresenter);
    }

    @Override
    public void inject(InspectAndPayActivity inspectAndPayActivity) {
        injectInspectAndPayActivity(inspectAndPayActivity);
    }

    @Override
    public void inject(InspectAndPayPresenter inspectAndPayPresenter) {
        injectInspectAndPayPresenter(inspectAndPayPresenter);
    }

    @Override
    public void inject(BuyerViewQRCodePayActivity buyerViewQRCodePayActivity) {
        injectBuyerViewQRCodePayActivity(buyerViewQRCodePayActivity);
    }

    @Override
    public void inject(BuyerViewQRCodePresenter buyerViewQRCodePresenter) {
        injectBuyerViewQRCodePresenter(buyerViewQRCodePresenter);
    }

    /**
     * Fills every BaseTormeRoActivity member first, then the subclass members. Each network
     * accessor is called and checked at that moment, so a null result throws NullPointerException
     * partway through, leaving earlier members set and later ones unset.
     */
    private BuyerReviewHoldOfferActivity injectBuyerReviewHoldOfferActivity(
            BuyerReviewHoldOfferActivity instance) {
        // The current-user repository is passed through without the null check that every other
        // network-component value in this helper gets.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        // Values taken from the cached Provider fields are shared. A second injection through this
        // component reuses the same controller, service controller, navigator, feedback helper,
        // location provider and dialog displayer.
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        // If no presenter has asked for the navigator yet, this get() builds it from the
        // controller, the router, the unseen-count manager, attribution and the current-user
        // repository.
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
                instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(
                instance, locationProvider.get());
        // Calls the network component directly rather than going through eventRouterProvider; both
        // paths reach the same eventRouter() accessor.
        BaseTormeRoActivity_MembersInjector.injectEventRouter(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));
        // Subclass-specific members start here, after every BaseTormeRoActivity member.
        BuyerReviewHoldOfferActivity_MembersInjector.injectImageUtil(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.imageUtil(),
                        "Cannot return null from a non-@Nullable component method"));
        // Picasso and the gate helper are requested again for the subclass fields. Each request
        // calls the network component anew, so whether base and subclass fields hold the same
        // object depends on what that component returns.
        BuyerReviewHoldOfferActivity_MembersInjector.injectPicassoInstance(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerReviewHoldOfferActivity_MembersInjector.injectPaymentsClient(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.paymentsClient(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerReviewHoldOfferActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Among these steps, only injectModel can create something new: its get() builds the shared
     * model if no other presenter has requested it yet through this component.
     */
    private BuyerReviewHoldOfferPresenter injectBuyerReviewHoldOfferPresenter(
            BuyerReviewHoldOfferPresenter instance) {
        // Example: inject(BuyerReviewHoldOfferPresenter) followed by
        // inject(InspectAndPayPresenter) on one component runs the model factory once, so both
        // presenters hold one model and two references point to it.
        BuyerReviewHoldOfferPresenter_MembersInjector.injectModel(
                instance, provideInPersonPaymentsMakeBasicPaymentFlowModelProvider.get());
        BuyerReviewHoldOfferPresenter_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        // The same cached controller that the activities receive, so a presenter and its activity
        // share it when both are injected through this component.
        BuyerReviewHoldOfferPresenter_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BuyerReviewHoldOfferPresenter_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        BuyerReviewHoldOfferPresenter_MembersInjector.injectNavigator(
                instance, navigatorProvider.get());
        BuyerReviewHoldOfferPresenter_MembersInjector.injectResourceProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.stringResourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // Only this presenter receives paymentSharedUserPrefsProvider(). The model receives
        // SharedUserPrefs through sharedUserPrefsProvider instead.
        BuyerReviewHoldOfferPresenter_MembersInjector.injectPaymentSharedUserPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.paymentSharedUserPrefsProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerReviewHoldOfferPresenter_MembersInjector.injectImageUtil(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.imageUtil(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerReviewHoldOfferPresenter_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // The engineering event tracker is fetched at each injection and null-checked, as are the
        // other network values in this helper.
        BuyerReviewHoldOfferPresenter_MembersInjector.injectEngineeringEventTracker(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.engineeringEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Runs the same base-class sequence as the review activity, then sets three subclass members:
     * Picasso, the payments client and the gate helper.
     */
    private InspectAndPayActivity injectInspectAndPayActivity(InspectAndPayActivity instance) {
        // As in the other activity helpers, this value skips the null check.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
                instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // Same cached LocationProvider as the other activities receive through this component.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(
                instance, locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));
        // Subclass members follow the base ones. Picasso, the payments client and the gate helper
        // are each fetched again from the network component.
        InspectAndPayActivity_MembersInjector.injectPicassoInstance(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        InspectAndPayActivity_MembersInjector.injectPaymentsClient(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.paymentsClient(),
                        "Cannot return null from a non-@Nullable component method"));
        InspectAndPayActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Receives the shared model and the same cached controller, displayer and navigator as the
     * other presenters. Unlike the other two presenters, it gets no resource provider.
     */
    private InspectAndPayPresenter injectInspectAndPayPresenter(InspectAndPayPresenter instance) {
        // If this is the first presenter injected, this get() creates the model; otherwise it
        // returns the one already built.
        InspectAndPayPresenter_MembersInjector.injectModel(
                instance, provideInPersonPaymentsMakeBasicPaymentFlowModelProvider.get());
        InspectAndPayPresenter_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        InspectAndPayPresenter_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        InspectAndPayPresenter_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        InspectAndPayPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        InspectAndPayPresenter_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        InspectAndPayPresenter_MembersInjector.injectEngineeringEventTracker(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.engineeringEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same base-class sequence as the other activities, then the gate helper, payments client and
     * Picasso. Picasso is set through injectPicasso here, whereas the other two activities use
     * injectPicassoInstance.
     */
    private BuyerViewQRCodePayActivity injectBuyerViewQRCodePayActivity(
            BuyerViewQRCodePayActivity instance) {
        // Passed through without a null check, as in the other two activity helpers.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
                instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(
                instance, locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));
        // Subclass members are set after all base members. The gate helper, payments client and
        // Picasso are each requested anew from the network component.
        BuyerViewQRCodePayActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerViewQRCodePayActivity_MembersInjector.injectPaymentsClient(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.paymentsClient(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerViewQRCodePayActivity_MembersInjector.injectPicasso(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gets the shared model and the cached controller, displayer and navigator. It is the only one
     * of the three presenters that receives ablyProvider().
     */
    private BuyerViewQRCodePresenter injectBuyerViewQRCodePresenter(
            BuyerViewQRCodePresenter instance) {
        // Returns the model created by whichever presenter was injected first through this
        // component, or creates it now.
        BuyerViewQRCodePresenter_MembersInjector.injectModel(
                instance, provideInPersonPaymentsMakeBasicPaymentFlowModelProvider.get());
        BuyerViewQRCodePresenter_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerViewQRCodePresenter_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BuyerViewQRCodePresenter_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        BuyerViewQRCodePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BuyerViewQRCodePresenter_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerViewQRCodePresenter_MembersInjector.injectResourceProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.stringResourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // Fetched and null-checked at injection time; no other inject helper here requests this
        // value.
        BuyerViewQRCodePresenter_MembersInjector.injectAblyProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.ablyProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BuyerViewQRCodePresenter_MembersInjector.injectEngineeringEventTracker(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.engineeringEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the three required inputs. Each setter rejects null immediately with
     * NullPointerException; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private BuyerHoldOfferAndPayModule buyerHoldOfferAndPayModule;

        private MonolithNetworkComponent monolithNetworkComponent;

        private Builder() {}

        @Deprecated
        public Builder paymentModule(PaymentModule paymentModule) {
            Preconditions.checkNotNull(paymentModule);
            return this;
        }

        public Builder baseTormeRoActivityModule(
                BaseTormeRoActivityModule baseTormeRoActivityModule) {
            // A null module fails here, at the setter, rather than later in build().
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public Builder buyerHoldOfferAndPayModule(
                BuyerHoldOfferAndPayModule buyerHoldOfferAndPayModule) {
            this.buyerHoldOfferAndPayModule =
                    Preconditions.checkNotNull(buyerHoldOfferAndPayModule);
            return this;
        }

        public Builder monolithNetworkComponent(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if any input was never set. The
         * checks run in the order shown, so only the first missing input is reported.
         */
        public BuyerHoldOfferAndPayComponent build() {
            Preconditions.checkBuilderRequirement(
                    baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
            Preconditions.checkBuilderRequirement(
                    buyerHoldOfferAndPayModule, BuyerHoldOfferAndPayModule.class);
            Preconditions.checkBuilderRequirement(
                    monolithNetworkComponent, MonolithNetworkComponent.class);
            // Each call makes a new component with its own cached instances. Two build() calls on
            // the same builder give two separate models, navigators and location providers.
            return new DaggerBuyerHoldOfferAndPayComponent(
                    baseTormeRoActivityModule, buyerHoldOfferAndPayModule, monolithNetworkComponent);
        }
    }

    /**
     * Turns a network-component accessor into a Provider. get() forwards on every call and stores
     * nothing, and a null result throws NullPointerException with the message shown.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs
            implements Provider<SharedUserPrefs> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public SharedUserPrefs get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.sharedUserPrefs(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the navigator factory. The activity helpers call eventRouter() on the network
     * component themselves.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter
            implements Provider<EventRouter> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public EventRouter get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.eventRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its only consumer in this component is the navigator factory.
     */
    private static class
            com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager
                    implements Provider<UnseenNotificationCountManager> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.unseenCountManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to the navigator factory, while the activities' attribution member comes from a
     * direct attributionProvider() call.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider
            implements Provider<AttributionProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.attributionProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by LocationProvider_Factory, as an input to the cached LocationProvider.
     */
    private static class
            com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory
                    implements Provider<ActivityScopedObjectsFactory> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.activityScopedObjectsFactory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its only consumer here is the dialog displayer factory; every other use of Picasso in this
     * component calls picasso() directly.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_picasso
            implements Provider<Picasso> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.picasso(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the model factory; the payments service, string resource and item cache
     * adapters below are the same.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_itemService
            implements Provider<ItemService> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_itemService(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public ItemService get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.itemService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the payments service to the model factory. No presenter or activity receives it
     * directly.
     */
    private static class
            com_tormero_android_network_dagger_MonolithNetworkComponent_ptpPaymentsService
                    implements Provider<PtpPaymentsService> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_ptpPaymentsService(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public PtpPaymentsService get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.ptpPaymentsService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Also one of the model factory inputs. The review and QR presenters call the same
     * stringResourceProvider() accessor directly.
     */
    private static class
            com_tormero_android_network_dagger_MonolithNetworkComponent_stringResourceProvider
                    implements Provider<ResourceProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_stringResourceProvider(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public ResourceProvider get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.stringResourceProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only when the model is built; nothing else injected here receives the item cache.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_itemCache
            implements Provider<ItemCache> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_itemCache(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public ItemCache get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.itemCache(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Paired with the activity-scoped objects factory as an input to the cached LocationProvider.
     */
    private static class
            com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi
                    implements Provider<FusedLocationProviderApi> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.fusedLocationProviderApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the location repository to the model factory, while the activities'
     * location-repository member comes from a direct exposeLocationRepo() call.
     */
    private static class
            com_tormero_android_network_dagger_MonolithNetworkComponent_exposeLocationRepo
                    implements Provider<LocationRepository> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_exposeLocationRepo(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public LocationRepository get() {
            // As in the other adapters, this call runs on every get() and a null result throws
            // NullPointerException.
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.exposeLocationRepo(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}

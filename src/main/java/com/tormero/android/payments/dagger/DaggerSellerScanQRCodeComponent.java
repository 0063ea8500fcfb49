/*
 * Builds and holds the objects that fill the injectable fields of SellerScanQRCodeActivity and
 * SellerScanQRCodePresenter. A Builder requires a BaseTormeRoActivityModule and a
 * MonolithNetworkComponent. The private constructor then runs initialize once to wire the Provider
 * fields. Providers wrapped in DoubleCheck create their object on the first get() and return that
 * same object afterwards. The small nested Provider classes instead forward every get() to a
 * MonolithNetworkComponent accessor with a null check. The two inject methods copy values from
 * these providers, or straight from the network component, into the target through the
 * MembersInjector helpers.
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
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.SellerScanQRCodeActivity;
import com.tormero.android.payments.presenters.SellerScanQRCodePresenter;
import com.tormero.android.payments.presenters.SellerScanQRCodePresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects SellerScanQRCodeActivity and its SellerScanQRCodePresenter. Objects built
 * from BaseTormeRoActivityModule are cached once per component instance. Everything else is taken
 * from MonolithNetworkComponent. Use one component for both the activity and its presenter so they
 * share the cached objects.
 */
public final class DaggerSellerScanQRCodeComponent implements SellerScanQRCodeComponent {
    /**
     * Not cached: each get() asks the network component for its Picasso again. In initialize it is
     * passed to the dialog displayer factory.
     */
    private Provider<Picasso> picassoProvider;
    /**
     * Cached BaseTormeRoActivity supplied by the module. The activity controller, service
     * controller, feedback helper and location provider factories all receive this provider, so
     * they all see one activity instance.
     */
    private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

    /**
     * Cached per component. It is injected into both the activity and the presenter, and it is
     * also an input to the navigator factory, so all three hold the same ActivityController.
     */
    private Provider<ActivityController> activityControllerProvider;

    /**
     * Cached per component. Only the activity injection reads it.
     */
    private Provider<ServiceController> serviceControllerProvider;

    private Provider<SharedUserPrefs> sharedUserPrefsProvider;

    /**
     * Not cached. It is passed to the navigator factory as a provider, so the network component is
     * asked for the EventRouter only when the navigator is first built.
     */
    private Provider<EventRouter> eventRouterProvider;

    private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

    /**
     * Holds a Provider of AttributionProvider, not an AttributionProvider. It is passed only to
     * the navigator factory.
     */
    private Provider<AttributionProvider> attributionProvider;

    /**
     * Cached Navigator. It is built on the first get() from the activity controller, event router,
     * unseen count manager, attribution provider and current user repository.
     */
    private Provider<Navigator> navigatorProvider;

    private Provider<FeedbackHelper> feedbackHelperProvider;

    /**
     * Not cached. Together with the fused location provider below, it is passed only to the
     * LocationProvider factory.
     */
    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

    /**
     * Cached LocationProvider. It is created from LocationProvider_Factory rather than from the
     * module, but it is still kept for the life of this component.
     */
    private Provider<LocationProvider> locationProvider;

    /**
     * Cached per component. Both the activity and the presenter receive the instance this provider
     * returns.
     */
    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    /**
     * Kept so that the inject methods and the navigator's current-user-repository reference can
     * call network component accessors at injection time, not only during setup.
     */
    private final MonolithNetworkComponent monolithNetworkComponent;

    private DaggerSellerScanQRCodeComponent(
            BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            MonolithNetworkComponent monolithNetworkComponentParam) {

        // Must be assigned before initialize runs. The method reference
        // monolithNetworkComponent::exposeCurrentUserRepo evaluates its receiver when it is
        // created, so an unset field would make initialize throw a NullPointerException.
        this.monolithNetworkComponent = monolithNetworkComponentParam;
        initialize(baseTormeRoActivityModuleParam, monolithNetworkComponentParam);
    }

    /**
     * Entry point for building a component: set both inputs on the returned Builder, then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters, because each factory receives the current value of the provider
     * fields it depends on. For example, baseTormeRoActivityProvider is set first because four
     * later factories take it; moving it below them would hand them null.
     */
    private void initialize(
            final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            final MonolithNetworkComponent monolithNetworkComponentParam) {

        // DoubleCheck makes the first get() call the module factory and every later get() return
        // that same result, with locking so concurrent first calls still produce one object.
        this.baseTormeRoActivityProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                                baseTormeRoActivityModuleParam));

        this.activityControllerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_ActivityControllerFactory.create(
                                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

        this.serviceControllerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_ServiceControllerFactory.create(
                                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

        // These forwarding providers do no caching. Every get() calls the matching network
        // component accessor and throws a NullPointerException with the given message if that
        // accessor returns null.
        this.sharedUserPrefsProvider = new SharedUserPrefsProvider(monolithNetworkComponentParam);

        this.eventRouterProvider = new EventRouterProvider(monolithNetworkComponentParam);

        this.unseenCountManagerProvider =
                new UnseenCountManagerProvider(monolithNetworkComponentParam);

        this.attributionProvider = new AttributionProviderProvider(monolithNetworkComponentParam);

        // The dependencies are passed as providers, not values, so nothing here is created until
        // navigatorProvider.get() is first called. The current user repository is supplied as a
        // method reference bound to the network component.
        this.navigatorProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_NavigatorFactory.create(
                                baseTormeRoActivityModuleParam,
                                activityControllerProvider,
                                eventRouterProvider,
                                unseenCountManagerProvider,
                                attributionProvider,
                                monolithNetworkComponent::exposeCurrentUserRepo));

        this.feedbackHelperProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

        this.activityScopedObjectsFactoryProvider =
                new ActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);

        this.fusedLocationProviderApiProvider =
                new FusedLocationProviderApiProvider(monolithNetworkComponentParam);

        // When first requested, this reads the cached activity and asks the network component for
        // the activity-scoped objects factory and the fused location API.
        this.locationProvider =
                DoubleCheck.provider(
                        LocationProvider_Factory.create(
                                baseTormeRoActivityProvider,
                                activityScopedObjectsFactoryProvider,
                                fusedLocationProviderApiProvider));

        this.picassoProvider = new PicassoProvider(monolithNetworkComponentParam);

        // The dialog displayer only pulls a Picasso from the network component when it is first
        // built. After that the cached displayer keeps whatever it was built with.
        this.genericDialogDisplayerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                                baseTormeRoActivityModuleParam, picassoProvider));
    }

    /**
     * Fills the activity's fields inherited from BaseTormeRoActivity. The returned instance is
     * ignored.
     */
    @Override
    public final void inject(SellerScanQRCodeActivity activity) {
        injectSellerScanQRCodeActivity(activity);
    }

    /**
     * Fills the presenter's fields and discards the returned instance. If the activity was already
     * injected by this component, the cached objects handed over here are the ones the activity
     * got.
     */
    @Override
    public final void inject(SellerScanQRCodePresenter presenter) {
        injectSellerScanQRCodePresenter(presenter);
    }

    /**
     * Sets each BaseTormeRoActivity field in turn and returns the same instance. Values from
     * cached providers are created on their first get(), so the first injection through a
     * component is what builds the activity controller, navigator, location provider and similar
     * objects. Network component values that are null stop injection with a NullPointerException,
     * leaving earlier fields already set.
     */
    private SellerScanQRCodeActivity injectSellerScanQRCodeActivity(
            SellerScanQRCodeActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        // On the first call this asks the module for the activity through
        // baseTormeRoActivityProvider, then builds and caches the controller.
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        // By now activityControllerProvider is cached, so the navigator built here holds the same
        // ActivityController that was just injected.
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
        // The first call builds the LocationProvider. Later injections from this component reuse
        // it.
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
        // Built on first use with a Picasso from the network component. The presenter injection
        // below receives this same displayer.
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
        return instance;
    }

    /**
     * Sets each presenter field and returns the same instance. Navigator, activity controller and
     * dialog displayer come from the cached providers. Every other value is a fresh call to a
     * network component accessor, checked for null.
     */
    private SellerScanQRCodePresenter injectSellerScanQRCodePresenter(
            SellerScanQRCodePresenter instance) {
        SellerScanQRCodePresenter_MembersInjector.injectPtpPaymentsService(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.ptpPaymentsService(),
                        "Cannot return null from a non-@Nullable component method"));
        SellerScanQRCodePresenter_MembersInjector.injectSharedUserPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.sharedUserPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        SellerScanQRCodePresenter_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        SellerScanQRCodePresenter_MembersInjector.injectResourceProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.stringResourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // Same cached Navigator the activity receives, provided both are injected by one component
        // instance.
        SellerScanQRCodePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        SellerScanQRCodePresenter_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        SellerScanQRCodePresenter_MembersInjector.injectAblyProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.ablyProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        SellerScanQRCodePresenter_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        SellerScanQRCodePresenter_MembersInjector.injectEngineeringEventTracker(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.engineeringEventTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Adapts one network component accessor to the Provider interface so it can be stored in a
     * field. It keeps no state besides the component, and each get() repeats the accessor call and
     * null check.
     */
    private static class SharedUserPrefsProvider implements Provider<SharedUserPrefs> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        SharedUserPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Lets the navigator factory take the EventRouter lazily, as a Provider.
     */
    private static class EventRouterProvider implements Provider<EventRouter> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        EventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Used only as the navigator's unseen-count input, and fetched on every get().
     */
    private static class UnseenCountManagerProvider
            implements Provider<UnseenNotificationCountManager> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        UnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Returns the network component's AttributionProvider on each get(), or fails with a
     * NullPointerException if it is null.
     */
    private static class AttributionProviderProvider implements Provider<AttributionProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        AttributionProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Fetched on every get(). The cached LocationProvider calls get() only when it is first built.
     */
    private static class ActivityScopedObjectsFactoryProvider
            implements Provider<ActivityScopedObjectsFactory> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        ActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Supplies the fused location API to the LocationProvider factory, with the same null check as
     * the other forwarding providers.
     */
    private static class FusedLocationProviderApiProvider
            implements Provider<FusedLocationProviderApi> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        FusedLocationProviderApiProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Each get() asks the network component for Picasso again. Caching happens only in the dialog
     * displayer built from it.
     */
    private static class PicassoProvider implements Provider<Picasso> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        PicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Collects the two required inputs. Each setter rejects null at once, and calling a setter
     * twice keeps the last value.
     */
    public static final class Builder {
        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private MonolithNetworkComponent monolithNetworkComponent;

        private Builder() {}

        public final Builder baseTormeRoActivityModule(
                BaseTormeRoActivityModule baseTormeRoActivityModule) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public final Builder monolithNetworkComponent(
                MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either input was never set.
         * Each call makes a new component with its own empty caches, so two builds give two
         * separate navigators, controllers and dialog displayers.
         */
        public final SellerScanQRCodeComponent build() {
            Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
            Preconditions.checkBuilderRequirement(monolithNetworkComponent, MonolithNetworkComponent.class);
            // Builder fields are read only here. Later setter calls on this Builder do not change
            // a component that was already built.
            return new DaggerSellerScanQRCodeComponent(baseTormeRoActivityModule, monolithNetworkComponent);
        }
    }
}

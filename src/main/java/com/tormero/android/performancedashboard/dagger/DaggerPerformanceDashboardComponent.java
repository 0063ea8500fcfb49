/*
 * Builds the object graph for a PerformanceDashboardActivity and fills its injected fields.
 * Builder collects the modules and the parent ApplicationComponent, and build() supplies default
 * modules before calling the private constructor. The constructor runs initialize(), which wires
 * one Provider per binding. Module bindings are wrapped in DoubleCheck, so each is created once
 * per component instance. Application bindings are thin pass-throughs that ask the
 * ApplicationComponent on every get(). inject() reads from both sources and writes into the
 * activity, first the BaseTormeRoActivity fields and then the subclass fields, so it must run
 * after build().
 */
package com.tormero.android.performancedashboard.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.performancedashboard.PerformanceDashboardActivity;
import com.tormero.android.performancedashboard.PerformanceDashboardActivity_MembersInjector;
import com.tormero.android.performancedashboard.model.PerformanceDashboardModel;
import com.tormero.android.performancedashboard.model.PerformanceDashboardModel_Module_ProvidePerformanceDashboardModelFactory;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPerformanceDashboardComponent implements PerformanceDashboardComponent {
    /**
     * Holds a DoubleCheck-wrapped factory, so the activity controller, service controller,
     * feedback helper and location provider all share the single BaseTormeRoActivity it returns.
     */
    private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

    private Provider<ActivityController> activityControllerProvider;

    private Provider<ServiceController> serviceControllerProvider;

    private Provider<EventRouter> eventRouterProvider;

    /**
     * Pass-through provider with no caching here. Each get() calls the ApplicationComponent again,
     * so whether repeated calls return the same object is up to that component.
     */
    private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

    private Provider<AttributionProvider> attributionProvider;

    private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<FeedbackHelper> feedbackHelperProvider;

    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

    private Provider<LocationProvider> locationProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    private Provider<ItemPerformanceService> itemPerformanceServiceProvider;

    private Provider<PerformanceDashboardModel> providePerformanceDashboardModelProvider;

    private Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

    private Provider<ServerTimeHelper> serverTimeHelperProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<DateUtils> dateUtilsProvider;

    private Provider<DeveloperUtilWrapper> developerUtilHelperProvider;

    private Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

    /**
     * Kept because injectPerformanceDashboardActivity calls component methods directly for many
     * fields instead of going through the provider fields.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Reached only from Builder.build(), which has already checked the non-null requirements. The
     * field is assigned before initialize() runs, although initialize() receives the same value as
     * a parameter.
     */
    private DaggerPerformanceDashboardComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam, PerformanceDashboardModel.Module performanceDashboardModelParam, ItemPromoLogicDisplayHelper.Module itemPromoLogicDisplayHelperParam, ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(baseTormeRoActivityModuleParam, performanceDashboardModelParam, itemPromoLogicDisplayHelperParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. A factory's create() receives the provider fields' current values, so any
     * field passed in must already be assigned above. If baseTormeRoActivityProvider moved below
     * activityControllerProvider, the factory would hold null and fail on the first get().
     */
    private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, final PerformanceDashboardModel.Module performanceDashboardModelParam, final ItemPromoLogicDisplayHelper.Module itemPromoLogicDisplayHelperParam, final ApplicationComponent applicationComponentParam) {
        // DoubleCheck defers the factory until the first get() and then returns the cached result
        // on every later call. The activity controller and service controller below receive this
        // wrapped provider, not a raw instance, so they share that one object.
        this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
        this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
        this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
        // The following application providers are created without DoubleCheck. Nothing is fetched
        // yet, so a component method that returns null only fails when some get() reaches it.
        this.eventRouterProvider = new ApplicationEventRouterProvider(applicationComponentParam);
        this.unseenNotificationManagerProvider = new ApplicationUnseenNotificationManagerProvider(applicationComponentParam);
        this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
        this.exposeCurrentUserRepoProvider = new ApplicationExposeCurrentUserRepoProvider(applicationComponentParam);
        // Uses the cached activity controller plus four pass-throughs. All of them are assigned
        // above, as the ordering rule on initialize() requires.
        this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
        this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
        this.activityScopedObjectsFactoryProvider = new ApplicationActivityScopedObjectsFactoryProvider(applicationComponentParam);
        this.fusedLocationProviderApiProvider = new ApplicationFusedLocationProviderApiProvider(applicationComponentParam);
        // Combines the cached activity binding with two application bindings. The LocationProvider
        // is built once, on the first get(), which happens during injection.
        this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
        this.picassoProvider = new ApplicationPicassoProvider(applicationComponentParam);
        // picassoProvider is assigned on the line before. The dialog displayer is cached, so the
        // base-class and subclass injections both receive the same instance.
        this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
        this.itemPerformanceServiceProvider = new ApplicationItemPerformanceServiceProvider(applicationComponentParam);
        // performanceDashboardModelParam is never null here, because build() substitutes a new
        // PerformanceDashboardModel.Module when none was set.
        this.providePerformanceDashboardModelProvider = DoubleCheck.provider(PerformanceDashboardModel_Module_ProvidePerformanceDashboardModelFactory.create(performanceDashboardModelParam, itemPerformanceServiceProvider));
        this.itemPromoGlobalHelperProvider = new ApplicationItemPromoGlobalHelperProvider(applicationComponentParam);
        this.serverTimeHelperProvider = new ApplicationServerTimeHelperProvider(applicationComponentParam);
        this.resourceProvider = new ApplicationResourceProviderProvider(applicationComponentParam);
        this.dateUtilsProvider = new ApplicationDateUtilsProvider(applicationComponentParam);
        this.developerUtilHelperProvider = new ApplicationDeveloperUtilHelperProvider(applicationComponentParam);
        // Assigned last because it reads activityControllerProvider and the five pass-throughs
        // created just above it.
        this.itemPromoLogicDisplayHelperProvider = DoubleCheck.provider(ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory.create(itemPromoLogicDisplayHelperParam, itemPromoGlobalHelperProvider, activityControllerProvider, serverTimeHelperProvider, resourceProvider, dateUtilsProvider, developerUtilHelperProvider));
    }

    /**
     * Discards the returned instance. It only triggers the field writes on the activity passed in.
     */
    @Override
    public void inject(PerformanceDashboardActivity activity) {
        injectPerformanceDashboardActivity(activity);
    }

    /**
     * Each checkNotNull throws NullPointerException with the given message if the
     * ApplicationComponent returns null. Injection then stops partway, and only the fields before
     * the failing call are set.
     */
    private PerformanceDashboardActivity injectPerformanceDashboardActivity(PerformanceDashboardActivity instance) {
        // Calls the component directly instead of exposeCurrentUserRepoProvider. Both paths end in
        // the same exposeCurrentUserRepo() call.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
        // The first get() builds the activity controller, and through it the cached
        // BaseTormeRoActivity binding.
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        // The cached BaseTormeRoActivity from the previous step is reused here, not rebuilt.
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
        // The first get() builds the Navigator. Its pass-through dependencies are fetched from the
        // ApplicationComponent at that moment.
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
        // The first get() builds the LocationProvider. A null from activityScopedObjectsFactory()
        // or fusedLocationProviderApi() surfaces as a NullPointerException here.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
        // Fetched straight from the component, while the Navigator got its router through
        // eventRouterProvider.
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        // The first get() creates the dialog displayer. Later gets on this component return the
        // same object.
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
        // The first get() builds the model from the module and the ItemPerformanceService fetched
        // through its pass-through.
        PerformanceDashboardActivity_MembersInjector.injectModel(instance, providePerformanceDashboardModelProvider.get());
        // Returns the instance already cached when it was injected into the base-class field
        // above.
        PerformanceDashboardActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        // The first get() pulls all five application helpers and the cached activity controller.
        PerformanceDashboardActivity_MembersInjector.injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
        // These values are fetched again instead of reusing the results from the base-class calls
        // above. They match only if the ApplicationComponent returns the same object each time.
        PerformanceDashboardActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        PerformanceDashboardActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        // Returning the instance has no effect inside inject(), which ignores it.
        return instance;
    }

    /**
     * Only reachable through builder(). baseTormeRoActivityModule and applicationComponent are
     * required, while both Module setters are optional. Each setter rejects null with
     * NullPointerException, and a repeated call replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Required. build() fails if this is still null.
         */
        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        /**
         * Optional. build() fills in a new instance when it is null and writes it back into this
         * field.
         */
        private PerformanceDashboardModel.Module performanceDashboardModelModule;

        private ItemPromoLogicDisplayHelper.Module itemPromoLogicDisplayHelperModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        /**
         * The two module() overloads are told apart only by parameter type, so each call sets
         * exactly one of the two module fields.
         */
        public Builder module(PerformanceDashboardModel.Module module) {
            this.performanceDashboardModelModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder module(ItemPromoLogicDisplayHelper.Module module) {
            this.itemPromoLogicDisplayHelperModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Checks run in declaration order. For example,
         * builder().applicationComponent(app).build() throws IllegalStateException for
         * BaseTormeRoActivityModule before any default is created. The defaults are stored in the
         * builder, so a second build() reuses the same module objects. Each call still returns a
         * new component with its own DoubleCheck caches.
         */
        public PerformanceDashboardComponent build() {
            Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
            if (performanceDashboardModelModule == null) {
                this.performanceDashboardModelModule = new PerformanceDashboardModel.Module();
            }
            if (itemPromoLogicDisplayHelperModule == null) {
                this.itemPromoLogicDisplayHelperModule = new ItemPromoLogicDisplayHelper.Module();
            }
            // Checked after the defaults are assigned, so an unset ApplicationComponent still
            // leaves the default modules stored in the builder.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // The builder is not reset, so later setter calls can change what the next build()
            // receives.
            return new DaggerPerformanceDashboardComponent(baseTormeRoActivityModule, performanceDashboardModelModule, itemPromoLogicDisplayHelperModule, applicationComponent);
        }
    }

    /**
     * The application providers below all follow one pattern. Each keeps the component, delegates
     * get() to one component method and rejects a null result. Only initialize() creates them.
     * This one is read only by the Navigator factory.
     */
    private static class ApplicationEventRouterProvider implements Provider<EventRouter> {
        private final ApplicationComponent applicationComponent;

        ApplicationEventRouterProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventRouter get() {
            // Called lazily. A null result from eventRouter() throws only when navigatorProvider
            // first runs, which is during injection.
            return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the Navigator factory.
     */
    private static class ApplicationUnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
        private final ApplicationComponent applicationComponent;

        ApplicationUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the Navigator. The activity's own attribution field calls attributionProvider()
     * directly.
     */
    private static class ApplicationAttributionProvider implements Provider<AttributionProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationAttributionProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the Navigator. The activity's repository field bypasses this provider.
     */
    private static class ApplicationExposeCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
        private final ApplicationComponent applicationComponent;

        ApplicationExposeCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CurrentUserRepository get() {
            return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the LocationProvider factory.
     */
    private static class ApplicationActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
        private final ApplicationComponent applicationComponent;

        ApplicationActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the LocationProvider factory.
     */
    private static class ApplicationFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
        private final ApplicationComponent applicationComponent;

        ApplicationFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the dialog displayer factory. The activity's Picasso fields call picasso()
     * directly.
     */
    private static class ApplicationPicassoProvider implements Provider<Picasso> {
        private final ApplicationComponent applicationComponent;

        ApplicationPicassoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the dashboard model factory.
     */
    private static class ApplicationItemPerformanceServiceProvider implements Provider<ItemPerformanceService> {
        private final ApplicationComponent applicationComponent;

        ApplicationItemPerformanceServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ItemPerformanceService get() {
            return Preconditions.checkNotNull(applicationComponent.itemPerformanceService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider and the four after it feed only the ItemPromoLogicDisplayHelper factory.
     */
    private static class ApplicationItemPromoGlobalHelperProvider implements Provider<ItemPromoGlobalHelper> {
        private final ApplicationComponent applicationComponent;

        ApplicationItemPromoGlobalHelperProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ItemPromoGlobalHelper get() {
            return Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationServerTimeHelperProvider implements Provider<ServerTimeHelper> {
        private final ApplicationComponent applicationComponent;

        ApplicationServerTimeHelperProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServerTimeHelper get() {
            // Fetched once, when itemPromoLogicDisplayHelperProvider first runs, because the
            // helper is cached afterwards.
            return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationResourceProviderProvider implements Provider<ResourceProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationResourceProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ResourceProvider get() {
            // A null result stops injection at the itemPromoLogicDisplayHelper step, after the
            // model has already been injected.
            return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationDateUtilsProvider implements Provider<DateUtils> {
        private final ApplicationComponent applicationComponent;

        ApplicationDateUtilsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DateUtils get() {
            // Called once per component, when the cached helper is first built.
            return Preconditions.checkNotNull(applicationComponent.dateUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationDeveloperUtilHelperProvider implements Provider<DeveloperUtilWrapper> {
        private final ApplicationComponent applicationComponent;

        ApplicationDeveloperUtilHelperProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DeveloperUtilWrapper get() {
            // This is the last of the application lookups read during injection.
            return Preconditions.checkNotNull(applicationComponent.developerUtilHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Wires the dependency graph for the gallery screen. The Builder collects modules and the
 * application component, the constructor turns them into a fixed set of providers, and the two
 * inject methods push values into a GalleryActivity or a GalleryViewerPresenter. Providers wrapped
 * in DoubleCheck hand out one instance for the life of this component, so an activity and a
 * presenter injected by the same component share one model, controller, navigator and dialog
 * displayer. Application-wide values are fetched from ApplicationComponent on every request,
 * either directly or through the nested Provider adapters, and a null from any of them throws
 * NullPointerException.
 */
package com.tormero.android.galleryviewer;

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
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.ClickToCallModel_Module_ProvideClickToCallModelFactory;
import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.item.service.ClickToCallService_Module_ProvideClickToCallServiceFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.MessagingService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGalleryViewerComponent implements GalleryViewerComponent {
    /**
     * Every provider field is assigned once, in initialize, and never reassigned. Those wrapped in
     * DoubleCheck cache their first result for this component. The nested adapter classes cache
     * nothing and ask the application component again on each get.
     */
    private Provider<Navigator> navigatorProvider;
    private Provider<FeedbackHelper> feedbackHelperProvider;
    private Provider<ActivityController> activityControllerProvider;
    private Provider<ServiceController> serviceControllerProvider;
    private Provider<Picasso> picassoProvider;
    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
    private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;
    private Provider<AttributionProvider> attributionProvider;
    /**
     * Reached only through the Navigator factory. The inject methods call exposeCurrentUserRepo()
     * directly instead of going through this field.
     */
    private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;
    private Provider<EventRouter> eventRouterProvider;
    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;
    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;
    private Provider<LocationProvider> locationProvider;
    private Provider<MessagingService> messagingServiceProvider;
    private Provider<NetworkUtils> networkUtilsProvider;
    /**
     * Feeds only the ClickToCallService factory, which turns the shared Retrofit instance into the
     * service the click-to-call model uses.
     */
    private Provider<Retrofit> exposeServiceRestAdapterProvider;
    private Provider<ClickToCallService> provideClickToCallServiceProvider;
    private Provider<ClickToCallModel> provideClickToCallModelProvider;
    private Provider<BundleWrapper> bundleWrapperProvider;
    /**
     * Scoped, so the GalleryActivity and the GalleryViewerPresenter injected by this component
     * receive the same model object. Whatever state one of them stores in it is visible to the
     * other.
     */
    private Provider<GalleryViewerModel> galleryViewerModelProvider;
    private Provider<UserRelationService> userRelationServiceProvider;
    /**
     * Root of the activity-bound part of the graph. The activity controller, service controller,
     * feedback helper and location provider are all built from the activity this provider returns.
     */
    private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;
    /**
     * Kept as a field because the inject methods read application-level values from it on every
     * call, not through the adapter providers built in initialize.
     */
    private final ApplicationComponent applicationComponent;
    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * required module. The field is set before initialize runs, although initialize itself reads
     * only the parameter.
     */
    private DaggerGalleryViewerComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam, GalleryViewerModel.Module module, ClickToCallModel.Module module2, ClickToCallService.Module module3, ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        this.initialize(baseTormeRoActivityModuleParam, module,module2, module3, applicationComponentParam);
    }
    /**
     * Returns an empty builder. Nothing is checked until build() is called.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Order matters. Each factory's create call reads the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. Moving a line
     * above one of its inputs would hand null to that factory.
     */
    private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, final GalleryViewerModel.Module module, final ClickToCallModel.Module modulePhoneCallModelModule, final ClickToCallService.Module clickToCallServiceModuleParam,final ApplicationComponent applicationComponentParam) {
        // Assigned first because the controllers, the feedback helper and the location provider on
        // the following lines all take it as an input.
        this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
        this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam,BaseTormeRoActivityProvider));
        this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam,BaseTormeRoActivityProvider));
        // These four adapters are created just before the navigator because its factory needs all
        // of them, together with the activity controller from the line above.
        this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
        this.unseenNotificationManagerProvider = new UnseenNotificationManagerProvider(applicationComponentParam);
        this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
        this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);
        // The Navigator is scoped. Its unscoped inputs, such as the event router and the
        // unseen-notification manager, are read from the application component only when the
        // scoped navigator is first built, not on each inject.
        this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam,this.activityControllerProvider,this.eventRouterProvider, this.unseenNotificationManagerProvider,this.attributionProvider,this.exposeCurrentUserRepoProvider));
        this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam,BaseTormeRoActivityProvider));
        this.activityScopedObjectsFactoryProvider = new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
        this.fusedLocationProviderApiProvider = new FusedLocationProviderApiProvider(applicationComponentParam);
        // LocationProvider is built from the module's activity, the application's
        // ActivityScopedObjectsFactory and FusedLocationProviderApi. Both adapters are assigned on
        // the two lines above for this reason.
        this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider,this.activityScopedObjectsFactoryProvider,this.fusedLocationProviderApiProvider));
        this.picassoProvider = new PicassoProvider(applicationComponentParam);
        // The dialog displayer needs Picasso, so PicassoProvider is created on the line before it.
        this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam,this.picassoProvider));
        // The BundleWrapper comes only from the gallery module and must exist before the model
        // provider that consumes it.
        this.bundleWrapperProvider = DoubleCheck.provider(GalleryViewerModel_Module_BundleWrapperProviderFactory.create(module));
        this.userRelationServiceProvider = new UserRelationServiceProvider(applicationComponentParam);
        // The UserRelationService adapter is unscoped, but because the model itself is scoped the
        // service is looked up when the model is first created.
        this.galleryViewerModelProvider = DoubleCheck.provider(GalleryViewerModel_Module_GalleryViewerModelProviderFactory.create(module,this.bundleWrapperProvider,userRelationServiceProvider));
        this.exposeServiceRestAdapterProvider = new ExposeServiceRestAdapterProvider(applicationComponentParam);
        // The click-to-call chain runs Retrofit, then the service, then the model. Each step is
        // assigned before the step that depends on it.
        this.provideClickToCallServiceProvider = DoubleCheck.provider(ClickToCallService_Module_ProvideClickToCallServiceFactory.create(clickToCallServiceModuleParam,this.exposeServiceRestAdapterProvider));
        this.networkUtilsProvider = new NetworkUtilsProvider(applicationComponentParam);
        this.messagingServiceProvider = new MessagingServiceProvider(applicationComponentParam);
        // Besides the service, the click-to-call model draws NetworkUtils and MessagingService
        // from the application component, through the two adapters assigned just above.
        this.provideClickToCallModelProvider = DoubleCheck.provider(ClickToCallModel_Module_ProvideClickToCallModelFactory.create(modulePhoneCallModelModule,this.provideClickToCallServiceProvider, this.networkUtilsProvider,this.messagingServiceProvider));
    }
    /**
     * The injected activity returned by the helper is ignored here, since the interface method
     * returns void.
     */
    @Override
    public void inject(final GalleryActivity activity) {
        injectGalleryActivity(activity);
    }
    /**
     * Calling this for several presenters on one component gives them all the same scoped
     * instances.
     */
    @Override
    public void inject(final GalleryViewerPresenter presenter) {
        injectGalleryViewerPresenter(presenter);
    }
    /**
     * Fills the BaseTormeRoActivity fields first, then the GalleryActivity ones. Each
     * application-level value is checked for null, and a null one throws NullPointerException with
     * the shown message. Calling inject again reuses the scoped instances but asks the application
     * component for new values.
     */
    private GalleryActivity injectGalleryActivity(final GalleryActivity galleryActivityParam) {
        // Base-class fields come from BaseTormeRoActivity_MembersInjector, so every activity built
        // on that base class is filled the same way. Only the last two lines in this method touch
        // fields specific to GalleryActivity.
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
        // The first get() on a scoped provider builds the object and caches it. Later injections
        // through this component receive the same controller.
        BaseTormeRoActivity_MembersInjector.injectActivityController(galleryActivityParam, this.activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(galleryActivityParam, this.serviceControllerProvider.get());
        // Asking for the navigator may also build the activity controller. That controller was
        // already cached on the line above, so both fields hold the same one.
        BaseTormeRoActivity_MembersInjector.injectNavigator(galleryActivityParam, this.navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(galleryActivityParam, this.feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
        // The first call here creates the LocationProvider from the module's activity. It stays
        // bound to that activity for the component's lifetime.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(galleryActivityParam, this.locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        // Built on first request with the Picasso instance from PicassoProvider. The Picasso value
        // injected separately below comes from a fresh picasso() call.
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(galleryActivityParam, this.genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
        GalleryActivity_MembersInjector.injectUserRelationService(galleryActivityParam, Preconditions.checkNotNull(this.applicationComponent.userRelationService(), "Cannot return null from a non-@Nullable component method"));
        // This model instance is the same one injectGalleryViewerPresenter gives the presenter,
        // which is how the activity and the presenter share gallery state.
        GalleryActivity_MembersInjector.injectModel(galleryActivityParam, this.galleryViewerModelProvider.get());
        return galleryActivityParam;
    }
    /**
     * Fills only the presenter's own fields. No base-class injector is involved, unlike the
     * activity path.
     */
    private GalleryViewerPresenter injectGalleryViewerPresenter(final GalleryViewerPresenter galleryViewerPresenterParam) {
        // Requesting the model before any activity injection builds it here, with the module's
        // BundleWrapper and a UserRelationService fetched now. Later activity injections then
        // reuse it.
        GalleryViewerPresenter_MembersInjector.injectModel(galleryViewerPresenterParam, this.galleryViewerModelProvider.get());
        GalleryViewerPresenter_MembersInjector.injectGateHelper(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
        GalleryViewerPresenter_MembersInjector.injectUserUtilProvider(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        GalleryViewerPresenter_MembersInjector.injectUserRelationService(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.userRelationService(), "Cannot return null from a non-@Nullable component method"));
        GalleryViewerPresenter_MembersInjector.injectCurrentUserRepository(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        GalleryViewerPresenter_MembersInjector.injectResourceProvider(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        GalleryViewerPresenter_MembersInjector.injectActivityController(galleryViewerPresenterParam, this.activityControllerProvider.get());
        GalleryViewerPresenter_MembersInjector.injectGenericDialogDisplayer(galleryViewerPresenterParam, this.genericDialogDisplayerProvider.get());
        // The first request builds the whole click-to-call chain: Retrofit is fetched through
        // exposeServiceRestAdapter, wrapped into the scoped service, then combined with
        // NetworkUtils and MessagingService.
        GalleryViewerPresenter_MembersInjector.injectClickToCallModel(galleryViewerPresenterParam, this.provideClickToCallModelProvider.get());
        GalleryViewerPresenter_MembersInjector.injectEventFactory(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        // Shares the navigator, and with it the activity controller, with any GalleryActivity
        // injected by this component.
        GalleryViewerPresenter_MembersInjector.injectNavigator(galleryViewerPresenterParam, this.navigatorProvider.get());
        // This is the activity supplied by BaseTormeRoActivityModule, not necessarily the
        // GalleryActivity passed to the other inject method. The two match only if the module was
        // built with that activity.
        GalleryViewerPresenter_MembersInjector.injectActivity(galleryViewerPresenterParam, this.BaseTormeRoActivityProvider.get());
        // Read straight from the application component on each injection, while the navigator's
        // event router was captured when the navigator was first built.
        GalleryViewerPresenter_MembersInjector.injectEventRouter(galleryViewerPresenterParam, Preconditions.checkNotNull(this.applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        return galleryViewerPresenterParam;
    }
    /**
     * Collects the modules for one component. The activity module, the gallery model module and
     * the application component are required. Both click-to-call modules are optional and default
     * to new instances in build().
     */
    public static final class Builder {
        private BaseTormeRoActivityModule baseTormeRoActivityModule;
        private GalleryViewerModel.Module galleryViewerModelModule;
        private ApplicationComponent applicationComponent;
        private ClickToCallService.Module clickToCallServiceModule;
        private ClickToCallModel.Module clickToCallModelModule;
        /**
         * Private, so callers obtain a builder only through
         * DaggerGalleryViewerComponent.builder().
         */
        private Builder() {
        }
        /**
         * A null argument throws NullPointerException at once, so a missing module is caught here
         * rather than during injection. The same holds for every setter below.
         */
        public Builder baseTormeRoActivityModule(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
            return this;
        }
        /**
         * The three module() overloads are chosen by the argument's static type. A value typed as
         * Object, or a raw null, will not compile without a cast.
         */
        public Builder module(final GalleryViewerModel.Module module) {
            this.galleryViewerModelModule = Preconditions.checkNotNull(module);
            return this;
        }
        /**
         * Optional. If never called, build() substitutes a new ClickToCallModel.Module.
         */
        public Builder module(final ClickToCallModel.Module clickToCallModelModuleParam){
            this.clickToCallModelModule = Preconditions.checkNotNull(clickToCallModelModuleParam);
            return this;
        }
        /**
         * Optional. If never called, build() substitutes a new ClickToCallService.Module.
         */
        public Builder module(final ClickToCallService.Module clickToCallServiceModuleParam){
            this.clickToCallServiceModule = Preconditions.checkNotNull(clickToCallServiceModuleParam);
            return this;
        }
        public Builder applicationComponent(final ApplicationComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }
        /**
         * Each call creates a new component with its own scoped instances. Defaults filled in for
         * the optional modules stay in the builder, so a second build() reuses those same module
         * objects.
         */
        public GalleryViewerComponent build() {
            // Required modules are checked in a fixed order and only the first missing one is
            // reported. For example, with both the activity module and the application component
            // unset, the message names BaseTormeRoActivityModule.
            if(this.baseTormeRoActivityModule == null) {
                throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
            } else if(this.galleryViewerModelModule == null) {
                throw new IllegalStateException(GalleryViewerModel.Module.class.getCanonicalName() + " must be set");
            } else if(this.applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }else{
                // Defaults are applied only after all three required values are confirmed present,
                // so a failed build() leaves the optional fields untouched.
                if (this.clickToCallModelModule == null){
                    this.clickToCallModelModule = new ClickToCallModel.Module();
                }
                if (this.clickToCallServiceModule == null){
                    this.clickToCallServiceModule = new ClickToCallService.Module();
                }
            }
            // The click-to-call model module goes before the service module, matching the
            // constructor's parameter order. Swapping them would not compile, since the two types
            // differ.
            return new DaggerGalleryViewerComponent(this.baseTormeRoActivityModule, this.galleryViewerModelModule,this.clickToCallModelModule, this.clickToCallServiceModule, this.applicationComponent);
        }
    }

    /**
     * Each nested adapter defers to one ApplicationComponent method. Every get() calls that method
     * again and rejects null with NullPointerException. This one feeds only the LocationProvider
     * factory.
     */
    private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
        private final ApplicationComponent applicationComponent;
        ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the Navigator factory. The inject methods call
     * attributionProvider() directly.
     */
    private static class AttributionProviderProvider implements Provider<AttributionProvider> {
        private final ApplicationComponent applicationComponent;
        AttributionProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the Navigator factory.
     */
    private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
        private final ApplicationComponent applicationComponent;
        CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public CurrentUserRepository get() {
            return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the Navigator factory. The inject methods ask the application
     * component themselves.
     */
    private static class EventRouterProvider implements Provider<EventRouter> {
        private final ApplicationComponent applicationComponent;
        EventRouterProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public EventRouter get() {
            return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the LocationProvider factory, together with the activity and
     * ActivityScopedObjectsFactory.
     */
    private static class FusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
        private final ApplicationComponent applicationComponent;
        FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the ClickToCallModel factory.
     */
    private static class MessagingServiceProvider implements Provider<MessagingService> {
        private final ApplicationComponent applicationComponent;
        MessagingServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public MessagingService get() {
            return Preconditions.checkNotNull(applicationComponent.messagingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the ClickToCallModel factory. The activity's own NetworkUtils field
     * is filled by a separate direct call.
     */
    private static class NetworkUtilsProvider implements Provider<NetworkUtils> {
        private final ApplicationComponent applicationComponent;
        NetworkUtilsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public NetworkUtils get() {
            return Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only to build the scoped GenericDialogDisplayer, so Picasso is first requested here
     * when the dialog displayer is first created.
     */
    private static class PicassoProvider implements Provider<Picasso> {
        private final ApplicationComponent applicationComponent;
        PicassoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to the Navigator factory.
     */
    private static class UnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
        private final ApplicationComponent applicationComponent;
        UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the shared Retrofit instance to the ClickToCallService factory. The service is
     * scoped, so its Retrofit is read when that service is first built.
     */
    private static class ExposeServiceRestAdapterProvider implements Provider<Retrofit> {
        private final ApplicationComponent applicationComponent;
        ExposeServiceRestAdapterProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(applicationComponent.exposeServiceRestAdapter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the GalleryViewerModel factory. The activity and the presenter receive
     * UserRelationService through direct calls instead.
     */
    private static class UserRelationServiceProvider implements Provider<UserRelationService> {
        private final ApplicationComponent applicationComponent;
        UserRelationServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }
        @Override
        public UserRelationService get() {
            return Preconditions.checkNotNull(applicationComponent.userRelationService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

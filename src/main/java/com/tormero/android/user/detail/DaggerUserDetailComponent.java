/*
 * Wires the user-detail screen's activity, its two fragments and four view models to the objects
 * they depend on. Some objects come from a parent ApplicationComponent and others are built
 * through UserDetailModule and BaseTormeRoActivityModule. Builder collects those three inputs,
 * checks that each was set, and constructs the component; the constructor then runs initialize
 * once to create every Provider field. Providers wrapped in DoubleCheck keep their first instance,
 * so every object this component injects receives the same activity controller, navigator, dialog
 * displayer, location provider, user detail model and index tracker. Each public inject overload
 * hands off to a private method that calls that type's MembersInjector setters in sequence.
 */
package com.tormero.android.user.detail;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.application.TormeRoApplication;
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
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersFragment;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersFragment_MembersInjector;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel;
import com.tormero.android.user.detail.myoffers.UserDetailMyOffersViewModel_MembersInjector;
import com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel;
import com.tormero.android.user.detail.profile.UserDetailProfileBusinessViewModel_MembersInjector;
import com.tormero.android.user.detail.profile.UserDetailProfileFragment;
import com.tormero.android.user.detail.profile.UserDetailProfileFragment_MembersInjector;
import com.tormero.android.user.detail.profile.UserDetailProfileViewModel;
import com.tormero.android.user.detail.profile.UserDetailProfileViewModel_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserDetailComponent implements UserDetailComponent {
    /**
     * Supplies the application object to the index tracker factory; each get() asks
     * applicationComponent again rather than keeping a copy.
     */
    private Provider<TormeRoApplication> appProvider;

    private Provider<EventRouter> eventRouterProvider;

    private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

    private Provider<AttributionProvider> attributionProvider;

    private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<UserRelationService> userRelationServiceProvider;

    private Provider<UserVanityService> userVanityServiceProvider;

    private Provider<GeocodeUtils> geocodeUtilsProvider;

    /**
     * Root of the activity-scoped graph: the activity controller, service controller, feedback
     * helper, location provider and index tracker are all built from the activity this provider
     * returns.
     */
    private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

    private Provider<ActivityController> activityControllerProvider;

    private Provider<ServiceController> serviceControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<FeedbackHelper> feedbackHelperProvider;

    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

    private Provider<LocationProvider> locationProvider;

    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    /**
     * Cached for the life of this component, so the four view models that receive a model all
     * share one UserDetailModel instance and see each other's changes to it.
     */
    private Provider<UserDetailModel> userDetailModelProvider;

    private Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider;

    /**
     * Held so the inject methods can call the parent's accessors directly for application-level
     * objects, rather than going through the pass-through providers below.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Only Builder.build calls this, and only after all three arguments have been checked as
     * non-null. The field is assigned before initialize runs so that the component is fully set up
     * before any inject call can happen.
     */
    private DaggerUserDetailComponent(UserDetailModule userDetailModuleParam,
                                      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                                      ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        initialize(userDetailModuleParam, baseTormeRoActivityModuleParam, applicationComponent);
    }

    /**
     * Each builder is independent; nothing is shared between builders or between components built
     * from them.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory is handed the current value of the provider fields it
     * needs, so those fields must be assigned above it. For example, the navigator factory takes
     * activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider,
     * attributionProvider and exposeCurrentUserRepoProvider; moving it above the event router line
     * would hand it a null provider. DoubleCheck wrappers create nothing yet; each builds its
     * object on its first get() and returns that object afterward.
     */
    private void initialize(final UserDetailModule userDetailModuleParam,
                            final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                            final ApplicationComponent applicationComponent) {
        // Wrapped in DoubleCheck so that every downstream factory receives the same activity
        // object the module returns, no matter how many times it is asked.
        this.baseTormeRoActivityProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
        // The activity controller and service controller each depend only on the module and the
        // cached activity, so both exist once per component.
        this.activityControllerProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
        this.serviceControllerProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
        // The pass-through wrappers assigned from here do no caching of their own; whether
        // repeated calls return one object is decided by the parent component.
        this.eventRouterProvider =
                new ApplicationComponentEventRouterProvider(applicationComponent);
        this.unseenNotificationManagerProvider =
                new ApplicationComponentUnseenNotificationManagerProvider(applicationComponent);
        this.attributionProvider =
                new ApplicationComponentAttributionProviderProvider(applicationComponent);
        this.exposeCurrentUserRepoProvider =
                new ApplicationComponentExposeCurrentUserRepoProvider(applicationComponent);
        // Built from the activity controller plus four application-level objects and cached, so
        // the activity and all four view models receive the same Navigator.
        this.navigatorProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
        // The feedback helper is cached and bound to the same activity object as the controllers
        // above.
        this.feedbackHelperProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
        // Both location inputs must be assigned before the location provider line below, which
        // reads them together with the activity provider.
        this.activityScopedObjectsFactoryProvider =
                new ApplicationComponentActivityScopedObjectsFactoryProvider(applicationComponent);
        this.fusedLocationProviderApiProvider =
                new ApplicationComponentFusedLocationProviderApiProvider(applicationComponent);
        // One LocationProvider per component, bound to the activity from
        // baseTormeRoActivityProvider and built lazily on its first injection.
        this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
        // Assigned before the dialog displayer line because that factory reads picassoProvider at
        // the moment it is created.
        this.picassoProvider =
                new ApplicationComponentPicassoProvider(applicationComponent);
        // One dialog displayer is shared by the activity and both fragments, since all three read
        // it through this cached provider.
        this.genericDialogDisplayerProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
        // The three network services feed only the user detail model factory, so they are set up
        // just before it.
        userServiceProvider =
                new ApplicationComponentUserServiceProvider(applicationComponent);
        userRelationServiceProvider =
                new ApplicationComponentUserRelationServiceProvider(applicationComponent);
        userVanityServiceProvider =
                new ApplicationComponentUserVanityServiceProvider(applicationComponent);
        // The module turns the user, relation and vanity services into the single cached
        // UserDetailModel.
        userDetailModelProvider =
                DoubleCheck.provider(UserDetailModule_UserDetailModelProviderFactory.create(userDetailModuleParam, userServiceProvider, userRelationServiceProvider, userVanityServiceProvider));
        // The application and geocode utils wrappers exist only to feed the index tracker factory
        // on the next line.
        appProvider = new ApplicationComponentAppProvider(applicationComponent);
        geocodeUtilsProvider =
                new ApplicationComponentGeocodeUtilsProvider(applicationComponent);
        // The tracker is built from the cached activity, the application and geocode utils, and is
        // then kept for the life of this component.
        googleAppIndexTrackerProvider = DoubleCheck.provider(UserDetailModule_GoogleAppIndexTrackerProviderFactory.create(userDetailModuleParam, baseTormeRoActivityProvider, appProvider, geocodeUtilsProvider));
    }

    /**
     * Each inject overload forwards to a private method that fills that type's fields; the
     * instance that method returns is not used here.
     */
    @Override
    public void inject(UserDetailActivity activity) {
        injectUserDetailActivity(activity);
    }

    @Override
    public void inject(UserDetailMyOffersFragment f) {
        injectUserDetailMyOffersFragment(f);
    }

    /**
     * UserDetailViewModel is the only injected type that receives the index tracker and date
     * utils.
     */
    @Override
    public void inject(UserDetailViewModel vm) {
        injectUserDetailViewModel(vm);
    }

    @Override
    public void inject(UserDetailMyOffersViewModel vm) {
        injectUserDetailMyOffersViewModel(vm);
    }

    @Override
    public void inject(UserDetailProfileViewModel vm) {
        injectUserDetailProfileViewModel(vm);
    }

    @Override
    public void inject(UserDetailProfileBusinessViewModel vm) {
        injectUserDetailProfileBusinessViewModel(vm);
    }

    @Override
    public void inject(UserDetailProfileFragment f) {
        injectUserDetailProfileFragment(f);
    }

    /**
     * Fills the fields the activity inherits through BaseTormeRoActivity_MembersInjector first,
     * then the one field of its own, the URI helper. Application-level values are fetched from the
     * parent on each call, while activity-scoped ones come from the cached providers. If the
     * parent returns null, checkNotNull throws a NullPointerException carrying the given message,
     * and every field set before that point stays set.
     */
    private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
        // These cached providers mean a second inject into another activity through the same
        // component would receive the same controller, navigator and helper objects as the first.
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
        // The cached location provider, bound to the activity from the module rather than to the
        // instance being injected here.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
        // The only setter specific to UserDetailActivity; it runs after all the base-class fields
        // are in place.
        UserDetailActivity_MembersInjector.injectUriUtil(instance, Preconditions.checkNotNull(applicationComponent.uriUtils(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Picasso and the event router come straight from the parent on each call; the dialog
     * displayer is the cached one the activity also holds.
     */
    private UserDetailMyOffersFragment injectUserDetailMyOffersFragment(UserDetailMyOffersFragment instance) {
        UserDetailMyOffersFragment_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        UserDetailMyOffersFragment_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        UserDetailMyOffersFragment_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        return instance;
    }

    /**
     * Gets the shared model and navigator from cached providers and the tracker from its cached
     * provider. The remaining utilities are fetched from the parent and null-checked one by one,
     * in the order written.
     */
    private UserDetailViewModel injectUserDetailViewModel(UserDetailViewModel instance) {
        UserDetailViewModel_MembersInjector.injectModel(instance, userDetailModelProvider.get());
        UserDetailViewModel_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        UserDetailViewModel_MembersInjector.injectGoogleAppIndexTracker(instance, googleAppIndexTrackerProvider.get());
        UserDetailViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        UserDetailViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        UserDetailViewModel_MembersInjector.injectDateUtils(instance, Preconditions.checkNotNull(applicationComponent.dateUtils(), "Cannot return null from a non-@Nullable component method"));
        UserDetailViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        UserDetailViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailViewModel_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same shared model and navigator as the other view models, plus the image utility, which only
     * this view model receives.
     */
    private UserDetailMyOffersViewModel injectUserDetailMyOffersViewModel(UserDetailMyOffersViewModel instance) {
        UserDetailMyOffersViewModel_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        UserDetailMyOffersViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        UserDetailMyOffersViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailMyOffersViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        UserDetailMyOffersViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        UserDetailMyOffersViewModel_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
        UserDetailMyOffersViewModel_MembersInjector.injectModel(instance, userDetailModelProvider.get());
        return instance;
    }

    /**
     * Unlike the business variant below, this view model gets the current user repository but no
     * event factory.
     */
    private UserDetailProfileViewModel injectUserDetailProfileViewModel(UserDetailProfileViewModel instance) {
        UserDetailProfileViewModel_MembersInjector.injectModel(instance, userDetailModelProvider.get());
        UserDetailProfileViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        UserDetailProfileViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileViewModel_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        UserDetailProfileViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Shares the model, navigator and activity controller with the other view models and also
     * receives the event factory.
     */
    private UserDetailProfileBusinessViewModel injectUserDetailProfileBusinessViewModel(UserDetailProfileBusinessViewModel instance) {
        UserDetailProfileBusinessViewModel_MembersInjector.injectModel(instance, userDetailModelProvider.get());
        UserDetailProfileBusinessViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        UserDetailProfileBusinessViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileBusinessViewModel_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
        UserDetailProfileBusinessViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileBusinessViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileBusinessViewModel_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same three dependencies as the offers fragment, so both fragments show dialogs through the
     * one shared displayer.
     */
    private UserDetailProfileFragment injectUserDetailProfileFragment(UserDetailProfileFragment instance) {
        UserDetailProfileFragment_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileFragment_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
        UserDetailProfileFragment_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        return instance;
    }

    /**
     * Each get() calls the parent's accessor and checks the result for null; no instance is kept,
     * so each call reflects what the parent returns at that moment.
     */
    private static class ApplicationComponentEventRouterProvider implements Provider<EventRouter> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentEventRouterProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventRouter get() {
            return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the navigator factory when the cached navigator is first built.
     */
    private static class ApplicationComponentUnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the navigator factory; the activity's own attribution provider is fetched from
     * the parent directly inside injectUserDetailActivity.
     */
    private static class ApplicationComponentAttributionProviderProvider implements Provider<AttributionProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentAttributionProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only for building the navigator; the activity and view models fetch the repository from
     * the parent directly.
     */
    private static class ApplicationComponentExposeCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentExposeCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CurrentUserRepository get() {
            return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only to build the cached location provider, alongside the activity and the fused
     * location API.
     */
    private static class ApplicationComponentActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The fused location API comes from the parent component and is passed only to the location
     * provider factory.
     */
    private static class ApplicationComponentFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the dialog displayer factory reads this; the activity and fragments fetch Picasso from
     * the parent directly.
     */
    private static class ApplicationComponentPicassoProvider implements Provider<Picasso> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentPicassoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The user, relation and vanity service wrappers are read only by the user detail model
     * factory.
     */
    private static class ApplicationComponentUserServiceProvider implements Provider<UserService> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentUserServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserService get() {
            return Preconditions.checkNotNull(applicationComponent.userService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationComponentUserRelationServiceProvider implements Provider<UserRelationService> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentUserRelationServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserRelationService get() {
            return Preconditions.checkNotNull(applicationComponent.userRelationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationComponentUserVanityServiceProvider implements Provider<UserVanityService> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentUserVanityServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserVanityService get() {
            return Preconditions.checkNotNull(applicationComponent.userVanityService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the index tracker factory, which also receives the cached activity.
     */
    private static class ApplicationComponentAppProvider implements Provider<TormeRoApplication> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentAppProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TormeRoApplication get() {
            return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the index tracker; the activity's geocode utils are fetched from the parent
     * directly during injection.
     */
    private static class ApplicationComponentGeocodeUtilsProvider implements Provider<GeocodeUtils> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentGeocodeUtilsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GeocodeUtils get() {
            return Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * All three setters are required. Each setter rejects a null argument at once with
     * checkNotNull, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private UserDetailModule userDetailModule;

        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Supplies the module used for the user detail model and the index tracker.
         */
        public Builder userDetailModule(UserDetailModule userDetailModule) {
            this.userDetailModule = Preconditions.checkNotNull(userDetailModule);
            return this;
        }

        /**
         * Supplies the module that provides the activity and the activity-scoped helpers built
         * from it.
         */
        public Builder baseTormeRoActivityModule(
                BaseTormeRoActivityModule baseTormeRoActivityModule) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        /**
         * Supplies the parent that every pass-through provider and the direct accessor calls go
         * to.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Each checkBuilderRequirement throws an IllegalStateException naming the class that was
         * never set. Calling build twice gives two components that share the same modules and
         * parent but keep separate caches, so each would build its own navigator, model and other
         * cached objects.
         */
        public UserDetailComponent build() {
            Preconditions.checkBuilderRequirement(userDetailModule, UserDetailModule.class);
            Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerUserDetailComponent(userDetailModule, baseTormeRoActivityModule, applicationComponent);
        }
    }
}

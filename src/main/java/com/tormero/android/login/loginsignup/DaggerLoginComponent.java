/*
 * Builds and injects the object graph for the login screen from a LoginModule, a
 * BaseTormeRoActivityModule and a MonolithNetworkComponent, all three supplied through Builder.
 * The constructor runs initialize once, and initialize wires every Provider field. Activity-scoped
 * objects are wrapped in DoubleCheck, so each is created on its first get() and reused for the
 * life of this component. The Monolith* adapters instead forward every get() to the network
 * component. inject pushes these objects into a LoginActivity or LoginPresenter through their
 * members injectors, so both share scoped instances such as Navigator and ActivityController, and
 * exposeLoginModel returns the same LoginModel the presenter receives.
 */
package com.tormero.android.login.loginsignup;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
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
import com.tormero.android.login.LoginModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Eleven fields hold DoubleCheck-scoped providers: activity, activity controller, service
     * controller, navigator, feedback helper, location provider, dialog displayer, bundle wrapper,
     * credentials client, login model and tracker. The other ten are Monolith* pass-through
     * adapters. Each field is assigned once, in initialize.
     */
    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<UserUtilProvider> userUtilProvider;

    private Provider<ResourceProvider> stringResourceProvider;

    private Provider<BundleWrapper> bundleWrapperProvider;

    private Provider<LoginModel> loginModelProvider;

    private Provider<CredentialsClient> credentialsClientProvider;

    private Provider<MivevelTracker> mivevelTrackerProvider;

    private Provider<SharedUserPrefs> sharedUserPrefsProvider;

    private Provider<AttributionProvider> attributionProvider;

    private Provider<EventRouter> eventRouterProvider;

    private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

    private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

    private Provider<ActivityController> activityControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ServiceController> serviceControllerProvider;

    private Provider<FeedbackHelper> feedbackHelperProvider;

    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

    private Provider<LocationProvider> locationProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    /**
     * The member injection methods call this component's accessors directly rather than going
     * through the adapter fields, so those values are requested again on every inject call.
     */
    private final MonolithNetworkComponent monolithNetworkComponent;

    /**
     * Private, so instances come only from Builder.build, which has already rejected every null
     * argument.
     */
    private DaggerLoginComponent(
            LoginModule loginModuleParam,
            BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            MonolithNetworkComponent monolithNetworkComponent) {
        this.monolithNetworkComponent = monolithNetworkComponent;
        // Runs before the constructor returns, so every Provider field is non-null before any
        // inject or expose method can be called.
        initialize(loginModuleParam, baseTormeRoActivityModuleParam, monolithNetworkComponent);
    }

    /**
     * Entry point for creating a component; build fails unless all three inputs have been set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory captures the current value of the provider fields it
     * depends on, so a dependency must be assigned above its first use. For example, moving the
     * baseTormeRoActivityProvider assignment below activityControllerProvider would hand that
     * factory a null provider.
     */
    private void initialize(
            final LoginModule loginModuleParam,
            final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            final MonolithNetworkComponent monolithNetworkComponent) {

        // The scoped activity is the base for the activity controller, service controller,
        // feedback helper, location provider, credentials client and tracker built below.
        this.baseTormeRoActivityProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                        baseTormeRoActivityModuleParam));

        this.activityControllerProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam,
                        baseTormeRoActivityProvider));

        // Shares the activity provider with the controller above, so both are built around the
        // same activity instance.
        this.serviceControllerProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam,
                        baseTormeRoActivityProvider));

        // These four adapters must be assigned before navigatorProvider because its factory takes
        // them as arguments.
        this.sharedUserPrefsProvider = new MonolithSharedUserPrefsProvider(monolithNetworkComponent);

        this.eventRouterProvider = new MonolithEventRouterProvider(monolithNetworkComponent);

        this.unseenCountManagerProvider = new MonolithUnseenCountManagerProvider(monolithNetworkComponent);

        this.attributionProvider = new MonolithAttributionProvider(monolithNetworkComponent);

        // Also depends on activityControllerProvider, so the navigator is built around the same
        // scoped controller that gets injected into the activity and the presenter.
        this.navigatorProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam,
                        activityControllerProvider,
                        sharedUserPrefsProvider,
                        eventRouterProvider,
                        unseenCountManagerProvider,
                        attributionProvider));

        this.feedbackHelperProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam,
                        baseTormeRoActivityProvider));

        // Both adapters feed locationProvider below and must be assigned before it.
        this.activityScopedObjectsFactoryProvider = new MonolithActivityScopedObjectsFactoryProvider(monolithNetworkComponent);

        this.fusedLocationProviderApiProvider = new MonolithFusedLocationProviderApiProvider(monolithNetworkComponent);

        // Combines the scoped activity with the two adapters assigned just above; DoubleCheck
        // means one LocationProvider per component.
        this.locationProvider = DoubleCheck.provider(
                LocationProvider_Factory.create(baseTormeRoActivityProvider,
                        activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));

        this.stringResourceProvider = new MonolithStringResourceProvider(monolithNetworkComponent);

        this.picassoProvider = new MonolithPicassoProvider(monolithNetworkComponent);

        // Needs Picasso, so picassoProvider is assigned on the line before.
        this.genericDialogDisplayerProvider = DoubleCheck.provider(
                BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam,
                        picassoProvider));

        // The user service, user util and string resource adapters are inputs to the LoginModel
        // factory and must exist before loginModelProvider is created.
        this.userServiceProvider = new MonolithUserServiceProvider(monolithNetworkComponent);

        this.userUtilProvider = new MonolithUserUtilProvider(monolithNetworkComponent);

        // Scoped, so the LoginModel factory sees a single wrapper around the module's Bundle.
        this.bundleWrapperProvider = DoubleCheck.provider(
                LoginModule_BundleWrapperProviderFactory.create(loginModuleParam));

        this.credentialsClientProvider = DoubleCheck.provider(
                LoginModule_CredentialsClientFactory.create(loginModuleParam,
                        baseTormeRoActivityProvider));

        // Assigned after bundleWrapperProvider and three adapters because it reads them.
        // DoubleCheck makes LoginModule's restore-or-create logic run at most once per component.
        this.loginModelProvider = DoubleCheck.provider(
                LoginModule_LoginModelProviderFactory.create(loginModuleParam,
                        bundleWrapperProvider,
                        userServiceProvider,
                        userUtilProvider,
                        stringResourceProvider));

        // The tracker is scoped too, so repeated presenter injections within one component receive
        // the same MivevelTracker.
        this.mivevelTrackerProvider = DoubleCheck.provider(
                LoginModule_MivevelTrackerProviderFactory.create(loginModuleParam,
                        baseTormeRoActivityProvider));
    }

    @Override
    public void inject(LoginActivity arg0) {
        // The helper's return value is discarded; the activity is filled in place.
        injectLoginActivity(arg0);
    }

    @Override
    public void inject(LoginPresenter arg0) {
        injectLoginPresenter(arg0);
    }

    /**
     * The first call, whether made here or during presenter injection, creates the model; every
     * later call returns that same instance.
     */
    @Override
    public LoginModel exposeLoginModel() {
        return loginModelProvider.get();
    }

    /**
     * Sets every base-activity field in sequence. If the network component returns null for a
     * non-null accessor, Preconditions.checkNotNull throws NullPointerException with the given
     * message, and the fields already set stay set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectSharedUserPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.sharedUserPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        // Scoped values such as this controller are the same objects the presenter receives in
        // injectLoginPresenter.
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance,
                activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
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
        // This get() may be the one that first builds the LocationProvider, which resolves the
        // activity and two network-component values at that point.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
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
        // Same dialog displayer instance as the presenter's, because
        // genericDialogDisplayerProvider is DoubleCheck-wrapped.
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
                instance,
                genericDialogDisplayerProvider.get());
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
     * The credentials client, activity controller, dialog displayer, model, navigator and tracker
     * come from DoubleCheck providers, so injecting the presenter again gives it the same
     * instances. The remaining fields are fetched again from the network component.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        // The first get() here builds the credentials client from the scoped activity.
        LoginPresenter_MembersInjector.injectCredentialsClient(
                instance,
                credentialsClientProvider.get());
        LoginPresenter_MembersInjector.injectActivityController(
                instance,
                activityControllerProvider.get());
        LoginPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
        LoginPresenter_MembersInjector.injectUserUtilProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        LoginPresenter_MembersInjector.injectUnseenNotificationCountManager(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.unseenCountManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // This may be the call that first builds the LoginModel, restoring a stored one from the
        // Bundle if one is present.
        LoginPresenter_MembersInjector.injectModel(instance, loginModelProvider.get());
        LoginPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        LoginPresenter_MembersInjector.injectEventRouter(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));
        LoginPresenter_MembersInjector.injectMivevelTracker(instance, mivevelTrackerProvider.get());
        // Prefs, resource provider and gate helper come straight from the network component;
        // whether they match the activity's values depends on what that component returns.
        LoginPresenter_MembersInjector.injectSharedUserPrefs(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.sharedUserPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        LoginPresenter_MembersInjector.injectResourceProvider(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.stringResourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        LoginPresenter_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        monolithNetworkComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each setter rejects null immediately and build rejects any input that was never set, so the
     * component constructor never receives a missing argument.
     */
    public static final class Builder {
        private LoginModule loginModule;

        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private MonolithNetworkComponent monolithNetworkComponent;

        private Builder() {
        }

        /**
         * Checks inputs in order (login module, activity module, network component) and throws
         * IllegalStateException naming the first missing one. Each successful call creates a new
         * component with its own scoped instances.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (baseTormeRoActivityModule == null) {
                throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
            }
            if (monolithNetworkComponent == null) {
                throw new IllegalStateException(MonolithNetworkComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(loginModule, baseTormeRoActivityModule, monolithNetworkComponent);
        }

        /**
         * Throws NullPointerException on null; calling it again replaces the module set earlier.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
            return this;
        }
    }

    /**
     * Exposes a network-component accessor as a Provider without caching: each get() calls the
     * accessor again, and a null result throws NullPointerException. Consumed only by the location
     * provider factory.
     */
    private static class MonolithActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the navigator factory in initialize.
     */
    private static class MonolithAttributionProvider implements Provider<AttributionProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithAttributionProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the navigator factory; the injectors read the event
     * router from the component directly.
     */
    private static class MonolithEventRouterProvider implements Provider<EventRouter> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithEventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the location provider factory.
     */
    private static class MonolithFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithFusedLocationProviderApiProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the dialog displayer factory.
     */
    private static class MonolithPicassoProvider implements Provider<Picasso> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithPicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the navigator factory.
     */
    private static class MonolithSharedUserPrefsProvider implements Provider<SharedUserPrefs> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithSharedUserPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the LoginModel factory.
     */
    private static class MonolithStringResourceProvider implements Provider<ResourceProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithStringResourceProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the navigator factory.
     */
    private static class MonolithUnseenCountManagerProvider implements Provider<UnseenNotificationCountManager> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithUnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
     * Same pass-through pattern, used only by the LoginModel factory.
     */
    private static class MonolithUserServiceProvider implements Provider<UserService> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithUserServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public UserService get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.userService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through pattern, used only by the LoginModel factory.
     */
    private static class MonolithUserUtilProvider implements Provider<UserUtilProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        MonolithUserUtilProvider(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public UserUtilProvider get() {
            return Preconditions.checkNotNull(
                    monolithNetworkComponent.userUtilProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}

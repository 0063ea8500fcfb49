/*
 * Implements MyAccountComponent by wiring providers from MyAccountModule,
 * BaseTormeRoActivityModule and an ApplicationComponent, then using them to fill the injectable
 * fields of MyAccountActivity and MyAccountViewModel. A Builder collects the three inputs and
 * refuses null or missing ones, and the private constructor runs initialize once to create every
 * provider. Providers built from the modules are wrapped in DoubleCheck, so each one yields a
 * single lazily created instance for the life of this component, and that instance is shared by
 * the activity and the view model it injects. Values owned by the application component come
 * through small delegating Provider classes or direct calls, and a null from any of them throws
 * NullPointerException.
 */
package com.tormero.android.myaccount;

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
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.myaccount.sectioned.MyAccountActivity;
import com.tormero.android.myaccount.sectioned.MyAccountActivity_MembersInjector;
import com.tormero.android.myaccount.sectioned.MyAccountViewModel;
import com.tormero.android.myaccount.sectioned.MyAccountViewModel_MembersInjector;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAccountComponent implements MyAccountComponent {
    /**
     * Provider fields are assigned only in initialize and never reassigned. The
     * DoubleCheck-wrapped ones cache their first result, while the ones backed by the
     * ApplicationComponent wrapper classes ask the application component again on every get().
     */
    private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

    private Provider<ActivityController> activityControllerProvider;

    private Provider<ServiceController> serviceControllerProvider;

    private Provider<EventRouter> eventRouterProvider;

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

    private Provider<UserService> userServiceProvider;

    private Provider<UserUtilProvider> userUtilProvider;

    private Provider<BundleWrapper> bundleWrapperProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<MyAccountModel> myAccountModelProvider;

    private Provider<FacebookUtilsProvider> facebookUtilsProvider;

    /**
     * Kept alongside the providers because both member-injection methods call many of its methods
     * directly instead of going through a provider field.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Reachable only through Builder.build, which has already checked that all three arguments are
     * non-null. The component is stored before initialize runs, and initialize also receives the
     * same instance as a parameter.
     */
    private DaggerMyAccountComponent(MyAccountModule myAccountModuleParam,
                                     BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                                     ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(myAccountModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
    }

    /**
     * Callers set all three inputs on the returned Builder and then call build. There is no other
     * way to create this component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates all providers in dependency order. Each factory receives the provider field values
     * as they stand at the moment it is called, so a provider must be assigned before any factory
     * that takes it. For example, moving the BaseTormeRoActivityProvider assignment lower would
     * hand null to the controller, feedback, location and Facebook factories. DoubleCheck itself
     * defers the wrapped factory until the first get().
     */
    private void initialize(
            final MyAccountModule myAccountModuleParam,
            final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
            final ApplicationComponent applicationComponentParam) {
        // The activity comes from BaseTormeRoActivityModule and is cached, so every
        // activity-dependent provider below shares one BaseTormeRoActivity for this component.
        this.BaseTormeRoActivityProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                                baseTormeRoActivityModuleParam));
        this.activityControllerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_ActivityControllerFactory.create(
                                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
        this.serviceControllerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_ServiceControllerFactory.create(
                                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
        // Application-level objects are not cached here. Each wrapper forwards to the
        // ApplicationComponent on every get(), so their lifetime is whatever the application
        // component gives them.
        this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(
                applicationComponentParam);
        this.unseenNotificationManagerProvider =
                new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
                        applicationComponentParam);
        this.attributionProvider =
                new com_tormero_android_dagger_ApplicationComponent_attributionProvider(
                        applicationComponentParam);
        this.exposeCurrentUserRepoProvider =
                new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
                        applicationComponentParam);
        // The navigator needs the cached activity controller plus four application-level
        // providers, which is why all of those are assigned above it.
        this.navigatorProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_NavigatorFactory.create(
                                baseTormeRoActivityModuleParam,
                                activityControllerProvider,
                                eventRouterProvider,
                                unseenNotificationManagerProvider,
                                attributionProvider,
                                exposeCurrentUserRepoProvider));
        this.feedbackHelperProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
        this.activityScopedObjectsFactoryProvider =
                new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
                        applicationComponentParam);
        this.fusedLocationProviderApiProvider =
                new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
                        applicationComponentParam);
        // Depends on BaseTormeRoActivityProvider and on the two application providers set directly
        // above.
        this.locationProvider =
                DoubleCheck.provider(
                        LocationProvider_Factory.create(
                                BaseTormeRoActivityProvider,
                                activityScopedObjectsFactoryProvider,
                                fusedLocationProviderApiProvider));
        // Picasso must be assigned before the dialog displayer, because that factory takes this
        // provider as an argument.
        this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(
                applicationComponentParam);
        this.genericDialogDisplayerProvider =
                DoubleCheck.provider(
                        BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                                baseTormeRoActivityModuleParam, picassoProvider));
        this.userServiceProvider = new com_tormero_android_dagger_ApplicationComponent_userService(
                applicationComponentParam);
        this.userUtilProvider = new com_tormero_android_dagger_ApplicationComponent_userUtilProvider(
                applicationComponentParam);
        // Supplied by MyAccountModule and cached, so the account model built below and any later
        // get() see the same BundleWrapper.
        this.bundleWrapperProvider = DoubleCheck.provider(
                MyAccountModule_BundleWrapperProviderFactory.create(myAccountModuleParam));
        this.resourceProvider = new com_tormero_android_dagger_ApplicationComponent_resourceProvider(
                applicationComponentParam);
        // The account model depends on five providers assigned above, including the cached bundle
        // wrapper. Because it is wrapped in DoubleCheck, it is built once on first use, and that
        // single MyAccountModel is handed to both the activity and the view model injected by this
        // component.
        this.myAccountModelProvider =
                DoubleCheck.provider(
                        MyAccountModule_MyAccountModelProviderFactory.create(
                                myAccountModuleParam,
                                userServiceProvider,
                                userUtilProvider,
                                exposeCurrentUserRepoProvider,
                                bundleWrapperProvider,
                                resourceProvider));
        // Takes the cached activity, so the Facebook utilities are tied to the same
        // BaseTormeRoActivity as the other activity-scoped objects.
        this.facebookUtilsProvider =
                DoubleCheck.provider(
                        MyAccountModule_FacebookUtilsProviderFactory.create(
                                myAccountModuleParam, BaseTormeRoActivityProvider));
    }

    /**
     * Injection mutates the argument in place, so the instance returned by the helper is not
     * needed.
     */
    @Override
    public void inject(MyAccountActivity activity) {
        injectMyAccountActivity(activity);
    }

    /**
     * Uses the same cached providers as the activity path, so objects such as the navigator,
     * activity controller and account model are shared between the two.
     */
    @Override
    public void inject(MyAccountViewModel modelParam) {
        injectMyAccountViewModel(modelParam);
    }

    /**
     * Sets the BaseTormeRoActivity fields first and the MyAccountActivity fields last. Scoped
     * values come from provider fields, while most application-level values are fetched straight
     * from applicationComponent. Each of those calls is checked, so a null return throws
     * NullPointerException with the quoted message and leaves the activity with only its earlier
     * fields set.
     */
    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.applicationStatusPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        // On a DoubleCheck provider, the first get() creates the controller and later calls return
        // that same object, including the call made for the view model.
        BaseTormeRoActivity_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(
                instance, serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
                instance, feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.geocodeUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.geocoderLocationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // The first get() here triggers the location factory, which in turn pulls the cached
        // activity and two application-level objects.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(
                instance, locationProvider.get());
        BaseTormeRoActivity_MembersInjector.injectEventRouter(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.eventRouter(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.attributionProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.networkUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.picasso(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.exposeLocationRepo(),
                        "Cannot return null from a non-@Nullable component method"));
        // Activity-specific fields. The Facebook callback manager comes from the application
        // component, not from either module.
        MyAccountActivity_MembersInjector.injectFbCallbackManager(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.callbackManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // This is the same cached MyAccountModel that injectMyAccountViewModel supplies when both
        // are injected by one component instance.
        MyAccountActivity_MembersInjector.injectModel(instance, myAccountModelProvider.get());
        return instance;
    }

    /**
     * Sets the model first, then the remaining view-model fields. Like the activity path, it mixes
     * cached provider values with checked direct calls on applicationComponent, and a null from
     * any of those calls throws before the later fields are set.
     */
    private MyAccountViewModel injectMyAccountViewModel(MyAccountViewModel instance) {
        MyAccountViewModel_MembersInjector.injectModel(instance, myAccountModelProvider.get());
        MyAccountViewModel_MembersInjector.injectFbCallbackManager(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.callbackManager(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectCurrentUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.exposeCurrentUserRepo(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectActivityController(
                instance, activityControllerProvider.get());
        // The navigator here, and the activity controller above, are the cached instances that are
        // also given to the activity.
        MyAccountViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        MyAccountViewModel_MembersInjector.injectTormeRoUtils(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.tormeRoUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        // The user service is read directly here, while the account model got its own through
        // userServiceProvider. Both end up calling applicationComponent.userService().
        MyAccountViewModel_MembersInjector.injectUserService(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.userService(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectGenericDialogDisplayer(
                instance, genericDialogDisplayerProvider.get());
        MyAccountViewModel_MembersInjector.injectEventFactory(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.eventFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectGateHelper(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.gateHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectResourceProvider(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.resourceProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // Facebook utilities come from the cached MyAccountModule provider and are bound to this
        // component's activity.
        MyAccountViewModel_MembersInjector.injectFacebookUtilsProvider(
                instance, facebookUtilsProvider.get());
        MyAccountViewModel_MembersInjector.injectImageUtil(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.imageUtil(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectSystemMessageRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.systemMessageRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        MyAccountViewModel_MembersInjector.injectUserUtilProvider(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.userUtilProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the three required inputs. Each setter rejects null at once with
     * NullPointerException and returns the builder for chaining, and calling a setter twice keeps
     * the last value. build then throws IllegalStateException if any input was never set.
     */
    public static final class Builder {
        private MyAccountModule myAccountModule;

        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private ApplicationComponent applicationComponent;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder() {
        }

        public Builder myAccountModule(MyAccountModule myAccountModule) {
            this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
            return this;
        }

        public Builder baseTormeRoActivityModule(
                BaseTormeRoActivityModule baseTormeRoActivityModule) {
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Checks the inputs in the order account module, activity module, application component,
         * so the first missing one in that order is the one reported. Each call returns a new
         * component with its own set of cached providers.
         */
        public MyAccountComponent build() {
            Preconditions.checkBuilderRequirement(myAccountModule, MyAccountModule.class);
            Preconditions.checkBuilderRequirement(
                    baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerMyAccountComponent(
                    myAccountModule, baseTormeRoActivityModule, applicationComponent);
        }
    }

    /**
     * Adapts one ApplicationComponent method into a Provider for factories that expect one. get()
     * calls the component every time with no caching and turns a null result into
     * NullPointerException. The classes below follow the same pattern for other application-level
     * objects.
     */
    private static class com_tormero_android_dagger_ApplicationComponent_eventRouter
            implements Provider<EventRouter> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_eventRouter(ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public EventRouter get() {
            return Preconditions.checkNotNull(
                    applicationComponent.eventRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager
            implements Provider<UnseenNotificationCountManager> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(
                    applicationComponent.unseenNotificationManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider
            implements Provider<AttributionProvider> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_attributionProvider(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(
                    applicationComponent.attributionProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo
            implements Provider<CurrentUserRepository> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public CurrentUserRepository get() {
            return Preconditions.checkNotNull(
                    applicationComponent.exposeCurrentUserRepo(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider, and the fused location provider after it, feed only the location provider
     * factory.
     */
    private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory
            implements Provider<ActivityScopedObjectsFactory> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(
                    applicationComponent.activityScopedObjectsFactory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi
            implements Provider<FusedLocationProviderApi> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(
                    applicationComponent.fusedLocationProviderApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the dialog displayer factory. The Picasso instance injected into the activity
     * comes from a direct applicationComponent call instead.
     */
    private static class com_tormero_android_dagger_ApplicationComponent_picasso
            implements Provider<Picasso> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    applicationComponent.picasso(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only when building the account model. The view model's own user service is fetched
     * directly from the component.
     */
    private static class com_tormero_android_dagger_ApplicationComponent_userService
            implements Provider<UserService> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_userService(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public UserService get() {
            return Preconditions.checkNotNull(
                    applicationComponent.userService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the account model factory. Both the activity and the view model receive their
     * user util provider through direct component calls.
     */
    private static class com_tormero_android_dagger_ApplicationComponent_userUtilProvider
            implements Provider<UserUtilProvider> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_userUtilProvider(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public UserUtilProvider get() {
            return Preconditions.checkNotNull(
                    applicationComponent.userUtilProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the account model factory. The view model's resource provider is read directly
     * from the component.
     */
    private static class com_tormero_android_dagger_ApplicationComponent_resourceProvider
            implements Provider<ResourceProvider> {
        private final ApplicationComponent applicationComponent;

        com_tormero_android_dagger_ApplicationComponent_resourceProvider(
                ApplicationComponent component) {
            this.applicationComponent = component;
        }

        @Override
        public ResourceProvider get() {
            return Preconditions.checkNotNull(
                    applicationComponent.resourceProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Builds the object graph for one YouGotPaid screen and fills the fields of its activity and
 * presenter. The Builder collects two modules and the network component. The constructor stores
 * the network component, and initialize then assigns all eighteen provider fields once. Providers
 * wrapped in DoubleCheck keep their first result, so one component gives its scoped objects
 * (model, activity controller, navigator, dialog displayer and others) to both inject targets. The
 * nested adapter classes, and the direct calls in the inject methods, ask the network component
 * again on every use; the adapters and most direct calls throw NullPointerException on a null
 * result.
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
import com.tormero.android.network.ChatService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.YouGotPaidActivity;
import com.tormero.android.payments.models.YouGotPaidModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.presenters.YouGotPaidPresenter;
import com.tormero.android.payments.presenters.YouGotPaidPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), since the constructor is private.
 */
public final class DaggerYouGotPaidComponent implements YouGotPaidComponent {
    /**
     * Memoized, so the wrapper is built once per component. It wraps the launch Bundle, or an
     * empty Bundle when none was given.
     */
    private Provider<BundleWrapper> bundleWrapperProvider;

    /**
     * This field and the next two are adapters that call the network component on each get(). The
     * model provider reads them only on its own first get().
     */
    private Provider<ChatService> chatServiceProvider;

    private Provider<PaymentService> paymentServiceProvider;

    private Provider<SharedUserPrefs> sharedUserPrefsProvider;

    /**
     * Holds the single YouGotPaidModel for this component. Its first get() pulls the bundle
     * wrapper, chat service, payment service and prefs, then runs
     * YouGotPaidModule.provideYouGotPaidModel.
     */
    private Provider<YouGotPaidModel> provideYouGotPaidModelProvider;

    /**
     * One cached activity object is passed to the activity controller, service controller,
     * feedback helper and location provider factories, so all four receive the same instance.
     */
    private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

    private Provider<ActivityController> activityControllerProvider;

    private Provider<EventRouter> eventRouterProvider;

    private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

    private Provider<AttributionProvider> attributionProvider;

    /**
     * Built on first get() from the activity controller, event router, unseen-count manager and
     * attribution provider, plus a current-user-repo supplier.
     */
    private Provider<Navigator> navigatorProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

    private Provider<ServiceController> serviceControllerProvider;

    private Provider<FeedbackHelper> feedbackHelperProvider;

    private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

    private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

    /**
     * Scoped. Its first get() resolves the activity, the activity-scoped objects factory and the
     * fused location API.
     */
    private Provider<LocationProvider> locationProvider;

    /**
     * The inject methods call this directly for unscoped values. It is also the receiver of the
     * method reference built in initialize.
     */
    private final MonolithNetworkComponent monolithNetworkComponent;

    /**
     * Reached only through Builder.build(), which has already rejected null for all three
     * arguments.
     */
    private DaggerYouGotPaidComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
                                      YouGotPaidModule youGotPaidModuleParam,
                                      MonolithNetworkComponent monolithNetworkComponentParam) {
        // Must run before initialize. The bound method reference
        // monolithNetworkComponent::exposeCurrentUserRepo reads this field when it is created, and
        // throws NullPointerException if the field is still null.
        this.monolithNetworkComponent = monolithNetworkComponentParam;
        initialize(baseTormeRoActivityModuleParam, youGotPaidModuleParam, monolithNetworkComponentParam);
    }

    /**
     * Each component built from a builder gets its own set of cached scoped objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed to a factory by value, so every provider a factory
     * takes must already be assigned above it. Otherwise the factory captures null and fails on
     * first get(). For example, activityControllerProvider needs BaseTormeRoActivityProvider.
     */
    private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, final  YouGotPaidModule youGotPaidModuleParam, final MonolithNetworkComponent monolithNetworkComponentParam) {
        // DoubleCheck.provider runs the wrapped factory on the first get() under a lock, and
        // returns that same instance on every later get(). This is how each @ActivityScope binding
        // below becomes one object per component.
        this.bundleWrapperProvider =
                DoubleCheck.provider(YouGotPaidModule_BundleWrapperProviderFactory.create(youGotPaidModuleParam));
        // Unscoped. Whether repeated get() calls return the same object depends on the network
        // component, not on this class.
        this.chatServiceProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_chatService(monolithNetworkComponentParam);
        this.paymentServiceProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_paymentService(monolithNetworkComponentParam);
        this.sharedUserPrefsProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(monolithNetworkComponentParam);
        // Only the four providers are captured here. get() is deferred, so no service is fetched
        // and no model is built until the first injection.
        this.provideYouGotPaidModelProvider =
                DoubleCheck.provider(YouGotPaidModule_ProvideYouGotPaidModelFactory.create(youGotPaidModuleParam, bundleWrapperProvider, chatServiceProvider, paymentServiceProvider, sharedUserPrefsProvider));
        this.BaseTormeRoActivityProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
        this.activityControllerProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, this.BaseTormeRoActivityProvider));
        this.eventRouterProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(monolithNetworkComponentParam);
        this.unseenCountManagerProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(monolithNetworkComponentParam);
        this.attributionProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(monolithNetworkComponentParam);
        // The last argument is a method reference used as a provider. Each call to it invokes
        // exposeCurrentUserRepo on the network component.
        this.navigatorProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, this.activityControllerProvider, this.eventRouterProvider, this.unseenCountManagerProvider, this.attributionProvider,
 monolithNetworkComponent::exposeCurrentUserRepo));
        this.picassoProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(monolithNetworkComponentParam);
        // Needs picassoProvider, which is assigned just above.
        this.genericDialogDisplayerProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
        this.serviceControllerProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, this.BaseTormeRoActivityProvider));
        this.feedbackHelperProvider =
                DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, this.BaseTormeRoActivityProvider));
        this.activityScopedObjectsFactoryProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory(monolithNetworkComponentParam);
        this.fusedLocationProviderApiProvider =
                new com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi(monolithNetworkComponentParam);
        // Placed last because it needs BaseTormeRoActivityProvider and the two adapters assigned
        // just above it.
        this.locationProvider =
                DoubleCheck.provider(LocationProvider_Factory.create(this.BaseTormeRoActivityProvider, this.activityScopedObjectsFactoryProvider, this.fusedLocationProviderApiProvider));
    }

    /**
     * Both inject overloads hand off to private helpers. Injecting one target does not fill the
     * other, so the activity and the presenter each need their own call.
     */
    @Override
    public void inject(YouGotPaidPresenter youGotPaidPresenter) {
        injectYouGotPaidPresenter(youGotPaidPresenter);
    }

    @Override
    public void inject(YouGotPaidActivity youGotPaidActivity) {
        injectYouGotPaidActivity(youGotPaidActivity);
    }

    /**
     * Fills the presenter's fields in the order shown and returns the same instance. Values read
     * straight from the network component are looked up on every call. The model, activity
     * controller, navigator and dialog displayer come from DoubleCheck providers, so a second
     * presenter injected by this component gets the same four objects.
     */
    private YouGotPaidPresenter injectYouGotPaidPresenter(YouGotPaidPresenter instance) {
        YouGotPaidPresenter_MembersInjector.injectItemService(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.itemService(),
                "Cannot return null from a non-@Nullable component method"));
        YouGotPaidPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.stringResourceProvider(),
                "Cannot return null from a non-@Nullable component method"));
        YouGotPaidPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.gateHelper(),
                "Cannot return null from a non-@Nullable component method"));
        YouGotPaidPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.eventFactory(),
                "Cannot return null from a non-@Nullable component method"));
        YouGotPaidPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.exposeGson(),
                "Cannot return null from a non-@Nullable component method"));
        // Reads the chat service directly instead of through chatServiceProvider. Both paths call
        // the same network-component method.
        YouGotPaidPresenter_MembersInjector.injectChatService(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.chatService(),
                "Cannot return null from a non-@Nullable component method"));
        // If the presenter is injected before anything else, this get() is what creates the bundle
        // wrapper and then the model.
        YouGotPaidPresenter_MembersInjector.injectModel(instance, provideYouGotPaidModelProvider.get());
        // On its first call this also resolves BaseTormeRoActivityProvider, because the controller
        // factory was given that provider.
        YouGotPaidPresenter_MembersInjector.injectActivityController(instance, this.activityControllerProvider.get());
        // The navigator factory was given activityControllerProvider, the same cached provider
        // used on the line above.
        YouGotPaidPresenter_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        YouGotPaidPresenter_MembersInjector.injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
        YouGotPaidPresenter_MembersInjector.injectEngineeringEventTracker(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.engineeringEventTracker(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects the BaseTormeRoActivity members. Scoped values match those given to the presenter by
     * this component.
     */
    private YouGotPaidActivity injectYouGotPaidActivity(YouGotPaidActivity instance) {
        BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
        BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.applicationStatusPrefs(),
                "Cannot return null from a non-@Nullable component method"));
        // The service controller and feedback helper below are built on first use from the same
        // cached activity that this controller uses.
        BaseTormeRoActivity_MembersInjector.injectActivityController(instance, this.activityControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectServiceController(instance, this.serviceControllerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.gateHelper(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, this.feedbackHelperProvider.get());
        BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.geocodeUtils(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.geocoderLocationProvider(),
                "Cannot return null from a non-@Nullable component method"));
        // The first get() creates the location provider from the cached activity, the
        // activity-scoped objects factory and the fused location API. Later injections reuse it.
        BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, this.locationProvider.get());
        // Comes from the same network-component method that backs eventRouterProvider, which the
        // navigator factory received.
        BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.eventRouter(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.eventFactory(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
        BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.userUtilProvider(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.attributionProvider(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.networkUtils(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.picasso(),
                "Cannot return null from a non-@Nullable component method"));
        BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(
                monolithNetworkComponent.exposeLocationRepo(),
                "Cannot return null from a non-@Nullable component method"));
        // Returns the same activity object that was passed in.
        return instance;
    }

    /**
     * Collects the three required inputs. Setters may be called in any order, and each returns
     * this for chaining.
     */
    public static final class Builder {
        private BaseTormeRoActivityModule baseTormeRoActivityModule;

        private YouGotPaidModule youGotPaidModule;

        private MonolithNetworkComponent monolithNetworkComponent;

        private Builder() {
        }

        public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
            // Rejects null at once with NullPointerException, so build() sees null only for a
            // setter that was never called. The other two setters work the same way.
            this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
            return this;
        }

        public Builder youGotPaidModule(YouGotPaidModule youGotPaidModule) {
            this.youGotPaidModule = Preconditions.checkNotNull(youGotPaidModule);
            return this;
        }

        public Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
            return this;
        }

        /**
         * Checks the inputs in a fixed order and throws IllegalStateException naming the first one
         * missing. For example, if only the network component is set, the message names
         * BaseTormeRoActivityModule. Each call returns a new component with its own caches, but a
         * reused builder shares the same module objects between them.
         */
        public YouGotPaidComponent build() {
            if (baseTormeRoActivityModule == null) {
                throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
            }
            if (youGotPaidModule == null) {
                throw new IllegalStateException(YouGotPaidModule.class.getCanonicalName() + " must be set");
            }
            if (monolithNetworkComponent == null) {
                throw new IllegalStateException(MonolithNetworkComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerYouGotPaidComponent(baseTormeRoActivityModule, youGotPaidModule, monolithNetworkComponent);
        }
    }

    /**
     * Adapts the network component's chatService() to Provider. Each get() calls it again, with no
     * caching here, and throws NullPointerException with the given message on null. Each class
     * below follows the same pattern for a single method.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_chatService implements Provider<ChatService> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_chatService(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public ChatService get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.chatService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_paymentService implements Provider<PaymentService> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_paymentService(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public PaymentService get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.paymentService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs implements Provider<SharedUserPrefs> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public SharedUserPrefs get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs eventRouterProvider, which only the navigator factory receives.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter implements Provider<EventRouter> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public EventRouter get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager implements Provider<UnseenNotificationCountManager> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public UnseenNotificationCountManager get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.unseenCountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider implements Provider<AttributionProvider> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public AttributionProvider get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs picassoProvider, which is passed only to the dialog displayer factory.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_picasso implements Provider<Picasso> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the location provider factory, as is the fused location API adapter below.
     */
    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public ActivityScopedObjectsFactory get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
        private final MonolithNetworkComponent monolithNetworkComponent;

        com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi(MonolithNetworkComponent monolithNetworkComponent) {
            this.monolithNetworkComponent = monolithNetworkComponent;
        }

        @Override
        public FusedLocationProviderApi get() {
            return Preconditions.checkNotNull(monolithNetworkComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

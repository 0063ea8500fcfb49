/*
 * Assembles the dependencies of the in-person payments acknowledgement screen and sets the
 * injectable fields of its activity and presenter. Builder gathers two modules and the network
 * component, build() rejects any that is missing, and the constructor wires every provider in
 * initialize. Providers wrapped in DoubleCheck create their value on the first get() and keep it
 * for this component's life. As a result, an activity and a presenter injected by one component
 * share one navigator, activity controller and dialog displayer. The nested Monolith providers
 * instead query the network component on every get() and reject a null result.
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
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.P2PPaymentsAcknowledgementActivity;
import com.tormero.android.payments.models.InPersonPaymentsAcknowledgementModel;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.presenters.P2PPaymentsAcknowledgementPresenter;
import com.tormero.android.payments.presenters.P2PPaymentsAcknowledgementPresenter_MembersInjector;
import com.tormero.android.payments.utils.PaymentHelper;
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
 * Every provider field is assigned once in initialize, before the constructor returns, so the
 * inject methods always find them set.
 */
public final class DaggerInPersonPaymentsAcknowledgementComponent implements InPersonPaymentsAcknowledgementComponent {
  /**
   * Memoized root of the graph: the activity controller, service controller, feedback helper and
   * location provider all read the same activity through it.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<PaymentService> paymentServiceProvider;

  private Provider<PtpPaymentsService> ptpPaymentsServiceProvider;

  private Provider<PaymentHelper> paymentHelperProvider;

  /**
   * Memoized, so repeated presenter injections by this component receive the same model object
   * rather than a fresh one.
   */
  private Provider<InPersonPaymentsAcknowledgementModel> provideInPersonPaymentsMakeBasicPaymentFlowModelProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Kept besides the providers because both inject methods call many network-component accessors
   * directly, bypassing the provider fields.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  /**
   * Private, so an instance only comes from Builder.build(), which has already checked that all
   * three arguments were set.
   */
  private DaggerInPersonPaymentsAcknowledgementComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam, InPersonPaymentsAcknowledgementModule inPersonPaymentsAcknowledgementModuleParam, MonolithNetworkComponent monolithNetworkComponentParam) {
    // Assigned before initialize runs because the navigator wiring takes a method reference on
    // this field; with the two lines swapped the field would still be null and evaluating that
    // method reference would throw NullPointerException.
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    initialize(baseTormeRoActivityModuleParam, inPersonPaymentsAcknowledgementModuleParam, monolithNetworkComponentParam);

  }

  /**
   * Only way to obtain a Builder, whose private constructor blocks direct creation.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the provider graph in dependency order: each factory receives providers assigned on
   * earlier lines, so moving a line above one it uses would pass a null provider into that
   * factory. The DoubleCheck wrappers and Monolith providers create nothing here; creation waits
   * for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, final InPersonPaymentsAcknowledgementModule inPersonPaymentsAcknowledgementModuleParam, final MonolithNetworkComponent monolithNetworkComponentParam) {
    // DoubleCheck.provider wraps the factory so the first get() creates the activity and later
    // calls return that same object, with locking so concurrent first calls still yield one
    // instance.
    this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Not memoized: each get() calls the network component again, so the consumer sees whatever
    // that component returns at that moment.
    this.sharedUserPrefsProvider = new MonolithSharedUserPrefsProvider(monolithNetworkComponentParam);
    this.eventRouterProvider = new MonolithEventRouterProvider(monolithNetworkComponentParam);
    this.unseenCountManagerProvider = new MonolithUnseenCountManagerProvider(monolithNetworkComponentParam);
    this.attributionProvider = new MonolithAttributionProvider(monolithNetworkComponentParam);
    // Needs the activity controller plus three network-backed providers, hence placed after them;
    // the method reference acts as a Provider whose get() calls exposeCurrentUserRepo on each use.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenCountManagerProvider, attributionProvider,
 monolithNetworkComponent::exposeCurrentUserRepo));
    this.picassoProvider = new MonolithPicassoProvider(monolithNetworkComponentParam);
    // Depends on picassoProvider from the previous line.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    // The bundle wrapper comes from the acknowledgement module and is one of the four inputs to
    // the model below.
    this.bundleWrapperProvider = DoubleCheck.provider(InPersonPaymentsAcknowledgementModule_BundleWrapperProviderFactory.create(inPersonPaymentsAcknowledgementModuleParam));
    this.paymentServiceProvider = new MonolithPaymentServiceProvider(monolithNetworkComponentParam);
    this.ptpPaymentsServiceProvider = new MonolithPtpPaymentsServiceProvider(monolithNetworkComponentParam);
    this.paymentHelperProvider = new MonolithPaymentHelperProvider(monolithNetworkComponentParam);
    // Combines the bundle wrapper with the payment service, peer-to-peer payments service and
    // payment helper; all four providers must already be assigned, which is why this follows them.
    this.provideInPersonPaymentsMakeBasicPaymentFlowModelProvider = DoubleCheck.provider(InPersonPaymentsAcknowledgementModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory.create(inPersonPaymentsAcknowledgementModuleParam, bundleWrapperProvider, paymentServiceProvider, ptpPaymentsServiceProvider, paymentHelperProvider));
    // Used only when injecting the activity, together with the feedback helper below.
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.gateHelperProvider = new MonolithGateHelperProvider(monolithNetworkComponentParam);
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new MonolithActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);
    this.fusedLocationProviderApiProvider = new MonolithFusedLocationProviderApiProvider(monolithNetworkComponentParam);
    // Assigned last since it takes the activity provider and the two network-backed providers just
    // above; its value is first created when the activity is injected.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
  }

  /**
   * Delegates to the private injector and discards the returned instance.
   */
  @Override
  public void inject(P2PPaymentsAcknowledgementPresenter presenter) {
    injectP2PPaymentsAcknowledgementPresenter(presenter);
  }

  /**
   * Same pattern as the presenter overload; either may be called first, since memoized values are
   * created by whichever call reaches them first.
   */
  @Override
  public void inject(P2PPaymentsAcknowledgementActivity activity) {
    injectP2PPaymentsAcknowledgementActivity(activity);
  }

  /**
   * Sets nine presenter fields in a fixed order. A value read directly from the network component
   * is fetched on every call and checked for null, so a null from, say, gateHelper() throws
   * NullPointerException after the earlier fields are already set. Provider-backed values are
   * memoized, so a second presenter injected by this component gets the same navigator, dialog
   * displayer, model and activity controller as the first.
   */
  private P2PPaymentsAcknowledgementPresenter injectP2PPaymentsAcknowledgementPresenter(P2PPaymentsAcknowledgementPresenter instance) {
    // The event factory is read directly each time rather than through a provider, so this
    // component does not keep it.
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectSharedUserPrefs(instance, Preconditions.checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The first get() here may create the navigator and, through it, the activity and activity
    // controller.
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectModel(instance, provideInPersonPaymentsMakeBasicPaymentFlowModelProvider.get());
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectPaymentSharedUserPrefs(instance, Preconditions.checkNotNull(monolithNetworkComponent.paymentSharedUserPrefsProvider(), "Cannot return null from a non-@Nullable component method"));
    // Same activity controller instance the activity receives, since both come from one memoized
    // provider.
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    P2PPaymentsAcknowledgementPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.stringResourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the fields declared on BaseTormeRoActivity. The same null rule applies, so a missing
   * network-component value stops injection at that field.
   */
  private P2PPaymentsAcknowledgementActivity injectP2PPaymentsAcknowledgementActivity(P2PPaymentsAcknowledgementActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(monolithNetworkComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // Shared with presenters injected by this component, like the navigator and dialog displayer
    // below.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    // The first get() creates the service controller from the memoized activity.
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(monolithNetworkComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // This get() creates the location provider on first use, which in turn asks the network
    // component for the scoped-objects factory and the fused location API.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(monolithNetworkComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    // Picasso is read straight from the network component here, while the dialog displayer gets it
    // through picassoProvider; both paths call the same accessor.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Bridges one network-component accessor into a Provider; the classes below repeat this pattern
   * for other types, and none of them keeps a cached value.
   */
  private static class MonolithSharedUserPrefsProvider implements Provider<SharedUserPrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithSharedUserPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SharedUserPrefs get() {
      // A null from the accessor throws NullPointerException with this message instead of passing
      // null on to the consumer.
      return Preconditions.checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the navigator factory; the activity injector separately calls eventRouter() directly.
   */
  private static class MonolithEventRouterProvider implements Provider<EventRouter> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithEventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the navigator factory.
   */
  private static class MonolithUnseenCountManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithUnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.unseenCountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the navigator factory; the activity injector calls attributionProvider() directly
   * instead.
   */
  private static class MonolithAttributionProvider implements Provider<AttributionProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithAttributionProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the dialog displayer factory.
   */
  private static class MonolithPicassoProvider implements Provider<Picasso> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithPicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the next two providers feed the acknowledgement model factory.
   */
  private static class MonolithPaymentServiceProvider implements Provider<PaymentService> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithPaymentServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public PaymentService get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.paymentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithPtpPaymentsServiceProvider implements Provider<PtpPaymentsService> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithPtpPaymentsServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public PtpPaymentsService get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.ptpPaymentsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithPaymentHelperProvider implements Provider<PaymentHelper> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithPaymentHelperProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public PaymentHelper get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.paymentHelperProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithGateHelperProvider implements Provider<GateHelper> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithGateHelperProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the next provider feed the location provider factory, which also takes the activity
   * provider.
   */
  private static class MonolithActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithFusedLocationProviderApiProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(monolithNetworkComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the inputs for the component. The setters can be called in any order, and calling one
   * again replaces the earlier value, but each required setter must be called at least once before
   * build().
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private InPersonPaymentsAcknowledgementModule inPersonPaymentsAcknowledgementModule;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder paymentModule(PaymentModule paymentModule) {
      // A null argument still throws NullPointerException even though the value is dropped.
      Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Null is rejected here with NullPointerException at the call, rather than later in build().
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * This module supplies the bundle wrapper and the acknowledgement model.
     */
    public Builder inPersonPaymentsAcknowledgementModule(InPersonPaymentsAcknowledgementModule inPersonPaymentsAcknowledgementModule) {
      this.inPersonPaymentsAcknowledgementModule = Preconditions.checkNotNull(inPersonPaymentsAcknowledgementModule);
      return this;
    }

    /**
     * Required: both inject methods and several providers read from this component.
     */
    public Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * Checks every required input, then constructs the component. For example, calling
     * baseTormeRoActivityModule(...) and inPersonPaymentsAcknowledgementModule(...) but not
     * monolithNetworkComponent(...) makes the third check throw IllegalStateException, and no
     * component is created.
     */
    public InPersonPaymentsAcknowledgementComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(inPersonPaymentsAcknowledgementModule, InPersonPaymentsAcknowledgementModule.class);
      Preconditions.checkBuilderRequirement(monolithNetworkComponent, MonolithNetworkComponent.class);
      return new DaggerInPersonPaymentsAcknowledgementComponent(baseTormeRoActivityModule, inPersonPaymentsAcknowledgementModule, monolithNetworkComponent);
    }
  }
}

/*
 * Implements AwsComponent. A Builder collects an optional AwsKinesisModule and a required
 * ApplicationComponent, and the constructor wires a graph of providers once. Each
 * application-level dependency is read through a small adapter that calls the matching
 * ApplicationComponent method on every get and rejects null. The three module bindings are wrapped
 * in DoubleCheck, so each is created at most once per component and then shared. The Kinesis
 * subscriber and the wrapper factory feed the realtime authentication context, and inject hands
 * that context to an EventRouter.
 */
package com.tormero.android.aws.dagger;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.aws.kinesis.AwsKinesisModule;
import com.tormero.android.aws.kinesis.AwsKinesisModule_AwsKinesisSubscriberV2Factory;
import com.tormero.android.aws.kinesis.AwsKinesisModule_KinesisWrapperFactoryFactory;
import com.tormero.android.aws.kinesis.AwsKinesisModule_RealtimeAuthenticationContextFactory;
import com.tormero.android.aws.kinesis.KinesisWrapperFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.events.RealtimeAuthenticationContext;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.EventRouter_MembersInjector;
import com.tormero.android.eventsV2.subscribers.AwsKinesisSubscriber;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAwsComponent implements AwsComponent {
  /**
   * Passed as a Provider to the subscriber factory, so the application's router is read only when
   * that factory asks for it.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<DeviceDataHelper> deviceDataHelperProvider;

  private Provider<TormeRoApplication> appProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  /**
   * Memoized by DoubleCheck, so after the first get every caller within this component receives
   * the same subscriber.
   */
  private Provider<AwsKinesisSubscriber> awsKinesisSubscriberV2Provider;

  private Provider<AuthService> authServiceProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<Gson> exposeGsonProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Memoized like the subscriber, so one wrapper factory is shared per component.
   */
  private Provider<KinesisWrapperFactory> kinesisWrapperFactoryProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<ApiMetricsProfiler> exposeProfilerProvider;

  /**
   * Outside initialize, this is the only provider read directly; the first inject causes the
   * context to be created, and later injects reuse it.
   */
  private Provider<RealtimeAuthenticationContext> realtimeAuthenticationContextProvider;

  /**
   * Private, so instances come only from Builder.build, which has already ensured that both
   * arguments are non-null.
   */
  private DaggerAwsComponent(AwsKinesisModule awsKinesisModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(awsKinesisModuleParam, applicationComponentParam);
  }

  /**
   * Callers must set applicationComponent before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current values of provider fields. For example,
   * awsKinesisSubscriberV2Provider must be assigned before the context factory is created, or that
   * factory would capture null.
   */
  private void initialize(AwsKinesisModule awsKinesisModuleParam, ApplicationComponent applicationComponentParam) {
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.deviceDataHelperProvider = new DeviceDataHelperProvider(applicationComponentParam);
    this.appProvider = new TormeRoApplicationProvider(applicationComponentParam);
    this.exposeLocationRepoProvider = new LocationRepositoryProvider(applicationComponentParam);
    // Subscriber built from the router, device data helper, application and location repository.
    this.awsKinesisSubscriberV2Provider = DoubleCheck.provider(AwsKinesisModule_AwsKinesisSubscriberV2Factory.create(awsKinesisModuleParam, eventRouterProvider, deviceDataHelperProvider, appProvider, exposeLocationRepoProvider));
    this.authServiceProvider = new AuthServiceProvider(applicationComponentParam);
    this.gateHelperProvider = new GateHelperProvider(applicationComponentParam);
    this.exposeGsonProvider = new GsonProvider(applicationComponentParam);
    this.networkUtilsProvider = new NetworkUtilsProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);
    // Wrapper factory built from the application, gate helper, Gson, network utilities and current
    // user repository.
    this.kinesisWrapperFactoryProvider = DoubleCheck.provider(AwsKinesisModule_KinesisWrapperFactoryFactory.create(awsKinesisModuleParam, appProvider, gateHelperProvider, exposeGsonProvider, networkUtilsProvider, exposeCurrentUserRepoProvider));
    this.serverTimeHelperProvider = new ServerTimeHelperProvider(applicationComponentParam);
    this.exposeProfilerProvider = new ApiMetricsProfilerProvider(applicationComponentParam);
    // The context combines the memoized subscriber and wrapper factory with the auth service,
    // server time helper and profiler.
    this.realtimeAuthenticationContextProvider = DoubleCheck.provider(AwsKinesisModule_RealtimeAuthenticationContextFactory.create(awsKinesisModuleParam, awsKinesisSubscriberV2Provider, authServiceProvider, kinesisWrapperFactoryProvider, serverTimeHelperProvider, exposeProfilerProvider));
  }

  @Override
  public void inject(EventRouter eventRouter) {
    // The returned instance is discarded because the caller's router is changed in place.
    injectEventRouter(eventRouter);
  }

  private EventRouter injectEventRouter(EventRouter instance) {
    // get is called on each inject, but memoization returns the same context, so all routers
    // injected by one component share a single context.
    EventRouter_MembersInjector.injectRealtimeAuthenticationContext(instance, realtimeAuthenticationContextProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs; both setters reject null immediately rather than deferring
   * the failure to build.
   */
  public static final class Builder {
    private AwsKinesisModule awsKinesisModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder awsKinesisModule(AwsKinesisModule awsKinesisModule) {
      // checkNotNull throws at the setter, so a null module is reported here and is not replaced
      // by the default in build.
      this.awsKinesisModule = Preconditions.checkNotNull(awsKinesisModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AwsComponent build() {
      // The module has a no-argument constructor, so it can be omitted and is created here.
      if (awsKinesisModule == null) {
        this.awsKinesisModule = new AwsKinesisModule();
      }
      // No default exists for the parent component, and the error message names its canonical
      // class.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAwsComponent(awsKinesisModule, applicationComponent);
    }
  }

  /**
   * Each adapter holds the parent component and calls its accessor on every get without caching.
   * Whether the same object comes back each time depends on the ApplicationComponent binding.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      // A null from the accessor becomes a NullPointerException with this message instead of a
      // null passed to the subscriber factory.
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the subscriber factory.
   */
  private static class DeviceDataHelperProvider implements Provider<DeviceDataHelper> {
    private final ApplicationComponent applicationComponent;

    DeviceDataHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceDataHelper get() {
      return Preconditions.checkNotNull(applicationComponent.deviceDataHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only adapter shared by two module bindings: the subscriber and the wrapper factory.
   */
  private static class TormeRoApplicationProvider implements Provider<TormeRoApplication> {
    private final ApplicationComponent applicationComponent;

    TormeRoApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TormeRoApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the subscriber factory.
   */
  private static class LocationRepositoryProvider implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    LocationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the realtime authentication context factory.
   */
  private static class AuthServiceProvider implements Provider<AuthService> {
    private final ApplicationComponent applicationComponent;

    AuthServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthService get() {
      return Preconditions.checkNotNull(applicationComponent.authService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the wrapper factory.
   */
  private static class GateHelperProvider implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    GateHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the wrapper factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(applicationComponent.exposeGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the wrapper factory.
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
   * Consumed only by the wrapper factory.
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
   * Consumed only by the realtime authentication context factory.
   */
  private static class ServerTimeHelperProvider implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    ServerTimeHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the realtime authentication context factory, and like every adapter here, a
   * null from the accessor fails at get.
   */
  private static class ApiMetricsProfilerProvider implements Provider<ApiMetricsProfiler> {
    private final ApplicationComponent applicationComponent;

    ApiMetricsProfilerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiMetricsProfiler get() {
      return Preconditions.checkNotNull(applicationComponent.exposeProfiler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

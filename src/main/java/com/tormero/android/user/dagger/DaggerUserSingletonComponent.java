/*
 * Builds a user-level object graph on top of a MonolithNetworkComponent. Builder collects a
 * UserModule and the network component, the private constructor keeps the network component, and
 * initialize wires the providers. Most accessors forward straight to the network component and
 * turn a null result into a NullPointerException through Preconditions.checkNotNull. Only
 * UserSettingsModel and SystemMessageHelper are built from UserModule, behind DoubleCheck
 * providers, so each is created once per component instance and then reused. The inject methods
 * fill fields of a loader, a helper, two receivers and an activity, fetching each dependency at
 * the moment of injection.
 */
package com.tormero.android.user.dagger;

import com.facebook.CallbackManager;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.activities.DeeplinkRouterActivity_MembersInjector;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.loaders.SystemMessageLoader;
import com.tormero.android.loaders.SystemMessageLoader_MembersInjector;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.notifications.AppboyBroadcastReceiver;
import com.tormero.android.notifications.AppboyBroadcastReceiver_MembersInjector;
import com.tormero.android.notifications.UrbanAirshipNotificationReceiver;
import com.tormero.android.notifications.UrbanAirshipNotificationReceiver_MembersInjector;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.PeriodicTasksHelper;
import com.tormero.android.utils.PeriodicTasksHelper_MembersInjector;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.SystemMessageHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.dalrevo.android.utils.SystemMessagePrefs;
import com.dalrevo.android.utils.UserSettingsPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserSingletonComponent implements UserSingletonComponent {
  /**
   * Source for nearly every dependency; accessors and inject helpers query it again on each call
   * instead of caching what it returns.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  /**
   * Provider fields are assigned once in initialize rather than in a declaration, so they cannot
   * be final. This one feeds both the settings model factory and the system message helper
   * factory.
   */
  private Provider<UserService> userServiceProvider;

  private Provider<UserVanityService> userVanityServiceProvider;

  private Provider<SharedUserPrefs> sharedUserPrefsProvider;

  /**
   * The only preference object taken from UserModule rather than the network component;
   * DoubleCheck makes its first get() call the module and every later get() return that same
   * instance.
   */
  private Provider<UserSettingsPrefs> userSettingsPrefsProvider;

  private Provider<UserUtilProvider> userUtilProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Memoized: the first get() builds a UserSettingsModel from the module and six providers, and
   * later calls return that one object.
   */
  private Provider<UserSettingsModel> settingsModelProvider;

  private Provider<SystemMessagePrefs> systemMessagePrefsProvider;

  /**
   * Memoized like the settings model, but built from only the user service and system message
   * prefs providers.
   */
  private Provider<SystemMessageHelper> systemMessageHelperProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing module
   * or network component.
   */
  private DaggerUserSingletonComponent(
      UserModule userModuleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    // Stored before initialize runs, though initialize reads the parameter rather than this field.
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    initialize(userModuleParam, monolithNetworkComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final UserModule userModuleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {
    // Order matters: each factory's create call captures the current value of the provider fields
    // passed to it, so the adapters assigned on 85–91 must exist before 92. If they were assigned
    // later, the factory would hold null providers and its first get() would throw
    // NullPointerException.
    this.userServiceProvider = new UserServiceProvider(monolithNetworkComponentParam);
    this.userVanityServiceProvider = new UserVanityServiceProvider(monolithNetworkComponentParam);
    this.sharedUserPrefsProvider = new SharedUserPrefsProvider(monolithNetworkComponentParam);
    // DoubleCheck.provider wraps the module factory so the UserSettingsPrefs is produced on the
    // first get() and cached after that.
    this.userSettingsPrefsProvider =
        DoubleCheck.provider(UserModule_UserSettingsPrefsProviderFactory.create(userModuleParam));
    this.userUtilProvider = new UserUtilProviderProvider(monolithNetworkComponentParam);
    this.networkUtilsProvider = new NetworkUtilsProvider(monolithNetworkComponentParam);
    // Nothing is built here; the factory only keeps references to the providers. The model and
    // everything it needs are created on the first exposeModel call.
    this.settingsModelProvider =
        DoubleCheck.provider(
            UserModule_SettingsModelProviderFactory.create(
                userModuleParam,
                userServiceProvider,
                userVanityServiceProvider,
                sharedUserPrefsProvider,
                userSettingsPrefsProvider,
                userUtilProvider,
                networkUtilsProvider));
    // Must be assigned before 103 for the same reason: the system message helper factory takes
    // this field's value when it is created.
    this.systemMessagePrefsProvider = new SystemMessagePrefsProvider(monolithNetworkComponentParam);
    this.systemMessageHelperProvider =
        DoubleCheck.provider(
            UserModule_SystemMessageHelperProviderFactory.create(
                userModuleParam, userServiceProvider, systemMessagePrefsProvider));
  }

  /**
   * Forwarding pattern shared by the accessors below: each call asks the network component again
   * and applies no caching here. A null result throws NullPointerException carrying the given
   * message instead of passing null on.
   */
  @Override
  public final AuthService exposeAuthService() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.authService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike its neighbours this goes through the memoized provider. The first call builds the
   * model, possibly calling the network component several times through the adapters, and every
   * later call returns that same object.
   */
  @Override
  public final UserSettingsModel exposeModel() {
    return settingsModelProvider.get();
  }

  @Override
  public final EventRouter eventRouter() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.eventRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final EventFactory eventFactory() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.eventFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final GateHelper exposeGateHelper() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.gateHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SharedUserPrefs sharedUserPrefs() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.sharedUserPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NotificationPrefs notificationPrefs() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.notificationPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the same network component method as userVanityServiceProvider, but is called directly
   * here rather than through the adapter.
   */
  @Override
  public final UserVanityService userVanityService() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.userVanityService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final SystemMessagePrefs systemMessagePrefs() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.systemMessagePrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NotificationsService notificationsService() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.notificationsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface name and the network component's method name differ (presenter); only the
   * component's method decides what is returned.
   */
  @Override
  public final PushNotificationPresenter pushNotificationPresenter() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.presenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to the network component's stateManager method, despite the different name.
   */
  @Override
  public final GlobalUserVisibleState globalUserVisibleState() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.stateManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UserUtilProvider userUtilProvider() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.userUtilProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ServerTimeHelper serverTimeHelper() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.serverTimeHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UnseenNotificationCountManager unseenCountManager() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.unseenCountManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ApplicationStatusPrefs applicationStatusPrefs() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.applicationStatusPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final GeocodeUtils geocodeUtils() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.geocodeUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final CallbackManager exposeCallbackManager() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.exposeCallbackManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final AttributionProvider attributionProvider() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.attributionProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final GeocoderLocationProvider geocoderLocationProvider() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.geocoderLocationProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final ActivityScopedObjectsFactory activityScopedObjectsFactory() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.activityScopedObjectsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final FusedLocationProviderApi fusedLocationProviderApi() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.fusedLocationProviderApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final NetworkUtils networkUtils() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.networkUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final UserService userService() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.userService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three Picasso accessors share one return type and are told apart only by which network
   * component method each calls.
   */
  @Override
  public final Picasso picasso() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.picasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Picasso adsPicasso() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.adsPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final Picasso amazonPicasso() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.amazonPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final LocationRepository exposeLocationRepo() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.exposeLocationRepo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The overload is chosen at compile time from the argument's static type. Each overload
   * delegates to a private helper and discards the instance that helper returns.
   */
  @Override
  public final void inject(SystemMessageLoader loader) {
    injectSystemMessageLoader(loader);
  }

  @Override
  public final void inject(PeriodicTasksHelper periodicTasksHelper) {
    injectPeriodicTasksHelper(periodicTasksHelper);
  }

  @Override
  public final void inject(UrbanAirshipNotificationReceiver urbanAirshipNotificationReceiver) {
    injectUrbanAirshipNotificationReceiver(urbanAirshipNotificationReceiver);
  }

  @Override
  public final void inject(AppboyBroadcastReceiver appboyBroadcastReceiver) {
    injectAppboyBroadcastReceiver(appboyBroadcastReceiver);
  }

  @Override
  public final void inject(DeeplinkRouterActivity deeplinkRouterActivity) {
    injectDeeplinkRouterActivity(deeplinkRouterActivity);
  }

  /**
   * Fields are set one at a time in this order. If a later lookup returns null,
   * NullPointerException is thrown after earlier fields were already set, which leaves the loader
   * partly injected.
   */
  private SystemMessageLoader injectSystemMessageLoader(SystemMessageLoader instance) {
    SystemMessageLoader_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    // The only injected value drawn from this component's own memoized provider; the first
    // injection of any loader may construct the SystemMessageHelper, and later injections share
    // it.
    SystemMessageLoader_MembersInjector.injectSystemMessageHelper(
        instance, systemMessageHelperProvider.get());
    SystemMessageLoader_MembersInjector.injectServerTimeHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.serverTimeHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SystemMessageLoader_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // stringResourceProvider is used only for injection; no accessor on this component exposes it.
    SystemMessageLoader_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.stringResourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten dependencies, all fetched directly from the network component with null checks; nothing
   * here comes from UserModule.
   */
  private PeriodicTasksHelper injectPeriodicTasksHelper(PeriodicTasksHelper instance) {
    PeriodicTasksHelper_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectAuthService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.authService(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.sharedUserPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // itemPromoGlobalHelper and exposeIABHelper appear only in this helper, and no accessor on
    // this component exposes them.
    PeriodicTasksHelper_MembersInjector.injectItemPromoGlobalHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectServerTimeHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.serverTimeHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.stringResourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Fetched fresh at injection time, so the helper gets whatever instance the network component
    // returns at that moment.
    PeriodicTasksHelper_MembersInjector.injectIabHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeIABHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PeriodicTasksHelper_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives a single dependency, the push notification presenter.
   */
  private UrbanAirshipNotificationReceiver injectUrbanAirshipNotificationReceiver(
      UrbanAirshipNotificationReceiver instance) {
    UrbanAirshipNotificationReceiver_MembersInjector.injectPushNotificationPresenter(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the notifications service before the presenter; a null notifications service stops
   * injection before the presenter is set.
   */
  private AppboyBroadcastReceiver injectAppboyBroadcastReceiver(AppboyBroadcastReceiver instance) {
    AppboyBroadcastReceiver_MembersInjector.injectNotificationsService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.notificationsService(),
            "Cannot return null from a non-@Nullable component method"));
    AppboyBroadcastReceiver_MembersInjector.injectPushNotificationPresenter(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three dependencies, all forwarded from the network component, in the order attribution, gate,
   * event factory.
   */
  private DeeplinkRouterActivity injectDeeplinkRouterActivity(DeeplinkRouterActivity instance) {
    DeeplinkRouterActivity_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    DeeplinkRouterActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    DeeplinkRouterActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull, so a null can never reach
   * build. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private UserModule userModule;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {}

    public final Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public final Builder monolithNetworkComponent(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * Checks the module first. For example, builder().userModule(m).build() passes the first check
     * and then throws IllegalStateException naming MonolithNetworkComponent. Each successful build
     * makes a new component with its own memoized providers, so two builds yield two separate
     * UserSettingsModel instances.
     */
    public final UserSingletonComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (monolithNetworkComponent == null) {
        throw new IllegalStateException(
            MonolithNetworkComponent.class.getCanonicalName() + " must be set");
      }
      // Both checks passed, so the constructor receives two non-null arguments.
      return new DaggerUserSingletonComponent(userModule, monolithNetworkComponent);
    }
  }

  /**
   * Adapts a network component method into a Provider for the factories. Each get() calls through
   * without caching, and a null result throws NullPointerException.
   */
  private static class SystemMessagePrefsProvider implements Provider<SystemMessagePrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    SystemMessagePrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SystemMessagePrefs get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.systemMessagePrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, supplying NetworkUtils to the settings model factory.
   */
  private static class NetworkUtilsProvider implements Provider<NetworkUtils> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    NetworkUtilsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public NetworkUtils get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.networkUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a UserUtilProvider object, which explains the doubled word in the class name.
   */
  private static class UserUtilProviderProvider implements Provider<UserUtilProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    UserUtilProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UserUtilProvider get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.userUtilProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SharedUserPrefs to the settings model factory, separately from the sharedUserPrefs
   * accessor.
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
   * Supplies UserVanityService to the settings model factory.
   */
  private static class UserVanityServiceProvider implements Provider<UserVanityService> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    UserVanityServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UserVanityService get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.userVanityService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by both module factories; each of them calls get() on it when building its object.
   */
  private static class UserServiceProvider implements Provider<UserService> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    UserServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.userService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

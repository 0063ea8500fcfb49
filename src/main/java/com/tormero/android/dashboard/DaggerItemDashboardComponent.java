/*
 * Wires the item dashboard screen's controller, list adapter and activity with their dependencies.
 * Some dependencies come from a BaseTormeRoActivityModule and an
 * ItemPromoLogicDisplayHelper.Module, and the rest come from a parent MonolithNetworkComponent.
 * Builder collects these three inputs, supplies a default promo module when none is set, and
 * passes them to the private constructor, which runs initialize to assemble a graph of Provider
 * objects. Activity-bound objects such as the navigator, location provider and dialog displayer
 * are memoized with DoubleCheck, so one component hands out one of each, while parent-component
 * values are requested again every time. The three inject overloads then push these values into
 * the target's fields through the matching MembersInjector helpers.
 */
package com.tormero.android.dashboard;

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
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ItemDashboardComponent; instances come only from builder(), and every provider field
 * is fixed once the constructor returns, so the component keeps the same memoized activity-bound
 * objects for its whole life.
 */
public final class DaggerItemDashboardComponent implements ItemDashboardComponent {
  /**
   * Memoized: the first get() asks the module for the activity, and every later get() returns that
   * same object; the activity controller, service controller, feedback helper and location
   * provider all build on it.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  /**
   * Memoized and built from the module plus the activity provider, so its first get() also
   * resolves the activity; the navigator, the promo display helper and all three inject paths
   * share this one instance.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Asks the parent component on each get(); it is read only by the navigator factory, while the
   * inject methods call the parent's sharedUserPrefs() directly.
   */
  private Provider<SharedUserPrefs> sharedUserPrefsProvider;

  /**
   * Like the three neighbouring delegating providers, it exists only as an input to the navigator
   * factory; the inject methods ask the parent for the event router themselves.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  /**
   * Memoized; its first get() builds the navigator from the activity controller and the four
   * parent-backed providers declared above, and the controller and activity then receive the same
   * navigator.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Read only by the dialog displayer factory; the adapter and activity get their Picasso values
   * by calling the parent's picasso() directly.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Shared input of the feedback helper factory and the promo display helper factory, so it must
   * be assigned before either of them in initialize.
   */
  private Provider<GateHelper> gateHelperProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Memoized; combines the activity, the parent's activity-scoped objects factory and the fused
   * location API into one location provider per component.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * This provider and the four after it serve only the promo display helper factory.
   */
  private Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<ResourceProvider> stringResourceProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<DeveloperUtilWrapper> developerUtilHelperProvider;

  /**
   * Memoized; resolving it pulls in eight dependencies, including the memoized activity
   * controller.
   */
  private Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  /**
   * Kept so the inject methods can query the parent directly on each call instead of going through
   * a provider field.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required inputs and filled in the default promo module.
   */
  private DaggerItemDashboardComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ItemPromoLogicDisplayHelper.Module moduleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    // The parent is stored first, but initialize receives it as a parameter and captures it inside
    // each delegating provider.
    initialize(baseTormeRoActivityModuleParam, moduleParam, monolithNetworkComponentParam);
  }

  /**
   * Returns an empty Builder; nothing is checked until the setters and build() run.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order, because each factory receives provider
   * objects, not their values, and a provider used before its own assignment would be captured as
   * null. Nothing is created here; each object is built lazily on its first get(), typically
   * during an inject call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ItemPromoLogicDisplayHelper.Module moduleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {
    // DoubleCheck makes every later get() return the activity produced by the first call to the
    // module.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Needs baseTormeRoActivityProvider, which is why the activity provider is assigned first.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // These four delegating providers must exist before the navigator factory below takes them as
    // arguments.
    this.sharedUserPrefsProvider = new SharedUserPrefsProvider(monolithNetworkComponentParam);
    this.eventRouterProvider = new EventRouterProvider(monolithNetworkComponentParam);
    this.unseenCountManagerProvider =
        new UnseenCountManagerProvider(monolithNetworkComponentParam);
    this.attributionProvider = new AttributionProviderProvider(monolithNetworkComponentParam);
    // Wrapped in DoubleCheck, so the navigator is created once, on the first request from either
    // the controller or the activity injection.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                sharedUserPrefsProvider,
                eventRouterProvider,
                unseenCountManagerProvider,
                attributionProvider));
    // Assigned just before the dialog displayer factory, its only consumer.
    this.picassoProvider = new PicassoProvider(monolithNetworkComponentParam);
    // Memoized; the controller and the activity receive the same dialog displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // Memoized and depends only on the activity provider; it is injected into the activity alone.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Placed ahead of the feedback helper factory, which captures it; the promo display helper
    // factory later reuses the same provider.
    this.gateHelperProvider = new GateHelperProvider(monolithNetworkComponentParam);
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider, gateHelperProvider));
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(monolithNetworkComponentParam);
    // Memoized; the location provider is requested only when an ItemDashboardActivity is injected.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // These five delegating providers must precede the promo display helper factory, which takes
    // all of them plus the gate helper and activity controller providers.
    this.itemPromoGlobalHelperProvider = new ItemPromoGlobalHelperProvider(monolithNetworkComponentParam);
    this.serverTimeHelperProvider = new ServerTimeHelperProvider(monolithNetworkComponentParam);
    this.stringResourceProvider = new StringResourceProviderProvider(monolithNetworkComponentParam);
    this.dateUtilsProvider = new DateUtilsProvider(monolithNetworkComponentParam);
    this.developerUtilHelperProvider = new DeveloperUtilHelperProvider(monolithNetworkComponentParam);
    // Created through moduleParam, which is the Builder's default module when the caller set none.
    this.itemPromoLogicDisplayHelperProvider =
            DoubleCheck.provider(
                ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory.create(
                moduleParam,
                gateHelperProvider,
                itemPromoGlobalHelperProvider,
                activityControllerProvider,
                serverTimeHelperProvider,
                stringResourceProvider,
                dateUtilsProvider,
                developerUtilHelperProvider));
  }

  /**
   * Each overload fills fields of an object the caller already owns and returns nothing; the
   * private helper's return value is dropped.
   */
  @Override
  public final void inject(ItemDashboardController controller) {
    injectItemDashboardController(controller);
  }

  /**
   * The adapter needs only parent-component values, so this path neither resolves the activity nor
   * builds any memoized object.
   */
  @Override
  public final void inject(ItemDashboardAdapter adapter) {
    injectItemDashboardAdapter(adapter);
  }

  /**
   * Injecting the activity forces every memoized provider except the promo display helper's
   * separate inputs to build, if they have not been built yet.
   */
  @Override
  public final void inject(ItemDashboardActivity activity) {
    injectItemDashboardActivity(activity);
  }

  /**
   * Sets the fields one after another; each parent value passes through checkNotNull, which throws
   * NullPointerException with the given message when the parent returns null, leaving the
   * controller with only the fields set before that point.
   */
  private ItemDashboardController injectItemDashboardController(
      ItemDashboardController instance) {
    ItemDashboardController_MembersInjector.injectItemService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.itemService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectChatService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.chatService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectArchiveService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeArchiveService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectItemViewMyOffersService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.itemViewMyOffersService(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the activity controller, and the activity with it, if neither
    // the activity injection nor the navigator has done so yet.
    ItemDashboardController_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // Resolving the navigator also resolves its four parent-backed inputs at this moment.
    ItemDashboardController_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    ItemDashboardController_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // Taken straight from the parent rather than through eventRouterProvider, which feeds only the
    // navigator.
    ItemDashboardController_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.sharedUserPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    // Same memoized dialog displayer that the activity receives from this component.
    ItemDashboardController_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    ItemDashboardController_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.stringResourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The parent is asked again here; this value does not go through
    // itemPromoGlobalHelperProvider.
    ItemDashboardController_MembersInjector.injectItemPromoGlobalHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectDeveloperUtilWrapper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.developerUtilHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectGlobalSubscriptionHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.globalSubscriptionHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Returned only for the caller's convenience; inject(ItemDashboardController) ignores it.
    return instance;
  }

  /**
   * Sets four fields, all from the parent component, in the order shown; a null from any of them
   * stops injection with NullPointerException.
   */
  private ItemDashboardAdapter injectItemDashboardAdapter(
      ItemDashboardAdapter instance) {
    ItemDashboardAdapter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardAdapter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.stringResourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardAdapter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardAdapter_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BaseTormeRoActivity fields first and the ItemDashboardActivity fields second, mixing
   * fresh parent values with memoized activity-bound objects.
   */
  private ItemDashboardActivity injectItemDashboardActivity(
      ItemDashboardActivity instance) {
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
    // The activity controller is built from the activity that the module provides, not from the
    // instance passed in here.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // The first request for the service controller happens here, because only the activity
    // injection uses it.
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Resolving the feedback helper also requests the gate helper from the parent through
    // gateHelperProvider.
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
    // The first get() builds the location provider from the memoized activity and two parent
    // values.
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
    // Picasso is set through the base-class injector here and again through the subclass injector
    // below, with a separate picasso() call each time.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.stringResourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardActivity_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // The only use of the promo display helper provider; its first get() requests all eight of its
    // dependencies.
    ItemDashboardActivity_MembersInjector.injectItemPromoLogicDisplayHelper(
        instance,
        itemPromoLogicDisplayHelperProvider.get());
    ItemDashboardActivity_MembersInjector.injectItemPromoGlobalHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    // Returned only for the caller's convenience; inject(ItemDashboardActivity) ignores it.
    return instance;
  }

  /**
   * Adapts one parent accessor to Provider: every get() asks the parent again, keeps nothing, and
   * throws NullPointerException with the given message on a null result; the other nested provider
   * classes follow the same pattern.
   */
  private static class DeveloperUtilHelperProvider implements Provider<DeveloperUtilWrapper> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    DeveloperUtilHelperProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public DeveloperUtilWrapper get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.developerUtilHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the promo display helper factory; each get() calls the parent's dateUtils().
   */
  private static class DateUtilsProvider implements Provider<DateUtils> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    DateUtilsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public DateUtils get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.dateUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's stringResourceProvider(); only the promo display helper factory holds this
   * provider, while the inject methods call the parent directly.
   */
  private static class StringResourceProviderProvider implements Provider<ResourceProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    StringResourceProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
   * Feeds only the promo display helper factory.
   */
  private static class ServerTimeHelperProvider implements Provider<ServerTimeHelper> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    ServerTimeHelperProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.serverTimeHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the promo display helper factory; the controller and activity receive their values
   * from separate direct parent calls.
   */
  private static class ItemPromoGlobalHelperProvider implements Provider<ItemPromoGlobalHelper> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    ItemPromoGlobalHelperProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ItemPromoGlobalHelper get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.itemPromoGlobalHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the location provider factory; it is resolved when the location provider is first
   * built.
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
   * Input to the location provider factory alongside the activity and fused location providers.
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
   * Shared by the feedback helper and promo display helper factories; each get() asks the parent
   * again.
   */
  private static class GateHelperProvider implements Provider<GateHelper> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    GateHelperProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.gateHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the dialog displayer factory.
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
   * One of the navigator's four parent-backed inputs.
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
   * One of the navigator's four parent-backed inputs; it reads the parent's unseenCountManager().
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
   * Navigator input only; the adapter, controller and activity take the event router from the
   * parent directly.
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
   * Navigator input only; the controller and activity take shared user prefs from the parent
   * directly.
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
   * Collects the three constructor inputs; each setter rejects null at once with
   * NullPointerException and returns this for chaining, and calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ItemPromoLogicDisplayHelper.Module module;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {
    }

    /**
     * Required: build() fails if this is never called.
     */
    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    /**
     * Optional: when it is left unset, build() creates a new ItemPromoLogicDisplayHelper.Module.
     */
    public Builder module(
            ItemPromoLogicDisplayHelper.Module moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    /**
     * Required: it supplies every value that the module-backed providers do not.
     */
    public Builder monolithNetworkComponent(
        MonolithNetworkComponent monolithNetworkComponentParam) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponentParam);
      return this;
    }

    public ItemDashboardComponent build() {
      // Throws IllegalStateException if baseTormeRoActivityModule was never set, because there is
      // no default for it.
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // The default module is stored on the Builder, so calling build() a second time reuses that
      // same module instead of creating another.
      if (module == null) {
        this.module = new ItemPromoLogicDisplayHelper.Module();
      }
      // The parent component has no default, so a Builder without it throws IllegalStateException
      // here, after the module default has already been filled in.
      Preconditions.checkBuilderRequirement(
              monolithNetworkComponent, MonolithNetworkComponent.class);
      // Each build() returns a new component with its own memoized providers, so two components
      // never share a navigator or location provider.
      return new DaggerItemDashboardComponent(
              baseTormeRoActivityModule,
              module,
              monolithNetworkComponent);
    }
  }
}

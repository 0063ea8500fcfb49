/*
 * Wires the objects a prompted item actions screen needs and hands them to its activity and
 * presenter. A Builder collects an activity module, a prompted-actions module and the application
 * component, then the constructor runs initialize, which builds a graph of providers in dependency
 * order. Providers wrapped in DoubleCheck create their object on the first get and return that
 * same object afterwards. So one component instance shares one controller, navigator, dialog
 * displayer, model and item actions presenter between the activity and the presenter.
 * Application-wide objects are fetched from the application component on each request and
 * null-checked.
 */
package com.tormero.android.promptedactions.prompteditemactions.dagger;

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
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsActivity;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsActivity_MembersInjector;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsModel;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsPresenter;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPromptedItemActionsComponent implements PromptedItemActionsComponent {
  /**
   * Root of the activity-scoped graph: the controller, service controller, feedback helper and
   * location provider factories all read the activity through this cached provider, so each of
   * them sees the single activity the activity module supplies.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Kept so the inject methods can ask the application component directly for objects that have no
   * provider field here, such as application status prefs, geocode utilities and network
   * utilities.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<EventFactory> eventFactoryProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<ItemService> itemServiceProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<ArchiveService> exposeArchiveServiceProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<GateHelper> gateHelperProvider;

  /**
   * Cached, so the model injected into the presenter and the model handed to the item actions
   * presenter are the same object.
   */
  private Provider<PromptedItemActionsModel> promptedItemActionsModelProvider;

  private Provider<ItemActionsPresenter> itemActionsPresenterProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  /**
   * Private so that instances come only from the Builder, whose build has already checked that all
   * three arguments are present.
   */
  private DaggerPromptedItemActionsComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PromptedItemActionsModule promptedItemActionsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, promptedItemActionsModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field so that each provider exists before any factory that takes it is
   * created; moving a line above the providers it reads would pass a still-null field into that
   * factory. For example, navigatorProvider is built only after the activity controller, event
   * router, unseen notification, attribution and current user providers, and
   * itemActionsPresenterProvider comes last because it needs the model provider.
   */
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PromptedItemActionsModule promptedItemActionsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes each wrapped factory run at most once per component: the first get builds
    // the object and later calls return it.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // The controller and service controller both read the cached activity provider, so they wrap
    // the same activity instance.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The Dependency providers hold no cache; each get asks the application component again, so
    // whatever lifetime that component gives the object is kept.
    this.eventRouterProvider = new DependencyEventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider = new DependencyUnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new DependencyAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new DependencyCurrentUserRepositoryProvider(applicationComponentParam);
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new DependencyActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new DependencyFusedLocationProviderApiProvider(applicationComponentParam);
    // Mixes the cached activity with two application-level objects, and is itself cached, so one
    // location provider serves the whole component.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new DependencyPicassoProvider(applicationComponentParam);
    // Needs Picasso, which comes from the application component through the provider assigned just
    // above.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    this.resourceProvider = new DependencyResourceProvider(applicationComponentParam);
    this.eventFactoryProvider = new DependencyEventFactoryProvider(applicationComponentParam);
    this.serverTimeHelperProvider = new DependencyServerTimeHelperProvider(applicationComponentParam);
    this.itemServiceProvider = new DependencyItemServiceProvider(applicationComponentParam);
    this.dateUtilsProvider = new DependencyDateUtilsProvider(applicationComponentParam);
    this.exposeArchiveServiceProvider = new DependencyArchiveServiceProvider(applicationComponentParam);
    this.gateHelperProvider = new DependencyGateHelperProvider(applicationComponentParam);
    // Depends only on application-level services, so it can be created without touching the
    // activity; its first get happens when the presenter is injected or the item actions presenter
    // is built, whichever comes first.
    this.promptedItemActionsModelProvider = DoubleCheck.provider(PromptedItemActionsModule_PromptedItemActionsModelFactory.create(promptedItemActionsModuleParam, serverTimeHelperProvider, itemServiceProvider, resourceProvider, dateUtilsProvider, exposeArchiveServiceProvider, exposeCurrentUserRepoProvider, gateHelperProvider));
    // Building the item actions presenter pulls the activity controller, dialog displayer,
    // navigator and model through their cached providers, so it shares those instances with the
    // activity and with the prompted presenter.
    this.itemActionsPresenterProvider = DoubleCheck.provider(PromptedItemActionsModule_ItemActionsPresenterFactory.create(promptedItemActionsModuleParam, activityControllerProvider, genericDialogDisplayerProvider, resourceProvider, navigatorProvider, eventRouterProvider, eventFactoryProvider, promptedItemActionsModelProvider));
  }

  /**
   * Entry points the interface declares; each delegates to a private method that fills fields
   * through the members injectors.
   */
  @Override
  public void inject(PromptedItemActionsActivity promptedItemActionsActivity) {
    injectPromptedItemActionsActivity(promptedItemActionsActivity);
  }

  @Override
  public void inject(PromptedItemActionsPresenter promptedItemActionsPresenter) {
    injectPromptedItemActionsPresenter(promptedItemActionsPresenter);
  }

  /**
   * Fills the base activity fields first and the screen's own resource provider last. Objects with
   * a provider field come from that cached provider, while the rest are read straight from the
   * application component and wrapped in checkNotNull, which throws a NullPointerException with
   * the given message if the application component returns null. Because the controller,
   * navigator, feedback helper, location provider and dialog displayer are cached, a second
   * activity injected by the same component would receive the objects built for the first.
   */
  private PromptedItemActionsActivity injectPromptedItemActionsActivity(
      PromptedItemActionsActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The first get on this provider creates the controller from the cached activity; later gets,
    // including the presenter's, return that controller.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    PromptedItemActionsActivity_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Getting the item actions presenter first builds the model and the shared controllers, so the
   * injectModel call below receives that same cached model rather than a new one.
   */
  private PromptedItemActionsPresenter injectPromptedItemActionsPresenter(
      PromptedItemActionsPresenter instance) {
    PromptedItemActionsPresenter_MembersInjector.injectItemActionsPresenter(instance, itemActionsPresenterProvider.get());
    PromptedItemActionsPresenter_MembersInjector.injectDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    PromptedItemActionsPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PromptedItemActionsPresenter_MembersInjector.injectModel(instance, promptedItemActionsModelProvider.get());
    // Gate helper and event router are not cached here; each injection asks the application
    // component afresh and rejects a null result.
    PromptedItemActionsPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    PromptedItemActionsPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    PromptedItemActionsPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts one application component accessor to the Provider interface so factories can take it;
   * every get re-reads the accessor and throws a NullPointerException if it returns null. The
   * classes below follow the same pattern for other accessors.
   */
  private static final class DependencyEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    DependencyEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the navigator factory in initialize.
   */
  private static final class DependencyUnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    DependencyUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the navigator factory; the activity's attribution field is filled by a direct
   * call instead.
   */
  private static final class DependencyAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    DependencyAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the navigator and model factories.
   */
  private static final class DependencyCurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    DependencyCurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the location provider factory.
   */
  private static final class DependencyActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    DependencyActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the location provider factory.
   */
  private static final class DependencyFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    DependencyFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the dialog displayer factory; the activity's Picasso field is filled by a direct
   * call.
   */
  private static final class DependencyPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    DependencyPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the model and item actions presenter factories.
   */
  private static final class DependencyResourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    DependencyResourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the item actions presenter factory.
   */
  private static final class DependencyEventFactoryProvider implements Provider<EventFactory> {
    private final ApplicationComponent applicationComponent;

    DependencyEventFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventFactory get() {
      return Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static final class DependencyServerTimeHelperProvider implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    DependencyServerTimeHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static final class DependencyItemServiceProvider implements Provider<ItemService> {
    private final ApplicationComponent applicationComponent;

    DependencyItemServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemService get() {
      return Preconditions.checkNotNull(applicationComponent.itemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static final class DependencyDateUtilsProvider implements Provider<DateUtils> {
    private final ApplicationComponent applicationComponent;

    DependencyDateUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateUtils get() {
      return Preconditions.checkNotNull(applicationComponent.dateUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static final class DependencyArchiveServiceProvider implements Provider<ArchiveService> {
    private final ApplicationComponent applicationComponent;

    DependencyArchiveServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArchiveService get() {
      return Preconditions.checkNotNull(applicationComponent.exposeArchiveService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory; the activity and presenter get their gate helper by direct
   * calls.
   */
  private static final class DependencyGateHelperProvider implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    DependencyGateHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three required inputs; each setter rejects null at once with a
   * NullPointerException and returns the builder for chaining, and calling a setter again replaces
   * the earlier value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private PromptedItemActionsModule promptedItemActionsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder promptedItemActionsModule(
        PromptedItemActionsModule promptedItemActionsModule) {
      this.promptedItemActionsModule = Preconditions.checkNotNull(promptedItemActionsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the missing class if any of the three setters was
     * never called, and otherwise makes a new component, so each build yields its own set of
     * cached objects.
     */
    public PromptedItemActionsComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(promptedItemActionsModule, PromptedItemActionsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPromptedItemActionsComponent(baseTormeRoActivityModule, promptedItemActionsModule, applicationComponent);
    }
  }
}

/*
 * Builds the object graph for the board detail, collaborator and edit screens and writes it into
 * objects handed to its inject methods. A Builder collects two modules and an
 * ApplicationComponent. The private constructor wires every Provider field once through
 * initialize. Each inject method then fills the target's fields from those providers, or straight
 * from the ApplicationComponent. Activity-level objects are wrapped in DoubleCheck, so everything
 * injected by one component instance shares them. The nested provider classes forward each get()
 * to the ApplicationComponent without caching.
 */
package com.tormero.android.boards.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.boards.BaseBoardInfoViewModel;
import com.tormero.android.boards.BaseBoardInfoViewModel_MembersInjector;
import com.tormero.android.boards.BoardInfoModel;
import com.tormero.android.boards.BoardInfoModel_MembersInjector;
import com.tormero.android.boards.boarddetail.BoardDetailActivity;
import com.tormero.android.boards.boarddetail.BoardDetailActivity_MembersInjector;
import com.tormero.android.boards.boardedit.BoardEditActivity;
import com.tormero.android.boards.boardedit.BoardEditActivity_MembersInjector;
import com.tormero.android.boards.boardedit.BoardEditDisplayer;
import com.tormero.android.boards.boardedit.BoardEditDisplayer_MembersInjector;
import com.tormero.android.boards.collaborator.BoardCollaboratorActivity;
import com.tormero.android.boards.collaborator.BoardCollaboratorActivity_MembersInjector;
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
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance owns its own DoubleCheck caches. Two components built from the same modules
 * therefore create separate ActivityController, Navigator and other cached objects, while objects
 * fetched from the ApplicationComponent are whatever that component returns on each call.
 */
public final class DaggerBoardDetailComponent implements BoardDetailComponent {
  /**
   * Root of the activity-level chain: the activity controller, service controller, feedback helper
   * and location provider are all built from this provider, so they see one BaseTormeRoActivity.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Cached and handed both to activities and to BoardEditDisplayer, so a displayer injected by
   * this component holds the same controller as the activity it was injected alongside.
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Here and in the next three fields a plain forwarding provider is stored instead of a cached
   * one. These exist as Provider values so the navigator factory can take them as arguments.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Cached, and shared by every activity and BaseBoardInfoViewModel injected through this
   * component instance.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * This and the fused location field are consumed here only by the location provider factory.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Feeds only the dialog displayer factory; the activity fields below call picasso() on the
   * ApplicationComponent directly instead of going through this provider.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * The only object here built from BoardDetailModule; BaseBoardInfoViewModel receives it.
   */
  private Provider<BoardInfoModel> boardInfoModelProvider;

  /**
   * Held for the inject methods, which read many application-level objects directly rather than
   * through a provider field.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only from Builder.build, which has already rejected any null or missing argument, so
   * all three parameters are non-null here.
   */
  private DaggerBoardDetailComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      BoardDetailModule boardDetailModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Runs inside the constructor so no inject method can ever observe an unset provider field.
    initialize(baseTormeRoActivityModuleParam, boardDetailModuleParam, applicationComponentParam);
  }

  /**
   * Starts with all three parts unset; build fails until each one has been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the current value of a provider field as its
   * argument. For example, activityControllerProvider must be assigned before the navigator
   * factory call takes it, or that factory would be handed null. DoubleCheck defers the wrapped
   * factory until the first get(), so nothing is constructed here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final BoardDetailModule boardDetailModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck wraps the factory so get() runs it at most once and then returns the cached
    // result, even under concurrent calls. Every provider built on this one therefore sees the
    // same BaseTormeRoActivity for the life of the component.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(
        BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // Depends on the activity provider, so it must come after that assignment; the service
    // controller below has the same dependency.
    this.activityControllerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(
            baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(
            baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The application-level providers built here are not wrapped in DoubleCheck, so every get()
    // queries the ApplicationComponent again and any caching is up to that component.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new UnseenNotificationCountManagerProvider(applicationComponentParam);
    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepositoryProvider(applicationComponentParam);
    // Takes the activity controller and the four application-level providers just assigned; moving
    // this line above any of them would pass a null provider.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(
        baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider,
        unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
            baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Assigned immediately before locationProvider, which needs both this field and the fused
    // location field.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);
    this.locationProvider =
        DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider,
            activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    // Must precede the dialog displayer factory, which takes this provider as its argument.
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck.provider(
        BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
            baseTormeRoActivityModuleParam, picassoProvider));
    // Depends only on BoardDetailModule, so its position relative to the other assignments does
    // not matter.
    this.boardInfoModelProvider =
        DoubleCheck.provider(BoardDetailModule_BoardInfoModelFactory.create(boardDetailModuleParam));
  }

  /**
   * Each inject override delegates to a private helper that returns the same instance; the return
   * value is dropped here.
   */
  @Override
  public void inject(BoardDetailActivity activity) {
    injectBoardDetailActivity(activity);
  }

  /**
   * Fills the same base-class fields as the board detail screen, plus the collaborator screen's
   * own Picasso field.
   */
  @Override
  public void inject(BoardCollaboratorActivity activity) {
    injectBoardCollaboratorActivity(activity);
  }

  /**
   * Fills the same base-class fields, plus the edit screen's own Picasso field.
   */
  @Override
  public void inject(BoardEditActivity activity) {
    injectBoardEditActivity(activity);
  }

  /**
   * Sets only three displayer fields; none of the BaseTormeRoActivity fields are involved.
   */
  @Override
  public void inject(BoardEditDisplayer displayer) {
    injectBoardEditDisplayer(displayer);
  }

  /**
   * The model written into the view model comes from the cached provider, so view models injected
   * by one component share it.
   */
  @Override
  public void inject(BaseBoardInfoViewModel model) {
    injectBaseBoardInfoViewModel(model);
  }

  /**
   * Fills the passed-in model's own fields from the ApplicationComponent and does not consult
   * boardInfoModelProvider.
   */
  @Override
  public void inject(BoardInfoModel model) {
    injectBoardInfoModel(model);
  }

  /**
   * Fills the BaseTormeRoActivity fields first and the activity's own field last. If any
   * application-level call returns null, it throws NullPointerException partway through, leaving
   * the earlier fields set and the later ones unset.
   */
  private BoardDetailActivity injectBoardDetailActivity(BoardDetailActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The first get() on a cached provider from any inject method builds the object, and later
    // calls reuse it. Injecting a BoardDetailActivity and then a BoardEditActivity with the same
    // component gives both the same ActivityController.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // The first call here builds the LocationProvider, which in turn pulls the cached activity,
    // the scoped-objects factory and the fused location API.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    // picasso() is called separately for the base field and again for the subclass field. Both
    // fields hold the same object only if the ApplicationComponent returns the same Picasso on
    // each call.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Written last, after every base-class field, so a null from an earlier application-level call
    // leaves this field unset.
    BoardDetailActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the same field sequence and partial-failure behavior as the board detail injection;
   * only the final line targets the subclass's own field.
   */
  private BoardCollaboratorActivity injectBoardCollaboratorActivity(
      BoardCollaboratorActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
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
    // The subclass's own Picasso field, set from a fresh picasso() call separate from the
    // base-class one.
    BoardCollaboratorActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same field sequence as the other two activity injections, ending with the edit screen's own
   * Picasso field.
   */
  private BoardEditActivity injectBoardEditActivity(BoardEditActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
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
    // The subclass's own Picasso field, again from its own picasso() call.
    BoardEditActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first two values come from cached providers and the third from the ApplicationComponent. A
   * null resource provider throws after the controller and dialog displayer fields are already
   * set.
   */
  private BoardEditDisplayer injectBoardEditDisplayer(BoardEditDisplayer instance) {
    BoardEditDisplayer_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BoardEditDisplayer_MembersInjector.injectDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BoardEditDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The model comes from the cached provider, and the navigator is the same one handed to
   * activities injected by this component. The remaining four fields are read directly from the
   * ApplicationComponent, each checked for null in turn.
   */
  private BaseBoardInfoViewModel injectBaseBoardInfoViewModel(BaseBoardInfoViewModel instance) {
    BaseBoardInfoViewModel_MembersInjector.injectModel(instance, boardInfoModelProvider.get());
    BaseBoardInfoViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseBoardInfoViewModel_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseBoardInfoViewModel_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseBoardInfoViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseBoardInfoViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both fields come straight from the ApplicationComponent; a null board service throws before
   * the user-util field is written.
   */
  private BoardInfoModel injectBoardInfoModel(BoardInfoModel instance) {
    BoardInfoModel_MembersInjector.injectBoardsService(instance, Preconditions.checkNotNull(applicationComponent.provideBoardService(), "Cannot return null from a non-@Nullable component method"));
    BoardInfoModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mutable and not synchronized. Calling a setter twice keeps the last value, and build can be
   * called again to get a second component with independent caches over the same module objects.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private BoardDetailModule boardDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Dagger's checkNotNull throws NullPointerException right here, so a null never reaches build.
     */
    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * Rejects null immediately, like the other setters.
     */
    public Builder boardDetailModule(BoardDetailModule boardDetailModule) {
      this.boardDetailModule = Preconditions.checkNotNull(boardDetailModule);
      return this;
    }

    /**
     * Rejects null immediately; this is the object every forwarding provider and direct field read
     * will query.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in a fixed order, so when several parts are missing the first unset one is named.
     * For example, with only the ApplicationComponent given, the error names
     * BaseTormeRoActivityModule. checkBuilderRequirement throws IllegalStateException naming the
     * missing class.
     */
    public BoardDetailComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(boardDetailModule, BoardDetailModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBoardDetailComponent(baseTormeRoActivityModule, boardDetailModule, applicationComponent);
    }
  }

  /**
   * Wraps an ApplicationComponent method as a Provider so factories can take it; it keeps no
   * cached value.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      // The null check happens on each get(), not at construction, so a null shows up only when a
      // dependent object is first built.
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; it is used only as an argument to the navigator factory.
   */
  private static class UnseenNotificationCountManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationCountManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwarding provider for the navigator factory; the activity fields call attributionProvider()
   * directly instead.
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
   * Forwarding provider passed to the navigator factory; the inject methods read
   * exposeCurrentUserRepo() directly.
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
   * Forwarding provider consumed only by the LocationProvider factory.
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
   * Forwarding provider consumed only by the LocationProvider factory; it adds a null check on
   * each call.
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
   * Forwarding provider consumed only by the dialog displayer factory.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      // Each call re-queries the ApplicationComponent; sharing with the activities' Picasso fields
      // depends on that component returning one instance.
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

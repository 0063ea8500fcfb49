/*
 * Builds the object graph for the board creation, edit and expanded-list screens and their
 * presenters, then fills their fields through the members-injector helpers. Builder collects a
 * BaseTormeRoActivityModule and an ApplicationComponent, and build passes both to the constructor,
 * whose initialize step wires the providers in dependency order. Objects made by the module are
 * wrapped in DoubleCheck, so each exists once per component, while the small wrapper classes ask
 * ApplicationComponent again on every get. Each public inject method hands its target to a private
 * method that sets fields in a fixed order and stops with a NullPointerException if a required
 * application object is null.
 */
package com.tormero.android.boards.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.boards.boardedit.BoardEditActivity;
import com.tormero.android.boards.boardedit.BoardEditActivity_MembersInjector;
import com.tormero.android.boards.creation.BoardCreationActivity;
import com.tormero.android.boards.creation.BoardCreationActivity_MembersInjector;
import com.tormero.android.boards.creation.BoardCreationPresenter;
import com.tormero.android.boards.creation.BoardCreationPresenter_MembersInjector;
import com.tormero.android.boards.list.BoardListPresenter;
import com.tormero.android.boards.list.BoardListPresenter_MembersInjector;
import com.tormero.android.boards.list.expanded.BoardExpandedListActivity;
import com.tormero.android.boards.list.expanded.BoardExpandedListActivity_MembersInjector;
import com.tormero.android.boards.list.expanded.BoardExpandedListPresenter;
import com.tormero.android.boards.list.expanded.BoardExpandedListPresenter_MembersInjector;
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
 * Injects the board screens and their presenters. It combines objects built from
 * BaseTormeRoActivityModule, each created once per instance of this class and shared by everything
 * it injects, with application-wide objects fetched from ApplicationComponent.
 */
public final class DaggerBoardComponent implements BoardComponent {
  /**
   * Memoized provider of the activity the module supplies. The other module factories and
   * LocationProvider read it, so initialize assigns it first.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Shared by the three activity injectors and both list presenters. BoardCreationPresenter
   * receives the Navigator instead.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Plain wrapper over applicationComponent.eventRouter(). Only the Navigator factory uses it; the
   * inject methods call the component directly.
   */
  private Provider<EventRouter> eventRouterProvider;

  /**
   * Read only by the Navigator factory when it builds its single instance.
   */
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Feeds the Navigator factory. Activities get their AttributionProvider through their own
   * applicationComponent.attributionProvider() call, the same method this wrapper uses.
   */
  private Provider<AttributionProvider> attributionProvider;

  /**
   * Feeds the Navigator factory. Activities fetch the repository with their own
   * exposeCurrentUserRepo() call.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Memoized, so every activity and the creation presenter injected by one component share a
   * single Navigator.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * One per component, built from the activity provider.
   */
  private Provider<ServiceController> serviceControllerProvider;

  /**
   * One per component, built from the activity provider, like serviceControllerProvider.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Used only by the LocationProvider factory.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Used only by the LocationProvider factory.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Memoized LocationProvider built from the activity and two application-level providers.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Used only by the GenericDialogDisplayer factory. Activities take Picasso from
   * applicationComponent.picasso() directly.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Memoized, so all activities injected by this component share one dialog displayer.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Final, unlike the providers, because the constructor sets it. The inject methods read
   * application objects from it on every call instead of caching them.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or component.
   */
  private DaggerBoardComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // initialize runs after the field is set. The providers it builds capture the parameters,
    // which are the same objects the fields hold.
    initialize(baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Each call returns a new Builder with neither input set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory receives the current value of the provider fields it is
   * given, so a field passed as an argument must be assigned above the line that uses it, or a
   * null provider would be passed in. For example, navigatorProvider needs
   * activityControllerProvider and the four application-level wrappers to be set first.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider makes the first get() create the activity object; later calls return
    // that same object.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Memoized, so the activity and its presenters share one ActivityController per component.
    // BaseTormeRoActivityProvider must already be assigned when this factory is created.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Not memoized: each get() asks the application component again and repeats the null check.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    // Like eventRouterProvider, this wrapper exists only to be passed to the Navigator factory
    // below.
    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);
    // Built on the first get(). From then on the same Navigator is returned, so its dependencies
    // are read only for that first construction.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // The service controller and the feedback helper depend only on the activity provider, so
    // their order relative to each other does not matter.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Both wrappers below must be set before locationProvider, which takes them as arguments.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);
    // Needs BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider and
    // fusedLocationProviderApiProvider to be assigned above.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Assigned just before genericDialogDisplayerProvider, its only consumer.
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    // Memoized, so the Picasso wrapper is consulted only when the displayer is first built.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
  }

  /**
   * Each public inject method delegates to a private helper and ignores the instance it returns.
   * Repeated calls reuse the component's memoized objects.
   */
  @Override
  public void inject(BoardCreationPresenter boardCreationPresenter) {
    injectBoardCreationPresenter(boardCreationPresenter);
  }

  @Override
  public void inject(BoardListPresenter boardListPresenter) {
    injectBoardListPresenter(boardListPresenter);
  }

  @Override
  public void inject(com.tormero.android.boards.list.expanded.BoardExpandedListPresenter boardExpandedListPresenter) {
    injectBoardExpandedListPresenter(boardExpandedListPresenter);
  }

  @Override
  public void inject(BoardCreationActivity boardCreationActivity) {
    injectBoardCreationActivity(boardCreationActivity);
  }

  @Override
  public void inject(com.tormero.android.boards.list.expanded.BoardExpandedListActivity boardExpandedListActivity) {
    injectBoardExpandedListActivity(boardExpandedListActivity);
  }

  @Override
  public void inject(BoardEditActivity boardEditActivity) {
    injectBoardEditActivity(boardEditActivity);
  }

  /**
   * Sets five fields. Only the Navigator comes from this component's memoized graph; the other
   * four come straight from applicationComponent, and each is checked for null.
   */
  private BoardCreationPresenter injectBoardCreationPresenter(
      BoardCreationPresenter instance) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // component returns null. The fields after it are then left unset.
    BoardCreationPresenter_MembersInjector.injectBoardsService(instance, Preconditions.checkNotNull(applicationComponent.provideBoardService(), "Cannot return null from a non-@Nullable component method"));
    BoardCreationPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BoardCreationPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BoardCreationPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    BoardCreationPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the creation presenter, this one receives the memoized ActivityController and the image
   * utility, but no Navigator.
   */
  private BoardListPresenter injectBoardListPresenter(BoardListPresenter instance) {
    BoardListPresenter_MembersInjector.injectBoardsService(instance, Preconditions.checkNotNull(applicationComponent.provideBoardService(), "Cannot return null from a non-@Nullable component method"));
    // The same ActivityController instance the activities from this component receive.
    BoardListPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BoardListPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    BoardListPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BoardListPresenter_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    BoardListPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the same dependencies as BoardListPresenter except the resource provider, and sets them
   * in a different order.
   */
  private BoardExpandedListPresenter injectBoardExpandedListPresenter(
      BoardExpandedListPresenter instance) {
    BoardExpandedListPresenter_MembersInjector.injectBoardsService(instance, Preconditions.checkNotNull(applicationComponent.provideBoardService(), "Cannot return null from a non-@Nullable component method"));
    // The memoized controller, shared with BoardListPresenter when both are injected by one
    // component.
    BoardExpandedListPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BoardExpandedListPresenter_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    BoardExpandedListPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BoardExpandedListPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All BaseTormeRoActivity members are set first, then the subclass's own field. A failing null
   * check stops the sequence partway and leaves the instance partly injected.
   */
  private BoardCreationActivity injectBoardCreationActivity(
      BoardCreationActivity instance) {
    // Base-class fields come first. The opening two calls reach applicationComponent before any
    // memoized provider is touched, so a null there stops injection before anything
    // activity-scoped is created.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The controller, service controller, navigator, feedback helper, location provider and dialog
    // displayer all reuse this component's memoized instances, so they match what presenters from
    // the same component receive.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the LocationProvider, which reads the activity, the
    // scoped-objects factory and the fused location API at that moment.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    // The first get() builds the displayer from the Picasso wrapper; later activities reuse it.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    // Base-class Picasso field. The subclass field below is filled by a second, separate picasso()
    // call.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Subclass field, set last and filled from its own picasso() call.
    BoardCreationActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same base-class sequence as injectBoardCreationActivity; only the last call targets this
   * activity's own Picasso field. The three activity sequences must list the same base-class
   * fields in the same order.
   */
  private BoardExpandedListActivity injectBoardExpandedListActivity(
      BoardExpandedListActivity instance) {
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
    // The subclass's own Picasso field, set after every base-class field.
    BoardExpandedListActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same base-class sequence as the other two activity injectors, followed by BoardEditActivity's
   * own Picasso field.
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
    // Set only after all base-class fields, so a failure above leaves it unset.
    BoardEditActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters return this for chaining, and the last value
   * set wins.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // A null argument is rejected here with a NullPointerException, so build only has to catch a
      // setter that was never called.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * Same rule as the module setter: a null argument fails at once and leaves any earlier value
     * in place.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the exception names only
     * BaseTormeRoActivityModule.
     */
    public BoardComponent build() {
      // A missing input is reported as an IllegalStateException, unlike the NullPointerException
      // that a null argument raises in a setter.
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component with its own DoubleCheck providers, so objects memoized
      // by one component are not shared with another built from the same Builder.
      return new DaggerBoardComponent(baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts an application component method to a Provider so the module factories can accept it. It
   * caches nothing, so every get() calls eventRouter() again.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      // The null check runs at get() time, not at construction, so a null shows up only when a
      // dependent object is first built.
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as EventRouterProvider, over unseenNotificationManager(); it is read only when
   * the Navigator is first built.
   */
  private static class UnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached pattern, over attributionProvider().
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
   * Same uncached pattern, over exposeCurrentUserRepo().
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
   * Same uncached pattern, over activityScopedObjectsFactory(); it is read when the
   * LocationProvider is first built.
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
   * Same uncached pattern, over fusedLocationProviderApi().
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
   * Same uncached pattern, over picasso(); only the dialog displayer factory reads it.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

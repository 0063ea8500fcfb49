/*
 * Implements SearchQueryComponent by wiring query-screen objects from two sources: activity-level
 * bindings from BaseTormeRoActivityModule and SpeechRecognizerModule, and objects exposed by the
 * parent ApplicationComponent. The Builder gathers both modules and the parent, and build()
 * rejects any that are missing. The constructor then runs initialize once to assemble the Provider
 * graph. Each inject method takes instances from those providers or straight from the parent and
 * passes them to the matching MembersInjector, so all targets injected by one component share the
 * DoubleCheck-cached objects.
 */
package com.tormero.android.search.query.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActionPathControllerFactory;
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
import com.tormero.android.search.query.QueryActivity;
import com.tormero.android.search.query.QueryActivity_MembersInjector;
import com.tormero.android.search.query.QueryDisplayer;
import com.tormero.android.search.query.QueryDisplayer_MembersInjector;
import com.tormero.android.search.query.QueryPresenter;
import com.tormero.android.search.query.QueryPresenter_MembersInjector;
import com.tormero.android.search.query.adapter.QueryAdapter;
import com.tormero.android.search.query.adapter.QueryAdapter_MembersInjector;
import com.tormero.android.service.ServiceController;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.SpeechRecognizer;
import com.tormero.android.utils.SpeechRecognizer_SpeechRecognizerModule_SpeechCallbackFactory;
import com.tormero.android.utils.SpeechRecognizer_SpeechRecognizerModule_SpeechRecognizerFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchQueryComponent implements SearchQueryComponent {
  /**
   * These fields are filled only by initialize. The DoubleCheck-wrapped ones create their value on
   * the first get() and return that same instance afterwards. The others are thin adapters that
   * ask applicationComponent again on every get().
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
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
  private Provider<SpeechRecognizer.SpeechCallback> speechCallbackProvider;
  private Provider<IntentUtil> intentUtilProvider;
  private Provider<SpeechRecognizer> speechRecognizerProvider;
  private Provider<ActionPathController> actionPathControllerProvider;

  private DaggerSearchQueryComponent(Builder builder) {
    // The parent is stored for the inject and accessor methods, while initialize reads it from the
    // builder instead.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  /**
   * Callers set baseTormeRoActivityModule, speechRecognizerModule and applicationComponent, then
   * call build(). There is no other way to construct the component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory create call captures the provider objects passed to it at
   * that moment, so a provider must be assigned before any later provider that uses it. For
   * example, moving navigatorProvider below actionPathControllerProvider would pass a null
   * provider into the action path factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The activity is the root that most module bindings below depend on. DoubleCheck makes every
    // consumer receive the one BaseTormeRoActivity the module supplies.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                builder.baseTormeRoActivityModule));

    // Activity and service controllers are each built from the module plus the cached activity,
    // and are cached in turn.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                builder.baseTormeRoActivityModule, baseTormeRoActivityProvider));

    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                builder.baseTormeRoActivityModule, baseTormeRoActivityProvider));

    // Parent-backed providers are not wrapped in DoubleCheck, so whether repeated get() calls
    // return the same object is decided by ApplicationComponent, not by this component.
    this.eventRouterProvider = new EventRouterProvider(builder.applicationComponent);

    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(builder.applicationComponent);

    this.attributionProvider = new ApplicationAttributionProvider(builder.applicationComponent);

    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepositoryProvider(builder.applicationComponent);

    // The navigator needs five earlier providers, so it must follow all of them. Because it is
    // cached, QueryActivity and QueryPresenter end up holding the same navigator instance.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                builder.baseTormeRoActivityModule,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));

    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                builder.baseTormeRoActivityModule, baseTormeRoActivityProvider));

    // These two parent-backed providers exist only to feed the LocationProvider factory just
    // below.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(builder.applicationComponent);

    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(builder.applicationComponent);

    // LocationProvider comes from its own factory rather than the module, combining the cached
    // activity with two parent-supplied objects.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));

    this.picassoProvider = new PicassoProvider(builder.applicationComponent);

    // The dialog displayer depends only on Picasso from the parent. Once cached, it is the one
    // instance shared by the activity, presenter and displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                builder.baseTormeRoActivityModule, picassoProvider));

    // The cached callback is passed into the recognizer factory below, so the recognizer always
    // receives this one callback object.
    this.speechCallbackProvider =
        DoubleCheck.provider(
            SpeechRecognizer_SpeechRecognizerModule_SpeechCallbackFactory.create(
                builder.speechRecognizerModule));

    this.intentUtilProvider = new IntentUtilProvider(builder.applicationComponent);

    // The recognizer combines the speech module, the activity, the cached callback and the
    // parent's IntentUtil, which is why it comes after all three.
    this.speechRecognizerProvider =
        DoubleCheck.provider(
            SpeechRecognizer_SpeechRecognizerModule_SpeechRecognizerFactory.create(
                builder.speechRecognizerModule,
                baseTormeRoActivityProvider,
                speechCallbackProvider,
                intentUtilProvider));

    // This provider is built last because it depends on navigatorProvider, which itself depends on
    // activityControllerProvider.
    this.actionPathControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActionPathControllerFactory.create(
                builder.baseTormeRoActivityModule,
                activityControllerProvider,
                navigatorProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
  }

  /**
   * Each public inject overload delegates to a private helper. The helper returns the instance,
   * but that return value is not used here.
   */
  @Override
  public void inject(QueryActivity queryActivity) {
    injectQueryActivity(queryActivity);
  }

  @Override
  public void inject(QueryPresenter queryPresenter) {
    injectQueryPresenter(queryPresenter);
  }

  @Override
  public void inject(QueryDisplayer queryDisplayer) {
    injectQueryDisplayer(queryDisplayer);
  }

  @Override
  public void inject(QueryAdapter queryAdapter) {
    injectQueryAdapter(queryAdapter);
  }

  /**
   * Fields declared by BaseTormeRoActivity are set first, then those of QueryActivity. Values
   * taken from the parent are null-checked, and a null from the parent throws NullPointerException
   * with the given message partway through injection.
   */
  private QueryActivity injectQueryActivity(QueryActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, exposeCurrentUserRepoProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The location provider is cached, whereas the event router comes from a helper that asks the
    // parent on every call instead of using eventRouterProvider.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouter());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The attribution provider and Picasso are likewise read fresh from the parent through private
    // helpers, not through the provider fields built in initialize.
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picasso());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // These are the members specific to QueryActivity. The speech recognizer comes from the cached
    // activity-level provider, while the model and network utilities come straight from the
    // parent. As a result, network utilities are handed to the instance through both the base and
    // the subclass injector.
    QueryActivity_MembersInjector.injectSpeechRecognizer(instance, speechRecognizerProvider.get());
    QueryActivity_MembersInjector.injectModel(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.queryModel(),
            "Cannot return null from a non-@Nullable component method"));
    QueryActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter receives the same cached navigator, dialog displayer and action path controller
   * that QueryActivity gets from this component. The event router and resource provider come from
   * the parent.
   */
  private QueryPresenter injectQueryPresenter(QueryPresenter instance) {
    QueryPresenter_MembersInjector.injectEventRouter(instance, eventRouter());
    QueryPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    QueryPresenter_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    QueryPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    QueryPresenter_MembersInjector.injectActionPathController(
        instance, actionPathControllerProvider.get());
    return instance;
  }

  /**
   * The displayer shares the cached dialog displayer with the presenter and activity. Its resource
   * provider and event router are read from the parent at injection time.
   */
  private QueryDisplayer injectQueryDisplayer(QueryDisplayer instance) {
    QueryDisplayer_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    QueryDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    QueryDisplayer_MembersInjector.injectEventRouter(instance, eventRouter());
    return instance;
  }

  /**
   * The adapter only needs the resource provider, which is taken from the parent and null-checked
   * on each injection.
   */
  private QueryAdapter injectQueryAdapter(QueryAdapter instance) {
    QueryAdapter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            this.applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns the parent's IntentUtil by calling applicationComponent directly, not through
   * intentUtilProvider. Both paths reach the same parent method and both reject null.
   */
  @Override
  public IntentUtil intentUtil() {
    return Preconditions.checkNotNull(
        this.applicationComponent.intentUtil(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Final and assigned once in the constructor. It is the source of every binding this component
   * does not build itself.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * These private helpers serve the inject methods. Each call asks the parent again and throws
   * NullPointerException if the parent returns null.
   */
  private EventRouter eventRouter() {
    return Preconditions.checkNotNull(
        this.applicationComponent.eventRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  private Picasso picasso() {
    return Preconditions.checkNotNull(
        this.applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  private AttributionProvider attributionProvider() {
    return Preconditions.checkNotNull(
        this.applicationComponent.attributionProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapters of this shape turn one parent component method into a Provider, so module factories
   * can take it as a dependency. They hold only the parent reference and cache nothing.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the navigator factory with the parent's unseen-notification manager.
   */
  private static class UnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used as a dependency of the navigator and action path controller factories. The inject methods
   * call the separate attributionProvider() helper instead.
   */
  private static class ApplicationAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the current-user repository both to two module factories and directly to
   * QueryActivity injection.
   */
  private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the dialog displayer factory, while QueryActivity gets Picasso through the picasso()
   * helper instead.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the speech recognizer factory, and does so separately from the public intentUtil()
   * accessor.
   */
  private static class IntentUtilProvider implements Provider<IntentUtil> {
    private final ApplicationComponent applicationComponent;

    IntentUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IntentUtil get() {
      return Preconditions.checkNotNull(
          applicationComponent.intentUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three required inputs. Each setter rejects null immediately, and the private
   * constructor forces callers to go through builder().
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;
    private SpeechRecognizer.SpeechRecognizerModule speechRecognizerModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder speechRecognizerModule(SpeechRecognizer.SpeechRecognizerModule speechRecognizerModule) {
      this.speechRecognizerModule = Preconditions.checkNotNull(speechRecognizerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If any of the three inputs was never set, this throws IllegalStateException naming the
     * missing type, so a half-configured component is never constructed. The constructor then
     * reads the modules and parent from this same Builder.
     */
    public SearchQueryComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(
          speechRecognizerModule, SpeechRecognizer.SpeechRecognizerModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchQueryComponent(this);
    }
  }
}

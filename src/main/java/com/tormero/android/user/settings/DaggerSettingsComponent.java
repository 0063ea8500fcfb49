/*
 * Builds and holds the wiring for the settings screens, the two screens for editing the name and
 * email, the vanity URL screen, and the settings view model. The builder collects two modules and
 * an application-level component. The constructor then lays out a graph of providers once. After
 * that, each public inject call passes its target to a private method, which fills the target's
 * fields through the matching members injector. Activities receive one shared set of base members
 * in a fixed order, followed by any members their own class declares. The provider fields are the
 * state shared across inject calls, so targets injected by one component get the same navigator,
 * dialog displayer and activity controller.
 */
package com.tormero.android.user.settings;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.user.settings.editemail.EditEmailActivity;
import com.tormero.android.user.settings.editemail.EditEmailActivity_MembersInjector;
import com.tormero.android.user.settings.editemail.EditEmailPresenter;
import com.tormero.android.user.settings.editemail.EditEmailPresenter_MembersInjector;
import com.tormero.android.user.settings.editname.EditNameActivity;
import com.tormero.android.user.settings.editname.EditNamePresenter;
import com.tormero.android.user.settings.editname.EditNamePresenter_MembersInjector;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesActivity;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesPresenter;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesPresenter_MembersInjector;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph for the settings activities, their presenters and the settings view model.
 * Objects bound through BaseTormeRoActivityModule and SettingsModule are cached here, so each is
 * created once per component instance. Everything else is fetched from the ApplicationComponent
 * each time it is injected.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Cached after its first get. It is built by the activity module from picassoProvider, and this
   * one instance goes to every presenter, every activity and the view model injected by this
   * component.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * The activity supplied by the activity module. Caching it means the activity controller,
   * service controller, feedback helper, location provider and Facebook utilities all receive the
   * same object.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Cached controller built from the cached activity. Activities, the vanity presenter and the
   * view model all read it, and the navigator depends on it.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Uncached. Only the navigator factory reads this field. Every injection target that needs an
   * event router calls the application component directly instead.
   */
  private Provider<EventRouter> eventRouterProvider;

  /**
   * Uncached, and read only by the navigator factory, like the three providers around it.
   */
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Navigator input only. Activities get their attribution provider through a direct component
   * call, not through this field.
   */
  private Provider<AttributionProvider> attributionProvider;

  /**
   * Navigator input only. Injection targets that need the current user repository call
   * exposeCurrentUserRepo themselves.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Cached per component instance. An activity and the presenters injected by the same component
   * therefore share one navigator.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Cached, and built from the same cached activity as the activity controller.
   */
  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Cached, and built from the same cached activity as the activity controller.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Uncached. Only the location provider reads it, and that happens only once, because the
   * location provider is cached.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Uncached, and read only by the location provider factory.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Cached, so each activity injected by this component receives the same LocationProvider.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Cached binding from SettingsModule, built from the cached activity. SettingsViewModel is the
   * only target given it.
   */
  private Provider<FacebookUtilsProvider> facebookUtilsProvider;

  /**
   * Uncached, and used only as input to the dialog displayer. Activities get Picasso from a direct
   * component call instead.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Used by the inject methods for every member not held in a provider field. The nested provider
   * classes keep their own reference to the same object.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build, which has already checked that all three arguments were
   * set. The component is stored first, and then the provider graph is assembled once for the life
   * of this instance.
   */
  private DaggerSettingsComponent(
      SettingsModule settingsModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
    // Nothing is created in this call. The DoubleCheck wrappers defer each factory until its first
    // get, and the nested providers look up their value only when asked.
    initialize(settingsModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * The only way to obtain a component. All three setters must be called before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the Provider objects handed to it, so a field must be
   * assigned before any line that passes it on. For example, picassoProvider must come before
   * genericDialogDisplayerProvider. Likewise, BaseTormeRoActivityProvider must come before the
   * activity controller, service controller, feedback helper, location and Facebook providers.
   * Moving a line above its inputs would capture a null field, and the failure would surface as a
   * NullPointerException on the first get.
   */
  private void initialize(
      final SettingsModule settingsModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Holds the application component rather than a Picasso instance, so each get repeats the
    // lookup. No caching is added at this level.
    this.picassoProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent.PicassoProvider(
            applicationComponentParam);
    // DoubleCheck runs the module factory on the first get and returns that same object on every
    // later get. It locks during creation, so concurrent first calls still end up sharing one
    // instance.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory
                .create(baseTormeRoActivityModuleParam, picassoProvider));
    // The module supplies the activity. Wrapping it means each dependent provider below resolves
    // to a single activity object.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Depends on BaseTormeRoActivityProvider, so it must stay after that assignment.
    this.activityControllerProvider =
        DoubleCheck.provider(
            com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Direct-lookup providers for the navigator's inputs. They are not cached themselves, but the
    // navigator is, so each one is read once, when the navigator is first built.
    this.eventRouterProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent.EventRouterProvider(
            applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent
            .UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent.AttributionProviderProvider(
            applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent.CurrentUserRepositoryProvider(
            applicationComponentParam);
    // The first navigator get also pulls the cached activity controller, which pulls the cached
    // activity. On a fresh component, one get can therefore create three objects, and later gets
    // create none.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // Shares the cached activity with the activity controller, so both work against the same
    // activity.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory
                .create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These two providers feed only the location provider below.
    this.activityScopedObjectsFactoryProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent
            .ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new com.tormero.android.user.settings.DaggerSettingsComponent
            .FusedLocationProviderApiProvider(applicationComponentParam);
    // Built from LocationProvider's own factory, with three inputs: the cached activity, the
    // scoped-objects factory and the fused location API. It is cached like the module bindings.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // The only binding drawn from SettingsModule. It also depends on the cached activity, so it
    // must stay after that assignment.
    this.facebookUtilsProvider =
        DoubleCheck.provider(
            SettingsModule_FacebookUtilsProviderFactory.create(
                settingsModuleParam, BaseTormeRoActivityProvider));
  }

  /**
   * Each public inject method delegates to a private method and ignores its return value. Targets
   * are filled in place, and the same target can be injected again; later calls reuse the cached
   * providers.
   */
  @Override
  public void inject(EditNamePresenter editNamePresenter) {
    injectEditNamePresenter(editNamePresenter);
  }

  @Override
  public void inject(EditEmailPresenter editEmailPresenter) {
    injectEditEmailPresenter(editEmailPresenter);
  }

  /**
   * Each activity overload runs the same base member sequence. The private methods below show what
   * each activity adds after it.
   */
  @Override
  public void inject(EditEmailActivity editEmailActivity) {
    injectEditEmailActivity(editEmailActivity);
  }

  @Override
  public void inject(EditNameActivity editNameActivity) {
    injectEditNameActivity(editNameActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(VanityUrlPreferencesPresenter vanityUrlPreferencesPresenter) {
    injectVanityUrlPreferencesPresenter(vanityUrlPreferencesPresenter);
  }

  @Override
  public void inject(VanityUrlPreferencesActivity vanityUrlPreferencesActivity) {
    injectVanityUrlPreferencesActivity(vanityUrlPreferencesActivity);
  }

  /**
   * The view model goes through the same component as the activities, so it shares their cached
   * navigator and activity controller.
   */
  @Override
  public void inject(SettingsViewModel settingsViewModel) {
    injectSettingsViewModel(settingsViewModel);
  }

  /**
   * Sets the model, dialog displayer, navigator and event router. The event router comes from a
   * fresh component call, not from eventRouterProvider.
   */
  private EditNamePresenter injectEditNamePresenter(EditNamePresenter instance) {
    // checkNotNull throws NullPointerException with this message when the component returns null.
    // A missing binding therefore fails during injection rather than at first use.
    EditNamePresenter_MembersInjector.injectModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userSettingsModel(),
            "Cannot return null from a non-@Nullable component method"));
    EditNamePresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    // The same cached navigator that any activity injected by this component receives.
    EditNamePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    EditNamePresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the model and the dialog displayer are set. Unlike the name presenter, no navigator or
   * event router is injected here.
   */
  private EditEmailPresenter injectEditEmailPresenter(EditEmailPresenter instance) {
    EditEmailPresenter_MembersInjector.injectModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userSettingsModel(),
            "Cannot return null from a non-@Nullable component method"));
    EditEmailPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    return instance;
  }

  /**
   * Fills the base activity members first, in the order repeated for every activity below, and
   * then the one member EditEmailActivity declares itself.
   */
  private EditEmailActivity injectEditEmailActivity(EditEmailActivity instance) {
    // The base members come from two sources. The cached providers supply the activity controller,
    // service controller, navigator, feedback helper, location provider and dialog displayer.
    // Direct component calls, each checked for null, supply the rest.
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
    // On a fresh component, this get may build both the activity and the controller. The service
    // controller and navigator gets just below then reuse them.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // The navigator's factory reads the already cached activity controller, so this get does not
    // build a second controller.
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
    // Built from the same cached activity as the controllers, together with the scoped-objects
    // factory and the fused location API.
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
    // Picasso comes straight from the component here, not through picassoProvider, which only
    // feeds the dialog displayer.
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
    // The subclass's own current user repository field is set after the base one, by a separate
    // call to exposeCurrentUserRepo. Both fields end up holding whatever the component returns on
    // these two calls.
    EditEmailActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the same base member sequence as the email activity, with nothing after it, because no
   * EditNameActivity-specific injector is called.
   */
  private EditNameActivity injectEditNameActivity(EditNameActivity instance) {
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
    return instance;
  }

  /**
   * Runs the base members, then the Facebook callback manager that SettingsActivity declares.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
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
    // Set last. It comes from the same callbackManager component method that the view model uses.
    SettingsActivity_MembersInjector.injectFbCallbackManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.callbackManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the vanity service and current user repository from the component, plus the cached
   * dialog displayer, activity controller and navigator. If this presenter is injected before its
   * activity, the controller get still builds the activity-backed objects, and the activity later
   * reuses them.
   */
  private VanityUrlPreferencesPresenter injectVanityUrlPreferencesPresenter(
      VanityUrlPreferencesPresenter instance) {
    VanityUrlPreferencesPresenter_MembersInjector.injectVanityService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userVanityService(),
            "Cannot return null from a non-@Nullable component method"));
    VanityUrlPreferencesPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    VanityUrlPreferencesPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    VanityUrlPreferencesPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    VanityUrlPreferencesPresenter_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    VanityUrlPreferencesPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the base sequence with no subclass members. When the same component also injects the
   * vanity presenter, both hold one activity controller and one navigator.
   */
  private VanityUrlPreferencesActivity injectVanityUrlPreferencesActivity(
      VanityUrlPreferencesActivity instance) {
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
    return instance;
  }

  /**
   * Takes the cached activity controller, dialog displayer, navigator and Facebook utilities, and
   * reads everything else through direct component calls, each checked for null.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    // On a fresh component, this first line may build the activity and controller, which later
    // activity injections through the same component then reuse.
    SettingsViewModel_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    SettingsViewModel_MembersInjector.injectUserSettingsModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userSettingsModel(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    SettingsViewModel_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectFbCallbackManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.callbackManager(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SettingsViewModel_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // The only read of facebookUtilsProvider. Its first get builds the object from SettingsModule
    // with the cached activity.
    SettingsViewModel_MembersInjector.injectFacebookUtilsProvider(
        instance, facebookUtilsProvider.get());
    // The location settings field is filled from exposeLocationRepo, the same component method
    // that activities use for their location repository.
    SettingsViewModel_MembersInjector.injectLocationSettingsProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with NullPointerException, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for the first input still unset. For
     * example, if settingsModule is skipped, the first check fails before the other two are looked
     * at. Each call returns a new component with its own caches.
     */
    public SettingsComponent build() {
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingsComponent(
          settingsModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts one application component method to Provider. Every get calls the component again and
   * rejects null. Any caching comes from a DoubleCheck wrapper around the object that consumes
   * this provider.
   */
  private static class ActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Read only when the location provider is first built, because that consumer is cached.
     */
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts attributionProvider() for the navigator factory. Its get runs once per component, when
   * the navigator is first created.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts exposeCurrentUserRepo() for the navigator factory. The inject methods call that
   * component method directly instead.
   */
  private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts eventRouter() for the navigator factory. It has no other reader in this component.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts fusedLocationProviderApi(), which is read only by the location provider factory.
   */
  private static class FusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts picasso() for the dialog displayer factory. The activities call picasso() directly.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts unseenNotificationManager(), which is read only by the navigator factory when the
   * navigator is first built.
   */
  private static class UnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

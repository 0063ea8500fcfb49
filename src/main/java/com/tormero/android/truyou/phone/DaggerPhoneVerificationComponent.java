/*
 * Wires the dependencies for the phone verification screens and injects them into the presenter
 * and both activities. The Builder collects two modules and the application component, build()
 * checks that all three were set, and the constructor calls initialize() once to assign every
 * provider field. The inject methods then read from those fields, so build() must finish before
 * any inject call. Providers wrapped in DoubleCheck create their object on the first get() and
 * return that same object afterwards, so a presenter and an activity injected through one
 * component instance share the same view model, navigator, activity controller and dialog
 * displayer.
 */
package com.tormero.android.truyou.phone;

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
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds its own set of DoubleCheck providers, so objects are shared between injected
 * targets only within the same component instance, not across separately built ones.
 */
public final class DaggerPhoneVerificationComponent implements PhoneVerificationComponent {
  /**
   * Memoized provider from BaseTormeRoActivityModule; it is the one source of the activity handed
   * to the activity controller, service controller, feedback helper and location provider
   * factories.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Memoized, so the presenter and either activity get a single dialog displayer per component.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Not memoized here: each get() asks the application component again. Only the dialog displayer
   * factory uses it, while activity injection calls picasso() on the application component
   * directly.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Memoized and built from bundleWrapperProvider and userServiceProvider; the presenter and both
   * activity inject methods take their view model from this field, which is how a screen and its
   * presenter end up holding one model.
   */
  private Provider<PhoneVerificationModel> truYouLandingViewModelProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ActivityController> activityControllerProvider;

  /**
   * Passed only to the navigator factory; activity injection calls
   * applicationComponent.eventRouter() directly, and both paths end at the same component method.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Memoized LocationProvider built from the activity, the activity-scoped objects factory and the
   * fused location API; only the two activity inject methods read it.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Kept for the inject methods, which call its accessors directly for dependencies that have no
   * provider field here, such as gateHelper(), resourceProvider() and networkUtils().
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPhoneVerificationComponent(
      PhoneVerificationModule phoneVerificationModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Assigned before initialize() runs; initialize itself uses the parameter, while the inject
    // methods use this field later.
    this.applicationComponent = applicationComponentParam;
    initialize(phoneVerificationModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Entry point for callers: chain the three setters, then build(); the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create call receives the provider field as it stands at
   * that moment, so a provider must be assigned before any line that passes it on. For example,
   * picassoProvider must come before the dialog displayer, and BaseTormeRoActivityProvider before
   * the activity controller, service controller, feedback helper and location provider.
   */
  private void initialize(
      final PhoneVerificationModule phoneVerificationModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    // bundleWrapperProvider and userServiceProvider are both assigned before the view model line
    // below, which passes them into its factory.
    this.bundleWrapperProvider =
        DoubleCheck.provider(PhoneVerificationModule_BundleWrapperProviderFactory.create(phoneVerificationModuleParam));
    this.userServiceProvider =
        new UserServiceProvider(applicationComponentParam);
    this.truYouLandingViewModelProvider =
        DoubleCheck.provider(PhoneVerificationModule_TruYouLandingViewModelProviderFactory.create(phoneVerificationModuleParam, bundleWrapperProvider, userServiceProvider));
    // Wrapping in DoubleCheck makes the module's activity factory run at most once, and the four
    // factories below that take this provider share its result.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These four application-component wrappers are created just ahead of the navigator, whose
    // factory takes them together with activityControllerProvider.
    this.eventRouterProvider =
        new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider =
        new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepositoryProvider(applicationComponentParam);
    // The navigator factory takes five providers here; each must already be assigned, so moving
    // any of the four wrapper lines above below this one would hand the factory an unassigned
    // field.
    this.navigatorProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The activity-scoped objects factory and fused location API wrappers are needed only by the
    // location provider, which is created last.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);
    this.locationProvider =
        DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
  }

  /**
   * Each public inject method delegates to a private helper that returns the same instance; the
   * return value is dropped here.
   */
  @Override
  public void inject(PhoneVerificationPresenter target) {
    injectPhoneVerificationPresenter(target);
  }

  @Override
  public void inject(PhoneVerificationActivity target) {
    injectPhoneVerificationActivity(target);
  }

  @Override
  public void inject(NewUserPhoneVerificationActivity target) {
    injectNewUserPhoneVerificationActivity(target);
  }

  /**
   * Sets seven members in turn. The four from DoubleCheck providers are shared with the
   * activities; eventFactory, resourceProvider and the current user repository are fetched from
   * the application component on each call, and a null from any of them throws
   * NullPointerException with the shown message.
   */
  private PhoneVerificationPresenter injectPhoneVerificationPresenter(PhoneVerificationPresenter instance) {
    PhoneVerificationPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // The first get() on this field within the component runs the module's view model factory, so
    // whichever of the presenter or an activity is injected first triggers it.
    PhoneVerificationPresenter_MembersInjector.injectViewModel(instance, truYouLandingViewModelProvider.get());
    PhoneVerificationPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    PhoneVerificationPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    PhoneVerificationPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    PhoneVerificationPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PhoneVerificationPresenter_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the BaseTormeRoActivity fields first, then the view model. The activity controller,
   * navigator, dialog displayer and view model are the same instances the presenter gets from this
   * component.
   */
  private PhoneVerificationActivity injectPhoneVerificationActivity(PhoneVerificationActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // On first use this builds the LocationProvider, which draws on BaseTormeRoActivityProvider
    // for its activity.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Uses the PhoneVerificationActivity injector because that class declares the view model
    // member that this method sets.
    PhoneVerificationActivity_MembersInjector.injectViewModel(instance, truYouLandingViewModelProvider.get());
    return instance;
  }

  /**
   * Performs the same steps in the same order as injectPhoneVerificationActivity. Because the
   * target extends PhoneVerificationActivity, the parent classes' members injectors apply to it
   * unchanged, including the view model injector at the end.
   */
  private NewUserPhoneVerificationActivity injectNewUserPhoneVerificationActivity(
      NewUserPhoneVerificationActivity instance) {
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
    // Through this call the new-user screen shares its view model with any presenter injected by
    // the same component.
    PhoneVerificationActivity_MembersInjector.injectViewModel(instance, truYouLandingViewModelProvider.get());
    return instance;
  }

  /**
   * Each nested provider holds the application component and calls one of its accessors on every
   * get(), throwing NullPointerException if it returns null. They add no caching, so any sharing
   * comes from DoubleCheck in initialize or from the application component itself.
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

  /**
   * Feeds only the view model factory.
   */
  private static class UserServiceProvider implements Provider<UserService> {
    private final ApplicationComponent applicationComponent;

    UserServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(applicationComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the navigator factory.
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
   * Used for the navigator; activity injection calls attributionProvider() directly instead.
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
   * Also used only by the navigator factory; the inject methods call exposeCurrentUserRepo()
   * themselves.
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
   * Used only by LocationProvider_Factory, like the fused location wrapper below.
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
   * Each setter rejects null at once with NullPointerException and returns the builder for
   * chaining; setting one twice keeps the last value.
   */
  public static final class Builder {
    private PhoneVerificationModule phoneVerificationModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder phoneVerificationModule(PhoneVerificationModule phoneVerificationModule) {
      this.phoneVerificationModule = Preconditions.checkNotNull(phoneVerificationModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing piece, checked in the order
     * verification module, base activity module, application component, before any provider is
     * created.
     */
    public PhoneVerificationComponent build() {
      Preconditions.checkBuilderRequirement(phoneVerificationModule, PhoneVerificationModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The constructor runs initialize, so the returned component is ready for inject calls.
      return new DaggerPhoneVerificationComponent(phoneVerificationModule, baseTormeRoActivityModule, applicationComponent);
    }
  }
}

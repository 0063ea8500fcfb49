/*
 * Wires the dependencies for IncentivizedShareActivity and AcceptRewardActivity from two modules
 * and a parent ApplicationComponent. Builder.build checks its three inputs and passes them to the
 * private constructor, which keeps the parent and calls initialize once to fill the Provider
 * fields. Providers wrapped in DoubleCheck hand out one cached instance for the life of this
 * component, while the nested adapter classes forward every get() to the parent. Each inject call
 * then sets the base-activity fields on the given activity, some from these Providers and some
 * straight from the parent, and finishes with the IncentiveService.
 */
package com.tormero.android.referrals.dagger;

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
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.referrals.AcceptRewardActivity;
import com.tormero.android.referrals.AcceptRewardActivity_MembersInjector;
import com.tormero.android.referrals.IncentivizedShareActivity;
import com.tormero.android.referrals.IncentivizedShareActivity_MembersInjector;
import com.tormero.android.referrals.service.IncentiveService;
import com.tormero.android.referrals.service.IncentiveService_Module_ProvideIncentivizedServiceFactory;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerIncentiveComponent implements IncentiveComponent {
  /**
   * Cached through DoubleCheck, so the controllers, feedback helper and location provider built
   * from it all receive the same activity object supplied by the module.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Forwards to the parent on each get() with no caching of its own, as do the other providers
   * backed by the nested adapter classes below.
   */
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

  private Provider<Retrofit> exposeServiceRestAdapterProvider;

  /**
   * One IncentiveService per component, built from the module and the parent's Retrofit; both
   * inject paths read this same instance.
   */
  private Provider<IncentiveService> provideIncentivizedServiceProvider;

  /**
   * Kept so the inject methods can read parent objects directly, including those that no Provider
   * field wraps, such as gateHelper or networkUtils.
   */
  private final ApplicationComponent applicationComponent;
  
  /**
   * Private, so instances only come from Builder.build, which has already rejected a missing
   * activity module or parent and supplied a default IncentiveService.Module.
   */
  private DaggerIncentiveComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam, IncentiveService.Module moduleParam, ApplicationComponent applicationComponentParam) {  
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, moduleParam, applicationComponentParam);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the current value of earlier fields, so a provider
   * must be assigned before any later line passes it on. For example, moving the navigatorProvider
   * line above activityControllerProvider would hand the factory a null field, and the failure
   * would only show when the navigator is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, final IncentiveService.Module moduleParam, final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider caches the first get() result and returns it on every later call, which
    // gives activity-scoped objects one instance per component.
    this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Left unwrapped because these values belong to the parent; whether repeated calls return the
    // same object is decided there, not here.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider = new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new ExposeCurrentUserRepoProvider(applicationComponentParam);
    // The navigator depends on the cached activity controller plus four parent-backed providers,
    // so all six inputs must already be assigned above.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new FusedLocationProviderApiProvider(applicationComponentParam);
    // Takes no module argument; its inputs are the cached activity and two parent-backed providers
    // assigned on the lines just before.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    // The dialog displayer is cached per component, though the Picasso it receives comes from the
    // parent through PicassoProvider.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    this.exposeServiceRestAdapterProvider = new ExposeServiceRestAdapterProvider(applicationComponentParam);
    // The Retrofit adapter is fetched from the parent only when this service is first requested,
    // then the built service is cached.
    this.provideIncentivizedServiceProvider = DoubleCheck.provider(IncentiveService_Module_ProvideIncentivizedServiceFactory.create(moduleParam, exposeServiceRestAdapterProvider));
  }

  /**
   * Delegates to the private helper and drops the returned instance.
   */
  @Override
  public void inject(IncentivizedShareActivity activity) {
    injectIncentivizedShareActivity(activity);
  }

  @Override
  public void inject(AcceptRewardActivity activty) {
    injectAcceptRewardActivity(activty);
  }

  /**
   * Sets every base-activity field first and the screen's own IncentiveService last. Parent values
   * go through checkNotNull, so a null from the parent throws NullPointerException with the given
   * message at that step, leaving the fields before it set and the rest unset. Scoped values come
   * from the DoubleCheck providers, so a second inject on the same component reuses the same
   * objects.
   */
  private IncentivizedShareActivity injectIncentivizedShareActivity(IncentivizedShareActivity instance) {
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
    // Activity controller, service controller and navigator come from cached providers rather than
    // the parent, so they are tied to the module's activity.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance, 
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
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
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // Read from the parent directly rather than through eventRouterProvider; both reach the same
    // parent method, so the result does not differ.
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
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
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
    // Taken from the parent directly, not through picassoProvider, which only feeds the dialog
    // displayer factory.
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
    // The only step specific to this screen; it uses the same cached service as
    // AcceptRewardActivity.
    IncentivizedShareActivity_MembersInjector.injectIncentiveService(instance, provideIncentivizedServiceProvider.get());
    return instance;
  }

  /**
   * Same sequence and null checks as injectIncentivizedShareActivity; only the final step uses a
   * different injector class.
   */
  private AcceptRewardActivity injectAcceptRewardActivity(AcceptRewardActivity instance) {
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
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance, 
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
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
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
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
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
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
    // Receives the same IncentiveService instance as IncentivizedShareActivity when both are
    // injected by one component.
    AcceptRewardActivity_MembersInjector.injectIncentiveService(instance, provideIncentivizedServiceProvider.get());
    return instance;
  }

  /**
   * Adapts one parent method to the Provider interface so it can be passed to factories; it holds
   * no value itself and asks the parent on each get().
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      // checkNotNull turns a null from the parent into a NullPointerException here, at the point
      // of use, rather than later inside the consumer.
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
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
   * Reads the parent's attributionProvider() method; named apart from the field it fills, which is
   * also called attributionProvider.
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

  private static class ExposeCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ExposeCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the LocationProvider factory, which is itself cached, so this get() is reached only
   * when that factory builds its instance.
   */
  private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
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

  private static class FusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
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
   * Supplies the Retrofit adapter used solely to build the IncentiveService.
   */
  private static class ExposeServiceRestAdapterProvider implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    ExposeServiceRestAdapterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeServiceRestAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two modules and the parent; only the IncentiveService module is optional.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private IncentiveService.Module module;

    private ApplicationComponent applicationComponent;
    
    private Builder() {  
    }
    
    public IncentiveComponent build() {
      // The activity module is checked before the parent, so if both are missing the exception
      // names the activity module.
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      // A missing IncentiveService module is replaced with a new default instance instead of
      // failing.
      if (module == null) {
        this.module = new IncentiveService.Module();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call creates a new component, with its own set of cached scoped objects.
      return new DaggerIncentiveComponent(baseTormeRoActivityModule, module, applicationComponent);
    }
    
    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Rejects null immediately with a NullPointerException, so build never sees a null it was
      // given explicitly; the other two setters behave the same way.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }
    
    public Builder module(IncentiveService.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

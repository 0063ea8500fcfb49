/*
 * Wires the dependencies of the archived-offers screen. A builder takes an activity module and an
 * application component, and the constructor then builds a chain of providers. inject fills a
 * MyArchivedOffersActivity from those providers and from direct application-component calls.
 * Module-backed objects are wrapped so each one is created at most once per component instance and
 * then shared. Application-level objects are fetched from the application component on each
 * request and checked for null. The providers depend on one another, so they must be assigned in
 * dependency order before any injection runs.
 */
package com.tormero.android.archive;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.activities.MyArchivedOffersActivity;
import com.tormero.android.activities.MyArchivedOffersActivity_MembersInjector;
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

public final class DaggerArchiveComponent implements ArchiveComponent {
   /**
    * Supplies the activity held by the module. It is cached, and the activity controller, service
    * controller, feedback helper and location provider all read it.
    */
   private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;
   private Provider<ActivityController> activityControllerProvider;
   private Provider<ServiceController> serviceControllerProvider;
   /**
    * This field and the unseen-notification, attribution and current-user fields below hold
    * pass-through providers that call the application component on every get(), so nothing is
    * cached in them.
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
   /**
    * Kept so that injection can read application-level objects straight from the component rather
    * than through the provider fields.
    */
   private final ApplicationComponent applicationComponent;

   /**
    * Private, so instances come only from Builder.build, which has already checked that both
    * arguments are present.
    */
   private DaggerArchiveComponent(BaseTormeRoActivityModule module, ApplicationComponent component) {
      this.applicationComponent = component;
      this.initialize(module, component);
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Each factory receives provider fields as arguments at the moment it is created, so a field
    * read before it is assigned would be passed as null. For example, the navigator needs the
    * activity controller, which needs the activity provider, so the assignments run activity, then
    * controller, then navigator.
    */
   private void initialize(BaseTormeRoActivityModule module, ApplicationComponent component) {
      // DoubleCheck makes the first get() ask the module and every later get() return that same
      // object, so one activity instance serves the whole component.
      this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(module));
      // Both controllers are built from the cached activity provider, so they are tied to the same
      // activity.
      this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(module, this.BaseTormeRoActivityProvider));
      this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(module, this.BaseTormeRoActivityProvider));
      this.eventRouterProvider = new DaggerArchiveComponent.EventRouterProvider(component);
      this.unseenNotificationManagerProvider = new DaggerArchiveComponent.UnseenNotificationCountManagerProvider(component);
      this.attributionProvider = new DaggerArchiveComponent.AttributionProviderProvider(component);
      this.exposeCurrentUserRepoProvider = new DaggerArchiveComponent.CurrentUserRepositoryProvider(component);
      // The navigator combines the cached activity controller with four uncached pass-throughs.
      // Because the navigator itself is wrapped in DoubleCheck, its factory runs at most once per
      // component.
      this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(module, this.activityControllerProvider, this.eventRouterProvider, this.unseenNotificationManagerProvider, this.attributionProvider, this.exposeCurrentUserRepoProvider));
      this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(module, this.BaseTormeRoActivityProvider));
      this.activityScopedObjectsFactoryProvider = new DaggerArchiveComponent.ActivityScopedObjectsFactoryProvider(component);
      this.fusedLocationProviderApiProvider = new DaggerArchiveComponent.FusedLocationProviderApiProvider(component);
      // The location provider is built through its own constructor factory rather than the module,
      // from the activity, the scoped-objects factory and the fused location API.
      this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(this.BaseTormeRoActivityProvider, this.activityScopedObjectsFactoryProvider, this.fusedLocationProviderApiProvider));
      this.picassoProvider = new DaggerArchiveComponent.PicassoProvider(component);
      // Cached, so both dialog-displayer injections below receive the same instance.
      this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(module, this.picassoProvider));
   }

   /**
    * Repeated calls on one component reuse the cached objects. For example, injecting two
    * activities gives both the same ActivityController, because the wrapped provider returns the
    * object it built first.
    */
   public void inject(MyArchivedOffersActivity activity) {
      this.injectMyArchivedOffersActivity(activity);
   }

   /**
    * Fields of the base activity are set first and those of the archive screen after. checkNotNull
    * throws NullPointerException with the given message when the component returns null, which
    * leaves the activity partly injected. The same activity object is returned.
    */
   private MyArchivedOffersActivity injectMyArchivedOffersActivity(MyArchivedOffersActivity activity) {
      // Read directly from the component rather than through exposeCurrentUserRepoProvider; the
      // same null check applies either way.
      BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(activity, Preconditions.checkNotNull(this.applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(activity, Preconditions.checkNotNull(this.applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
      // The first injection creates the controller through the module, and later injections reuse
      // it.
      BaseTormeRoActivity_MembersInjector.injectActivityController(activity, this.activityControllerProvider.get());
      BaseTormeRoActivity_MembersInjector.injectServiceController(activity, this.serviceControllerProvider.get());
      BaseTormeRoActivity_MembersInjector.injectNavigator(activity, this.navigatorProvider.get());
      BaseTormeRoActivity_MembersInjector.injectGateHelper(activity, Preconditions.checkNotNull(this.applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(activity, this.feedbackHelperProvider.get());
      BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(activity, Preconditions.checkNotNull(this.applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(activity, Preconditions.checkNotNull(this.applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
      // Comes from the cached location provider, so every activity injected by this component
      // shares one LocationProvider.
      BaseTormeRoActivity_MembersInjector.injectLocationProvider(activity, this.locationProvider.get());
      BaseTormeRoActivity_MembersInjector.injectEventRouter(activity, Preconditions.checkNotNull(this.applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectEventFactory(activity, Preconditions.checkNotNull(this.applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
      // Goes into the base-class field; the archive-screen field set further down receives the
      // same cached instance.
      BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(activity, this.genericDialogDisplayerProvider.get());
      BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(activity, Preconditions.checkNotNull(this.applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectAttributionProvider(activity, Preconditions.checkNotNull(this.applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectNetworkUtils(activity, Preconditions.checkNotNull(this.applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectPicassoInstance(activity, Preconditions.checkNotNull(this.applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
      BaseTormeRoActivity_MembersInjector.injectLocationRepository(activity, Preconditions.checkNotNull(this.applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
      // From here on only the archive screen's own fields are set, after all base-class fields are
      // already in place.
      MyArchivedOffersActivity_MembersInjector.injectMyArchivedOffersService(activity, Preconditions.checkNotNull(this.applicationComponent.exposeMyOffersService(), "Cannot return null from a non-@Nullable component method"));
      MyArchivedOffersActivity_MembersInjector.injectArchiveService(activity, Preconditions.checkNotNull(this.applicationComponent.exposeArchiveService(), "Cannot return null from a non-@Nullable component method"));
      MyArchivedOffersActivity_MembersInjector.injectImageUtil(activity, Preconditions.checkNotNull(this.applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
      MyArchivedOffersActivity_MembersInjector.injectGenericDialogDisplayer(activity, this.genericDialogDisplayerProvider.get());
      // Network utils and Picasso are requested from the application component again for the
      // subclass fields. Whether these match the base-class objects depends on the component.
      MyArchivedOffersActivity_MembersInjector.injectNetworkUtils(activity, Preconditions.checkNotNull(this.applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
      MyArchivedOffersActivity_MembersInjector.injectPicassoInstance(activity, Preconditions.checkNotNull(this.applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
      // Returned for chaining only; inject ignores the result.
      return activity;
   }

   /**
    * Each nested provider adapts one application-component accessor to Provider. It holds only the
    * component, calls the accessor again on every get(), and throws NullPointerException if the
    * accessor returns null.
    */
   private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
      private final ApplicationComponent applicationComponent;

      CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      /**
       * Used by the navigator factory.
       */
      public CurrentUserRepository get() {
         return Preconditions.checkNotNull(this.applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Feeds the dialog-displayer factory.
    */
   private static class PicassoProvider implements Provider<Picasso> {
      private final ApplicationComponent applicationComponent;

      PicassoProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      public Picasso get() {
         return Preconditions.checkNotNull(this.applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Feeds the location-provider factory.
    */
   private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
      private final ApplicationComponent applicationComponent;

      ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      public ActivityScopedObjectsFactory get() {
         return Preconditions.checkNotNull(this.applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Feeds the location-provider factory together with the activity and the scoped-objects
    * factory.
    */
   private static class FusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
      private final ApplicationComponent applicationComponent;

      FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      public FusedLocationProviderApi get() {
         return Preconditions.checkNotNull(this.applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Feeds the navigator factory. Injection itself calls attributionProvider() directly instead.
    */
   private static class AttributionProviderProvider implements Provider<AttributionProvider> {
      private final ApplicationComponent applicationComponent;

      AttributionProviderProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      public AttributionProvider get() {
         return Preconditions.checkNotNull(this.applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Feeds the navigator factory. The activity's own event router field is filled by a separate
    * direct call.
    */
   private static class EventRouterProvider implements Provider<EventRouter> {
      private final ApplicationComponent applicationComponent;

      EventRouterProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      public EventRouter get() {
         return Preconditions.checkNotNull(this.applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Feeds the navigator factory and is used nowhere else in this component.
    */
   private static class UnseenNotificationCountManagerProvider implements Provider<UnseenNotificationCountManager> {
      private final ApplicationComponent applicationComponent;

      UnseenNotificationCountManagerProvider(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      public UnseenNotificationCountManager get() {
         return Preconditions.checkNotNull(this.applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Both setters must be called before build, in either order. Calling a setter again replaces
    * the earlier value.
    */
   public static final class Builder {
      private BaseTormeRoActivityModule baseTormeRoActivityModule;
      private ApplicationComponent applicationComponent;

      private Builder() {
      }

      public DaggerArchiveComponent.Builder baseTormeRoActivityModule(BaseTormeRoActivityModule module) {
         // Rejects null at once with NullPointerException, so a null module never reaches the
         // component.
         this.baseTormeRoActivityModule = Preconditions.checkNotNull(module);
         return this;
      }

      public DaggerArchiveComponent.Builder applicationComponent(ApplicationComponent component) {
         this.applicationComponent = Preconditions.checkNotNull(component);
         return this;
      }

      /**
       * Each call builds a new component with its own cached objects, while sharing the same
       * module and application component.
       */
      public ArchiveComponent build() {
         // Throws IllegalStateException naming the missing class if its setter was never called.
         Preconditions.checkBuilderRequirement(this.baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
         Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
         return new DaggerArchiveComponent(this.baseTormeRoActivityModule, this.applicationComponent);
      }
   }
}

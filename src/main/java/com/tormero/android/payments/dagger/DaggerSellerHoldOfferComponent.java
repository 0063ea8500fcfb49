/*
 * Assembles and injects the dependencies of a seller hold-offer screen and its presenter. The
 * Builder collects a BaseTormeRoActivityModule and a MonolithNetworkComponent, refuses to build
 * until both are set, and hands them to the private constructor, which wires every provider once
 * in initialize(). Activity-level objects sit behind DoubleCheck providers, so each is created on
 * its first get() and reused by every later inject call on the same component. Values owned by the
 * network component are either fetched through small Provider wrappers or called directly at
 * injection time; in both cases most results are null-checked on every use.
 */
package com.tormero.android.payments.dagger;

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
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.payments.activities.SellerReviewHoldOfferActivity;
import com.tormero.android.payments.presenters.SellerReviewHoldOfferPresenter;
import com.tormero.android.payments.presenters.SellerReviewHoldOfferPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SellerReviewHoldOfferActivity and SellerReviewHoldOfferPresenter from one
 * BaseTormeRoActivityModule and one MonolithNetworkComponent. Anything held in a DoubleCheck
 * provider here is created once per component instance, so the activity and presenter injected by
 * the same component share it.
 */
public final class DaggerSellerHoldOfferComponent implements SellerHoldOfferComponent {
   /**
    * Cached root of the activity graph; the controller, feedback, location and navigator providers
    * below all take it or a provider built from it.
    */
   private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

   private Provider<ActivityController> activityControllerProvider;

   private Provider<ServiceController> serviceControllerProvider;

   private Provider<SharedUserPrefs> sharedUserPrefsProvider;

   /**
    * Uncached wrappers like this one and the two below it only feed the Navigator factory; each
    * get() asks the network component again, so any reuse of the returned object is up to that
    * component.
    */
   private Provider<EventRouter> eventRouterProvider;

   private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

   private Provider<AttributionProvider> attributionProvider;

   private Provider<Navigator> navigatorProvider;

   private Provider<FeedbackHelper> feedbackHelperProvider;

   private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

   private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

   /**
    * Cached LocationProvider built from the cached activity, the activity-scoped objects factory
    * and the fused location API; both injection paths that reach it get the same instance.
    */
   private Provider<LocationProvider> locationProvider;

   private Provider<Picasso> picassoProvider;

   private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

   /**
    * Kept as a field because the inject methods call its exposure methods directly each time they
    * run, instead of going through a provider field.
    */
   private final MonolithNetworkComponent monolithNetworkComponent;

   /**
    * Only Builder.build() calls this, after it has confirmed that neither argument is null.
    */
   private DaggerSellerHoldOfferComponent(BaseTormeRoActivityModule baseTormeRoActivityModuleParam, 
       MonolithNetworkComponent monolithNetworkComponentParam) {
     // This must be assigned before initialize() runs, because the Navigator wiring there binds a
     // method reference to this field, and binding to a null receiver would throw at that point.
     this.monolithNetworkComponent = monolithNetworkComponentParam;
     initialize(baseTormeRoActivityModuleParam, monolithNetworkComponentParam);
   }

   public static Builder builder() {
     return new Builder();
   }

   @SuppressWarnings("unchecked")
   private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
       final MonolithNetworkComponent monolithNetworkComponentParam) {
     // Every activity-level object below hangs off this one cached activity, so they all refer to
     // the same BaseTormeRoActivity.
     this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
     // Both controllers take the module and the cached activity provider; DoubleCheck returns the
     // instance from the first get() on every later call.
     this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
     this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
     // The wrappers created here are plain providers with no caching; the network component is
     // called again on each get().
     this.sharedUserPrefsProvider = new MonolithSharedUserPrefsProvider(monolithNetworkComponentParam);
     this.eventRouterProvider = new MonolithEventRouterProvider(monolithNetworkComponentParam);
     this.unseenCountManagerProvider = new MonolithUnseenCountManagerProvider(monolithNetworkComponentParam);
     this.attributionProvider = new MonolithAttributionProviderProvider(monolithNetworkComponentParam);
     // The method reference serves as a Provider because Provider has the single method get(); its
     // receiver is fixed now, and exposeCurrentUserRepo is called each time the factory asks for
     // it, with no null check on the result.
     this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenCountManagerProvider, attributionProvider,
 monolithNetworkComponent::exposeCurrentUserRepo));
     // Built from the cached activity, so the helper shares the activity that the controllers use.
     this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
     this.activityScopedObjectsFactoryProvider = new MonolithActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);
     this.fusedLocationProviderApiProvider = new MonolithFusedLocationProviderApiProvider(monolithNetworkComponentParam);
     // The two uncached inputs are only read when the cached LocationProvider is first created, so
     // later changes in what the network component returns do not reach the instance already
     // built.
     this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
     this.picassoProvider = new MonolithPicassoProvider(monolithNetworkComponentParam);
     // The dialog displayer depends on Picasso through an uncached wrapper, but DoubleCheck still
     // creates the displayer once per component.
     this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
   }

   /**
    * Overload resolution picks this method or the presenter one by the argument's static type;
    * both only delegate.
    */
   @Override
   public final void inject(SellerReviewHoldOfferActivity activity) {
     injectSellerReviewHoldOfferActivity(activity);
   }

   @Override
   public final void inject(SellerReviewHoldOfferPresenter sellerReviewOfferPresenter) {
     injectSellerReviewHoldOfferPresenter(sellerReviewOfferPresenter);
   }

   /**
    * Fills the BaseTormeRoActivity members in a fixed sequence. The first get() on a cached
    * provider here may build it and its dependencies, for example the Navigator building the
    * ActivityController. Returning the instance allows chaining, but the caller ignores it.
    */
   private SellerReviewHoldOfferActivity injectSellerReviewHoldOfferActivity(
       SellerReviewHoldOfferActivity instance) {
     // The current user repository is passed exactly as returned, while the later direct calls in
     // this method go through Preconditions.checkNotNull, which throws NullPointerException with
     // the given message when the component returns null.
     BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
     BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(monolithNetworkComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
     BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
     // On the first call this creates the Navigator and pulls the activity controller, event
     // router, unseen count manager, attribution provider and current user repository through
     // their providers.
     BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
     BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
     BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(monolithNetworkComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
     // Fetched directly from the component rather than through eventRouterProvider; both paths
     // call the same component method.
     BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
     BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(monolithNetworkComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
     BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(monolithNetworkComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
     // Returning the injected instance lets the caller chain, although inject() discards it.
     return instance;
   }

   /**
    * Injects only SellerReviewHoldOfferPresenter's own members; nothing from BaseTormeRoActivity
    * is set on it.
    */
   private SellerReviewHoldOfferPresenter injectSellerReviewHoldOfferPresenter(
       SellerReviewHoldOfferPresenter instance) {
     // These three cached values match the ones given to the activity when both are injected by
     // the same component, whichever inject call happens first, because the first get() creates
     // and stores each one.
     SellerReviewHoldOfferPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
     SellerReviewHoldOfferPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
     SellerReviewHoldOfferPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
     // Everything from here on is fetched from the network component at the time of this call and
     // null-checked, with no caching in this class.
     SellerReviewHoldOfferPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectPtpPaymentsService(instance, Preconditions.checkNotNull(monolithNetworkComponent.ptpPaymentsService(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectPaymentService(instance, Preconditions.checkNotNull(monolithNetworkComponent.paymentService(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(monolithNetworkComponent.stringResourceProvider(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectItemService(instance, Preconditions.checkNotNull(monolithNetworkComponent.itemService(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectItemCache(instance, Preconditions.checkNotNull(monolithNetworkComponent.itemCache(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectSharedUserPrefs(instance, Preconditions.checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectEngineeringEventTracker(instance, Preconditions.checkNotNull(monolithNetworkComponent.engineeringEventTracker(), "Cannot return null from a non-@Nullable component method"));
     SellerReviewHoldOfferPresenter_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(monolithNetworkComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
     return instance;
   }

   /**
    * Adapts one network component method to Provider so a factory can call it lazily; every get()
    * calls the component again and throws NullPointerException with the message if it returns
    * null.
    */
   private static class MonolithPicassoProvider implements Provider<Picasso> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithPicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public Picasso get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method");
     }
   }

   /**
    * Same adapter pattern, used only as an input to the cached LocationProvider.
    */
   private static class MonolithFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithFusedLocationProviderApiProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public FusedLocationProviderApi get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
     }
   }

   /**
    * Same adapter pattern, also read only when the cached LocationProvider is first created.
    */
   private static class MonolithActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public ActivityScopedObjectsFactory get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
     }
   }

   private static class MonolithAttributionProviderProvider implements Provider<AttributionProvider> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithAttributionProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public AttributionProvider get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
     }
   }

   /**
    * Same adapter pattern, passed only to the Navigator factory.
    */
   private static class MonolithUnseenCountManagerProvider implements Provider<UnseenNotificationCountManager> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithUnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public UnseenNotificationCountManager get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.unseenCountManager(), "Cannot return null from a non-@Nullable component method");
     }
   }

   /**
    * Same adapter pattern for the event router given to the Navigator factory.
    */
   private static class MonolithEventRouterProvider implements Provider<EventRouter> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithEventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public EventRouter get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
     }
   }

   private static class MonolithSharedUserPrefsProvider implements Provider<SharedUserPrefs> {
     private final MonolithNetworkComponent monolithNetworkComponent;

     MonolithSharedUserPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = monolithNetworkComponent;
     }

     @Override
     public SharedUserPrefs get() {
       return Preconditions.checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method");
     }
   }

   /**
    * Collects the two required inputs; a setter may be called again to replace a value, and the
    * last one set before build() is used.
    */
   public static final class Builder {
     private BaseTormeRoActivityModule baseTormeRoActivityModule;

     private MonolithNetworkComponent monolithNetworkComponent;

     /**
      * Private so that instances come only from DaggerSellerHoldOfferComponent.builder().
      */
     private Builder() {
     }

     public final Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
       // A null argument is rejected here with NullPointerException, so the check in build() only
       // catches a setter that was never called.
       this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
       return this;
     }

     public final Builder monolithNetworkComponent(
         MonolithNetworkComponent monolithNetworkComponent) {
       this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
       return this;
     }

     /**
      * Each call creates a new component with its own DoubleCheck caches, so two components built
      * from one Builder share the module and network component but no cached activity objects.
      */
     public final SellerHoldOfferComponent build() {
       // Throws IllegalStateException naming the missing class when this setter was never called;
       // the network component is checked the same way on the next line.
       Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
       Preconditions.checkBuilderRequirement(monolithNetworkComponent, MonolithNetworkComponent.class);
       return new DaggerSellerHoldOfferComponent(baseTormeRoActivityModule, monolithNetworkComponent);
     }
   }
}

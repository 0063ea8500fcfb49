/*
 * Builds and wires the objects needed by the buyer and seller return screens and their step
 * presenters, filling each injected instance's fields from three inputs: a module tied to the
 * hosting activity, a self-resolution module and an application-wide component. A Builder collects
 * the three, refuses to build while any is missing, and creates the component, whose initialize
 * step lays out a chain of lazy providers in dependency order. The DoubleCheck-wrapped providers
 * each hold one instance for the life of a component, so every activity and presenter injected
 * through the same component receives the same SelfResolutionModel, ActivityController and dialog
 * displayer. Values fetched straight from the application component, such as the event factory and
 * resource provider, are requested afresh on each injection, and a null one stops injection with a
 * NullPointerException.
 */
package com.tormero.android.shipping.dagger;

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
import com.tormero.android.network.ShippingService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.activities.BuyerReturnActivity_MembersInjector;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.activities.SellerReturnActivity_MembersInjector;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerDescribeReasonPresenter;
import com.tormero.android.shipping.presenters.BuyerDescribeReasonPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerInspectionClosedPresenter;
import com.tormero.android.shipping.presenters.BuyerInspectionClosedPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerInspectionExpiredPresenter;
import com.tormero.android.shipping.presenters.BuyerInspectionExpiredPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerProtectionClaimSubmittedPresenter;
import com.tormero.android.shipping.presenters.BuyerProtectionClaimSubmittedPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerRequestedReturnPresenter;
import com.tormero.android.shipping.presenters.BuyerRequestedReturnPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerReturnPresenter;
import com.tormero.android.shipping.presenters.BuyerReturnPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerReturnReasonPresenter;
import com.tormero.android.shipping.presenters.BuyerReturnReasonPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.BuyerWaitingForInspectionPresenter;
import com.tormero.android.shipping.presenters.BuyerWaitingForInspectionPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnExpiredPresenter;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnExpiredPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnPresenter;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnExpiredPresenter;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnExpiredPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnPresenter;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerDeclineReturnReasonPresenter;
import com.tormero.android.shipping.presenters.SellerDeclineReturnReasonPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerDeclinedReturnPresenter;
import com.tormero.android.shipping.presenters.SellerDeclinedReturnPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerReturnPresenter;
import com.tormero.android.shipping.presenters.SellerReturnPresenter_MembersInjector;
import com.tormero.android.shipping.presenters.SellerWhatsNextPresenter;
import com.tormero.android.shipping.presenters.SellerWhatsNextPresenter_MembersInjector;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each component instance is one scope: the scoped providers below create their values per
 * component, so building a second component yields a second SelfResolutionModel and a second
 * ActivityController that are not shared with the first.
 */
public final class DaggerSelfResolutionComponent implements SelfResolutionComponent {
  /**
   * Scoped to this component: built from the hosting activity on the first get(), then reused by
   * both activities and by every presenter whose helper injects an ActivityController.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Scoped like the activity controller and built from the same cached BaseTormeRoActivity value;
   * only the two activity helpers read it, no presenter does.
   */
  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Unscoped, so each get() asks the application component again. Only the navigator factory
   * receives it; the activity helpers fill their event router field through a direct
   * applicationComponent.eventRouter() call instead.
   */
  private Provider<EventRouter> eventRouterProvider;

  /**
   * Unscoped pass-through to the application component, read only while the navigator is being
   * built.
   */
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Unscoped pass-through read only by the navigator factory; the activities' attribution field is
   * filled by a separate direct call on the application component, not through this provider.
   */
  private Provider<AttributionProvider> attributionProvider;

  /**
   * Feeds only the navigator; the activities' CurrentUserRepository field comes from its own
   * direct call on the application component.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Scoped. Its first get() pulls the activity controller, and through it the base activity value,
   * plus the four unscoped application-level providers assigned just before it in initialize.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Scoped feedback helper built from the cached base activity value; only the activity helpers
   * inject it.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * One of the two unscoped application-level inputs, with the fused location API below, that
   * LocationProvider_Factory takes besides the base activity provider.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Scoped LocationProvider, created at most once per component from the base activity value and
   * the two application-level location inputs.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Unscoped and used only to build the dialog displayer; the activities' Picasso field is filled
   * by a direct application component call that does not go through this provider.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Scoped dialog displayer shared by both activities and by the presenters that show dialogs,
   * built from the activity module and the Picasso provider.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Root of the activity-bound part of the graph. Because it is scoped, the activity controller,
   * service controller, feedback helper and location provider all wrap the one BaseTormeRoActivity
   * value the module returns.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  /**
   * Unscoped pass-through that is read only when the SelfResolutionModel is first built.
   */
  private Provider<ShippingService> exposeShippingServiceProvider;

  /**
   * Scoped BundleWrapper taken from the self-resolution module; the model factory is its only
   * consumer here.
   */
  private Provider<BundleWrapper> bundleWrapperProvider;

  /**
   * The state shared across the return flow: one SelfResolutionModel per component, handed to both
   * activities and to every presenter helper, so a value one screen stores on it is visible to any
   * other screen injected from the same component.
   */
  private Provider<SelfResolutionModel> selfResolutionModelProvider;

  /**
   * Kept for the lookups the inject helpers make at injection time; each provider wrapper class
   * below holds its own reference to the same object.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build(), which has already checked that all three arguments are
   * non-null.
   */
  private DaggerSelfResolutionComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      SelfResolutionModule selfResolutionModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Assigned before initialize runs, although initialize reads only its parameters; the private
    // inject helpers are what read this field.
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, selfResolutionModuleParam, applicationComponentParam);
  }

  /**
   * Each call returns a fresh, empty Builder; all three setters must be called on it before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers: the Factory.create calls and DoubleCheck.provider construct no value
   * yet, so nothing is requested from the modules or the application component until an injection
   * first calls get().
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final SelfResolutionModule selfResolutionModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must come first: the next two scoped bindings, the feedback helper and LocationProvider
    // capture this field's value when their factories are created, and a field still null at that
    // moment would be captured as null.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Worked chain: the first activityControllerProvider.get() calls
    // baseTormeRoActivityProvider.get(), which builds and caches the activity value; a later
    // serviceControllerProvider.get() reuses that cached value rather than asking the module a
    // second time.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // The four application-level pass-throughs are created before the navigator because its
    // factory receives them as arguments and keeps the references it is given at creation.
    this.eventRouterProvider =
        new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider =
        new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new ExposeCurrentUserRepoProvider(applicationComponentParam);
    // Depends on the already assigned activity controller provider; placing this above that
    // assignment would hand the factory a null provider that only fails when the navigator is
    // first requested.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Both location inputs are set up before LocationProvider_Factory.create below, for the same
    // capture-order reason as the navigator's inputs.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // The Picasso provider has to exist before the dialog displayer factory takes it on the next
    // statement.
    this.picassoProvider =
        new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    this.exposeShippingServiceProvider =
        new ExposeShippingServiceProvider(applicationComponentParam);
    // The shipping service and bundle wrapper providers are assigned before the model factory,
    // which takes both; the model comes last because no other binding here depends on it.
    this.bundleWrapperProvider =
        DoubleCheck.provider(
            SelfResolutionModule_BundleWrapperProviderFactory.create(selfResolutionModuleParam));
    this.selfResolutionModelProvider =
        DoubleCheck.provider(
            SelfResolutionModule_SelfResolutionModelFactory.create(
                selfResolutionModuleParam,
                exposeShippingServiceProvider,
                bundleWrapperProvider));
  }

  /**
   * Each public inject method hands off to a private helper that returns the same instance; the
   * returned reference is simply dropped here.
   */
  @Override
  public void inject(SellerReturnActivity activity) {
    injectSellerReturnActivity(activity);
  }

  /**
   * The buyer and seller activities receive an identical list of inherited fields and differ only
   * in which class's model injector runs last.
   */
  @Override
  public void inject(BuyerReturnActivity activity) {
    injectBuyerReturnActivity(activity);
  }

  /**
   * Presenters draw on the same scoped providers as the activities, so a presenter injected after
   * SellerReturnActivity receives the very model and controller objects that the activity already
   * holds.
   */
  @Override
  public void inject(SellerReturnPresenter sellerReturnPresenter) {
    injectSellerReturnPresenter(sellerReturnPresenter);
  }

  @Override
  public void inject(BuyerReturnPresenter buyerReturnPresenter) {
    // Example: inject(buyerReturnActivity) followed by inject(buyerReturnPresenter); the first
    // call's selfResolutionModelProvider.get() builds the model, and the second get() returns that
    // cached object, so activity and presenter hold one shared reference.
    injectBuyerReturnPresenter(buyerReturnPresenter);
  }

  @Override
  public void inject(BuyerWaitingForInspectionPresenter buyerWaitingForInspectionPresenter) {
    injectBuyerWaitingForInspectionPresenter(buyerWaitingForInspectionPresenter);
  }

  @Override
  public void inject(BuyerInspectionExpiredPresenter buyerInspectionExpiredPresenter) {
    injectBuyerInspectionExpiredPresenter(buyerInspectionExpiredPresenter);
  }

  @Override
  public void inject(BuyerReturnReasonPresenter buyerReturnReasonPresenter) {
    injectBuyerReturnReasonPresenter(buyerReturnReasonPresenter);
  }

  @Override
  public void inject(BuyerRequestedReturnPresenter buyerRequestedReturnPresenter) {
    injectBuyerRequestedReturnPresenter(buyerRequestedReturnPresenter);
  }

  @Override
  public void inject(BuyerDescribeReasonPresenter buyerDescribeReasonPresenter) {
    injectBuyerDescribeReasonPresenter(buyerDescribeReasonPresenter);
  }

  @Override
  public void inject(SellerWhatsNextPresenter sellerWhatsNextPresenter) {
    injectSellerWhatsNextPresenter(sellerWhatsNextPresenter);
  }

  @Override
  public void inject(BuyerInspectionClosedPresenter buyerInspectionClosedPresenter) {
    injectBuyerInspectionClosedPresenter(buyerInspectionClosedPresenter);
  }

  @Override
  public void inject(SellerBuyerRequestedReturnPresenter sellerBuyerRequestedReturnPresenter) {
    injectSellerBuyerRequestedReturnPresenter(sellerBuyerRequestedReturnPresenter);
  }

  /**
   * Overload resolution uses the argument's static type, so a caller must hold the presenter as
   * its concrete class for the matching inject method to be chosen.
   */
  @Override
  public void inject(
      SellerBuyerRequestedReturnExpiredPresenter sellerBuyerRequestedReturnExpiredPresenter) {
    injectSellerBuyerRequestedReturnExpiredPresenter(sellerBuyerRequestedReturnExpiredPresenter);
  }

  @Override
  public void inject(SellerAcceptedReturnPresenter sellerAcceptedReturnPresenter) {
    injectSellerAcceptedReturnPresenter(sellerAcceptedReturnPresenter);
  }

  @Override
  public void inject(
      SellerAcceptedReturnExpiredPresenter sellerAcceptedReturnExpiredPresenter) {
    injectSellerAcceptedReturnExpiredPresenter(sellerAcceptedReturnExpiredPresenter);
  }

  @Override
  public void inject(SellerDeclinedReturnPresenter sellerDeclinedReturnPresenter) {
    injectSellerDeclinedReturnPresenter(sellerDeclinedReturnPresenter);
  }

  @Override
  public void inject(
      SellerDeclineReturnReasonPresenter sellerDeclineReturnReasonPresenter) {
    injectSellerDeclineReturnReasonPresenter(sellerDeclineReturnReasonPresenter);
  }

  @Override
  public void inject(
      BuyerProtectionClaimSubmittedPresenter buyerProtectionClaimSubmittedPresenter) {
    injectBuyerProtectionClaimSubmittedPresenter(buyerProtectionClaimSubmittedPresenter);
  }

  /**
   * Fills the inherited BaseTormeRoActivity fields first, then the screen's own model. Only fields
   * are assigned and no method on the instance is called, so the order of the steps has no effect
   * on the activity.
   */
  private SellerReturnActivity injectSellerReturnActivity(
      SellerReturnActivity instance) {
    // Every direct application component value is checked: a null return throws
    // NullPointerException with the message shown, leaving the activity holding whatever the
    // earlier steps had already assigned.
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
    // Scoped values come from this component's providers; the first activity injected triggers
    // their creation and later injections reuse the cached objects.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // Getting the navigator also builds the activity controller if no earlier step did; both then
    // end up sharing the one cached controller.
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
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
    // The LocationProvider get() may first build the base activity value, if no earlier binding
    // has already requested it.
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
    // Pulls the dialog displayer, creating Picasso-backed state on the first call and returning
    // the cached instance on every later injection.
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
    // The screen's own model field is set last, after every inherited field, from the same scoped
    // provider that the presenters use.
    SellerReturnActivity_MembersInjector.injectModel(
        instance, selfResolutionModelProvider.get());
    return instance;
  }

  /**
   * Same inherited-field sequence as the seller activity helper, so a change to the base
   * activity's injected members has to be made in both helpers.
   */
  private BuyerReturnActivity injectBuyerReturnActivity(BuyerReturnActivity instance) {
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
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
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
    // Receives the same model instance that SellerReturnActivity or any presenter gets from this
    // component.
    BuyerReturnActivity_MembersInjector.injectModel(instance, selfResolutionModelProvider.get());
    return instance;
  }

  /**
   * Presenters get a subset of values: here controller, model, dialog displayer, event factory and
   * resource provider. The set differs per presenter class, and each helper calls only its own
   * class's injector.
   */
  private SellerReturnPresenter injectSellerReturnPresenter(
      SellerReturnPresenter instance) {
    SellerReturnPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    SellerReturnPresenter_MembersInjector.injectModel(
        instance, selfResolutionModelProvider.get());
    SellerReturnPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    // The event factory and resource provider are requested from the application component on
    // every presenter injection and are never cached by this component.
    SellerReturnPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SellerReturnPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the same five members as the seller return presenter, in the same order.
   */
  private BuyerReturnPresenter injectBuyerReturnPresenter(
      BuyerReturnPresenter instance) {
    BuyerReturnPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BuyerReturnPresenter_MembersInjector.injectModel(instance, selfResolutionModelProvider.get());
    BuyerReturnPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BuyerReturnPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerReturnPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Also the full five-member set, including the dialog displayer.
   */
  private BuyerWaitingForInspectionPresenter injectBuyerWaitingForInspectionPresenter(
      BuyerWaitingForInspectionPresenter instance) {
    BuyerWaitingForInspectionPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BuyerWaitingForInspectionPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerWaitingForInspectionPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    BuyerWaitingForInspectionPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerWaitingForInspectionPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes no dialog displayer, unlike the waiting-for-inspection presenter: only controller,
   * model, event factory and resource provider.
   */
  private BuyerInspectionExpiredPresenter injectBuyerInspectionExpiredPresenter(
      BuyerInspectionExpiredPresenter instance) {
    BuyerInspectionExpiredPresenter_MembersInjector.injectActivityController(instance,
        activityControllerProvider.get());
    BuyerInspectionExpiredPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerInspectionExpiredPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerInspectionExpiredPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Full five-member set, matching the buyer return presenter.
   */
  private BuyerReturnReasonPresenter injectBuyerReturnReasonPresenter(
      BuyerReturnReasonPresenter instance) {
    BuyerReturnReasonPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BuyerReturnReasonPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerReturnReasonPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    BuyerReturnReasonPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerReturnReasonPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four members, with no dialog displayer.
   */
  private BuyerRequestedReturnPresenter injectBuyerRequestedReturnPresenter(
      BuyerRequestedReturnPresenter instance) {
    BuyerRequestedReturnPresenter_MembersInjector.injectActivityController(instance,
        activityControllerProvider.get());
    BuyerRequestedReturnPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerRequestedReturnPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerRequestedReturnPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No ActivityController here: only the model, dialog displayer, event factory and resource
   * provider.
   */
  private BuyerDescribeReasonPresenter injectBuyerDescribeReasonPresenter(
      BuyerDescribeReasonPresenter instance) {
    BuyerDescribeReasonPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerDescribeReasonPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    BuyerDescribeReasonPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerDescribeReasonPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Model, event factory and resource provider only; neither a controller nor a dialog displayer.
   */
  private SellerWhatsNextPresenter injectSellerWhatsNextPresenter(
      SellerWhatsNextPresenter instance) {
    SellerWhatsNextPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerWhatsNextPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SellerWhatsNextPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Controller, model, event factory and resource provider, with no dialog displayer.
   */
  private BuyerInspectionClosedPresenter injectBuyerInspectionClosedPresenter(
      BuyerInspectionClosedPresenter instance) {
    BuyerInspectionClosedPresenter_MembersInjector.injectActivityController(instance,
        activityControllerProvider.get());
    BuyerInspectionClosedPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerInspectionClosedPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BuyerInspectionClosedPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No ActivityController, but it does take a dialog displayer along with the model, event factory
   * and resource provider.
   */
  private SellerBuyerRequestedReturnPresenter injectSellerBuyerRequestedReturnPresenter(
      SellerBuyerRequestedReturnPresenter instance) {
    SellerBuyerRequestedReturnPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerBuyerRequestedReturnPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    SellerBuyerRequestedReturnPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SellerBuyerRequestedReturnPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * One of the smallest sets: model and resource provider, with no event factory.
   */
  private SellerBuyerRequestedReturnExpiredPresenter injectSellerBuyerRequestedReturnExpiredPresenter(
      SellerBuyerRequestedReturnExpiredPresenter instance) {
    SellerBuyerRequestedReturnExpiredPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerBuyerRequestedReturnExpiredPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Model, event factory and resource provider only.
   */
  private SellerAcceptedReturnPresenter injectSellerAcceptedReturnPresenter(
      SellerAcceptedReturnPresenter instance) {
    SellerAcceptedReturnPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerAcceptedReturnPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SellerAcceptedReturnPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Model and resource provider only, like the other expired-state presenter on the seller side.
   */
  private SellerAcceptedReturnExpiredPresenter injectSellerAcceptedReturnExpiredPresenter(
      SellerAcceptedReturnExpiredPresenter instance) {
    SellerAcceptedReturnExpiredPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerAcceptedReturnExpiredPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Model and resource provider only.
   */
  private SellerDeclinedReturnPresenter injectSellerDeclinedReturnPresenter(
      SellerDeclinedReturnPresenter instance) {
    SellerDeclinedReturnPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerDeclinedReturnPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Full five-member set, the same as the seller and buyer return presenters.
   */
  private SellerDeclineReturnReasonPresenter injectSellerDeclineReturnReasonPresenter(
      SellerDeclineReturnReasonPresenter instance) {
    SellerDeclineReturnReasonPresenter_MembersInjector.injectActivityController(instance,
        activityControllerProvider.get());
    SellerDeclineReturnReasonPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    SellerDeclineReturnReasonPresenter_MembersInjector.injectGenericDialogDisplayer(instance,
        genericDialogDisplayerProvider.get());
    SellerDeclineReturnReasonPresenter_MembersInjector.injectEventFactory(instance,
        Preconditions.checkNotNull(applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SellerDeclineReturnReasonPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Model and resource provider only; no event factory is requested.
   */
  private BuyerProtectionClaimSubmittedPresenter injectBuyerProtectionClaimSubmittedPresenter(
      BuyerProtectionClaimSubmittedPresenter instance) {
    BuyerProtectionClaimSubmittedPresenter_MembersInjector.injectModel(instance,
        selfResolutionModelProvider.get());
    BuyerProtectionClaimSubmittedPresenter_MembersInjector.injectResourceProvider(instance,
        Preconditions.checkNotNull(applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs; setters may be called in any order, and calling one again
   * replaces the value stored earlier.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private SelfResolutionModule selfResolutionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Null is refused at once with NullPointerException, so build() can only find a field null
      // if its setter was never called.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder selfResolutionModule(SelfResolutionModule selfResolutionModule) {
      this.selfResolutionModule = Preconditions.checkNotNull(selfResolutionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the three requirements in the order shown; the first one missing throws
     * IllegalStateException naming that class, and no component is created.
     */
    public SelfResolutionComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(selfResolutionModule, SelfResolutionModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The Builder keeps its references, so calling build() again creates a second, independent
      // component with its own scoped instances over the same modules and application component.
      return new DaggerSelfResolutionComponent(
          baseTormeRoActivityModule, selfResolutionModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's event router to a Provider for the navigator factory; each
   * get() asks again and throws NullPointerException on a null result.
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
   * Same pattern for the unseen notification count manager: no caching here, one application
   * component call per get(), null rejected.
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
   * Wraps attributionProvider() for the navigator factory only; each get() repeats the call and
   * rejects a null result.
   */
  private static class AttributionProviderProvider
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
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
   * Wraps exposeCurrentUserRepo() for the navigator factory; caching, where any, comes from the
   * scoped navigator that consumes it, not from this class.
   */
  private static class ExposeCurrentUserRepoProvider
      implements Provider<CurrentUserRepository> {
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
   * Feeds LocationProvider_Factory; since LocationProvider is scoped, this is typically read when
   * that binding is first built.
   */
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

  /**
   * Second application-level location input for LocationProvider_Factory; each get() asks the
   * application component again and rejects null.
   */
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
   * Used only by the dialog displayer factory; the activities obtain their Picasso field through a
   * separate direct call.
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
   * Supplies the shipping service to the model factory; each get() repeats the application
   * component call and rejects a null result.
   */
  private static class ExposeShippingServiceProvider
      implements Provider<ShippingService> {
    private final ApplicationComponent applicationComponent;

    ExposeShippingServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ShippingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeShippingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

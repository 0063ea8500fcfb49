/*
 * Builds and fills in the objects used by the post flow screens: activities, presenters,
 * displayers and models. Each instance of the component serves one activity. Its Builder takes a
 * BaseTormeRoActivityModule and an ApplicationComponent, and creates a PostFlowModule if none is
 * given. The constructor then runs initialize(), which links a chain of providers that create each
 * activity-level object once and cache it. Each inject overload copies values into the target's
 * fields through the matching MembersInjector helper. Activity-level values come from those cached
 * providers. Everything else is requested again from the ApplicationComponent on every injection,
 * and a null from it is rejected with a NullPointerException.
 */
package com.tormero.android.postflow.dagger;

import android.content.Context;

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
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.ftue.ShippingPostflowFTUEActivity;
import com.tormero.android.ftue.ShippingPostflowFTUEActivity_MembersInjector;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.postflow.activities.CameraActivity;
import com.tormero.android.postflow.activities.CameraActivity_MembersInjector;
import com.tormero.android.postflow.activities.DealerProgramCongratsActivity;
import com.tormero.android.postflow.activities.DealerProgramCongratsActivity_MembersInjector;
import com.tormero.android.postflow.activities.PhotoPickerActivity;
import com.tormero.android.postflow.activities.PhotoPickerActivity_MembersInjector;
import com.tormero.android.postflow.activities.SelectCategoryActivity;
import com.tormero.android.postflow.activities.SelectCategoryActivity_MembersInjector;
import com.tormero.android.postflow.activities.VehicleStylesActivity;
import com.tormero.android.postflow.activities.YearMakeModelActivity;
import com.tormero.android.postflow.displayer.PostDeliveryDisplayer;
import com.tormero.android.postflow.displayer.PostFlowDisplayer;
import com.tormero.android.postflow.displayer.PostFlowDisplayer_MembersInjector;
import com.tormero.android.postflow.displayer.PostPreviewAndShareDisplayer;
import com.tormero.android.postflow.displayer.PostPreviewAndShareDisplayer_MembersInjector;
import com.tormero.android.postflow.displayer.PostShareDisplayer;
import com.tormero.android.postflow.displayer.PostShareDisplayer_MembersInjector;
import com.tormero.android.postflow.model.PostFlowModel;
import com.tormero.android.postflow.model.PostFlowModel_MembersInjector;
import com.tormero.android.postflow.model.PostItemModel;
import com.tormero.android.postflow.model.PostItemModel_MembersInjector;
import com.tormero.android.postflow.presenter.PostDeliveryPresenter;
import com.tormero.android.postflow.presenter.PostDeliveryPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostFlowPresenter;
import com.tormero.android.postflow.presenter.PostFlowPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostItemPresenter;
import com.tormero.android.postflow.presenter.PostItemPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostPreviewAndSharePresenter;
import com.tormero.android.postflow.presenter.PostPreviewAndSharePresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostShareAutosPresenter;
import com.tormero.android.postflow.presenter.PostShareAutosPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostSharePresenter;
import com.tormero.android.postflow.presenter.PostSharePresenter_MembersInjector;
import com.tormero.android.postflow.presenter.PostShareShippingPresenter;
import com.tormero.android.postflow.presenter.PostShareShippingPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.VehicleFeaturesPresenter;
import com.tormero.android.postflow.presenter.VehicleFeaturesPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.VehicleStylesPresenter;
import com.tormero.android.postflow.presenter.VehicleStylesPresenter_MembersInjector;
import com.tormero.android.postflow.presenter.YearMakeModelPresenter;
import com.tormero.android.postflow.presenter.YearMakeModelPresenter_MembersInjector;
import com.tormero.android.postflow.shipping.displayers.PostDeliveryShippingDisplay;
import com.tormero.android.postflow.shipping.displayers.PostDeliveryShippingDisplay_MembersInjector;
import com.tormero.android.postflow.shipping.presenters.PostDeliveryShippingPresenter;
import com.tormero.android.postflow.shipping.presenters.PostDeliveryShippingPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance holds a single set of cached activity-level objects. Every object injected through
 * the same instance therefore shares one activity, one ActivityController, one Navigator and so
 * on. A second instance built from another module gets its own set.
 */
public final class DaggerPostFlowComponent implements PostFlowComponent {
  /**
   * This is the root of the activity-level graph. DoubleCheck keeps the first activity returned by
   * the module and hands that same reference back on every later get(). Most other cached
   * providers, and getContext(), read the activity through this field, so they all work against
   * one activity.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Cached, and built from the activity provider above. Presenters, displayers and activities that
   * ask for an ActivityController all receive the one instance created on the first get().
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Cached like the controller above, and also derived from the activity. Base activity members,
   * PostItemPresenter and PostFlowModel all share this single ServiceController.
   */
  private Provider<ServiceController> serviceControllerProvider;

  /**
   * This provider, like the next three, is only an input to the navigator factory in initialize().
   * The inject methods do not use these fields; they call the ApplicationComponent getters
   * directly.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Cached navigator assembled from the activity controller plus four application-level providers.
   * Its first get() pulls the activity, the controller and, through the uncached wrappers, each of
   * the four application values. Later calls return the stored navigator without asking the
   * application component again.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Cached helper built from the activity. Its only readers in this component are the base
   * activity injections.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * This wrapper and the fused location wrapper below are used only when building
   * locationProvider. Neither caches what it returns.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Cached LocationProvider built from the activity, the scoped-objects factory and the fused
   * location API. The first base activity injection triggers its creation. Later activities
   * injected by this component reuse it.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Read only by the generic dialog displayer factory. Injections that need Picasso call
   * applicationComponent.picasso() themselves rather than going through this field.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Cached dialog displayer built from the module and a Picasso supplier. Base activities,
   * PostItemPresenter, VehicleStylesPresenter, VehicleFeaturesPresenter and
   * PostShareAutosPresenter all receive this one instance.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Cached PostFlowContract.Model produced by the PostFlowModule. Every PostFlowPresenter injected
   * by this component is handed the same model object.
   */
  private Provider<PostFlowContract.Model> postFlowModelProvider;

  /**
   * Cached location controller shared by PostSharePresenter and PostDeliveryPresenter. Both
   * presenters get one ItemDraftLocationController, so state it holds is visible to both.
   */
  private Provider<ItemDraftLocationController> locationControllerProvider;

  private Provider<GateHelper> gateHelperProvider;

  /**
   * getContext() does not read this field. It calls the same module factory method directly with
   * the cached activity, so the two routes obtain a context separately.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<GeocodeUtils> geocodeUtilsProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  /**
   * Kept only so getContext() can pass the module to the context factory. initialize() receives
   * the same module as a parameter.
   */
  private final PostFlowModule postFlowModule;

  /**
   * The source of almost every non-activity value. The inject methods call its getters on each
   * injection instead of caching the results. Whether two injections see the same object therefore
   * depends on the ApplicationComponent, not on this class.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reachable only through Builder.build(), which has already rejected a null activity module or
   * application component and defaulted the post flow module. None of the three parameters is null
   * by the time it runs.
   */
  private DaggerPostFlowComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      PostFlowModule postFlowModuleParam,
      ApplicationComponent applicationComponentParam) {
    // These two final fields are assigned before initialize() runs. Any later call to getContext()
    // or an inject method finds them set. initialize() itself works only from its parameters.
    this.applicationComponent = applicationComponentParam;
    this.postFlowModule = postFlowModuleParam;
    initialize(baseTormeRoActivityModuleParam, postFlowModuleParam, applicationComponentParam);
  }

  /**
   * Returns a fresh Builder each time; builders share no state with one another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the module for a context again, passing the cached activity. The result is not
   * stored. PostFlowModel, PostDeliveryShippingDisplay and PostPreviewAndShareDisplayer each
   * trigger a separate call. Calling this also forces the activity provider to resolve if nothing
   * has done so yet.
   */
  private Context getContext() {
    return PostFlowComponent_PostFlowModule_ApplicationContextFactory.applicationContext(
        postFlowModule, BaseTormeRoActivityProvider.get());
  }

  /**
   * The assignment order here is the dependency order. Each factory is handed the provider object
   * held in a field at that moment. If a field were assigned after a factory that uses it, that
   * factory would capture null and fail on its first get(). For example,
   * activityControllerProvider must come after BaseTormeRoActivityProvider. Nothing is created
   * during this method; each object is built lazily on its first get().
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final PostFlowModule postFlowModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must be first, because the controller, service controller, feedback helper, location
    // provider and, indirectly, the navigator factories all take this provider.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // The factory receives the activity provider, not the activity. The activity is fetched only
    // when the controller is first requested.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Shares the same cached activity provider as the controller. Both objects are built around
    // one activity instance.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The four application-level wrappers are created before navigatorProvider because the
    // navigator factory captures them. They wrap the ApplicationComponent, so creating them does
    // not call any of its getters.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepositoryProvider(applicationComponentParam);
    // Depends on activityControllerProvider, so it must follow that assignment. On first get(),
    // DoubleCheck runs the factory once and later calls return the stored Navigator.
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
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Both wrappers must exist before the LocationProvider factory below captures them.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);
    // The LocationProvider factory takes the activity provider and two uncached wrappers. Once the
    // first LocationProvider is built, DoubleCheck stops consulting those wrappers.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Created just before the dialog displayer factory, which is its only consumer here.
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // The model factory needs only the module, so the model does not depend on the activity.
    // Requesting it never forces the activity provider to resolve.
    this.postFlowModelProvider =
        DoubleCheck.provider(PostFlowComponent_PostFlowModule_PostFlowModelFactory.create(postFlowModuleParam));
    this.gateHelperProvider = new GateHelperProvider(applicationComponentParam);
    // Not wrapped in DoubleCheck, so each get() calls the module again with the cached activity.
    // It is only a dependency of the location controller factory and comes after
    // BaseTormeRoActivityProvider for that reason.
    this.applicationContextProvider =
        PostFlowComponent_PostFlowModule_ApplicationContextFactory.create(
            postFlowModuleParam, BaseTormeRoActivityProvider);
    // These three wrappers exist only to feed the location controller factory. The inject methods
    // fetch the same kinds of values straight from applicationComponent.
    this.resourceProvider = new ResourceProviderProvider(applicationComponentParam);
    this.geocodeUtilsProvider = new GeocodeUtilsProvider(applicationComponentParam);
    this.exposeLocationRepoProvider = new LocationRepositoryProvider(applicationComponentParam);
    // Must be last, because it captures seven earlier fields. Caching here means the gate helper,
    // resources, geocoding and location repository are pulled from the application only once, when
    // the controller is first built.
    this.locationControllerProvider =
        DoubleCheck.provider(
            PostFlowComponent_PostFlowModule_LocationControllerFactory.create(
                postFlowModuleParam,
                activityControllerProvider,
                gateHelperProvider,
                applicationContextProvider,
                resourceProvider,
                geocodeUtilsProvider,
                exposeLocationRepoProvider));
  }

  /**
   * Each public inject overload forwards to a private helper and discards the instance that helper
   * returns. The caller keeps its own reference, and the fields are filled in place.
   */
  @Override
  public void inject(SelectCategoryActivity activity) {
    injectSelectCategoryActivity(activity);
  }

  @Override
  public void inject(CameraActivity activity) {
    injectCameraActivity(activity);
  }

  @Override
  public void inject(PhotoPickerActivity activity) {
    injectPhotoPickerActivity(activity);
  }

  @Override
  public void inject(PostItemModel model) {
    injectPostItemModel(model);
  }

  @Override
  public void inject(PostItemPresenter presenter) {
    injectPostItemPresenter(presenter);
  }

  @Override
  public void inject(YearMakeModelActivity activity) {
    injectYearMakeModelActivity(activity);
  }

  @Override
  public void inject(YearMakeModelPresenter presenter) {
    injectYearMakeModelPresenter(presenter);
  }

  @Override
  public void inject(VehicleStylesPresenter presenter) {
    injectVehicleStylesPresenter(presenter);
  }

  @Override
  public void inject(VehicleFeaturesPresenter presenter) {
    injectVehicleFeaturesPresenter(presenter);
  }

  @Override
  public void inject(VehicleStylesActivity activity) {
    injectVehicleStylesActivity(activity);
  }

  @Override
  public void inject(ShippingPostflowFTUEActivity activity) {
    injectShippingPostflowFTUEActivity(activity);
  }

  @Override
  public void inject(DealerProgramCongratsActivity activity) {
    injectDealerProgramCongratsActivity(activity);
  }

  /**
   * This overload is the one picked for any argument whose declared type is BaseTormeRoActivity.
   * It fills only the eighteen base members.
   */
  @Override
  public void inject(BaseTormeRoActivity activity) {
    injectBaseTormeRoActivity(activity);
  }

  /**
   * Fills the model's fields, including a context from getContext(). It does not use
   * postFlowModelProvider, so the model that presenters receive is a separate route.
   */
  @Override
  public void inject(PostFlowModel model) {
    injectPostFlowModel(model);
  }

  @Override
  public void inject(PostFlowPresenter presenter) {
    injectPostFlowPresenter(presenter);
  }

  @Override
  public void inject(PostFlowDisplayer displayer) {
    injectPostFlowDisplayer(displayer);
  }

  @Override
  public void inject(PostShareDisplayer displayer) {
    injectPostShareDisplayer(displayer);
  }

  @Override
  public void inject(PostSharePresenter presenter) {
    injectPostSharePresenter(presenter);
  }

  @Override
  public void inject(PostShareShippingPresenter presenter) {
    injectPostShareShippingPresenter(presenter);
  }

  @Override
  public void inject(PostShareAutosPresenter presenter) {
    injectPostShareAutosPresenter(presenter);
  }

  @Override
  public void inject(PostDeliveryPresenter presenter) {
    injectPostDeliveryPresenter(presenter);
  }

  /**
   * The displayer argument is never read. This call resolves no provider, so it never forces the
   * activity or any cached object into existence.
   */
  @Override
  public void inject(PostDeliveryDisplayer displayer) {
    // No injections classes for this displayer.
  }

  @Override
  public void inject(PostDeliveryShippingDisplay display) {
    injectPostDeliveryShippingDisplay(display);
  }

  @Override
  public void inject(PostDeliveryShippingPresenter presenter) {
    injectPostDeliveryShippingPresenter(presenter);
  }

  @Override
  public void inject(PostPreviewAndShareDisplayer displayer) {
    injectPostPreviewAndShareDisplayer(displayer);
  }

  @Override
  public void inject(PostPreviewAndSharePresenter presenter) {
    injectPostPreviewAndSharePresenter(presenter);
  }

  /**
   * Fills the eighteen base activity members in a fixed sequence, then the category repository.
   * Six of them come from cached providers: activity controller, service controller, navigator,
   * feedback helper, location provider and dialog displayer. The other twelve are fetched fresh
   * from applicationComponent. A null from any of those twelve getters throws NullPointerException
   * and leaves the activity partly filled.
   */
  private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
    // Checked with Preconditions.checkNotNull, which throws NullPointerException with the given
    // message when the getter returns null. Every application-level value below goes through the
    // same check.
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
    // On the first injection this get() also resolves the activity provider, because the
    // controller factory needs the activity. Later gets return the cached controller.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // The first navigator get() builds the navigator. It calls eventRouter,
    // unseenNotificationManager, attributionProvider and exposeCurrentUserRepo on the application
    // component once each, through the wrapper providers.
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
    // Reuses the component's single LocationProvider. All activities injected by this component
    // receive the same object.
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
    // Same dialog displayer instance the presenters receive, so dialogs shown by either side go
    // through one object.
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
    // The only member specific to this activity. It is set after all BaseTormeRoActivity members.
    SelectCategoryActivity_MembersInjector.injectCategoryRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCategoryRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same eighteen base members as the other activities, in the same order, followed by one
   * CameraActivity field.
   */
  private CameraActivity injectCameraActivity(CameraActivity instance) {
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
    // applicationComponent.gateHelper() is requested again here rather than reusing the value from
    // the base injection. Whether both fields point to one object depends on what the application
    // component returns.
    CameraActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Identical in shape to injectCameraActivity: the base members, then the activity's own gate
   * helper from a second gateHelper() call.
   */
  private PhotoPickerActivity injectPhotoPickerActivity(PhotoPickerActivity instance) {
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
    // As in the camera activity, this field is filled by its own gateHelper() request, separate
    // from the base member.
    PhotoPickerActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses only application-level getters and no cached provider. Injecting a PostItemModel
   * therefore never creates the activity or any activity-level object. Nine fields are filled, in
   * the order shown.
   */
  private PostItemModel injectPostItemModel(PostItemModel instance) {
    PostItemModel_MembersInjector.injectPhotosServiceWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photosServiceWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectPhotosService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.photoService(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectItemService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemService(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectPostflowService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postflowService(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemModel_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mixes sources. Image util, event router, user repository, resources and gate helper come fresh
   * from the application component. Navigator, service controller and dialog displayer come from
   * this component's caches.
   */
  private PostItemPresenter injectPostItemPresenter(PostItemPresenter instance) {
    PostItemPresenter_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // If this is the first navigator request in the component, it builds the navigator and
    // resolves the activity and controller first.
    PostItemPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    PostItemPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostItemPresenter_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    PostItemPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    PostItemPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets only the eighteen base members; no field specific to YearMakeModelActivity is set.
   */
  private YearMakeModelActivity injectYearMakeModelActivity(YearMakeModelActivity instance) {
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
   * Two fields: the trim model from the application component, then the cached activity
   * controller.
   */
  private YearMakeModelPresenter injectYearMakeModelPresenter(YearMakeModelPresenter instance) {
    YearMakeModelPresenter_MembersInjector.injectAutosVehicleInfoModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.provideAutosTrimModel(),
            "Cannot return null from a non-@Nullable component method"));
    // Resolving the controller also resolves the activity if neither was requested before.
    YearMakeModelPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    return instance;
  }

  /**
   * Three fields: the styles model from the application component, then the cached controller and
   * dialog displayer.
   */
  private VehicleStylesPresenter injectVehicleStylesPresenter(VehicleStylesPresenter instance) {
    VehicleStylesPresenter_MembersInjector.injectDataModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.provideVehicleStylesModel(),
            "Cannot return null from a non-@Nullable component method"));
    VehicleStylesPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    VehicleStylesPresenter_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    return instance;
  }

  /**
   * Unlike the styles presenter, no activity controller is set here, only the features model and
   * the shared dialog displayer.
   */
  private VehicleFeaturesPresenter injectVehicleFeaturesPresenter(VehicleFeaturesPresenter instance) {
    VehicleFeaturesPresenter_MembersInjector.injectDataModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.provideVehicleFeaturesModel(),
            "Cannot return null from a non-@Nullable component method"));
    VehicleFeaturesPresenter_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    return instance;
  }

  /**
   * Gets only the eighteen base activity members; no VehicleStylesActivity-specific field is set.
   */
  private VehicleStylesActivity injectVehicleStylesActivity(VehicleStylesActivity instance) {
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
   * Base members first, then the shipping info model, so the activity's own field is the last one
   * set.
   */
  private ShippingPostflowFTUEActivity injectShippingPostflowFTUEActivity(
      ShippingPostflowFTUEActivity instance) {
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
    // Comes from exposePostingShippingInfoModel(), the same getter used for the two shipping
    // presenters. Sharing depends on the application component.
    ShippingPostflowFTUEActivity_MembersInjector.injectShippingInfoModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposePostingShippingInfoModel(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base members, then two activity fields: the postflow service and the item post repository.
   */
  private DealerProgramCongratsActivity injectDealerProgramCongratsActivity(
      DealerProgramCongratsActivity instance) {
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
    // Fetched fresh from applicationComponent. The same getter also feeds PostItemModel and
    // PostShareAutosPresenter.
    DealerProgramCongratsActivity_MembersInjector.injectPostflowService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postflowService(),
            "Cannot return null from a non-@Nullable component method"));
    DealerProgramCongratsActivity_MembersInjector.injectItemPostRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeItemPostRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The overload chosen by inject() depends on the argument's static Java type. A
   * SelectCategoryActivity passed through a BaseTormeRoActivity reference lands here and gets only
   * the base fields, not its category repository. The same applies to the other activity
   * subclasses and their own fields.
   */
  private BaseTormeRoActivity injectBaseTormeRoActivity(BaseTormeRoActivity instance) {
    // The sequence here is the same as in every activity-specific helper above. A change to the
    // base member list needs to be made in all eight places to keep them in step.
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
            applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six fields. Item repository, gate helper, metrics profiler and user repository come from the
   * application component. The service controller comes from the cache, and the context from
   * getContext().
   */
  private PostFlowModel injectPostFlowModel(PostFlowModel instance) {
    PostFlowModel_MembersInjector.injectItemPostRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeItemPostRepository(),
            "Cannot return null from a non-@Nullable component method"));
    PostFlowModel_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Resolving the service controller forces the activity provider too, so a PostFlowModel can
    // only be injected once the module can supply an activity.
    PostFlowModel_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    PostFlowModel_MembersInjector.injectUiMetricsProfiler(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.uiEventProfiler(),
            "Cannot return null from a non-@Nullable component method"));
    // getContext() calls the module again rather than using the applicationContextProvider field.
    // The result is whatever the module derives from the cached activity.
    PostFlowModel_MembersInjector.injectApplicationContext(instance, getContext());
    PostFlowModel_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six fields. The post flow model and activity controller come from cached providers; event
   * factory, gate helper, user repository and user util provider come from the application
   * component.
   */
  private PostFlowPresenter injectPostFlowPresenter(PostFlowPresenter instance) {
    PostFlowPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostFlowPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Cached, so two PostFlowPresenters injected by one component share one model. Creating it
    // needs only the module, not the activity.
    PostFlowPresenter_MembersInjector.injectPostFlowModel(instance, postFlowModelProvider.get());
    // This get() is what first resolves the activity for a presenter, if nothing has resolved it
    // yet.
    PostFlowPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostFlowPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostFlowPresenter_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two fields: the cached activity controller and a fresh resource provider.
   */
  private PostFlowDisplayer injectPostFlowDisplayer(PostFlowDisplayer instance) {
    PostFlowDisplayer_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostFlowDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two fields: the cached activity controller and a fresh gate helper.
   */
  private PostShareDisplayer injectPostShareDisplayer(PostShareDisplayer instance) {
    PostShareDisplayer_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostShareDisplayer_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Eight fields: six from the application component, then the cached activity controller and
   * location controller.
   */
  private PostSharePresenter injectPostSharePresenter(PostSharePresenter instance) {
    PostSharePresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostSharePresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostSharePresenter_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    PostSharePresenter_MembersInjector.injectItemPostRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeItemPostRepository(),
            "Cannot return null from a non-@Nullable component method"));
    PostSharePresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostSharePresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostSharePresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // The first get() builds the location controller. It calls gateHelper, resourceProvider,
    // geocodeUtils and exposeLocationRepo once each through the wrappers, plus the module's
    // context factory. After that, every presenter gets the stored controller.
    PostSharePresenter_MembersInjector.injectLocationController(
        instance, locationControllerProvider.get());
    return instance;
  }

  /**
   * Touches no cached provider, so injecting this presenter does not resolve the activity. Both
   * fields come straight from the application component.
   */
  private PostShareShippingPresenter injectPostShareShippingPresenter(
      PostShareShippingPresenter instance) {
    PostShareShippingPresenter_MembersInjector.injectShippingInfoModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposePostingShippingInfoModel(),
            "Cannot return null from a non-@Nullable component method"));
    PostShareShippingPresenter_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Twelve fields in all. The activity is written twice, at the BaseTormeRoActivity field and the
   * activity field, with the cached controller and dialog displayer in between. The rest come
   * fresh from the application component.
   */
  private PostShareAutosPresenter injectPostShareAutosPresenter(PostShareAutosPresenter instance) {
    PostShareAutosPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostShareAutosPresenter_MembersInjector.injectPostflowService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postflowService(),
            "Cannot return null from a non-@Nullable component method"));
    PostShareAutosPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostShareAutosPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostShareAutosPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    PostShareAutosPresenter_MembersInjector.injectIabHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.iabHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Reads the cached activity directly. This is the raw activity, not the ActivityController
    // wrapped around it.
    PostShareAutosPresenter_MembersInjector.injectBaseTormeRoActivity(
        instance, BaseTormeRoActivityProvider.get());
    PostShareAutosPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    PostShareAutosPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostShareAutosPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Same instance as the one passed to injectBaseTormeRoActivity above, because
    // BaseTormeRoActivityProvider is cached.
    PostShareAutosPresenter_MembersInjector.injectActivity(
        instance, BaseTormeRoActivityProvider.get());
    PostShareAutosPresenter_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six fields. Gate helper, resources, geocode utils and event factory come from the application
   * component. The activity controller and location controller come from the caches.
   */
  private PostDeliveryPresenter injectPostDeliveryPresenter(PostDeliveryPresenter instance) {
    PostDeliveryPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryPresenter_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // Same cached controller that PostSharePresenter receives, when both are injected by this
    // component.
    PostDeliveryPresenter_MembersInjector.injectLocationController(
        instance, locationControllerProvider.get());
    PostDeliveryPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Seven fields. The activity and its derived context both trace back to the cached activity
   * provider, while resources, gate helper, event factory and Picasso are fetched fresh.
   */
  private PostDeliveryShippingDisplay injectPostDeliveryShippingDisplay(
      PostDeliveryShippingDisplay instance) {
    // Resolves the cached activity. If this is the first request in the component, the module
    // supplies it now.
    PostDeliveryShippingDisplay_MembersInjector.injectActivity(
        instance, BaseTormeRoActivityProvider.get());
    PostDeliveryShippingDisplay_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Calls the module's context factory again, with the activity resolved just above.
    PostDeliveryShippingDisplay_MembersInjector.injectAppContext(instance, getContext());
    PostDeliveryShippingDisplay_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingDisplay_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingDisplay_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostDeliveryShippingDisplay_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Touches no cached provider, so the activity is not resolved. All six fields come fresh from
   * the application component.
   */
  private PostDeliveryShippingPresenter injectPostDeliveryShippingPresenter(
      PostDeliveryShippingPresenter instance) {
    // postingModel() is a separate getter from exposePostingShippingInfoModel(), which fills the
    // last field of this presenter.
    PostDeliveryShippingPresenter_MembersInjector.injectPostingModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.postingModel(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostDeliveryShippingPresenter_MembersInjector.injectShippingInfoModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposePostingShippingInfoModel(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six fields. Image util, resources, gate helper and Picasso come from the application
   * component. The context comes from getContext(), and the controller from the cache.
   */
  private PostPreviewAndShareDisplayer injectPostPreviewAndShareDisplayer(
      PostPreviewAndShareDisplayer instance) {
    PostPreviewAndShareDisplayer_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // As with the other context consumers, this is a fresh module call using the cached activity,
    // not a stored context.
    PostPreviewAndShareDisplayer_MembersInjector.injectAppContext(instance, getContext());
    PostPreviewAndShareDisplayer_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PostPreviewAndShareDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PostPreviewAndShareDisplayer_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostPreviewAndShareDisplayer_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Touches no cached provider, so the activity is not resolved. All five fields come fresh from
   * the application component.
   */
  private PostPreviewAndSharePresenter injectPostPreviewAndSharePresenter(
      PostPreviewAndSharePresenter instance) {
    PostPreviewAndSharePresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PostPreviewAndSharePresenter_MembersInjector.injectItemPostRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeItemPostRepository(),
            "Cannot return null from a non-@Nullable component method"));
    PostPreviewAndSharePresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    PostPreviewAndSharePresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PostPreviewAndSharePresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts one ApplicationComponent getter to the Provider interface so a factory can take it.
   * Each get() calls the getter again and throws NullPointerException if it returns null. No value
   * is stored. The wrappers below follow the same pattern, each for a different getter.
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
   * Wraps unseenNotificationManager(); its only consumer is the navigator factory.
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
   * Wraps attributionProvider(). The doubled word in the class name reflects a Provider of an
   * AttributionProvider.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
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
   * Wraps exposeCurrentUserRepo(). Consulted only once, when the navigator is first built, because
   * the navigator is cached.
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

  /**
   * Wraps activityScopedObjectsFactory(); its only consumer is the LocationProvider factory.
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
   * Wraps fusedLocationProviderApi(); it also feeds only the LocationProvider factory.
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
   * Wraps picasso() for the dialog displayer factory. Each get() asks the application component
   * again.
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
   * Wraps gateHelper() for the location controller factory. Inject methods call gateHelper()
   * themselves instead.
   */
  private static class GateHelperProvider implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    GateHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.gateHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps resourceProvider(); its only consumer is the location controller factory.
   */
  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourceProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps geocodeUtils(); its only consumer is the location controller factory.
   */
  private static class GeocodeUtilsProvider implements Provider<GeocodeUtils> {
    private final ApplicationComponent applicationComponent;

    GeocodeUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeocodeUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.geocodeUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps exposeLocationRepo(); the location controller factory is the only consumer.
   */
  private static class LocationRepositoryProvider implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    LocationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeLocationRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs for the component. Each setter rejects null at once with
   * NullPointerException, so a bad argument fails at the call site rather than inside build().
   * Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Required; build() throws IllegalStateException if it is still null.
     */
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    /**
     * Optional; build() fills in a new PostFlowModule when this is null.
     */
    private PostFlowModule postFlowModule;

    /**
     * Required; checked in build() after the activity module.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Stores the module that supplies the activity and the activity-level factories.
     */
    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * Checks the argument for null and then drops it. The module never reaches the component, so
     * passing one changes nothing in what build() produces.
     */
    @Deprecated
    public Builder itemPromoModule(ItemPromoModule itemPromoModule) {
      Preconditions.checkNotNull(itemPromoModule);
      return this;
    }

    /**
     * Overrides the default module that build() would otherwise create.
     */
    public Builder postFlowModule(PostFlowModule postFlowModule) {
      this.postFlowModule = Preconditions.checkNotNull(postFlowModule);
      return this;
    }

    /**
     * The component reads nearly every non-activity dependency from this object.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if baseTormeRoActivityModule or applicationComponent was never
     * set. The builder can be reused, and a PostFlowModule defaulted on one call stays stored, so
     * later builds reuse that same module instance.
     */
    public PostFlowComponent build() {
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // Writes the default into the builder's field, not a local variable. After the first build()
      // without an explicit module, the field is no longer null.
      if (postFlowModule == null) {
        this.postFlowModule = new PostFlowModule();
      }
      // This check runs after the activity module check and after the default is set. If both
      // required inputs are missing, the exception names BaseTormeRoActivityModule, because that
      // check comes first.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new component with its own cached providers, even when called twice
      // on the same builder.
      return new DaggerPostFlowComponent(
          baseTormeRoActivityModule, postFlowModule, applicationComponent);
    }
  }
}

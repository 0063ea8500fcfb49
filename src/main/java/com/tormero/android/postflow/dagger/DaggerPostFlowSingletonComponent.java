/*
 * Assembles the post-flow dependency graph on top of an already-built MonolithNetworkComponent,
 * which supplies every shared dependency used here. Most accessor methods forward to that upstream
 * component and reject a null result, so they create nothing themselves. A handful of objects are
 * built through module factories instead: the categories model and the three autos vehicle models.
 * Those factories take small Provider adapters over the same upstream component as inputs, and
 * each result is wrapped in DoubleCheck so it is created once per component instance. Instances
 * are obtained through Builder, which must be given the upstream component before build() is
 * called.
 */
package com.tormero.android.postflow.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.gson.Gson;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.autos.dagger.AutosFlatFileModule;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideAutosDAOFactory;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideVehicleFeaturesModelFactory;
import com.tormero.android.autos.dagger.AutosFlatFileModule_ProvideVehicleStylesModelFactory;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.categories.data.CategoriesModel;
import com.tormero.android.categories.data.CategoriesModel_Module_ProvideCategoriesModelFactory;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.database.autos.dao.AutosDAO;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AutosService;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PostflowService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflow.model.VehicleFeaturesModel;
import com.tormero.android.postflow.model.VehicleStylesModel;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.NotificationPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Implements each PostFlowSingletonComponent accessor in one of three ways: forwarding to the
 * upstream component, returning a memoized provider's instance, or constructing a fresh object per
 * call (exposePostingShippingInfoModel).
 */
public final class DaggerPostFlowSingletonComponent implements PostFlowSingletonComponent {

  /**
   * Set once in the constructor and read by all forwarding accessors; the bridge providers hold
   * their own reference to the same object.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  /**
   * The bridge providers adapt single upstream accessors to the Provider type the module factories
   * expect; they do not cache, so each get() asks the upstream component again.
   */
  private Provider<ItemPostPropertiesPrefs> categoryPrefsProvider;

  private Provider<CategoryService> exposeCategoryServiceProvider;

  private Provider<Gson> exposeGsonProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Memoized through DoubleCheck, so the same CategoriesModel is returned for the lifetime of this
   * component instance.
   */
  private Provider<CategoriesModel> provideCategoriesModelProvider;

  private Provider<AutosService> autosMicroServiceProvider;

  private Provider<TormeRoApplication> appProvider;

  /**
   * Memoized and passed into the vehicle info factory, so that model is built from a single shared
   * DAO.
   */
  private Provider<AutosDAO> provideAutosDAOProvider;

  private Provider<AutosVehicleInfoModel> provideAutosVehicleInfoModelProvider;

  private Provider<VehicleStylesModel> provideVehicleStylesModelProvider;

  private Provider<VehicleFeaturesModel> provideVehicleFeaturesModelProvider;

  /**
   * Private so that construction goes through Builder, which fills in default modules and
   * guarantees the upstream component is non-null before this runs.
   */
  private DaggerPostFlowSingletonComponent(
      CategoriesModel.Module moduleParam,
      AutosFlatFileModule autosFlatFileModuleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    // Wires the providers but creates none of the provided objects; nothing from the modules is
    // built until an accessor first calls get().
    initialize(moduleParam, autosFlatFileModuleParam, monolithNetworkComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final CategoriesModel.Module moduleParam,
      final AutosFlatFileModule autosFlatFileModuleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {

    // Order matters: the four bridge providers must be assigned before the categories factory is
    // created, because create() captures the current field values and an unassigned field would
    // hand it null.
    this.exposeCategoryServiceProvider = new ExposeCategoryServiceProvider(monolithNetworkComponentParam);
    this.networkUtilsProvider = new NetworkUtilsProvider(monolithNetworkComponentParam);
    this.exposeGsonProvider = new ExposeGsonProvider(monolithNetworkComponentParam);
    this.categoryPrefsProvider = new CategoryPrefsProvider(monolithNetworkComponentParam);
    // DoubleCheck.provider memoizes with double-checked locking: the first get() runs the module
    // method with the four inputs, and later calls from any thread return that same instance. For
    // example, calling provideCategoriesModel() twice yields identical references.
    this.provideCategoriesModelProvider = DoubleCheck.provider(
        CategoriesModel_Module_ProvideCategoriesModelFactory.create(
                moduleParam,
                exposeCategoryServiceProvider,
                networkUtilsProvider,
                exposeGsonProvider,
                categoryPrefsProvider));

    // autosMicroServiceProvider is shared by the vehicle info, styles and features factories,
    // while appProvider feeds only the DAO factory.
    this.autosMicroServiceProvider = new AutosMicroServiceProvider(monolithNetworkComponentParam);
    this.appProvider = new AppProvider(monolithNetworkComponentParam);
    // Created before the vehicle info provider because that factory takes this provider as an
    // input.
    this.provideAutosDAOProvider = 
        DoubleCheck.provider(AutosFlatFileModule_ProvideAutosDAOFactory.create(
        		autosFlatFileModuleParam, appProvider));
    // Reuses categoryPrefsProvider from the categories setup above, so that field must already be
    // assigned when this line runs.
    this.provideAutosVehicleInfoModelProvider = 
        DoubleCheck.provider(AutosFlatFileModule_ProvideAutosVehicleInfoModelFactory.create(
        		autosFlatFileModuleParam, categoryPrefsProvider, autosMicroServiceProvider, provideAutosDAOProvider));
    
    // The styles and features models depend only on the autos service; each is memoized
    // separately, so they are distinct instances created on first request.
    this.provideVehicleStylesModelProvider = 
    		DoubleCheck.provider(AutosFlatFileModule_ProvideVehicleStylesModelFactory.create(
    				autosFlatFileModuleParam, autosMicroServiceProvider));
    
    this.provideVehicleFeaturesModelProvider = 
    		DoubleCheck.provider(AutosFlatFileModule_ProvideVehicleFeaturesModelFactory.create(
    				autosFlatFileModuleParam, autosMicroServiceProvider));
  }

  /**
   * Forwarding pattern used by most accessors below: each call queries the upstream component
   * afresh, and checkNotNull throws NullPointerException with this message if it returns null. The
   * lifetime of the returned object is therefore decided upstream, not here.
   */
  @Override public NotificationPrefs notificationPrefs() {
    return checkNotNull(monolithNetworkComponent.notificationPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the memoized instance; the first call runs the module method, which receives its four
   * inputs from the bridge providers.
   */
  @Override public CategoriesModel provideCategoriesModel() {
    return provideCategoriesModelProvider.get();
  }
  
  /**
   * Not scoped: every call constructs a new ShippingInfoModel, so two calls give two distinct
   * objects. Arguments are evaluated left to right, and the first upstream null aborts with
   * NullPointerException before construction.
   */
  @Override
  public ShippingInfoModel exposePostingShippingInfoModel() {
    return new ShippingInfoModel(
          checkNotNull(monolithNetworkComponent.exposeShippingService(), "Cannot return null from a non-@Nullable component method"),
          checkNotNull(monolithNetworkComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"),
          checkNotNull(monolithNetworkComponent.exposeGson(), "Cannot return null from a non-@Nullable component method"),
          checkNotNull(monolithNetworkComponent.categoryPrefs(), "Cannot return null from a non-@Nullable component method"),
          checkNotNull(monolithNetworkComponent.stringResourceProvider(), "Cannot return null from a non-@Nullable component method")
    );
  }
  
  /**
   * Returns the memoized AutosVehicleInfoModel, created on the first call from category prefs, the
   * autos service and the shared DAO.
   */
  @Override
  public AutosVehicleInfoModel provideAutosTrimModel() {
    return this.provideAutosVehicleInfoModelProvider.get();
  }
  
  /**
   * Memoized; created from the autos service on the first call.
   */
  @Override
  public VehicleStylesModel provideVehicleStylesModel() {
    return this.provideVehicleStylesModelProvider.get();
  }

  /**
   * Memoized separately from the styles model, with the same single autos service input.
   */
  @Override
  public VehicleFeaturesModel provideVehicleFeaturesModel() {
    return this.provideVehicleFeaturesModelProvider.get();
  }

  @Override public SharedUserPrefs sharedUserPrefs() {
    return checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ApplicationStatusPrefs applicationStatusPrefs() {
    return checkNotNull(monolithNetworkComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public GateHelper gateHelper() {
    return checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to the upstream stringResourceProvider accessor, which is also one of the sources for
   * ShippingInfoModel.
   */
  @Override public ResourceProvider resourceProvider() {
    return checkNotNull(monolithNetworkComponent.stringResourceProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public EventRouter eventRouter() {
    return checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public EventFactory eventFactory() {
    return checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public UserService userService() {
    return checkNotNull(monolithNetworkComponent.userService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ItemService itemService() {
    return checkNotNull(monolithNetworkComponent.itemService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public PhotosService photoService() {
    return checkNotNull(monolithNetworkComponent.photoService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public PhotosServiceWrapper photosServiceWrapper() {
    return checkNotNull(monolithNetworkComponent.photosServiceWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public AttributionProvider attributionProvider() {
    return checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public PostflowService postflowService() {
    return checkNotNull(monolithNetworkComponent.postflowService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ImageUtil imageUtil() {
    return checkNotNull(monolithNetworkComponent.imageUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public UIMetricsProfiler uiEventProfiler() {
    return checkNotNull(monolithNetworkComponent.uiEventProfiler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This and the next two accessors forward to upstream methods with different names (presenter,
   * unseenCountManager, stateManager).
   */
  @Override public PushNotificationPresenter pushNotificationPresenter() {
    return checkNotNull(monolithNetworkComponent.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public UnseenNotificationCountManager unseenNotificationCountManager() {
    return checkNotNull(monolithNetworkComponent.unseenCountManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public GlobalUserVisibleState globalUserVisibleSte() {
    return checkNotNull(monolithNetworkComponent.stateManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ServerTimeHelper serverTimeHelper() {
    return checkNotNull(monolithNetworkComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public PostingModel postingModel() {
    return checkNotNull(monolithNetworkComponent.postingModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public GeocodeUtils geocodeUtils() {
    return checkNotNull(monolithNetworkComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public GlobalSubscriptionHelper globalSubscriptionHelper() {
    return checkNotNull(monolithNetworkComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public GeocoderLocationProvider geocoderLocationProvider() {
    return checkNotNull(monolithNetworkComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public UserUtilProvider userUtilProvider() {
    return checkNotNull(monolithNetworkComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ItemPromoGlobalHelper itemPromoGlobalHelper() {
    return checkNotNull(monolithNetworkComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ItemViewMyOffersService itemViewMyOffersService() {
    return checkNotNull(monolithNetworkComponent.itemViewMyOffersService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ActivityScopedObjectsFactory activityScopedObjectsFactory() {
    return checkNotNull(monolithNetworkComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public FusedLocationProviderApi fusedLocationProviderApi() {
    return checkNotNull(monolithNetworkComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public ItemPromoService itemPromoService() {
    return checkNotNull(monolithNetworkComponent.itemPromoService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public IABHelper iabHelper() {
    return checkNotNull(monolithNetworkComponent.exposeIABHelper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls the same upstream accessor as NetworkUtilsProvider, so this method and the categories
   * model input resolve to whatever upstream returns at the time of each call.
   */
  @Override public NetworkUtils networkUtils() {
    return checkNotNull(monolithNetworkComponent.networkUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public EngineeringEventTracker engineeringEventTracker() {
    return checkNotNull(monolithNetworkComponent.engineeringEventTracker(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to app(), the same accessor AppProvider uses for the DAO factory.
   */
  @Override public TormeRoApplication tormeRoApplication() {
    return checkNotNull(monolithNetworkComponent.app(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public Picasso picasso() {
    return checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override public LocationRepository exposeLocationRepository() {
    return checkNotNull(monolithNetworkComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method");
  }


  /**
   * Collects the two optional modules and the required upstream component; the setters return this
   * for chaining.
   */
  public static final class Builder {
    /**
     * Optional; build() substitutes a new CategoriesModel.Module when unset.
     */
    private CategoriesModel.Module module;

    private AutosFlatFileModule autosFlatFileModule;
    
    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {
    }

    /**
     * checkNotNull makes passing null fail immediately with NullPointerException instead of
     * silently falling back to the default in build().
     */
    public Builder module(CategoriesModel.Module module) {
      this.module = checkNotNull(module);
      return this;
    }
    
    public Builder autosFlatFileModule(AutosFlatFileModule autosFlatFileModule) {
      this.autosFlatFileModule = checkNotNull(autosFlatFileModule);
      return this;
    }

    /**
     * Required: build() throws if this was never called.
     */
    public Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * Defaults are written back into the builder fields, so a second build() reuses the same
     * module objects, yet each call returns a new component with its own memoized instances.
     */
    public PostFlowSingletonComponent build() {
      if (module == null) {
        this.module = new CategoriesModel.Module();
      }
      if(this.autosFlatFileModule == null){
      	this.autosFlatFileModule = new AutosFlatFileModule();
      }
      // Checked after the defaults are filled in; the exception message carries the canonical
      // class name of MonolithNetworkComponent.
      if (monolithNetworkComponent == null) {
        throw new IllegalStateException(MonolithNetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostFlowSingletonComponent(
      		module, this.autosFlatFileModule, monolithNetworkComponent);
    }
  }

  /**
   * Adapter used only as the DAO factory input; get() re-queries upstream on each call rather than
   * caching.
   */
  private static class AppProvider implements Provider<TormeRoApplication> {

    private final MonolithNetworkComponent monolithNetworkComponent;

    AppProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public TormeRoApplication get() {
      return checkNotNull(monolithNetworkComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Shared input of the three autos model factories; like the other adapters, it holds no state
   * besides the upstream reference.
   */
  private static class AutosMicroServiceProvider implements Provider<AutosService> {

    private final MonolithNetworkComponent monolithNetworkComponent;

    AutosMicroServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public AutosService get() {
      return checkNotNull(monolithNetworkComponent.autosMicroService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the categories factory; each get() forwards to upstream networkUtils().
   */
  private static class NetworkUtilsProvider implements Provider<NetworkUtils> {

    private final MonolithNetworkComponent monolithNetworkComponent;

    NetworkUtilsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override public NetworkUtils get() {
      return checkNotNull(monolithNetworkComponent.networkUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Gson to the categories factory by forwarding to exposeGson().
   */
  private static class ExposeGsonProvider implements Provider<Gson> {

    private final MonolithNetworkComponent monolithNetworkComponent;

    ExposeGsonProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override public Gson get() {
      return checkNotNull(monolithNetworkComponent.exposeGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to categoryPrefs(); used by both the categories and vehicle info factories.
   */
  private static class CategoryPrefsProvider implements Provider<ItemPostPropertiesPrefs> {

    private final MonolithNetworkComponent monolithNetworkComponent;

    CategoryPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override public ItemPostPropertiesPrefs get() {
      return checkNotNull(monolithNetworkComponent.categoryPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to exposeCategoryService(); only the categories factory consumes it.
   */
  private static class ExposeCategoryServiceProvider implements Provider<CategoryService> {

    private final MonolithNetworkComponent monolithNetworkComponent;

    ExposeCategoryServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override public CategoryService get() {
      return checkNotNull(monolithNetworkComponent.exposeCategoryService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

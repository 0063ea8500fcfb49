/*
 * Copies dependencies from Dagger providers into the fields of an ItemDetailActivity. The 26
 * providers are stored once, either by the constructor or through create. Each call to
 * injectMembers then asks every provider for a value at that moment, so whether repeated
 * injections share objects depends on each provider. Fields of the base activity are filled first,
 * through BaseTormeRoActivity_MembersInjector's static setters. The activity's own fields follow,
 * through the static setters below. Seven providers feed both groups, and each such use calls
 * get() separately.
 */
package com.tormero.android.item.itemdetail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.autos.AutoServiceModel;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ItemDetailActivity's injected fields: first the fields handled by
 * BaseTormeRoActivity_MembersInjector, then this activity's own. Each value is fetched from its
 * Provider at injection time, not when this object is built.
 */
public final class ItemDetailActivity_MembersInjector implements MembersInjector<ItemDetailActivity> {
  /**
   * Providers from here through locationRepositoryProvider back the 18 base-activity fields, and
   * several of them are read again for the activity's own fields in injectMembers.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * A single provider serves both the base GenericDialogDisplayer field and the activity's
   * dialogDisplayer field, and injectMembers calls get() on it twice.
   */
  private final Provider<GenericDialogDisplayer>
      dialogDisplayerAndGenericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Providers from here to the end are read only for ItemDetailActivity's own fields, never for
   * base-activity fields.
   */
  private final Provider<ItemDetailModel> itemDetailModelProvider;

  private final Provider<AutoServiceModel> autoServiceModelProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<SearchContinuationHelper> continuationHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * adsPicassoProvider and amazonPicassoProvider have the exact type of picassoInstanceProvider,
   * so only their position in the constructor and create tells them apart. Swapping two of these
   * arguments still compiles but hands the wrong Picasso to a field.
   */
  private final Provider<Picasso> adsPicassoProvider;

  private final Provider<Picasso> amazonPicassoProvider;

  /**
   * Stores each provider as given, without calling get() or checking for null, so nothing is built
   * until injectMembers runs. A null provider fails only then, with a NullPointerException.
   */
  public ItemDetailActivity_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ItemDetailModel> itemDetailModelProvider,
      Provider<AutoServiceModel> autoServiceModelProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<SearchContinuationHelper> continuationHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> adsPicassoProvider,
      Provider<Picasso> amazonPicassoProvider) {
    // Each assignment pairs a parameter with the field of the same name, which keeps the three
    // Picasso providers apart despite their shared type.
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.applicationStatusPrefsProvider = applicationStatusPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.geocoderLocationProvider = geocoderLocationProvider;
    this.locationProvider = locationProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dialogDisplayerAndGenericDialogDisplayerProvider = dialogDisplayerAndGenericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.attributionProvider = attributionProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.itemDetailModelProvider = itemDetailModelProvider;
    this.autoServiceModelProvider = autoServiceModelProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.adHelperProvider = adHelperProvider;
    this.continuationHelperProvider = continuationHelperProvider;
    this.resourceProvider = resourceProvider;
    this.adsPicassoProvider = adsPicassoProvider;
    this.amazonPicassoProvider = amazonPicassoProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor and returns
   * the result as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<ItemDetailActivity> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ItemDetailModel> itemDetailModelProvider,
      Provider<AutoServiceModel> autoServiceModelProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<SearchContinuationHelper> continuationHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Picasso> adsPicassoProvider,
      Provider<Picasso> amazonPicassoProvider) {
    // Builds a new injector on every call, with no caching, and passes all 26 providers through
    // unchanged.
    return new ItemDetailActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, dialogDisplayerAndGenericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, itemDetailModelProvider, autoServiceModelProvider, imageUtilProvider, adHelperProvider, continuationHelperProvider, resourceProvider, adsPicassoProvider, amazonPicassoProvider);
  }

  /**
   * Sets the base-activity fields first, then the activity's own. Each line calls get() at that
   * moment, so a provider that makes a new object per call can give a base field and its matching
   * own field two different objects. For example, activityControllerProvider is read once for the
   * base setter and again for activityController.
   */
  @Override
  public void injectMembers(ItemDetailActivity instance) {
    // Base setters take the activity first and the freshly obtained value second; what they write
    // is defined in BaseTormeRoActivity_MembersInjector.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    // The dialog provider is read here for the base field and read again below for
    // dialogDisplayer.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, dialogDisplayerAndGenericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // From here on, the activity's own fields are set by the static setters of this class, using
    // eight providers of their own and seven shared with the base calls.
    injectItemDetailModel(instance, itemDetailModelProvider.get());
    injectAutoServiceModel(instance, autoServiceModelProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerAndGenericDialogDisplayerProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    // This value comes from the same provider as the base Picasso field above, not from the ads or
    // Amazon providers set further down.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
    // activityController, navigator, eventRouter and gateHelper reuse base-field providers, and
    // each is read again rather than reusing the value obtained earlier.
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectContinuationHelper(instance, continuationHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectAdsPicasso(instance, adsPicassoProvider.get());
    injectAmazonPicasso(instance, amazonPicassoProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Each static setter assigns its argument directly with no null check, so passing null leaves
   * the field null. Being public, the setters also let other code set one field without running
   * the whole injector.
   */
  public static void injectItemDetailModel(ItemDetailActivity instance,
      ItemDetailModel itemDetailModel) {
    instance.itemDetailModel = itemDetailModel;
  }

  public static void injectAutoServiceModel(ItemDetailActivity instance,
      AutoServiceModel autoServiceModel) {
    instance.autoServiceModel = autoServiceModel;
  }

  public static void injectDialogDisplayer(ItemDetailActivity instance,
      GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  public static void injectImageUtil(ItemDetailActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Writes ItemDetailActivity's own picassoInstance field, separate from the base setter of the
   * same name in BaseTormeRoActivity_MembersInjector.
   */
  public static void injectPicassoInstance(ItemDetailActivity instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectUserUtilProvider(ItemDetailActivity instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectAdHelper(ItemDetailActivity instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectActivityController(ItemDetailActivity instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(ItemDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectContinuationHelper(ItemDetailActivity instance,
      SearchContinuationHelper continuationHelper) {
    instance.continuationHelper = continuationHelper;
  }

  public static void injectResourceProvider(ItemDetailActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(ItemDetailActivity instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  /**
   * The ads and Amazon setters write two distinct fields, so each keeps whatever Picasso its own
   * provider returned.
   */
  public static void injectAdsPicasso(ItemDetailActivity instance, Picasso adsPicasso) {
    instance.adsPicasso = adsPicasso;
  }

  public static void injectAmazonPicasso(ItemDetailActivity instance, Picasso amazonPicasso) {
    instance.amazonPicasso = amazonPicasso;
  }

  /**
   * Last step of injectMembers. None of these setters reads another field, so their relative order
   * only decides when each provider's get() runs.
   */
  public static void injectGateHelper(ItemDetailActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}

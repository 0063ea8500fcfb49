/*
 * Fills the dependency fields of an ItemDashboardActivity from twenty-two javax.inject providers
 * held since construction. injectMembers first hands eighteen values to the base-activity setters
 * in BaseTormeRoActivity_MembersInjector. It then writes four fields reached through the
 * ItemDashboardActivity reference. Finally it writes that reference's picassoInstance and
 * currentUserRepository fields, whose providers the base setters already read. No provider is read
 * before injectMembers runs, so every dependency is resolved at injection time. Each public static
 * inject method writes exactly one field with a plain assignment.
 */
package com.tormero.android.dashboard;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDashboardActivity_MembersInjector
    implements MembersInjector<ItemDashboardActivity> {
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

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  public ItemDashboardActivity_MembersInjector(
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
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider) {
    // Only the provider references are stored here and no get() call is made, so building the
    // injector creates none of the dependencies. A provider that fails only fails later, inside
    // injectMembers.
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
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.attributionProvider = attributionProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.itemPromoLogicDisplayHelperProvider = itemPromoLogicDisplayHelperProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
  }

  /**
   * Returns the same object the constructor would and forwards all twenty-two providers in
   * declaration order. Adding a dependency therefore means extending the field list, the
   * constructor, this method and injectMembers together.
   */
  public static MembersInjector<ItemDashboardActivity> create(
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
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider) {
    return new ItemDashboardActivity_MembersInjector(
        currentUserRepositoryProvider,
        applicationStatusPrefsProvider,
        activityControllerProvider,
        serviceControllerProvider,
        navigatorProvider,
        gateHelperProvider,
        feedbackHelperProvider,
        geocodeUtilsProvider,
        geocoderLocationProvider,
        locationProvider,
        eventRouterProvider,
        eventFactoryProvider,
        genericDialogDisplayerProvider,
        userUtilProvider,
        attributionProvider,
        networkUtilsProvider,
        picassoInstanceProvider,
        locationRepositoryProvider,
        resourceProvider,
        imageUtilProvider,
        itemPromoLogicDisplayHelperProvider,
        itemPromoGlobalHelperProvider);
  }

  /**
   * Calls get() on each provider at the moment of injection and stores the result on the given
   * activity. Base-class dependencies are set first, then the activity-level ones. The setters in
   * this class assign whatever the provider returns without any check.
   */
  @Override
  public void injectMembers(ItemDashboardActivity instance) {
    // These eighteen calls delegate to the base activity's injector, one per base dependency, in
    // the same order as the constructor parameters.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // From here the setters are this class's own. They assign fields through an
    // ItemDashboardActivity reference, so those fields must stay visible within the package rather
    // than private.
    injectResourceProvider(instance, resourceProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    // These are second get() calls on providers already read for the base setters. The value
    // written here ends up in instance.picassoInstance and instance.currentUserRepository, and it
    // matches what the base setter received only if the provider returns a shared instance.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * Each static setter below assigns one field on the activity with no validation. They are
   * public, so a single dependency can be set without running the whole injection.
   */
  public static void injectResourceProvider(
      ItemDashboardActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectImageUtil(ItemDashboardActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectItemPromoLogicDisplayHelper(
      ItemDashboardActivity instance, ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    instance.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
  }

  public static void injectItemPromoGlobalHelper(
      ItemDashboardActivity instance, ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  /**
   * Writes the activity-level Picasso field. injectMembers calls this after the base setter of the
   * same name, so this assignment is the later one.
   */
  public static void injectPicassoInstance(
      ItemDashboardActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  /**
   * Same pattern for the current-user repository, which injectMembers also passes to the base
   * setter earlier.
   */
  public static void injectCurrentUserRepository(
      ItemDashboardActivity instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}

/*
 * Sets every injected field of PromotedItemSoldCongratulationsActivity, as an implementation of
 * Dagger's MembersInjector. Twenty-three providers are taken through the constructor or create and
 * stored unresolved. injectMembers first hands eighteen values to the base-class setters on
 * BaseTormeRoActivity_MembersInjector, then five values to this class's own static setters for the
 * fields declared on the activity. The Picasso provider is the one shared between the two groups:
 * it feeds both the base field and the activity's own field of the same name. The static setters
 * only assign one field each, so they can also be called on their own without an injector
 * instance.
 */
package com.tormero.android.itempromo;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no per-activity state, only providers, so one injector can be applied to many activity
 * instances in turn.
 */
public final class PromotedItemSoldCongratulationsActivity_MembersInjector implements MembersInjector<PromotedItemSoldCongratulationsActivity> {
  /**
   * Providers are kept instead of instances so that nothing is resolved until injectMembers asks
   * for it.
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

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The providers from here on feed fields declared on the activity itself, not on
   * BaseTormeRoActivity.
   */
  private final Provider<ItemViewMyOffersService> itemViewServiceProvider;

  /**
   * Named without the Provider suffix but holds a Provider; resourceProvider.get() yields the
   * ResourceProvider that ends up in the activity's field.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  /**
   * The Picasso provider needs no separate field for the activity's own Picasso field;
   * picassoInstanceProvider serves both that field and the base one.
   */
  private final Provider<IABHelper> iabHelperProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  /**
   * The first eighteen parameters match the base-class injector's set and the last five are this
   * activity's own; fields are only assigned, so no provider is called yet.
   */
  public PromotedItemSoldCongratulationsActivity_MembersInjector(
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
      Provider<ItemViewMyOffersService> itemViewServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider) {
    // Nothing is null-checked here, so a null provider is stored and later fails with a
    // NullPointerException at its get() call in injectMembers.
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
    // The activity-level providers are assigned last, in the same order they are consumed in
    // injectMembers.
    this.itemViewServiceProvider = itemViewServiceProvider;
    this.resourceProvider = resourceProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
  }

  /**
   * Forwards all twenty-three providers to the constructor unchanged. Each parameter has a
   * distinct Provider type, so passing two in the wrong order is a compile error rather than a
   * miswiring.
   */
  public static MembersInjector<PromotedItemSoldCongratulationsActivity> create(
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
      Provider<ItemViewMyOffersService> itemViewServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider) {
    // Argument order here mirrors the constructor's parameter list exactly.
    return new PromotedItemSoldCongratulationsActivity_MembersInjector(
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
        itemViewServiceProvider,
        resourceProvider,
        developerUtilWrapperProvider,
        iabHelperProvider,
        itemPromoGlobalHelperProvider);
  }

  /**
   * Each get() result is assigned immediately, so if a provider throws partway, the fields set
   * before it remain set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(PromotedItemSoldCongratulationsActivity instance) {
    // Base-class fields are all set before any field declared on the activity.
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
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // The first of two get() calls on picassoInstanceProvider; this one fills the base-class
    // field. Whether it returns the same object as the second call depends on how the Picasso
    // binding is scoped.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // From here on the setters write fields declared on PromotedItemSoldCongratulationsActivity;
    // onCreate passes these to the model and the presenter.
    injectItemViewService(instance, itemViewServiceProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectDeveloperUtilWrapper(instance, developerUtilWrapperProvider.get());
    injectIabHelper(instance, iabHelperProvider.get());
    // Second get() on the same Picasso provider, this time for the activity's own picassoInstance
    // field, which onCreate hands to CongratulationsDisplayImpl.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    // Last assignment; after it every @Inject field that onCreate reads is set.
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-visible and this class
   * shares the activity's package; making the field private would break this setter.
   */
  public static void injectItemViewService(PromotedItemSoldCongratulationsActivity instance,
      ItemViewMyOffersService itemViewService) {
    instance.itemViewService = itemViewService;
  }

  /**
   * Receives the ResourceProvider itself, already taken from the provider field of the same name.
   */
  public static void injectResourceProvider(PromotedItemSoldCongratulationsActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Plain field assignment with no null check; a null value is stored as-is.
   */
  public static void injectDeveloperUtilWrapper(PromotedItemSoldCongratulationsActivity instance,
      DeveloperUtilWrapper developerUtilWrapper) {
    instance.developerUtilWrapper = developerUtilWrapper;
  }

  /**
   * Assigns the IABHelper that onCreate later passes to the presenter.
   */
  public static void injectIabHelper(PromotedItemSoldCongratulationsActivity instance,
      IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  /**
   * Sets only the field declared on PromotedItemSoldCongratulationsActivity. The base-class
   * Picasso field is set through BaseTormeRoActivity_MembersInjector instead.
   */
  public static void injectPicassoInstance(PromotedItemSoldCongratulationsActivity instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  /**
   * Assigns the helper that onCreate passes both to a new model and to reloadDependency on a
   * restored one.
   */
  public static void injectItemPromoGlobalHelper(PromotedItemSoldCongratulationsActivity instance,
      ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }
}

package com.tormero.android.postflownew.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.postflow.ItemDraftLocationController;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDeliveryPresenter_MembersInjector implements MembersInjector<PostDeliveryPresenter> {
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<GeocodeUtils> geocodeUtilsProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<ItemDraftLocationController> locationControllerProvider;
  private final Provider<EventFactory> eventFactoryProvider;
  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public PostDeliveryPresenter_MembersInjector(Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<ActivityController> activityControllerProvider, Provider<ItemDraftLocationController> locationControllerProvider, Provider<EventFactory> eventFactoryProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Same argument order as the constructor; each call builds a new injector.
   */
  public static MembersInjector<PostDeliveryPresenter> create(Provider<GateHelper> gateHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<ActivityController> activityControllerProvider, Provider<ItemDraftLocationController> locationControllerProvider, Provider<EventFactory> eventFactoryProvider) {
    return new PostDeliveryPresenter_MembersInjector(gateHelperProvider, resourceProvider, geocodeUtilsProvider, activityControllerProvider, locationControllerProvider, eventFactoryProvider);
  }

  @Override
  public final void injectMembers(PostDeliveryPresenter instance) {
    // Each get() runs per injection, so sharing of instances across presenters depends on the
    // providers. No write reads another field, so the order of the six is free.
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  public static void injectGateHelper(PostDeliveryPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(PostDeliveryPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGeocodeUtils(PostDeliveryPresenter instance,
      GeocodeUtils geocodeUtils) {
    instance.geocodeUtils = geocodeUtils;
  }

  public static void injectActivityController(PostDeliveryPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectLocationController(PostDeliveryPresenter instance,
      ItemDraftLocationController locationController) {
    // locationController is package-private in the presenter, so this assignment needs the same
    // package.
    instance.locationController = locationController;
  }

  public static void injectEventFactory(PostDeliveryPresenter instance,
      EventFactory eventFactory) {
    // eventFactory is assigned like the others; the presenter's constructor reads it right after
    // its inject call returns.
    instance.eventFactory = eventFactory;
  }
}

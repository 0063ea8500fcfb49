package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerInspectionClosedPresenter_MembersInjector
    implements MembersInjector<BuyerInspectionClosedPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BuyerInspectionClosedPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.modelProvider = modelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Holds the providers only; none of them is asked for a value until injectMembers runs.
   */
  public static MembersInjector<BuyerInspectionClosedPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BuyerInspectionClosedPresenter_MembersInjector(
        activityControllerProvider, modelProvider, eventFactoryProvider, resourceProvider);
  }

  /**
   * Calls get() on each provider once per call. Whether the returned objects are shared depends on
   * how each binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(BuyerInspectionClosedPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Static per-field setters let a component inject one field directly. Each assigns whatever it
   * is given, replacing any earlier value.
   */
  public static void injectActivityController(
      BuyerInspectionClosedPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(
      BuyerInspectionClosedPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectEventFactory(
      BuyerInspectionClosedPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      BuyerInspectionClosedPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

/*
 * Fills the four injected fields of a BuyerRequestedReturnPresenter: activity controller,
 * self-resolution model, event factory and resource provider. The constructor or create keeps the
 * providers. Each injectMembers call asks every provider once and routes the result through a
 * static setter. The setter assigns the presenter field directly, which requires those fields to
 * be non-private and in this package.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerRequestedReturnPresenter_MembersInjector
    implements MembersInjector<BuyerRequestedReturnPresenter> {
  /**
   * The injector holds providers rather than values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BuyerRequestedReturnPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.modelProvider = modelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BuyerRequestedReturnPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BuyerRequestedReturnPresenter_MembersInjector(
        activityControllerProvider, modelProvider, eventFactoryProvider, resourceProvider);
  }

  /**
   * The order is controller, model, event factory, resources. The setters are independent, so the
   * order only matters when a provider throws, which leaves the later fields unset.
   */
  @Override
  public void injectMembers(BuyerRequestedReturnPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Each static setter can also be used on its own to set one field on an existing presenter.
   */
  public static void injectActivityController(
      BuyerRequestedReturnPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(
      BuyerRequestedReturnPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectEventFactory(
      BuyerRequestedReturnPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      BuyerRequestedReturnPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

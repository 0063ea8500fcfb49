/*
 * Fills the five injected fields of a BuyerReturnPresenter: activity controller, self-resolution
 * model, generic dialog displayer, event factory and resource provider. The constructor or create
 * keeps the providers. Each injectMembers call resolves every provider once and routes the value
 * through a static setter that writes the presenter field directly. These direct writes require
 * the fields to be non-private and in this package. A field added to the presenter is not set by
 * this class unless a provider, a setter and a call in injectMembers are added here.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerReturnPresenter_MembersInjector
    implements MembersInjector<BuyerReturnPresenter> {
  /**
   * Providers stay unresolved until injectMembers runs, so building the injector resolves nothing.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BuyerReturnPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BuyerReturnPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    // The arguments go straight to the constructor in the same order as create's parameters.
    return new BuyerReturnPresenter_MembersInjector(
        activityControllerProvider,
        modelProvider,
        genericDialogDisplayerProvider,
        eventFactoryProvider,
        resourceProvider);
  }

  /**
   * Setters run in this order: controller, model, dialog displayer, event factory, resources. None
   * reads another field, so the order only matters if a provider throws, which leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(BuyerReturnPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectActivityController(
      BuyerReturnPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(BuyerReturnPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(
      BuyerReturnPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventFactory(BuyerReturnPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      BuyerReturnPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

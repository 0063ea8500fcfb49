package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerDeclineReturnReasonPresenter_MembersInjector implements MembersInjector<SellerDeclineReturnReasonPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerDeclineReturnReasonPresenter_MembersInjector(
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

  /**
   * Static factory equivalent to the constructor. Providers are only stored, not called, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SellerDeclineReturnReasonPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerDeclineReturnReasonPresenter_MembersInjector(
        activityControllerProvider,
        modelProvider,
        genericDialogDisplayerProvider,
        eventFactoryProvider,
        resourceProvider);
  }

  @Override
  public void injectMembers(SellerDeclineReturnReasonPresenter instance) {
    // Each provider is queried once per call, in this order. Whether it yields a shared or a fresh
    // object depends on how its binding is declared. A provider that throws leaves the later
    // fields unset.
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * These static setters write package-private fields directly, so the presenter's injected fields
   * cannot be private and must stay in this package.
   */
  public static void injectActivityController(SellerDeclineReturnReasonPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(SellerDeclineReturnReasonPresenter instance,
      SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(SellerDeclineReturnReasonPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventFactory(SellerDeclineReturnReasonPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(SellerDeclineReturnReasonPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

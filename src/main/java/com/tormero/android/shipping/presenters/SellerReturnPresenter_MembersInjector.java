package com.tormero.android.shipping.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerReturnPresenter_MembersInjector implements MembersInjector<SellerReturnPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerReturnPresenter_MembersInjector(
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
   * Same as calling the constructor. Providers are kept unresolved until injectMembers runs.
   */
  public static MembersInjector<SellerReturnPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerReturnPresenter_MembersInjector(
        activityControllerProvider,
        modelProvider,
        genericDialogDisplayerProvider,
        eventFactoryProvider,
        resourceProvider);
  }

  @Override
  public void injectMembers(SellerReturnPresenter instance) {
    // There is one get() per provider per injection, in this fixed order. A provider that throws
    // leaves the later fields unset.
    injectActivityController(instance, activityControllerProvider.get());
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Static setters write the presenter's package-private fields directly, so those fields must
   * stay non-private and in this package.
   */
  public static void injectActivityController(SellerReturnPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectModel(SellerReturnPresenter instance,
      SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(SellerReturnPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventFactory(SellerReturnPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(SellerReturnPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

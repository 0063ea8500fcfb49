package com.tormero.android.shipping.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerDescribeReasonPresenter_MembersInjector
    implements MembersInjector<BuyerDescribeReasonPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public BuyerDescribeReasonPresenter_MembersInjector(
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BuyerDescribeReasonPresenter> create(
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BuyerDescribeReasonPresenter_MembersInjector(
        modelProvider, genericDialogDisplayerProvider, eventFactoryProvider, resourceProvider);
  }

  @Override
  public void injectMembers(BuyerDescribeReasonPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectModel(
      BuyerDescribeReasonPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(
      BuyerDescribeReasonPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventFactory(
      BuyerDescribeReasonPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(
      BuyerDescribeReasonPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

/*
 * Fills four package-visible fields of a SellerBuyerRequestedReturnPresenter: model, dialog
 * displayer, event factory and resource provider. Each value comes from a javax.inject Provider
 * held in a final field. create only forwards its arguments to the constructor. injectMembers
 * calls every provider once and hands each result to a matching static setter. The setters can
 * also be called one at a time, for example to fill a single field in a test.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerBuyerRequestedReturnPresenter_MembersInjector implements MembersInjector<SellerBuyerRequestedReturnPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  /**
   * The fields are declared in a different order from the presenter's. The constructor and create
   * take the dialog displayer provider second, so callers must follow the parameter order, not the
   * presenter's field order.
   */
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The four arguments are stored unchanged. Nothing is fetched until injectMembers runs.
   */
  public SellerBuyerRequestedReturnPresenter_MembersInjector(Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<SellerBuyerRequestedReturnPresenter> create(
      Provider<SelfResolutionModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerBuyerRequestedReturnPresenter_MembersInjector(
        modelProvider, genericDialogDisplayerProvider, eventFactoryProvider, resourceProvider);
  }

  /**
   * The fields are filled in the order model, dialog displayer, event factory, resource provider.
   * Each injection gets a new value from each provider, and null values are stored as is.
   */
  @Override
  public void injectMembers(SellerBuyerRequestedReturnPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectModel(SellerBuyerRequestedReturnPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  /**
   * This field is needed only for the error dialogs shown by the presenter's onError overloads.
   */
  public static void injectGenericDialogDisplayer(SellerBuyerRequestedReturnPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectEventFactory(SellerBuyerRequestedReturnPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(SellerBuyerRequestedReturnPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

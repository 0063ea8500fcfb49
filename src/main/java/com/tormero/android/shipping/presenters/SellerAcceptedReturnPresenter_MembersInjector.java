/*
 * Fills the model, event factory and resource provider fields of a SellerAcceptedReturnPresenter
 * from three javax.inject Providers. create wraps the providers. injectMembers fetches one value
 * from each provider and hands it to the static setter that writes the matching package-visible
 * field. A caller can use a single setter to fill just one field, for example in a test.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellerAcceptedReturnPresenter_MembersInjector implements MembersInjector<SellerAcceptedReturnPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerAcceptedReturnPresenter_MembersInjector(Provider<SelfResolutionModel> modelProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<SellerAcceptedReturnPresenter> create(
      Provider<SelfResolutionModel> modelProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerAcceptedReturnPresenter_MembersInjector(modelProvider, eventFactoryProvider, resourceProvider);
  }

  /**
   * The fields are filled in a fixed order: model, then event factory, then resource provider. A
   * fresh get is called on every injection. No value is checked for null before it is stored.
   */
  @Override
  public void injectMembers(SellerAcceptedReturnPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Writes straight to the field, which is why the presenter's injected fields must stay
   * package-visible and not private.
   */
  public static void injectModel(SellerAcceptedReturnPresenter instance, SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectEventFactory(SellerAcceptedReturnPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(SellerAcceptedReturnPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

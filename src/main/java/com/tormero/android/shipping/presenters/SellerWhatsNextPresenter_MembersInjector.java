package com.tormero.android.shipping.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the model, event factory and resource provider fields of a SellerWhatsNextPresenter.
 */
public final class SellerWhatsNextPresenter_MembersInjector implements MembersInjector<SellerWhatsNextPresenter> {
  private final Provider<SelfResolutionModel> modelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SellerWhatsNextPresenter_MembersInjector(Provider<SelfResolutionModel> modelProvider,
      Provider<EventFactory> eventFactoryProvider, Provider<ResourceProvider> resourceProvider) {
    this.modelProvider = modelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Equivalent to the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<SellerWhatsNextPresenter> create(
      Provider<SelfResolutionModel> modelProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerWhatsNextPresenter_MembersInjector(modelProvider, eventFactoryProvider,
        resourceProvider);
  }

  @Override
  public void injectMembers(SellerWhatsNextPresenter instance) {
    // Each provider is asked once per injection, in this order. An exception from one leaves the
    // later fields unassigned.
    injectModel(instance, modelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Static setters assign package-private fields directly, so those presenter fields must stay
   * non-private.
   */
  public static void injectModel(SellerWhatsNextPresenter instance,
      SelfResolutionModel model) {
    instance.model = model;
  }

  public static void injectEventFactory(SellerWhatsNextPresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectResourceProvider(SellerWhatsNextPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}

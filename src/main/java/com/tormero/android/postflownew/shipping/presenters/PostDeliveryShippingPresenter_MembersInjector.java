/*
 * Fills the six injectable fields of a PostDeliveryShippingPresenter from the providers it is
 * built with. The presenter's constructor reaches this through the post-flow component before any
 * injected field is used. injectMembers asks each provider once and writes the result into the
 * matching package-visible field. The static inject methods each set one field, so a single
 * dependency can be replaced alone, which makes them usable in tests. No value is checked for
 * null.
 */
package com.tormero.android.postflownew.shipping.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDeliveryShippingPresenter_MembersInjector
    implements MembersInjector<PostDeliveryShippingPresenter> {
  /**
   * Held providers are read only in injectMembers, so building the injector does not create the
   * posting model or any other dependency.
   */
  private final Provider<PostingModel> postingModelProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ShippingInfoModel> shippingInfoModelProvider;

  /**
   * Stores the providers in the order given; the constructor does no other work.
   */
  public PostDeliveryShippingPresenter_MembersInjector(
      Provider<PostingModel> postingModelProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider) {
    this.postingModelProvider = postingModelProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.resourceProvider = resourceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.shippingInfoModelProvider = shippingInfoModelProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<PostDeliveryShippingPresenter> create(
      Provider<PostingModel> postingModelProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider) {
    return new PostDeliveryShippingPresenter_MembersInjector(
        postingModelProvider,
        sharedUserPrefsProvider,
        resourceProvider,
        eventFactoryProvider,
        gateHelperProvider,
        shippingInfoModelProvider);
  }

  /**
   * Providers are called in this order, and each result is assigned at once. If a provider throws,
   * the earlier fields stay set and the later ones keep their old values. Calling this again
   * overwrites every field.
   */
  @Override
  public void injectMembers(PostDeliveryShippingPresenter instance) {
    injectPostingModel(instance, postingModelProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
  }

  /**
   * Each static inject method assigns one field directly and replaces whatever value was there,
   * including with null.
   */
  public static void injectPostingModel(
      PostDeliveryShippingPresenter instance, PostingModel postingModel) {
    instance.postingModel = postingModel;
  }

  public static void injectSharedUserPrefs(
      PostDeliveryShippingPresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectResourceProvider(
      PostDeliveryShippingPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventFactory(
      PostDeliveryShippingPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGateHelper(
      PostDeliveryShippingPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * The shipping info model set here is the one init later reads for the posting shipping info.
   */
  public static void injectShippingInfoModel(
      PostDeliveryShippingPresenter instance, ShippingInfoModel shippingInfoModel) {
    instance.shippingInfoModel = shippingInfoModel;
  }
}

/*
 * Sets the three injected fields of a PostPricePresenter. The constructor stores one provider per
 * field, and injectMembers takes a value from each and assigns it through the static inject
 * methods, which can also be called one at a time.
 */
package com.tormero.android.postflownew.presenters;

import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPricePresenter_MembersInjector implements MembersInjector<PostPricePresenter> {
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  public PostPricePresenter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  public static MembersInjector<PostPricePresenter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new PostPricePresenter_MembersInjector(
        gateHelperProvider, resourceProvider, eventFactoryProvider);
  }

  /**
   * Each call fetches fresh values from all three providers. If one throws, fields assigned before
   * it keep their new values.
   */
  @Override
  public final void injectMembers(PostPricePresenter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the presenter's field must not be private;
   * the other two inject methods work the same way.
   */
  public static void injectGateHelper(PostPricePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(
      PostPricePresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventFactory(PostPricePresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}

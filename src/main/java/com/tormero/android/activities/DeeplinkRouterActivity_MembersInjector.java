/*
 * Dagger MembersInjector that fills the four injected fields of DeeplinkRouterActivity, which the
 * activity requests from its app component in onStart. create forwards to the constructor.
 * injectMembers calls each provider's get() once and passes the result to the matching public
 * static inject method, which writes the package-visible field directly.
 */
package com.tormero.android.activities;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.AttributionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkRouterActivity_MembersInjector implements MembersInjector<DeeplinkRouterActivity> {
  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Keeps the providers unresolved. A null provider only shows up as a NullPointerException when
   * injectMembers calls its get().
   */
  public DeeplinkRouterActivity_MembersInjector(Provider<AttributionProvider> attributionProvider,
      Provider<GateHelper> gateHelperProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.attributionProvider = attributionProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  public static MembersInjector<DeeplinkRouterActivity> create(
      Provider<AttributionProvider> attributionProvider, Provider<GateHelper> gateHelperProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new DeeplinkRouterActivity_MembersInjector(attributionProvider, gateHelperProvider, eventFactoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Fields are assigned in the order attribution provider, gate helper, event factory, then
   * current-user repository. DeeplinkRouterActivity injects on every onStart, so each start calls
   * get() on all four providers again.
   */
  @Override
  public void injectMembers(DeeplinkRouterActivity instance) {
    injectAttributionProvider(instance, attributionProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  public static void injectAttributionProvider(DeeplinkRouterActivity instance,
      AttributionProvider attributionProvider) {
    instance.attributionProvider = attributionProvider;
  }

  public static void injectGateHelper(DeeplinkRouterActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectEventFactory(DeeplinkRouterActivity instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Writes the field with no null check. onStart calls getUserId() on this field for Branch links,
   * so it must be non-null by then, and the inject call at the top of onStart sets it first.
   */
  public static void injectCurrentUserRepository(DeeplinkRouterActivity instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}

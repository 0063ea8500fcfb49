/*
 * Dagger members injector that sets EventRouter's realtimeAuthenticationContext field from a
 * provider.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.events.RealtimeAuthenticationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventRouter_MembersInjector implements MembersInjector<EventRouter> {
  private final Provider<RealtimeAuthenticationContext> realtimeAuthenticationContextProvider;

  public EventRouter_MembersInjector(
      Provider<RealtimeAuthenticationContext> realtimeAuthenticationContextProvider) {
    this.realtimeAuthenticationContextProvider = realtimeAuthenticationContextProvider;
  }

  public static MembersInjector<EventRouter> create(
      Provider<RealtimeAuthenticationContext> realtimeAuthenticationContextProvider) {
    return new EventRouter_MembersInjector(realtimeAuthenticationContextProvider);
  }

  @Override
  public void injectMembers(EventRouter instance) {
    // Calls the provider on every injection, so whether routers share one context depends on how
    // that provider is bound.
    injectRealtimeAuthenticationContext(
        instance, realtimeAuthenticationContextProvider.get());
  }

  public static void injectRealtimeAuthenticationContext(
      EventRouter instance, RealtimeAuthenticationContext realtimeAuthenticationContext) {
    // Writes the package-private field directly, which works only because this class lives in
    // EventRouter's package.
    instance.realtimeAuthenticationContext = realtimeAuthenticationContext;
  }
}

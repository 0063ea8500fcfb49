/*
 * Implements Dagger's MembersInjector for CancellationPresenter, filling its screenNameProvider,
 * meetupServiceWrapper and eventManager fields from three providers. injectMembers sets all three
 * fields, and each static inject method sets one field from the provider it is given. Values are
 * fetched from a provider on every call, so whether instances are shared depends on that provider.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.events.EventManager;
import com.tormero.android.meetup.service.MeetupServiceWrapper;
import com.tormero.android.tracker.ScreenNameProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancellationPresenter_MembersInjector
    implements MembersInjector<CancellationPresenter> {
  private final Provider<ScreenNameProvider> screenNameProvider;
  private final Provider<MeetupServiceWrapper> meetupServiceWrapperProvider;
  private final Provider<EventManager> eventManagerProvider;

  public CancellationPresenter_MembersInjector(
      Provider<ScreenNameProvider> screenNameProvider,
      Provider<MeetupServiceWrapper> meetupServiceWrapperProvider,
      Provider<EventManager> eventManagerProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, on its first get().
    assert screenNameProvider != null;
    this.screenNameProvider = screenNameProvider;
    assert meetupServiceWrapperProvider != null;
    this.meetupServiceWrapperProvider = meetupServiceWrapperProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<CancellationPresenter> create(
      Provider<ScreenNameProvider> screenNameProvider,
      Provider<MeetupServiceWrapper> meetupServiceWrapperProvider,
      Provider<EventManager> eventManagerProvider) {
    return new CancellationPresenter_MembersInjector(
        screenNameProvider, meetupServiceWrapperProvider, eventManagerProvider);
  }

  @Override
  public final void injectMembers(CancellationPresenter instance) {
    // A null target throws NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes like these require the fields to be non-private in
    // CancellationPresenter.
    instance.screenNameProvider = this.screenNameProvider.get();
    instance.meetupServiceWrapper = this.meetupServiceWrapperProvider.get();
    instance.eventManager = this.eventManagerProvider.get();
  }

  /**
   * Sets just this one field from a fresh provider value; the instance must not be null.
   */
  public static void injectScreenNameProvider(
      CancellationPresenter instance, Provider<ScreenNameProvider> screenNameProvider) {
    instance.screenNameProvider = screenNameProvider.get();
  }

  public static void injectMeetupServiceWrapper(
      CancellationPresenter instance, Provider<MeetupServiceWrapper> meetupServiceWrapperProvider) {
    instance.meetupServiceWrapper = meetupServiceWrapperProvider.get();
  }

  public static void injectEventManager(
      CancellationPresenter instance, Provider<EventManager> eventManagerProvider) {
    instance.eventManager = eventManagerProvider.get();
  }
}

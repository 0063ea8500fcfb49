/*
 * Assigns MeetupSearchDisplayer's helper field from a provider, implementing Dagger's
 * MembersInjector. Injection runs after construction, so it replaces the instance set by the field
 * initializer on the displayer only.
 */
package com.tormero.android.meetup.spot.search;

import com.tormero.android.meetup.spot.MeetupSpotHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetupSearchDisplayer_MembersInjector
    implements MembersInjector<MeetupSearchDisplayer> {
  private final Provider<MeetupSpotHelper> helperProvider;

  public MeetupSearchDisplayer_MembersInjector(Provider<MeetupSpotHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<MeetupSearchDisplayer> create(
      Provider<MeetupSpotHelper> helperProvider) {
    return new MeetupSearchDisplayer_MembersInjector(helperProvider);
  }

  /**
   * Calls get() once per call, so injecting the same displayer again may assign a different
   * helper, depending on how the binding is scoped.
   */
  @Override
  public void injectMembers(MeetupSearchDisplayer instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(MeetupSearchDisplayer instance, MeetupSpotHelper helper) {
    instance.helper = helper;
  }
}

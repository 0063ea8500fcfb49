/*
 * Sets the helper field of a SearchDisplayer from a MeetupSpotHelper provider. injectMembers calls
 * the provider's get on each injection, and the static injectHelper assigns a given helper
 * directly, which needs the field to be visible within this package.
 */
package com.tormero.android.meetup.spot.search;

import com.tormero.android.meetup.spot.MeetupSpotHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDisplayer_MembersInjector implements MembersInjector<SearchDisplayer> {
  private final Provider<MeetupSpotHelper> helperProvider;

  public SearchDisplayer_MembersInjector(Provider<MeetupSpotHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<SearchDisplayer> create(
      Provider<MeetupSpotHelper> helperProvider) {
    return new SearchDisplayer_MembersInjector(helperProvider);
  }

  @Override
  public final void injectMembers(SearchDisplayer instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(SearchDisplayer instance, MeetupSpotHelper helper) {
    instance.helper = helper;
  }
}

/*
 * Exposes MeetupModule.meetupServiceWrapperProvider() through Dagger's Factory interface. Every
 * get() asks the module for a new result, and Preconditions.checkNotNull turns a null result into
 * a NullPointerException with the message below.
 */
package com.tormero.android.meetup;

import com.tormero.android.meetup.service.MeetupServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupModule_MeetupServiceWrapperProviderFactory
    implements Factory<MeetupServiceWrapper> {
  private final MeetupModule module;

  public MeetupModule_MeetupServiceWrapperProviderFactory(MeetupModule module) {
    // This check runs only with assertions enabled, so a null module may go unnoticed until get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MeetupServiceWrapper get() {
    return Preconditions.checkNotNull(
        module.meetupServiceWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetupServiceWrapper> create(MeetupModule module) {
    return new MeetupModule_MeetupServiceWrapperProviderFactory(module);
  }

  /** Proxies {@link MeetupModule#meetupServiceWrapperProvider()}. */
  public static MeetupServiceWrapper proxyMeetupServiceWrapperProvider(MeetupModule instance) {
    // This skips the null check that get() applies.
    return instance.meetupServiceWrapperProvider();
  }
}

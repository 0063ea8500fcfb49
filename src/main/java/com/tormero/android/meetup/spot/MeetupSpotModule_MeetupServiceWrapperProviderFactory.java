/*
 * Dagger factory that provides the meetup service wrapper from the spot module, a separate binding
 * from the service package's own wrapper module. Its get method calls the module each time and
 * turns a null result into an exception.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.meetup.service.MeetupServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotModule_MeetupServiceWrapperProviderFactory implements Factory<MeetupServiceWrapper> {
  private final MeetupSpotModule module;

  public MeetupSpotModule_MeetupServiceWrapperProviderFactory(MeetupSpotModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final MeetupServiceWrapper get() {  
    // No instance is kept here, so the module method decides whether callers share one wrapper or
    // get a new one.
    return Preconditions.checkNotNull(
        module.meetupServiceWrapperProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetupServiceWrapper> create(MeetupSpotModule module) {  
    return new MeetupSpotModule_MeetupServiceWrapperProviderFactory(module);
  }

  /**
   * Calls the module directly and returns its result without the null check that get applies.
   */
  public static MeetupServiceWrapper proxyMeetupServiceWrapperProvider(MeetupSpotModule instance) {  
    return instance.meetupServiceWrapperProvider();
  }
}

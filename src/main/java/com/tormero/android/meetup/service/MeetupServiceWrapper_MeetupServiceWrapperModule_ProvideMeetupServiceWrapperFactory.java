/*
 * Dagger factory that supplies the meetup service wrapper by calling the module's provides method
 * each time get runs.
 */
package com.tormero.android.meetup.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupServiceWrapper_MeetupServiceWrapperModule_ProvideMeetupServiceWrapperFactory implements Factory<MeetupServiceWrapper> {
  private final MeetupServiceWrapper$MeetupServiceWrapperModule module;

  public MeetupServiceWrapper_MeetupServiceWrapperModule_ProvideMeetupServiceWrapperFactory(MeetupServiceWrapper$MeetupServiceWrapperModule module) {  
    // This check runs only when JVM assertions are enabled, but get relies on the module being
    // present on every call.
    assert module != null;
    this.module = module;
  }

  @Override
  public final MeetupServiceWrapper get() {  
    // The module method runs again on every call, and a null result makes checkNotNull throw with
    // this message.
    return Preconditions.checkNotNull(
        module.provideMeetupServiceWrapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetupServiceWrapper> create(MeetupServiceWrapper$MeetupServiceWrapperModule module) {  
    return new MeetupServiceWrapper_MeetupServiceWrapperModule_ProvideMeetupServiceWrapperFactory(module);
  }
}

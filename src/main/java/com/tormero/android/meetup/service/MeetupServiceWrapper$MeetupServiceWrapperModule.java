/*
 * Dagger module that binds the meetup service interface to its implementation, with one instance
 * per component that installs it because of the singleton scope.
 */
package com.tormero.android.meetup.service;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MeetupServiceWrapper$MeetupServiceWrapperModule {
  @Provides
  @Singleton
  public MeetupServiceWrapper provideMeetupServiceWrapper() {
    return new MeetupServiceWrapper$MeetupServiceWrapperImpl();
  }
}

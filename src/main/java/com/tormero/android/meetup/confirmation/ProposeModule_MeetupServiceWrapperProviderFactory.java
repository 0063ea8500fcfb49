/*
 * Supplies a MeetupServiceWrapper by calling ProposeModule.meetupServiceWrapperProvider() on each
 * get(); nothing is cached, so each call returns whatever the module returns at that moment.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.meetup.service.MeetupServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProposeModule_MeetupServiceWrapperProviderFactory
    implements Factory<MeetupServiceWrapper> {
  private final ProposeModule module;

  public ProposeModule_MeetupServiceWrapperProviderFactory(ProposeModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final MeetupServiceWrapper get() {
    return Preconditions.checkNotNull(
        module.meetupServiceWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetupServiceWrapper> create(ProposeModule module) {
    return new ProposeModule_MeetupServiceWrapperProviderFactory(module);
  }

  /** Proxies {@link ProposeModule#meetupServiceWrapperProvider()}. */
  public static MeetupServiceWrapper proxyMeetupServiceWrapperProvider(ProposeModule instance) {
    // Skips the null check that get() applies.
    return instance.meetupServiceWrapperProvider();
  }
}

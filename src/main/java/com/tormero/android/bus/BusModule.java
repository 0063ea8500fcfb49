package com.tormero.android.bus;

import com.tormero.android.dagger.ApplicationScope;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * The module that will provide the bus objects needed for notifying data changed.
 */

@Module
public class BusModule {

  /**
   * Provides the bus for UI related events, which is the singleton from
   * {@link BusProvider#getInstance()}.
   */
  @ApplicationScope
  @Provides
  @Named("UIBus")
  public Bus providesUIBus() {
    // Returns the same static bus as BusProvider.getInstance(), so injected and direct callers
    // share subscribers.
    return BusProvider.getInstance();
  }

  /**
   * For events that are not associated with UI updates.
   */
  @ApplicationScope
  @Provides
  @Named("NonUIBus")
  public Bus providesNonUIBus() {
    // A separate instance, so events posted here never reach UI bus subscribers.
    return BusProvider.getNonUIInstance();
  }
}

/*
 * Wraps a BusModule so the dependency graph can get the bus that BusModule marks "UIBus".
 * Factory.get delegates to the static providesUIBus helper, which calls the module method on the
 * given instance.
 */
package com.tormero.android.bus;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvidesUIBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvidesUIBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return providesUIBus(module);
  }

  public static BusModule_ProvidesUIBusFactory create(BusModule module) {
    return new BusModule_ProvidesUIBusFactory(module);
  }

  public static Bus providesUIBus(BusModule instance) {
    // A null result from the module method makes this throw with the message below, so callers
    // never receive a null bus.
    return Preconditions.checkNotNull(instance.providesUIBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps a BusModule so the dependency graph can get the bus that BusModule marks "NonUIBus".
 * Factory.get delegates to the static providesNonUIBus helper, which calls the module method on
 * the wrapped instance.
 */
package com.tormero.android.bus;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvidesNonUIBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvidesNonUIBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return providesNonUIBus(module);
  }

  public static BusModule_ProvidesNonUIBusFactory create(BusModule module) {
    return new BusModule_ProvidesNonUIBusFactory(module);
  }

  public static Bus providesNonUIBus(BusModule instance) {
    // If the module method returns null, this throws with the message below instead of returning,
    // so get never hands out a null bus.
    return Preconditions.checkNotNull(instance.providesNonUIBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provider that supplies the EventManager exposed by the network component. It asks for it again
 * on each get and throws NullPointerException if that method returns null.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.events.EventManager;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class EventManagerFactory implements Factory<EventManager> {
  final DaggerUserComponent component;

  final DaggerUserComponent.Builder builder;

  private final MonolithNetworkComponent monolithNetworkComponent;

  EventManagerFactory(DaggerUserComponent component, DaggerUserComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // This is read once, so the builder must already hold the network component; build guarantees
    // that by throwing when it is missing.
    this.monolithNetworkComponent = builder.monolithNetworkComponent;
  }

  @Override
  public EventManager get() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.eventManager(),
        "Cannot return null from a non-@Nullable component method");
  }
}

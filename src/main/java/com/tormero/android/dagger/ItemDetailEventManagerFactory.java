/*
 * Adapts MonolithNetworkComponent's eventManager method to a Factory, so DaggerItemDetailComponent
 * can pass it around as a Provider. The network component is read from the builder once, at
 * construction. Each get then calls eventManager again and throws a NullPointerException if it
 * returns null.
 */
package com.tormero.android.dagger;

import com.tormero.android.events.EventManager;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ItemDetailEventManagerFactory implements Factory<EventManager> {
  private final DaggerItemDetailComponent.Builder builder;

  private final DaggerItemDetailComponent component;

  private final MonolithNetworkComponent monolithNetworkComponent;

  ItemDetailEventManagerFactory(
      DaggerItemDetailComponent component, DaggerItemDetailComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read once here, so setting a different network component on the builder afterwards does not
    // change this factory.
    this.monolithNetworkComponent = builder.monolithNetworkComponent;
  }

  @Override
  public EventManager get() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.eventManager(),
        "Cannot return null from a non-@Nullable component method");
  }
}

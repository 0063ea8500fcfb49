/*
 * Adapts MonolithNetworkComponent's exposeGson method to a Factory for the ad local asset provider
 * in DaggerItemDetailComponent. The network component is taken from the builder at construction,
 * and each get calls exposeGson, throwing a NullPointerException on null.
 */
package com.tormero.android.dagger;

import com.google.gson.Gson;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ItemDetailGsonFactory implements Factory<Gson> {
  private final DaggerItemDetailComponent.Builder builder;

  private final DaggerItemDetailComponent component;

  private final MonolithNetworkComponent monolithNetworkComponent;

  ItemDetailGsonFactory(
      DaggerItemDetailComponent component, DaggerItemDetailComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.monolithNetworkComponent = builder.monolithNetworkComponent;
  }

  @Override
  public Gson get() {
    // Called on every get; reuse in the item detail graph comes from the DoubleCheck that wraps
    // its consumer.
    return Preconditions.checkNotNull(
        monolithNetworkComponent.exposeGson(),
        "Cannot return null from a non-@Nullable component method");
  }
}

/*
 * Provider that forwards each get to the network component's userRelationService and rejects a
 * null result with NullPointerException, so injected fields never receive null from it.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserRelationServiceFactory implements Factory<UserRelationService> {
  final DaggerUserComponent component;

  final DaggerUserComponent.Builder builder;

  private final MonolithNetworkComponent monolithNetworkComponent;

  UserRelationServiceFactory(DaggerUserComponent component, DaggerUserComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // The network component is captured at construction, so later changes to the builder do not
    // reach this factory.
    this.monolithNetworkComponent = builder.monolithNetworkComponent;
  }

  @Override
  public UserRelationService get() {
    return Preconditions.checkNotNull(
        monolithNetworkComponent.userRelationService(),
        "Cannot return null from a non-@Nullable component method");
  }
}

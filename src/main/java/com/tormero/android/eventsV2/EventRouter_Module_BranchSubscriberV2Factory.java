/*
 * Dagger factory that exposes EventRouter.Module's branchSubscriberV2 method as a provider, with
 * no other dependencies.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.eventsV2.subscribers.interfaces.BranchSubscriberV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventRouter_Module_BranchSubscriberV2Factory
    implements Factory<BranchSubscriberV2> {
  private final EventRouter.Module module;

  public EventRouter_Module_BranchSubscriberV2Factory(EventRouter.Module module) {
    this.module = module;
  }

  @Override
  public BranchSubscriberV2 get() {
    // Each get runs the module method again and so gives a new BranchSubscriberV2, because this
    // class keeps no instance.
    return branchSubscriberV2(module);
  }

  public static EventRouter_Module_BranchSubscriberV2Factory create(EventRouter.Module module) {
    return new EventRouter_Module_BranchSubscriberV2Factory(module);
  }

  public static BranchSubscriberV2 branchSubscriberV2(EventRouter.Module instance) {
    // A null from the module fails here with the given message.
    return Preconditions.checkNotNull(
        instance.branchSubscriberV2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

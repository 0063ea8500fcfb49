/*
 * Dagger factory that produces EventRouter instances through EventRouter.Module.eventRouter. It
 * keeps one provider per dependency: the four subscribers and the GateHelper. On get it resolves
 * all five providers, then passes the results to the static eventRouter method, which calls the
 * module and refuses a null router. The constructor and create take the same arguments in the same
 * order, and get follows that order when it calls the module method.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.eventsV2.subscribers.AppboySubscriberV2;
import com.tormero.android.eventsV2.subscribers.AppsFlyerSubscriber;
import com.tormero.android.eventsV2.subscribers.LeanplumSubscriberV2;
import com.tormero.android.eventsV2.subscribers.interfaces.BranchSubscriberV2;
import com.tormero.android.gating.GateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventRouter_Module_EventRouterFactory implements Factory<EventRouter> {
  private final EventRouter.Module module;

  private final Provider<LeanplumSubscriberV2> leanplumSubscriberV2Provider;

  private final Provider<AppboySubscriberV2> appboySubscriberV2Provider;

  private final Provider<AppsFlyerSubscriber> appsFlyerSubscriberProvider;

  private final Provider<BranchSubscriberV2> branchSubscriberV2Provider;

  private final Provider<GateHelper> gateHelperProvider;

  public EventRouter_Module_EventRouterFactory(
      EventRouter.Module module,
      Provider<LeanplumSubscriberV2> leanplumSubscriberV2Provider,
      Provider<AppboySubscriberV2> appboySubscriberV2Provider,
      Provider<AppsFlyerSubscriber> appsFlyerSubscriberProvider,
      Provider<BranchSubscriberV2> branchSubscriberV2Provider,
      Provider<GateHelper> gateHelperProvider) {
    this.module = module;
    this.leanplumSubscriberV2Provider = leanplumSubscriberV2Provider;
    this.appboySubscriberV2Provider = appboySubscriberV2Provider;
    this.appsFlyerSubscriberProvider = appsFlyerSubscriberProvider;
    this.branchSubscriberV2Provider = branchSubscriberV2Provider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public EventRouter get() {
    // All five providers are called before the module runs, so every subscriber is obtained and
    // the gate helper is fetched even when the gate then keeps InstabugSubscriber out; the module,
    // not this factory, decides which subscribers get registered.
    return eventRouter(
        module,
        leanplumSubscriberV2Provider.get(),
        appboySubscriberV2Provider.get(),
        appsFlyerSubscriberProvider.get(),
        branchSubscriberV2Provider.get(),
        gateHelperProvider.get());
  }

  /**
   * Does the same as the constructor, and nothing is resolved until get.
   */
  public static EventRouter_Module_EventRouterFactory create(
      EventRouter.Module module,
      Provider<LeanplumSubscriberV2> leanplumSubscriberV2Provider,
      Provider<AppboySubscriberV2> appboySubscriberV2Provider,
      Provider<AppsFlyerSubscriber> appsFlyerSubscriberProvider,
      Provider<BranchSubscriberV2> branchSubscriberV2Provider,
      Provider<GateHelper> gateHelperProvider) {
    return new EventRouter_Module_EventRouterFactory(
        module,
        leanplumSubscriberV2Provider,
        appboySubscriberV2Provider,
        appsFlyerSubscriberProvider,
        branchSubscriberV2Provider,
        gateHelperProvider);
  }

  /**
   * Static entry point that lets callers with ready-made dependencies skip the providers; it
   * passes them through unchanged.
   */
  public static EventRouter eventRouter(
      EventRouter.Module instance,
      LeanplumSubscriberV2 leanplumSubscriberV2,
      AppboySubscriberV2 appboySubscriberV2,
      AppsFlyerSubscriber appsFlyerSubscriber,
      BranchSubscriberV2 branchSubscriberV2,
      GateHelper gateHelper) {
    // Preconditions.checkNotNull throws with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.eventRouter(
            leanplumSubscriberV2,
            appboySubscriberV2,
            appsFlyerSubscriber,
            branchSubscriberV2,
            gateHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

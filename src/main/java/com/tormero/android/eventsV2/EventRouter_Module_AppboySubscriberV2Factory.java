/*
 * Dagger factory that exposes EventRouter.Module's appboySubscriberV2 method as a provider,
 * pulling the application from its own provider on each get.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.subscribers.AppboySubscriberV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventRouter_Module_AppboySubscriberV2Factory
    implements Factory<AppboySubscriberV2> {
  private final EventRouter.Module module;

  private final Provider<TormeRoApplication> applicationProvider;

  public EventRouter_Module_AppboySubscriberV2Factory(
      EventRouter.Module module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppboySubscriberV2 get() {
    // Nothing is cached here: every get resolves the application again and runs the module method,
    // which builds a new subscriber and tracker.
    return appboySubscriberV2(module, applicationProvider.get());
  }

  public static EventRouter_Module_AppboySubscriberV2Factory create(
      EventRouter.Module module, Provider<TormeRoApplication> applicationProvider) {
    return new EventRouter_Module_AppboySubscriberV2Factory(module, applicationProvider);
  }

  public static AppboySubscriberV2 appboySubscriberV2(
      EventRouter.Module instance, TormeRoApplication application) {
    // Turns a null result from the module into an exception carrying this message, instead of
    // handing null on.
    return Preconditions.checkNotNull(
        instance.appboySubscriberV2(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

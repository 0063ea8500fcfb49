/*
 * Dagger factory that exposes EventRouter.Module's appsFlyerSubscriber method as a provider,
 * pulling the application from its own provider on each get.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.subscribers.AppsFlyerSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventRouter_Module_AppsFlyerSubscriberFactory
    implements Factory<AppsFlyerSubscriber> {
  private final EventRouter.Module module;

  private final Provider<TormeRoApplication> applicationProvider;

  public EventRouter_Module_AppsFlyerSubscriberFactory(
      EventRouter.Module module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppsFlyerSubscriber get() {
    // Each get resolves the application again and runs the module method, which creates a new
    // AppsFlyerSubscriber, because this class holds no instance.
    return appsFlyerSubscriber(module, applicationProvider.get());
  }

  public static EventRouter_Module_AppsFlyerSubscriberFactory create(
      EventRouter.Module module, Provider<TormeRoApplication> applicationProvider) {
    return new EventRouter_Module_AppsFlyerSubscriberFactory(module, applicationProvider);
  }

  public static AppsFlyerSubscriber appsFlyerSubscriber(
      EventRouter.Module instance, TormeRoApplication application) {
    // If the module returns null, this fails with the message below rather than passing null
    // along.
    return Preconditions.checkNotNull(
        instance.appsFlyerSubscriber(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

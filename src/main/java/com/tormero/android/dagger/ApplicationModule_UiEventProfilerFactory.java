/*
 * Assembles a UIMetricsProfiler by passing five collaborators to the module's uiEventProfiler
 * method: an event router, network utilities, the app foreground state, the current-user
 * repository and a server-time helper. The constructor only stores the providers, and each get()
 * resolves all five at that moment and forwards them through the static helper. Nothing is cached
 * here, so every get() does a fresh lookup of each provider and a fresh module call. A null result
 * ends in a NullPointerException.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.AppForeground;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.events.UIMetricsProfiler;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_UiEventProfilerFactory
    implements Factory<UIMetricsProfiler> {
  private final ApplicationModule module;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AppForeground> appForegroundProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  /**
   * All five providers are stored without checks; a null provider shows up only when get()
   * dereferences it.
   */
  public ApplicationModule_UiEventProfilerFactory(
      ApplicationModule module,
      Provider<EventRouter> eventRouterProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppForeground> appForegroundProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider) {
    this.module = module;
    this.eventRouterProvider = eventRouterProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.appForegroundProvider = appForegroundProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
  }

  @Override
  public UIMetricsProfiler get() {
    // Providers are read left to right in argument order, so if one throws, the ones after it are
    // never asked and the module is not called.
    return uiEventProfiler(
        module,
        eventRouterProvider.get(),
        networkUtilsProvider.get(),
        appForegroundProvider.get(),
        currentUserRepositoryProvider.get(),
        serverTimeHelperProvider.get());
  }

  public static ApplicationModule_UiEventProfilerFactory create(
      ApplicationModule module,
      Provider<EventRouter> eventRouterProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppForeground> appForegroundProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider) {
    return new ApplicationModule_UiEventProfilerFactory(
        module,
        eventRouterProvider,
        networkUtilsProvider,
        appForegroundProvider,
        currentUserRepositoryProvider,
        serverTimeHelperProvider);
  }

  /**
   * The method is named uiEventProfiler but returns a UIMetricsProfiler, which is the type
   * consumers request.
   */
  public static UIMetricsProfiler uiEventProfiler(
      ApplicationModule instance,
      EventRouter eventRouter,
      NetworkUtils networkUtils,
      AppForeground appForeground,
      CurrentUserRepository currentUserRepository,
      ServerTimeHelper serverTimeHelper) {
    return Preconditions.checkNotNull(
        instance.uiEventProfiler(
            eventRouter, networkUtils, appForeground, currentUserRepository, serverTimeHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

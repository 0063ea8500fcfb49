/*
 * Supplies ApiMetricsProfiler to the dependency graph. get pulls one value from each of the four
 * providers, in constructor order, and passes them with the module to the static provideProfiler.
 * provideProfiler calls the module method and rejects a null result. No profiler is cached here,
 * so single-instance behaviour depends on scoping applied around this factory.
 */
package com.tormero.android.network;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiMetricsProfiler_Module_ProvideProfilerFactory implements Factory<ApiMetricsProfiler> {
  private final ApiMetricsProfiler.Module module;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  public ApiMetricsProfiler_Module_ProvideProfilerFactory(
      ApiMetricsProfiler.Module module,
      Provider<EventRouter> eventRouterProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider) {
    this.module = module;
    this.eventRouterProvider = eventRouterProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
  }

  @Override
  public ApiMetricsProfiler get() {
    // Every call asks each provider again; whether the values are new objects depends on those
    // providers' own scoping.
    return provideProfiler(module, eventRouterProvider.get(), networkUtilsProvider.get(), currentUserRepositoryProvider.get(), serverTimeHelperProvider.get());
  }

  public static ApiMetricsProfiler_Module_ProvideProfilerFactory create(ApiMetricsProfiler.Module module, Provider<EventRouter> eventRouterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ServerTimeHelper> serverTimeHelperProvider) {
    return new ApiMetricsProfiler_Module_ProvideProfilerFactory(module, eventRouterProvider, networkUtilsProvider, currentUserRepositoryProvider, serverTimeHelperProvider);
  }

  /**
   * Static, so it can be called with already-resolved arguments without holding a factory
   * instance.
   */
  public static ApiMetricsProfiler provideProfiler(ApiMetricsProfiler.Module instance, EventRouter router, NetworkUtils networkUtils, CurrentUserRepository currentUserRepository, ServerTimeHelper serverTimeHelper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null profiler never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideProfiler(router, networkUtils, currentUserRepository, serverTimeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

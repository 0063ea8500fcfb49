/*
 * Supplies AblyProvider instances to the dependency graph by holding the module and one Provider
 * for each constructor dependency. get pulls a current value from each of the seven providers, in
 * constructor order, and hands them to the static ablyProvider, which calls the module's provider
 * method and rejects a null result. Nothing is cached here: every get call builds a new
 * AblyProvider, so any single-instance scoping must come from whatever wraps this factory.
 */
package com.tormero.android.streams;

import com.google.gson.Gson;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.streams.AblyProvider.AblyProviderModule;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AblyProvider_AblyProviderModule_AblyProviderFactory implements Factory<AblyProvider> {
  /**
   * Module whose ablyProvider method does the construction; the factory only gathers its
   * arguments.
   */
  private final AblyProviderModule module;

  private final Provider<TormeRoApplication> applicationProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GlobalUserVisibleState> globalUserVisibleStateProvider;

  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  public AblyProvider_AblyProviderModule_AblyProviderFactory(
      AblyProviderModule module,
      Provider<TormeRoApplication> applicationProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authServiceProvider = authServiceProvider;
    this.gsonProvider = gsonProvider;
    this.globalUserVisibleStateProvider = globalUserVisibleStateProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
  }

  @Override 
  public AblyProvider get() {
    // Provider values are taken at call time, so each get uses whatever instances the providers
    // return at that moment.
    return ablyProvider(module, applicationProvider.get(), authServiceProvider.get(), gsonProvider.get(), globalUserVisibleStateProvider.get(), unseenNotificationCountManagerProvider.get(), serverTimeHelperProvider.get(), apiMetricsProfilerProvider.get());
  }

  /**
   * Static equivalent of the constructor; every argument is stored as given and none is checked
   * for null until get runs.
   */
  public static AblyProvider_AblyProviderModule_AblyProviderFactory create(AblyProviderModule module, Provider<TormeRoApplication> applicationProvider, Provider<AuthService> authServiceProvider, Provider<Gson> gsonProvider, Provider<GlobalUserVisibleState> globalUserVisibleStateProvider, Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider, Provider<ServerTimeHelper> serverTimeHelperProvider, Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    return new AblyProvider_AblyProviderModule_AblyProviderFactory(module, applicationProvider, authServiceProvider, gsonProvider, globalUserVisibleStateProvider, unseenNotificationCountManagerProvider, serverTimeHelperProvider, apiMetricsProfilerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already resolved;
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * method returns null, otherwise it returns that same object.
   */
  public static AblyProvider ablyProvider(AblyProviderModule instance, TormeRoApplication tormeRoApplication, AuthService authService, Gson gson, GlobalUserVisibleState globalUserVisibleState, UnseenNotificationCountManager unseenNotificationCountManager, ServerTimeHelper serverTimeHelper, ApiMetricsProfiler apiMetricsProfiler) {
    return Preconditions.checkNotNull(instance.ablyProvider(tormeRoApplication, authService, gson, globalUserVisibleState, unseenNotificationCountManager, serverTimeHelper, apiMetricsProfiler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for TimeOutInterceptor that holds providers for the metrics profiler, the server
 * time helper and Gson. Each get() resolves all three and builds a new interceptor, and the static
 * create and newInstance build the factory or the interceptor directly.
 */
package com.tormero.android.network.interceptors;

import com.google.gson.Gson;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeOutInterceptor_Factory implements Factory<TimeOutInterceptor> {
  private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<Gson> gsonProvider;

  public TimeOutInterceptor_Factory(
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<Gson> gsonProvider) {
    this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TimeOutInterceptor get() {
    // The values are resolved again on every call, in constructor-parameter order, before a new
    // interceptor is built.
    return newInstance(
        apiMetricsProfilerProvider.get(), serverTimeHelperProvider.get(), gsonProvider.get());
  }

  public static TimeOutInterceptor_Factory create(
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<Gson> gsonProvider) {
    return new TimeOutInterceptor_Factory(
        apiMetricsProfilerProvider, serverTimeHelperProvider, gsonProvider);
  }

  /**
   * Builds the interceptor from dependencies that are already resolved, without going through the
   * providers.
   */
  public static TimeOutInterceptor newInstance(
      ApiMetricsProfiler apiMetricsProfiler, ServerTimeHelper serverTimeHelper, Gson gson) {
    return new TimeOutInterceptor(apiMetricsProfiler, serverTimeHelper, gson);
  }
}

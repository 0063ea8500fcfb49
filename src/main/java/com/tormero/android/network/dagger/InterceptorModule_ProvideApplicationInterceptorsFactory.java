/*
 * A Dagger factory that gets the four dependencies of
 * InterceptorModule.provideApplicationInterceptors from their providers and calls that method. It
 * keeps no cache: each get() resolves all four providers again and asks the module for a new list,
 * so any build-once behaviour has to come from a scoping wrapper around this factory. The static
 * method lets callers that already hold the arguments call the module directly with the same null
 * check.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideApplicationInterceptorsFactory
    implements Factory<List<Interceptor>> {
  private final InterceptorModule module;

  private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Gson> gsonProvider;

  public InterceptorModule_ProvideApplicationInterceptorsFactory(
      InterceptorModule module,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public List<Interceptor> get() {
    // Providers are resolved in parameter order, so if an earlier one throws, the later ones are
    // never resolved and the module is never called.
    return provideApplicationInterceptors(
        module,
        apiMetricsProfilerProvider.get(),
        serverTimeHelperProvider.get(),
        gateHelperProvider.get(),
        gsonProvider.get());
  }

  /**
   * A static creation method that does the same as the constructor; it stores the providers
   * without resolving any of them.
   */
  public static InterceptorModule_ProvideApplicationInterceptorsFactory create(
      InterceptorModule module,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Gson> gsonProvider) {
    return new InterceptorModule_ProvideApplicationInterceptorsFactory(
        module, apiMetricsProfilerProvider, serverTimeHelperProvider, gateHelperProvider, gsonProvider);
  }

  public static List<Interceptor> provideApplicationInterceptors(
      InterceptorModule instance,
      ApiMetricsProfiler apiMetricsProfiler,
      ServerTimeHelper serverTimeHelper,
      GateHelper gateHelper,
      Gson gson) {
    // A null list from the module becomes a NullPointerException with this message instead of
    // being passed on to the caller.
    return Preconditions.checkNotNull(
        instance.provideApplicationInterceptors(
            apiMetricsProfiler, serverTimeHelper, gateHelper, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger Factory for LoginAuthModel, holding one provider for each parameter of the module's
 * loginAuthModelProvider. get resolves the bundle wrapper, auth service, server time helper and
 * metrics profiler in that order and hands them to the static method, which calls the module and
 * throws NullPointerException on a null model. With the module method shown, the model is either
 * restored or newly constructed, so that check does not fire.
 */
package com.tormero.android.login;

import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AuthService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_LoginAuthModelProviderFactory implements Factory<LoginAuthModel> {
  private final AuthenticationModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  public AuthenticationModule_LoginAuthModelProviderFactory(AuthenticationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.authServiceProvider = authServiceProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
  }

  @Override
  public LoginAuthModel get() {
    // Every provider is queried on each call, so each dependency follows its own binding's
    // scoping.
    return loginAuthModelProvider(module, bundleWrapperProvider.get(), authServiceProvider.get(), serverTimeHelperProvider.get(), apiMetricsProfilerProvider.get());
  }

  public static AuthenticationModule_LoginAuthModelProviderFactory create(
      AuthenticationModule module, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    return new AuthenticationModule_LoginAuthModelProviderFactory(module, bundleWrapperProvider, authServiceProvider, serverTimeHelperProvider, apiMetricsProfilerProvider);
  }

  /**
   * Callable without a factory instance when all four dependencies are already at hand.
   */
  public static LoginAuthModel loginAuthModelProvider(AuthenticationModule instance,
      BundleWrapper bundleWrapper, AuthService authService,
      ServerTimeHelper serverTimeHelper, ApiMetricsProfiler metricsProfiler) {
    return Preconditions.checkNotNull(instance.loginAuthModelProvider(bundleWrapper, authService, serverTimeHelper, metricsProfiler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

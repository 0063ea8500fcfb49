/*
 * Supplies OAuth2LoginModel instances to Dagger by asking OAuth2Module's provider method for one
 * each time get() runs. The three Provider fields are resolved lazily inside get(), so a service,
 * time helper or profiler is fetched only when a login model is requested. The factory itself
 * keeps no result between calls. Both get() and the static helper go through a null check, so a
 * module method that returns null fails with a NullPointerException carrying the message below
 * instead of injecting null.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.login.OAuth2LoginModel;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.OAuth2Service;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuth2Module_OAuth2LoginModelProviderFactory implements Factory<OAuth2LoginModel> {
  private final OAuth2Module module;

  private final Provider<OAuth2Service> oAuth2ServiceProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  public OAuth2Module_OAuth2LoginModelProviderFactory(
      OAuth2Module module,
      Provider<OAuth2Service> oAuth2ServiceProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    this.module = module;
    this.oAuth2ServiceProvider = oAuth2ServiceProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.apiMetricsProfilerProvider = apiMetricsProfilerProvider;
  }

  @Override
  public OAuth2LoginModel get() {
    // Providers are queried in argument order on every call, so unscoped dependencies come back
    // fresh each time.
    return oAuth2LoginModelProvider(
        module,
        oAuth2ServiceProvider.get(),
        serverTimeHelperProvider.get(),
        apiMetricsProfilerProvider.get());
  }

  public static OAuth2Module_OAuth2LoginModelProviderFactory create(
      OAuth2Module module,
      Provider<OAuth2Service> oAuth2ServiceProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ApiMetricsProfiler> apiMetricsProfilerProvider) {
    return new OAuth2Module_OAuth2LoginModelProviderFactory(
        module, oAuth2ServiceProvider, serverTimeHelperProvider, apiMetricsProfilerProvider);
  }

  /**
   * Lets callers that already hold the concrete dependencies run the module method without
   * building a factory, with the same null check.
   */
  public static OAuth2LoginModel oAuth2LoginModelProvider(
      OAuth2Module instance,
      OAuth2Service oAuth2Service,
      ServerTimeHelper serverTimeHelper,
      ApiMetricsProfiler apiMetricsProfiler) {
    return Preconditions.checkNotNull(
        instance.oAuth2LoginModelProvider(oAuth2Service, serverTimeHelper, apiMetricsProfiler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

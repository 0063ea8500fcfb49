/*
 * A Dagger component that builds an OAuth2LoginModel and injects it into
 * OAuth2AuthenticationHelper. It does not make Gson, the request interceptor, the standard
 * OkHttpClient, ServerTimeHelper or ApiMetricsProfiler itself; it pulls them from an
 * AuthenticationComponent through small Provider adapters that reject null. OAuth2Module uses them
 * to build an HttpUrl endpoint and a Retrofit whose client carries the interceptor.
 * OAuth2Service.Module turns that Retrofit into an OAuth2Service, and OAuth2Module then builds the
 * login model from the service, time helper and profiler. Endpoint, Retrofit, service and model
 * are each wrapped in DoubleCheck, so each is built once per component instance and reused after
 * that.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.OAuth2AuthenticationHelper;
import com.tormero.android.login.OAuth2AuthenticationHelper_MembersInjector;
import com.tormero.android.login.OAuth2LoginModel;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.OAuth2Service;
import com.tormero.android.network.OAuth2Service_Module_ProvideOAuth2ServiceFactory;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerOAuth2Component implements OAuth2Component {
  private Provider<OAuth2LoginModel> oAuth2LoginModelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interceptor> exposeRequestInterceptorProvider;

  private Provider<HttpUrl> endpointProvider;

  private Provider<OkHttpClient> exposeStandardClientProvider;

  private Provider<Retrofit> provideCustomEndpointRestAdapterProvider;

  private Provider<OAuth2Service> provideOAuth2ServiceProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<ApiMetricsProfiler> apiMetricsProfilerProvider;

  private DaggerOAuth2Component(
      OAuth2Module oAuth2ModuleParam,
      OAuth2Service.Module moduleParam,
      AuthenticationComponent authenticationComponentParam) {
    initialize(oAuth2ModuleParam, moduleParam, authenticationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. Each factory takes the Provider fields it needs at
   * this moment, so moving an assignment below the factory that uses it would capture null, and
   * that would only fail when the chain is first resolved.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final OAuth2Module oAuth2ModuleParam,
      final OAuth2Service.Module moduleParam,
      final AuthenticationComponent authenticationComponentParam) {
    this.gsonProvider = new AuthenticationComponentGson(authenticationComponentParam);
    this.exposeRequestInterceptorProvider =
        new AuthenticationComponentExposeRequestInterceptor(authenticationComponentParam);
    // Wrapped in DoubleCheck, so the endpoint string is parsed once and the same HttpUrl is
    // returned on every later request.
    this.endpointProvider =
        DoubleCheck.provider(OAuth2Module_EndpointProviderFactory.create(oAuth2ModuleParam));
    this.exposeStandardClientProvider =
        new AuthenticationComponentExposeStandardClient(authenticationComponentParam);
    // Cached like the endpoint, so every OAuth2Service call from this component goes through one
    // Retrofit and the single OkHttpClient built with it.
    this.provideCustomEndpointRestAdapterProvider =
        DoubleCheck.provider(
            OAuth2Module_ProvideCustomEndpointRestAdapterFactory.create(
                oAuth2ModuleParam,
                gsonProvider,
                exposeRequestInterceptorProvider,
                endpointProvider,
                exposeStandardClientProvider));
    this.provideOAuth2ServiceProvider =
        DoubleCheck.provider(
            OAuth2Service_Module_ProvideOAuth2ServiceFactory.create(
                moduleParam, provideCustomEndpointRestAdapterProvider));
    // These two adapters have no cache: each get() calls the AuthenticationComponent again, and
    // that component's own scoping decides whether the same instance comes back.
    this.serverTimeHelperProvider =
        new AuthenticationComponentServerTimeHelper(authenticationComponentParam);
    this.apiMetricsProfilerProvider =
        new AuthenticationComponentApiMetricsProfiler(authenticationComponentParam);
    // Cached, so every OAuth2AuthenticationHelper injected by this component gets the same
    // OAuth2LoginModel.
    this.oAuth2LoginModelProvider =
        DoubleCheck.provider(
            OAuth2Module_OAuth2LoginModelProviderFactory.create(
                oAuth2ModuleParam,
                provideOAuth2ServiceProvider,
                serverTimeHelperProvider,
                apiMetricsProfilerProvider));
  }

  @Override
  public void inject(OAuth2AuthenticationHelper oAuth2AuthenticationHelper) {
    injectOAuth2AuthenticationHelper(oAuth2AuthenticationHelper);
  }

  private OAuth2AuthenticationHelper injectOAuth2AuthenticationHelper(
      OAuth2AuthenticationHelper instance) {
    // On the first injection this get() sets off the whole chain: the model asks for the service,
    // the service for the Retrofit, and the Retrofit for Gson, the interceptor, the endpoint and
    // the client. Later injections reuse the cached model.
    OAuth2AuthenticationHelper_MembersInjector.injectModel(instance, oAuth2LoginModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private OAuth2Module oAuth2Module;

    private OAuth2Service.Module module;

    private AuthenticationComponent authenticationComponent;

    private Builder() {}

    /**
     * oAuth2Module and authenticationComponent are required and throw IllegalStateException when
     * they were not set. OAuth2Service.Module is optional, and a new no-argument instance is used
     * when none was given.
     */
    public OAuth2Component build() {
      Preconditions.checkBuilderRequirement(oAuth2Module, OAuth2Module.class);
      if (module == null) {
        this.module = new OAuth2Service.Module();
      }
      Preconditions.checkBuilderRequirement(authenticationComponent, AuthenticationComponent.class);
      return new DaggerOAuth2Component(oAuth2Module, module, authenticationComponent);
    }

    public Builder oAuth2Module(OAuth2Module oAuth2Module) {
      // Each setter rejects null at once with NullPointerException, so build() only has to catch
      // setters that were never called.
      this.oAuth2Module = Preconditions.checkNotNull(oAuth2Module);
      return this;
    }

    public Builder module(OAuth2Service.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder authenticationComponent(AuthenticationComponent authenticationComponent) {
      this.authenticationComponent = Preconditions.checkNotNull(authenticationComponent);
      return this;
    }
  }

  /**
   * Adapts AuthenticationComponent.gson() to a Provider. Like the adapters below it, it keeps no
   * cache and throws NullPointerException with this message if the component returns null.
   */
  private static class AuthenticationComponentGson implements Provider<Gson> {
    private final AuthenticationComponent authenticationComponent;

    AuthenticationComponentGson(AuthenticationComponent authenticationComponent) {
      this.authenticationComponent = authenticationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          authenticationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationComponentExposeRequestInterceptor
      implements Provider<Interceptor> {
    private final AuthenticationComponent authenticationComponent;

    AuthenticationComponentExposeRequestInterceptor(AuthenticationComponent authenticationComponent) {
      this.authenticationComponent = authenticationComponent;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(
          authenticationComponent.exposeRequestInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationComponentExposeStandardClient
      implements Provider<OkHttpClient> {
    private final AuthenticationComponent authenticationComponent;

    AuthenticationComponentExposeStandardClient(AuthenticationComponent authenticationComponent) {
      this.authenticationComponent = authenticationComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          authenticationComponent.exposeStandardClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationComponentServerTimeHelper
      implements Provider<ServerTimeHelper> {
    private final AuthenticationComponent authenticationComponent;

    AuthenticationComponentServerTimeHelper(AuthenticationComponent authenticationComponent) {
      this.authenticationComponent = authenticationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(
          authenticationComponent.serverTimeHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationComponentApiMetricsProfiler
      implements Provider<ApiMetricsProfiler> {
    private final AuthenticationComponent authenticationComponent;

    AuthenticationComponentApiMetricsProfiler(AuthenticationComponent authenticationComponent) {
      this.authenticationComponent = authenticationComponent;
    }

    @Override
    public ApiMetricsProfiler get() {
      return Preconditions.checkNotNull(
          authenticationComponent.apiMetricsProfiler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Supplies GoogleLoginModel instances for dependency injection by delegating to
 * AuthenticationModule.googleLoginModelProvider. Each get call pulls a BundleWrapper and an
 * AuthService from the stored providers and passes them to the module method. The static proxy
 * then rejects a null result.
 */
package com.tormero.android.login;

import com.tormero.android.network.AuthService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_GoogleLoginModelProviderFactory implements Factory<GoogleLoginModel> {
  private final AuthenticationModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<AuthService> authServiceProvider;

  public AuthenticationModule_GoogleLoginModelProviderFactory(
      AuthenticationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public GoogleLoginModel get() {
    // Nothing is cached here. Every call reads both providers and invokes the module method again,
    // so whether instances are shared depends on those providers and the module method.
    return googleLoginModelProvider(module, bundleWrapperProvider.get(), authServiceProvider.get());
  }

  public static AuthenticationModule_GoogleLoginModelProviderFactory create(
      AuthenticationModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<AuthService> authServiceProvider) {
    return new AuthenticationModule_GoogleLoginModelProviderFactory(
        module, bundleWrapperProvider, authServiceProvider);
  }

  /** Proxies {@link AuthenticationModule#googleLoginModelProvider(BundleWrapper, AuthService)}. */
  public static GoogleLoginModel googleLoginModelProvider(
      AuthenticationModule instance,
      BundleWrapper bundleWrapper,
      AuthService authService) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.googleLoginModelProvider(bundleWrapper, authService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
